/*
 * Creates, updates and deletes an employee's prize records, and removes their attachments. Form
 * values arrive through the setters into fields. Each action method then fetches the business
 * object by name through getBean, copies the fields onto an Empprize and calls insert, update or
 * delete. An uploaded file is renamed to a random UUID that keeps its extension and is written
 * through FileOperate.buildFile before the record is saved, so a failed upload returns ERROR with
 * nothing saved. Update, delete and attachment removal load the record with its employee first, so
 * that a "SUB" authority level limits them to employees that pass checkAuth.
 */
package com.hr.profile.action;

import com.hr.base.BaseAction;
import com.hr.base.DWRUtil;
import com.hr.base.FileOperate;
import com.hr.profile.bo.EmpprizeBo;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Empprize;

import java.io.File;
import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

public class EmpPrizeDWR extends BaseAction {
	
	private static final long serialVersionUID = 1L;
	
	private String eprId;

	private String eprName;

	private Date eprDate;

	private String eprLevel;

	private String eprGrade;

	private String eprPublish;
	
	private String eprComments;

	/**
	 * Holds the client's file name on input. Add and update overwrite it with the generated UUID
	 * name, while attachDelete reads it as the stored attachment name.
	 */
	private String fileFileName;

	private File file;

	private String employeeId;

	/**
	 * Each action reassigns this from getBean, so any value given through the setter is replaced.
	 */
	private EmpprizeBo empPrizeBo;

	/**
	 * With an empty employeeId, the record is saved without an employee and the success message
	 * shows an empty name.
	 */
	public String empPrizeAdd() {
		Empprize empPrize = new Empprize();// new Empprize
		Employee emp = null;
		if (StringUtils.isNotEmpty(employeeId)) {
			IEmployeeBo employeeBo = (IEmployeeBo) getBean("empBo");
			emp = employeeBo.loadEmp(employeeId, null);
			empPrize.setEprEmp(emp);
		}

		empPrizeBo = (EmpprizeBo) getBean("empPrizeBo");

		String currentEmpNo = getCurrentEmpNo();

		// 对文件进行上传
		if (!StringUtils.isEmpty(fileFileName)) {
			try {
				String pathConfig = "sys.profile.file.path";// 路径的key
				String typeConfig = "sys.profile.file.type";// 类型的KEY
				String lengthConfig = "sys.profile.file.length";// 大小的KEY
				// The postfix keeps the dot, so "award.pdf" gives ".pdf" and is stored as
				// "<uuid>.pdf". A name without a dot makes lastIndexOf return -1, and substring
				// throws; the catch below reports that as an upload error.
				String postfix = fileFileName.substring(fileFileName
						.lastIndexOf("."));
				fileFileName = UUID.randomUUID() + postfix;
				String UploadResult = FileOperate.buildFile(file, pathConfig,
						typeConfig, lengthConfig, fileFileName);
				// Only these two result strings abort the action; any other result from buildFile
				// counts as a successful upload.
				if ("property".equals(UploadResult)) {
					addActionError("文件的上传错误！");
					return ERROR;
				} else if ("fileExtendNameError".equals(UploadResult)) {
					addActionError("文件的后缀名不合法！");
					return ERROR;
				}
				empPrize.setEprAttatchment(fileFileName);
			} catch (Exception e) {
				e.printStackTrace();
				addActionError("文件的上传错误！");
				return ERROR;
			}
		}
		empPrize.setEprName(eprName);
		empPrize.setEprDate(eprDate);
		empPrize.setEprLevel(eprLevel);
		empPrize.setEprGrade(eprGrade);
		empPrize.setEprPublish(eprPublish);
		empPrize.setEprComments(eprComments);
		empPrize.setEprCreateBy(currentEmpNo);
		empPrize.setEprCreateDate(new Date());
		empPrize.setEprLastChangTime(new Date());
		empPrize.setEprLastChangBy(currentEmpNo);

		empPrizeBo.insert(empPrize);

		String empName = "";
		if(emp != null){
			empName = emp.getEmpName();
		}
		addActionMessage("新增(" + empName + ")获奖信息成功。");
		
		return SUCCESS;
	}

	/**
	 * Takes the id as an argument instead of reading the field, and reports failure by returning
	 * "noauth" rather than through action errors. When DWRUtil.checkAuth returns "error", nothing
	 * is deleted.
	 */
	public String empprizeDel(String eprId) {
		String auth = DWRUtil.checkAuth("EmpPrizeDWR", "");
		if("error".equalsIgnoreCase(auth)){
			return "noauth";
		}
		
		empPrizeBo = (EmpprizeBo) getBean("empPrizeBo");
		// The employee is fetched only when the authority level is "SUB", so a full-authority
		// delete skips this load.
		if ("SUB".equals(auth) && !checkAuth(empPrizeBo.load(eprId, new String[] { Empprize.PROP_EMPLOYEE }).getEprEmp().getId())) {
			return "noauth";// 没有数据权限
		}
		empPrizeBo.delete(eprId);
		return SUCCESS;
	}

	/**
	 * A null or empty id returns null before any bean lookup.
	 */
	public Empprize loadEmpprize(String eprId) {
		if (StringUtils.isEmpty(eprId)) {
			return null;
		}
		empPrizeBo = (EmpprizeBo) getBean("empPrizeBo");
		Empprize empPrize = empPrizeBo.load(eprId);

		return empPrize;
	}

	/**
	 * Loads the stored record so that the creator fields are kept. Every form field is then copied
	 * over, so a field left blank in the form clears the stored value. The attachment changes only
	 * when a new file is supplied.
	 */
	public String empprizeUpdate() {

			empPrizeBo = (EmpprizeBo) getBean("empPrizeBo");
			String currentEmpNo = getCurrentEmpNo();

			String fetches[] = new String[] { Empprize.PROP_EMPLOYEE };
			Empprize empPrize = empPrizeBo.load(eprId, fetches);
			
			// authorityCondition is inherited from BaseAction. A "SUB" level limits the change to
			// employees accepted by checkAuth.
			if ("SUB".equals(authorityCondition) && !checkAuth(empPrize.getEprEmp().getId())) {
				addActionError("您没有修改权限执行本操作！");
				return ERROR;
			}
			if (!StringUtils.isEmpty(fileFileName)) {
				try {
					String pathConfig = "sys.profile.file.path";// 路径的key
					String typeConfig = "sys.profile.file.type";// 类型的KEY
					String lengthConfig = "sys.profile.file.length";// 大小的KEY
					String postfix = fileFileName.substring(fileFileName
							.lastIndexOf("."));
					fileFileName = UUID.randomUUID() + postfix;
					String UploadResult = FileOperate.buildFile(file, pathConfig, typeConfig, lengthConfig, fileFileName);
					if ("property".equals(UploadResult)) {
						addActionError("文件的上传错误！");
						return ERROR;
					} else if ("fileExtendNameError".equals(UploadResult)) {
						addActionError("文件的后缀名不合法！");
						return ERROR;
					}
					empPrize.setEprAttatchment(fileFileName);
				} catch (Exception e) {
					e.printStackTrace();
					addActionError("文件的上传错误！");
					return ERROR;
				}
			}
			empPrize.setEprName(eprName);
			empPrize.setEprDate(eprDate);
			empPrize.setEprLevel(eprLevel);
			empPrize.setEprGrade(eprGrade);
			empPrize.setEprPublish(eprPublish);
			empPrize.setEprComments(eprComments);
			empPrize.setEprLastChangBy(currentEmpNo);
			empPrize.setEprLastChangTime(new Date());
			empPrizeBo.update(empPrize);
			addActionMessage("修改(" + empPrize.getEprEmp().getEmpName() + ")获奖信息成功。");

		return SUCCESS;
	}
	
	public String attachDelete(){
		// Both the record id and the stored attachment name are required, and nothing is loaded
		// when either one is missing.
		if(eprId==null||eprId.equals("")||fileFileName==null||"".equals(fileFileName)){
			addActionError("参数传递错误！");
			return ERROR;
		}
		empPrizeBo = (EmpprizeBo)getBean("empPrizeBo");
		String fetches[] = new String[] { Empprize.PROP_EMPLOYEE };
		Empprize empprize = empPrizeBo.load(eprId, fetches);
		// The record is loaded first so that both the permission check and the messages below can
		// use its employee.
		if ("SUB".equals(authorityCondition) && !checkAuth(empprize.getEprEmp().getId())) {
			addActionError("您没有删除权限执行本操作！");
			return ERROR;
		}
		// A false result leaves the record unchanged and is reported as an error that names the
		// employee.
		boolean result = empPrizeBo.deleteAttach(eprId, fileFileName);
		if(!result){
			addActionError("(" + empprize.getEprEmp().getEmpName() + ")附件删除失败！");
			return ERROR;
		}
		
		addActionMessage("(" + empprize.getEprEmp().getEmpName() + ")附件删除成功。");
		return SUCCESS;
	}
	public String getEprId() {
		return eprId;
	}

	public void setEprId(String eprId) {
		this.eprId = eprId;
	}

	public String getEprName() {
		return eprName;
	}

	public void setEprName(String eprName) {
		this.eprName = eprName;
	}

	public Date getEprDate() {
		return eprDate;
	}

	public void setEprDate(Date eprDate) {
		this.eprDate = eprDate;
	}

	public String getEprLevel() {
		return eprLevel;
	}

	public void setEprLevel(String eprLevel) {
		this.eprLevel = eprLevel;
	}

	public String getEprGrade() {
		return eprGrade;
	}

	public void setEprGrade(String eprGrade) {
		this.eprGrade = eprGrade;
	}

	public String getEprPublish() {
		return eprPublish;
	}

	public void setEprPublish(String eprPublish) {
		this.eprPublish = eprPublish;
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

	public EmpprizeBo getEmpPrizeBo() {
		return empPrizeBo;
	}

	public void setEmpPrizeBo(EmpprizeBo empPrizeBo) {
		this.empPrizeBo = empPrizeBo;
	}

	public String getEprComments() {
		return eprComments;
	}

	public void setEprComments(String eprComments) {
		this.eprComments = eprComments;
	}

}
