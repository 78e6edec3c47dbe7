/*
 * Handles single registration records: adding with an optional attachment, loading, updating,
 * deleting, and removing only the attachment. Request values arrive through the bound fields,
 * while eregDelete and loadEreg take the id as a parameter and check authority themselves through
 * DWRUtil. Each operation fetches empRegistryBO from the bean container before using it. Uploads
 * in add and update share one path: the client file name keeps only its extension, gets a random
 * UUID stem, and FileOperate writes it using configuration keys for path, type and size.
 */
package com.hr.profile.action;

import com.hr.base.BaseAction;
import com.hr.base.DWRUtil;
import com.hr.base.FileOperate;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.bo.IEmpregistryBO;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Empregistry;

import java.io.File;
import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

/**
 * <p><b>员工注册执业资格活动类</b></p>
 * 此类完成与页面的交互请求
 */
public class EmpRegistryDWR extends BaseAction {
	
    private static final long serialVersionUID= 1L;
	
	/** 域模型员工注册执业资格对象 */
	private Empregistry empRegistry ;
	
	/**
	 * Registration id used by attachDelete; the DWR methods take the id as an argument instead.
	 */
	private String eregId;
	
	private File file;
	
	/**
	 * Holds the client's upload name on input and is overwritten with the generated stored name
	 * once an upload starts.
	 */
	private String fileFileName;
	
	private IEmpregistryBO empRegistryBO;
	
	/** 员工编号  */
	private String empNo;
	
	/**
	 * Builds a new registration from the bound empRegistry; a given empNo attaches the employee
	 * loaded through the empBo bean.
	 */
	public String empRegistryAdd(){
		Employee emp = null;
		if(StringUtils.isNotEmpty(empNo)){
			IEmployeeBo employeeBo = (IEmployeeBo) getBean("empBo");
			emp = employeeBo.loadEmp(empNo, null);
			empRegistry.setEregEmpNo(emp);
		}
		
		
		empRegistryBO = (IEmpregistryBO) getBean("empRegistryBO");
		String pathConfig = "sys.profile.file.path";
		String typeConfig = "sys.profile.file.type";
		String lengthConfig = "sys.profile.file.length";
		String postfix ;
		// The attachment step runs only when an upload name was sent; otherwise the record is
		// inserted without one.
		if(this.fileFileName != null && !"".equals(this.fileFileName)){
			try{
				// The suffix starts at the last dot, so "cert.scan.pdf" keeps ".pdf". A name with
				// no dot makes lastIndexOf return -1, substring throws, and the catch below
				// reports the upload error.
				postfix = this.fileFileName.substring(this.fileFileName.lastIndexOf("."));
				// For example "report.pdf" becomes a random UUID followed by ".pdf", so stored
				// names do not collide across uploads.
				this.fileFileName = UUID.randomUUID() + postfix;
				String UploadResult = FileOperate.buildFile(file,pathConfig, typeConfig, lengthConfig, 
										this.fileFileName);
				// FileOperate reports failure through its return string: "property" and
				// "fileExtendNameError" each become an action error. Any other result counts as
				// success.
				if("property".equals(UploadResult)){
					addActionError("文件的上传错误！");
					return ERROR ;
				}else if("fileExtendNameError".equals(UploadResult)){
					addActionError("文件的后缀名不合法！");
					return ERROR;
				}
				empRegistry.setEregAttachment(this.fileFileName);
			}catch(Exception e){
				e.printStackTrace();
				addActionError("文件的上传错误！");
				return ERROR;
			}
			
		}
		
		// The employee name only feeds the success message and stays empty when no empNo was
		// given.
		String empName = "";
		if(emp != null){
			empName = emp.getEmpName();
		}
		// Creator and last modifier are both the current user, and both timestamps are set to now
		// before the insert.
		empRegistry.setEregCreateBy(getCurrentEmp());// 创建人ID
		empRegistry.setEregLastChangeBy(getCurrentEmp());// 修改人ID
		empRegistry.setEregCreateTime(new Date());// 创建时间
		empRegistry.setEregLastChangeTime(new Date());// 最后修改时间
		empRegistryBO.insert(empRegistry);
		
		addActionMessage("添加("+empName+")注册执业资格成功");
		
		return SUCCESS ;
	}
	
	

	/**
	 * Remote delete: checks the "empregistrydwr" authority, removes the stored attachment, then
	 * deletes the record.
	 */
	public String eregDelete(String eregId) {
		// DWRUtil returns "error" when the caller has no access at all; "SUB" triggers the
		// per-employee check below.
		String auth = DWRUtil.checkAuth("empregistrydwr", "");
		if("error".equalsIgnoreCase(auth)){
			return "noauth" ;
		}
		
		empRegistryBO = (IEmpregistryBO) getBean("empRegistryBO");
		empRegistry = (Empregistry)empRegistryBO.loadById(eregId,null);
		// Under "SUB" the caller may act only on employees that checkAuth accepts for the record's
		// employee id.
		if("SUB".equals(auth)){
			if(!checkAuth(empRegistry.getEregEmpNo().getId())){
				return "noauth";// 没有数据权限
			}
		}
		// The attachment is removed before the row so the file name is still known from the loaded
		// record.
		empRegistryBO.deleteAttach(eregId,empRegistry.getEregAttachment());
		empRegistryBO.delete(empRegistry) ;
		return SUCCESS ;
	}
	
	/**
	 * Remote load for the edit form. It returns null when authority fails or the id is empty or
	 * null, and the page tells these apart from a found record only by the null.
	 */
	public Empregistry loadEreg(String eregId) {
		
		String auth = DWRUtil.checkAuth("empregistrydwr", "");
		if("error".equalsIgnoreCase(auth)){
			return null ;
		}
		
		if(StringUtils.isEmpty(eregId))
			return null;
		empRegistryBO = (IEmpregistryBO) getBean("empRegistryBO");
		Empregistry ereg = (Empregistry)empRegistryBO.loadById(eregId,null);
		return ereg;
	}
	

	/**
	 * Copies the edited fields from the bound empRegistry onto the stored record, so fields
	 * missing from the form are kept.
	 */
	public String eregUpdate() {
		empRegistryBO = (IEmpregistryBO) getBean("empRegistryBO");
		String[] fetch = {Empregistry.PROP_EREG_EMP_NO};
		// The employee is fetched together with the record because the authority check and the
		// success message both read it.
		Empregistry ereg = empRegistryBO.loadById(empRegistry.getEregId(),fetch);
		
		// authorityCondition is inherited state. Its "SUB" value restricts the update to employees
		// that checkAuth accepts.
		if("SUB".equals(authorityCondition)){
			if(!checkAuth(ereg.getEregEmpNo().getId())){
				addActionError("您没有修改权限执行本操作！");
				return ERROR ;
			}
		}
		
		String pathConfig = "sys.profile.file.path";// 文件存放路径
		String typeConfig = "sys.profile.file.type";// 文件类型
		String lengthConfig = "sys.profile.file.length";// 文件大小
		String postfix ;
		if(this.fileFileName != null && !"".equals(this.fileFileName)){
			try{
				postfix = this.fileFileName.substring(this.fileFileName.lastIndexOf("."));
				this.fileFileName = UUID.randomUUID() + postfix;
				// Unlike the add path, the record's current attachment name is also passed to
				// FileOperate alongside the new one.
				String UploadResult = FileOperate.buildFile(file,pathConfig, typeConfig, lengthConfig, 
						this.fileFileName,ereg.getEregAttachment());

				
				if("property".equals(UploadResult)){
					addActionError("文件的上传错误！");
					return ERROR ;
				}else if("fileExtendNameError".equals(UploadResult)){
					addActionError("文件的后缀名不合法！");
					return ERROR;
				}
				ereg.setEregAttachment(this.fileFileName);
			}catch(Exception e){
				e.printStackTrace();
				addActionError("文件的上传错误！");
				return ERROR;
			}
		}	
		
		
		// Only these editable fields are copied. The employee, creator and creation time stay as
		// stored.
		ereg.setEregSpeciality(empRegistry.getEregSpeciality());//执业专业
		ereg.setEregQualifyNo(empRegistry.getEregQualifyNo());// 执业证编号;
		ereg.setEregQualifyDate(empRegistry.getEregQualifyDate());// 执业证获取日期;
		ereg.setEregRegisterNo(empRegistry.getEregRegisterNo());// 注册证编号;
		ereg.setEregRegisterDate(empRegistry.getEregRegisterDate());// 注册证获取日期
		ereg.setEregChartNo(empRegistry.getEregChartNo());// 职称级别
		ereg.setEregComments(empRegistry.getEregComments());// 备注
		ereg.setEregExaminedDate(empRegistry.getEregExaminedDate());// 定聘时间
		ereg.setEregChangeDate(empRegistry.getEregChangeDate());// 聘期变更时间
		ereg.setEregRemind(empRegistry.getEregRemind());// 变更提醒
		ereg.setEregLastChangeBy(this.getCurrentEmp());// 修改人ID
		ereg.setEregLastChangeTime(new Date());// 修改时间
		
		empRegistryBO.update(ereg);
		
		addSuccessInfo("更新("+ereg.getEregEmpNo().getEmpName()+")注册执业资格成功。");
		return SUCCESS ;
	}
	
	/**
	 * 注册执业资格附件删除
	 * @return string
	 * @throws Exception
	 */
	public String attachDelete() throws Exception{
		// attachDelete needs both the registration id and the attachment name; either missing
		// gives the same parameter error.
		if (this.eregId == null || this.eregId.equals("")){
			addActionError("参数传递错误！");
			return ERROR;
		}
		
		if(this.fileFileName != null && !"".equals(this.fileFileName)){
			String[] fetches = {Empregistry.PROP_EREG_EMP_NO};
			empRegistryBO = (IEmpregistryBO) this.getBean("empRegistryBO");
			Empregistry ereg = empRegistryBO.loadById(eregId,fetches);
			
			if("SUB".equals(authorityCondition)){
				if(!checkAuth(ereg.getEregEmpNo().getId())){
					addActionError("您没有删除权限执行本操作！");
					return ERROR ;
				}
			}
			
			String attachment = ereg.getEregAttachment();
			// The requested name must equal the stored one, so a request cannot delete a different
			// file by naming it.
			if(attachment == null || !attachment.equals(this.fileFileName)){
				addActionError("参数传递错误！");
				return ERROR;
			}
			
			// Success depends on the boolean from deleteAttach. A false result falls through to
			// the failure message and ERROR.
			if(empRegistryBO.deleteAttach(this.eregId, attachment)){//删除成功
				addActionMessage("("+ereg.getEregEmpNo().getEmpName()+")附件删除成功。");
				return SUCCESS;
			}
			addActionError("("+ereg.getEregEmpNo().getEmpName()+")附件删除失败！");
		}else{
			addActionError("参数传递错误！");
		}
		
		return ERROR;
	}

	public Empregistry getEmpRegistry() {
		return empRegistry;
	}

	public void setEmpRegistry(Empregistry empRegistry) {
		this.empRegistry = empRegistry;
	}

	
	public String getEregId() {
		return eregId;
	}
	
	public void setEregId(String eregId) {
		this.eregId = eregId;
	}
	
	public File getFile() {
		return file;
	}
	public void setFile(File file) {
		this.file = file;
	}
	public String getFileFileName() {
		return fileFileName;
	}
	public void setFileFileName(String fileFileName) {
		this.fileFileName = fileFileName;
	}
	public String getEmpNo() {
		return empNo;
	}
	public void setEmpNo(String empNo) {
		this.empNo = empNo;
	}
}
