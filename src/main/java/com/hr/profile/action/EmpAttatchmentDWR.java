/*
 * Adds, updates, deletes and loads employee attachment records, each of which points to a file
 * kept under a configured storage path. The add and update actions read request values from the
 * setters: the uploaded file, its original name, the employee id and the text fields. Each stored
 * upload gets a random UUID name that keeps the original extension, is written with
 * FileOperate.buildFile, and that name becomes the record's URL. Each action fetches the business
 * object with getBean and stores it in the field before using it.
 */
package com.hr.profile.action;

import com.hr.base.BaseAction;
import com.hr.base.DWRUtil;
import com.hr.base.FileOperate;
import com.hr.profile.bo.EmpAttatchmentBo;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Empattatchment;
import com.hr.profile.domain.Employee;

import java.io.File;
import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

public class EmpAttatchmentDWR extends BaseAction{

	private static final long serialVersionUID = 1L;
	private String empattmId;
	private String empattmName;
	private String empattmUrl;
	private String empattmType;
	private String empattmComments;
	/**
	 * Holds the upload's original name until an action overwrites it with the generated stored
	 * name.
	 */
	private String fileFileName;
	private File file;
	private String employeeId;
	private EmpAttatchmentBo empAttatchmentBo;
	
	public String getEmpattmId() {
		return empattmId;
	}

	public void setEmpattmId(String empattmId) {
		this.empattmId = empattmId;
	}

	public String getEmpattmName() {
		return empattmName;
	}

	public void setEmpattmName(String empattmName) {
		this.empattmName = empattmName;
	}

	public String getEmpattmUrl() {
		return empattmUrl;
	}

	public void setEmpattmUrl(String empattmUrl) {
		this.empattmUrl = empattmUrl;
	}

	public String getEmpattmType() {
		return empattmType;
	}

	public void setEmpattmType(String empattmType) {
		this.empattmType = empattmType;
	}

	public String getEmpattmComments() {
		return empattmComments;
	}

	public void setEmpattmComments(String empattmComments) {
		this.empattmComments = empattmComments;
	}

	public String getFileFileName() {
		return fileFileName;
	}

	public void setFileFileName(String fileFileName) {
		this.fileFileName = fileFileName;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public EmpAttatchmentBo getEmpAttatchmentBo() {
		return empAttatchmentBo;
	}

	public void setEmpAttatchmentBo(EmpAttatchmentBo empAttatchmentBo) {
		this.empAttatchmentBo = empAttatchmentBo;
	}

	public String empAttatchmentAdd(){
		Empattatchment empattatchment=new Empattatchment();
		//add the info for employee
		Employee employee=null;
		// The employee is loaded and linked only when an id is given; otherwise the record has no
		// employee and the success message shows an empty name.
		if (StringUtils.isNotEmpty(employeeId)) {
			IEmployeeBo empBo=(IEmployeeBo) getBean("empBo");
			  employee=empBo.loadEmp(employeeId, null);
			empattatchment.setEmployee(employee);
		}
	
		empAttatchmentBo=(EmpAttatchmentBo) getBean("empAttatchmentBo");
		String currentEmpNo=getCurrentEmpNo();
		
		// Without an upload name the add is refused, so every attachment created here has a stored
		// file.
		if (StringUtils.isEmpty(fileFileName)) {
			addActionMessage("新增附件信息失败！"); 
			return "error";
		}else{
			String pathConfig="sys.profile.file.path";
			String typeConfig="sys.profile.file.type";
			String lengthConfig="sys.profile.file.length";
			
			// The suffix keeps the dot, so "scan.pdf" becomes "<uuid>.pdf"; a name with no dot
			// makes lastIndexOf return -1, and substring(-1) throws.
			String postfix=fileFileName.substring(fileFileName.lastIndexOf("."));
			this.fileFileName=UUID.randomUUID()+postfix;
			
			String UploadResult=FileOperate.buildFile(file, pathConfig, typeConfig, lengthConfig, this.fileFileName);
			// buildFile signals failure only with "property" or "fileExtendNameError"; any other
			// result counts as success, and the stored name becomes the URL.
			if ("property".equals(UploadResult)) {
				addActionError("文件的上传错误！");
				return "error";
			}else if ("fileExtendNameError".equals(UploadResult)) {
				addActionError("文件的后缀名不合法！");
				return "error";
			}else{
				empattatchment.setEmpattmUrl(this.fileFileName);
			}
		}
		
		empattatchment.setEmpattmName(empattmName);
		empattatchment.setEmpattmType(empattmType);
		empattatchment.setEmpattmComments(empattmComments);
		
		// On creation, the creator and the last changer are both the current employee number.
		empattatchment.setEmpattmCreateBy(currentEmpNo);
		empattatchment.setEmpattmCreateDate(new Date());
		empattatchment.setEmpattmLastChangTime(new Date());
		empattatchment.setEmpattmLastChangBy(currentEmpNo);
		
		empAttatchmentBo.insert(empattatchment);
		String empName="";
		if (employee!=null) {
			empName=employee.getEmpName();
		}
		addActionMessage("新增("+empName+")附件信息成功。");
		return "success";
	}
	
	/**
	 * The auth check runs before anything is loaded or removed; "error" gives "noauth", and "SUB"
	 * limits deletion to employees that pass checkAuth.
	 */
	public String empAttatchmentDel(String empattmId){
		//check the auth
		String auth=DWRUtil.checkAuth("EmpAttatchmentDWR", "");
		if("error".equalsIgnoreCase(auth)){
			return "noauth";
		}
		
		// An empty id does nothing and still returns "success".
		if (StringUtils.isNotEmpty(empattmId)) {
			empAttatchmentBo=(EmpAttatchmentBo) getBean("empAttatchmentBo");
			Empattatchment empAttatchment=loadEmpattatchment(empattmId);
			if ("SUB".equals(auth) && !checkAuth(empAttatchment.getEmployee().getId())) {
				return "noauth";// 没有数据权限
			}
			//delete file 
			if (StringUtils.isNotEmpty(empAttatchment.getEmpattmUrl())) {
				// The stored file is removed before the record, and only when the record has a
				// URL.
				FileOperate.deleteFile("sys.profile.file.path",empAttatchment.getEmpattmUrl());
			}
			empAttatchmentBo.delete(empattmId);
		}
		return "success";
	}
	
	/**
	 * Returns null for an empty id without fetching the business object; otherwise delegates to
	 * load.
	 */
	public Empattatchment loadEmpattatchment(String empattmId){
		if (StringUtils.isEmpty(empattmId)) {
			return null;
		}
		empAttatchmentBo=(EmpAttatchmentBo) getBean("empAttatchmentBo");
		Empattatchment empAttatchment=empAttatchmentBo.load(empattmId);
		return empAttatchment;
	}
	
	public String empAttatchmentUpdate(){
		
		empAttatchmentBo=(EmpAttatchmentBo) getBean("empAttatchmentBo");
		String currentEmpNo=getCurrentEmpNo();
		
		// The employee is fetched with the record because the permission check and the success
		// message both read it.
		String[] fetches={Empattatchment.PROP_EMPLOYEE};
		Empattatchment empAttatchment=empAttatchmentBo.load(empattmId,fetches);
		
		// The restriction here comes from the inherited authorityCondition rather than
		// DWRUtil.checkAuth.
		if ("SUB".equals(this.authorityCondition)) {
			if (checkAuth(empAttatchment.getEmployee().getId())==false) {
				addActionError("您没有修改权限执行本操作！");
				return "error";
			}
		}
		
		// With no new upload name, the existing file and URL are kept and only the text fields and
		// change stamps are updated.
		if (!StringUtils.isEmpty(fileFileName)) {
			try {
				String pathConfig="sys.profile.file.path";
				String typeConfig="sys.profile.file.type";
				String lengthConfig="sys.profile.file.length";
				String postfix=fileFileName.substring(fileFileName.lastIndexOf("."));
				this.fileFileName=UUID.randomUUID()+postfix;
				String UploadResult=FileOperate.buildFile(file, pathConfig, typeConfig, lengthConfig, this.fileFileName);
				if ("property".equals(UploadResult)) {
					addActionError("文件的上传错误！");
					return "error";
				}else if ("fileExtendNameError".equals(UploadResult)) {
					addActionError("文件的后缀名不合法！");
					return "error";
				}else{
					//delete old file
					if (StringUtils.isNotEmpty(empAttatchment.getEmpattmUrl())) {
						FileOperate.deleteFile(pathConfig, empAttatchment.getEmpattmUrl());
					}
					empAttatchment.setEmpattmUrl(this.fileFileName);
				}
			} catch (Exception e) {
				e.printStackTrace();
				addActionError("文件的上传错误！");
				return "error";
			}
		}
		
		// The text fields are overwritten as received, so empty request values replace existing
		// ones; the creation fields stay as they were.
		empAttatchment.setEmpattmName(empattmName);
		empAttatchment.setEmpattmType(empattmType);
		empAttatchment.setEmpattmComments(empattmComments);
		
		empAttatchment.setEmpattmLastChangTime(new Date());
		empAttatchment.setEmpattmLastChangBy(currentEmpNo);
		empAttatchmentBo.update(empAttatchment);
		addActionMessage("修改("+empAttatchment.getEmployee().getEmpName()+")附件信息成功。");
		return "success";
	}
}
