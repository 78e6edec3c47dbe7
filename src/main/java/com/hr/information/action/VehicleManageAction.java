/*
 * Serves the vehicle register pages: a paged list, one vehicle's details with its apply records,
 * and add, edit and delete. Every entry point except viewVem first requires authorityCondition to
 * equal "HR" and otherwise adds the "noauth" error. Add and update both validate with checkAdd,
 * then go through addAndUpd, which stamps the change time and user, turns the submitted deptNo and
 * driver into associations, and saves through vhMangeBo. The form binds into vemBean, and the list
 * and edit pages also need the type and version drop-downs that getDrillDownList fills.
 */
package com.hr.information.action;

import com.hr.base.BaseAction;
import com.hr.configuration.domain.Department;
import com.hr.information.bo.IVehicleApplyBo;
import com.hr.information.bo.IVehicleManageBo;
import com.hr.information.domain.VehicleApply;
import com.hr.information.domain.VehicleManage;
import com.hr.information.domain.VehicleType;
import com.hr.information.domain.VehicleVersion;
import com.hr.profile.domain.Employee;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.axis.utils.StringUtils;

public class VehicleManageAction extends BaseAction {

	private static final long serialVersionUID = 1L;
	@SuppressWarnings("unchecked")
	IVehicleManageBo vhMangeBo=(IVehicleManageBo)getBean("vhMangeBo");
	private Pager page = new Pager();
	private VehicleManage vemBean;
	private List<VehicleManage> vemList = new ArrayList<VehicleManage>();
	private List<VehicleType> vehTypeList = new ArrayList<VehicleType>();
	private List<VehicleVersion> vehVersList = new ArrayList<VehicleVersion>();
	private List<VehicleApply> veaList = new ArrayList<VehicleApply>();

	private String operateErr = "操作失败！";
	private String delOperateErr = "删除失败！";
	private String delOperateSuc = "删除成功。";
	private String needInput = "带*的是必填项！";
	/**
	 * The {0} in this and the next template is filled with the plate number by StringUtil.message
	 * in addAndUpd.
	 */
	private String addOprate = "添加({0})成功。";
	private String updOprate = "修改({0})成功。";
	private String vemNoRepeat = "车牌号码不能重复！";

	
	/**
	 * Lists one page of vehicles that match the filter in vemBean and loads the drop-downs the
	 * search form needs; an unauthorized call still returns SUCCESS, with only the error added.
	 */
	public String execute() throws Exception {
		if (!"HR".equals(authorityCondition)) {// 没有权限
			addActionError("noauth");
			return SUCCESS;
		}
		vemList=vhMangeBo.searchVemList(vemBean, page);
		getDrillDownList();
		return SUCCESS;
	}
	
	public String vemAddInit() {
		if (!"HR".equals(authorityCondition)) {// 没有权限
			addActionError("noauth");
			return SUCCESS;
		}
		getDrillDownList();
		return SUCCESS;
	}
	
	public String viewVem() {
		// vemBean must already be bound from the request, because its id is read before any other
		// check.
		String vemId=vemBean.getVemId();
		if(StringUtils.isEmpty(vemId)){
			addActionError(operateErr);
			return INPUT;
		}
		vemBean = vhMangeBo.searchVembyId(vemId);
		// The apply service is looked up on each call, and the vehicle's apply records are paged
		// with the same pager as the list.
		IVehicleApplyBo vhApplyBo = (IVehicleApplyBo) getBean("vhApplyBo");
		veaList=vhApplyBo.searchByVemId(vemId,page);
		return SUCCESS;
	}
	
	public String vemAdd() {
		String auth = authorityCondition;
		if (!"HR".equals(auth)) {
			addActionError("noauth");
			return INPUT;
		}
		// Checks run in order: permission, required fields, then plate uniqueness, and only then
		// are the creation stamps written.
		if (!checkAdd()) {
			addActionError(needInput);
			return INPUT;
		}
		if (checkVemNo()) {
			addActionError(vemNoRepeat);
			return INPUT;
		}
		// Creation time and creator are set only on add, so an update keeps the stored values.
		vemBean.setVemCreateTime(new Date());
		vemBean.setVemCreateBy(getCurrentEmp());
		addAndUpd("add");
		return SUCCESS;
	}
	
	/**
	 * The operation flag is reused to hold the chosen message template.
	 */
	private void addAndUpd(String oparate) {
		if ("add".equals(oparate)) {
			oparate = addOprate;
		} else {
			oparate = updOprate;
		}
		vemBean.setVemLastChangeTime(new Date());
		vemBean.setVemLastChangeBy(getCurrentEmp());
		if(!StringUtils.isEmpty(vemBean.getDeptNo())){
			// deptNo may hold several comma-separated ids, and only the first is used, e.g.
			// "D01,D02" gives Department("D01"); an empty value clears the department.
			vemBean.setVemBelongDept(new Department(vemBean.getDeptNo().split(",")[0]));
		}else{
			vemBean.setVemBelongDept(null);
		}
		// A driver without an id is removed before saving, which also drops the empty placeholder
		// that vemUpdInit puts on the form.
		if (null == vemBean.getVemMotorman() || StringUtils.isEmpty(vemBean.getVemMotorman().getId())) {
			vemBean.setVemMotorman(null);
		}
		// On success the template gets the plate number, e.g. plate A123 gives the add template
		// with "A123" in the braces.
		if (vhMangeBo.saveOrUpdateVM(vemBean)) {
			addActionMessage(StringUtil.message(oparate, vemBean.getVemNo()));
		} else {
			addActionError(operateErr);
		}
	}
	
	public String delVem() {
		if (!"HR".equals(authorityCondition)) {// 没有权限
			addActionError("noauth");
			return SUCCESS;
		}
		// A missing bean or id returns INPUT without calling the service.
		if (null == vemBean || StringUtils.isEmpty(vemBean.getVemId())) {
			addActionError(delOperateErr);
			return INPUT;
		}
		if (vhMangeBo.delVemById(vemBean.getVemId())) {
			addActionMessage(delOperateSuc);
		} else {
			addActionError(delOperateErr);
		}
		return SUCCESS;
	}

	public String vemUpdInit() {
		if (!"HR".equals(authorityCondition)) {// 没有权限
			addActionError("noauth");
			return SUCCESS;
		}
		// Replaces the bound bean with the stored vehicle, looked up by the submitted id.
		vemBean = vhMangeBo.searchVembyId(vemBean.getVemId());
		if (null == vemBean) {
			addActionError(operateErr);
			return INPUT;
		}
		// The lists are read before the page's empty driver is set on the loaded vehicle, as the
		// query would otherwise flush that unsaved driver.
		getDrillDownList();
		// Both default to empty strings so the form shows blank fields when no department is set.
		String deptNo = "";
		String departmentName = "";
		if (null != vemBean.getVemBelongDept()) {
			deptNo = vemBean.getVemBelongDept().getId();
			departmentName = vemBean.getVemBelongDept().getDepartmentName();
		}
		// An empty-named placeholder lets the page read a driver name, and addAndUpd removes it
		// again because it has no id.
		if (null == vemBean.getVemMotorman()) {
			Employee emp = new Employee();
			emp.setEmpName("");
			vemBean.setVemMotorman(emp);
		}
		vemBean.setDeptNo(deptNo);
		vemBean.setDepartmentName(departmentName);
		return SUCCESS;
	}

	/**
	 * Unlike vemAdd, there is no plate-uniqueness check here and the creation stamps are left
	 * untouched.
	 */
	public String vemUpd() {
		String auth = authorityCondition;
		if (!"HR".equals(auth)) {
			addActionError("noauth");
			return INPUT;
		}
		if (!checkAdd()) {
			addActionError(needInput);
			return INPUT;
		}
		addAndUpd("upd");
		return SUCCESS;
	}

	@SuppressWarnings("unchecked")
	private boolean checkAdd() {
		if (null == vemBean) {
			return false;
		}
		if (StringUtils.isEmpty(vemBean.getVemNo())) {
			return false;
		}
		if (null == vemBean.getVemVhType()) {
			return false;
		}
		if (StringUtils.isEmpty(vemBean.getVemVhType().getId())) {
			return false;
		}
		if (null == vemBean.getVemVhVersion()) {
			return false;
		}
		if (StringUtils.isEmpty(vemBean.getVemVhVersion().getId())) {
			return false;
		}
		return true;
	}

	/**
	 * Returns true when a stored vehicle already has this plate number.
	 */
	private boolean checkVemNo() {
		VehicleManage vm=vhMangeBo.searchVMbyNo(vemBean.getVemNo());
		if (null == vm) {
			return false;

		} else {
			return true;
		}
	}

	@SuppressWarnings("unchecked")
	private void getDrillDownList() {
		vehTypeList = getDrillDown("vehicletype");
		vehVersList = getDrillDown("vehicleversion");
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public VehicleManage getVemBean() {
		return vemBean;
	}

	public void setVemBean(VehicleManage vemBean) {
		this.vemBean = vemBean;
	}

	public List<VehicleManage> getVemList() {
		return vemList;
	}

	public void setVemList(List<VehicleManage> vemList) {
		this.vemList = vemList;
	}

	public List<VehicleType> getVehTypeList() {
		return vehTypeList;
	}

	public void setVehTypeList(List<VehicleType> vehTypeList) {
		this.vehTypeList = vehTypeList;
	}

	public List<VehicleVersion> getVehVersList() {
		return vehVersList;
	}

	public void setVehVersList(List<VehicleVersion> vehVersList) {
		this.vehVersList = vehVersList;
	}

	public List<VehicleApply> getVeaList() {
		return veaList;
	}

	public void setVeaList(List<VehicleApply> veaList) {
		this.veaList = veaList;
	}


}
