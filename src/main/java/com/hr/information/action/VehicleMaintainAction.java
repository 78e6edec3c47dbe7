/*
 * Lists, adds, edits and deletes VehicleMaintain records of three kinds kept in one entity and
 * told apart by vehmType 1, 2 or 3. Each display and addOrModify entry point fixes one of these
 * codes. All data access goes through the generic "baseService" bean. Queries there are described
 * by maps whose keys pair a property with an operator, such as "vehmType-eq", plus order strings
 * and fetch modes. The shared vm and searchVm fields are bound from the request before an entry
 * point runs.
 */
package com.hr.information.action;

import com.hr.base.BaseAction;
import com.hr.base.ComonBeans;
import com.hr.base.bo.IBaseBo;
import com.hr.information.domain.VehicleMaintain;
import com.hr.information.domain.VehicleManage;
import com.hr.util.Pager;
import com.opensymphony.xwork2.ActionContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class VehicleMaintainAction extends BaseAction {
	private static final long serialVersionUID = 1L;
	private VehicleMaintain vm = new VehicleMaintain();
	/**
	 * Search criteria from the list form; null means no extra filters.
	 */
	public VehicleMaintain searchVm;
	private Pager page = new Pager();
	private List<VehicleMaintain> vmList;
	private List<VehicleManage> vehicleManageList;
	private Map<String, String> vehmClassMap; 
	private String vmId;
	
	public String displayListByMaintain(){
		Map<String, Object> queryMap = new HashMap<String, Object>();
		queryMap.put("vehmType-eq", 1);
		return doDisplayList(queryMap);
	}
	
	public String displayListByViolation(){
		Map<String, Object> queryMap = new HashMap<String, Object>();
		queryMap.put("vehmType-eq", 2);
		return doDisplayList(queryMap);
	}
	
	public String displayListByOilCard(){
		Map<String, Object> queryMap = new HashMap<String, Object>();
		queryMap.put("vehmType-eq", 3);
		return doDisplayList(queryMap);
	}

	private String doDisplayList(Map<String, Object> map) {
		List<String> order = new ArrayList<String>();
		// Uses the page's requested order when set, otherwise the key "vehmTime-dwon".
		if (!StringUtils.isEmpty(page.getOrder()))
			order.add(page.getOrder());
		else
			order.add("vehmTime-dwon");
		Map<String, String> fetchMap = new HashMap<String, String>();
		// Asks the base service to fetch the vehicle and employee associations with mode "left"
		// for display in the list.
		fetchMap.put("vehicleMange-vehicleMange", "left");
		fetchMap.put("employee-employee", "left");
		
		Map<String, Object> queryMap = new HashMap<String, Object>();
		// The type filter goes in first. buildQueryMap never adds "vehmType-eq", so search filters
		// cannot replace it.
		queryMap.putAll(map);
		queryMap.putAll(buildQueryMap());
		
		vmList = (List<VehicleMaintain>) getBaseBo().getList(order, queryMap, fetchMap,
				VehicleMaintain.class, page);
		// The full vehicle list and the vehmClass code map feed the page's choices, whatever the
		// filter.
		vehicleManageList = (List<VehicleManage>) getBaseBo().getAllList(VehicleManage.class);
		vehmClassMap = ComonBeans.getValuesToMap("vehmClass", new boolean[]{false});
		return SUCCESS;
	}
	
	public String getVMById(){
		// Looks up the record named by vmId for the edit form.
		vm = (VehicleMaintain) getBaseBo().getObjectById(vmId, VehicleMaintain.class);
		return SUCCESS;
	}
	
	public String addOrModifyByMaintain(){
		// The type comes from the entry point rather than the form, so a record always saves with
		// the kind of the page that submitted it.
		vm.setVehmType(1);
		addOrModify();
		return SUCCESS;
	}
	
	public String addOrModifyByViolation(){
		vm.setVehmType(2);
		addOrModify();
		return SUCCESS;
	}
	
	public String addOrModifyByOilCard(){
		vm.setVehmType(3);
		addOrModify();
		return SUCCESS;
	}
	
	public void doAdd() {
		vm.setCreateEmployee(getCurrentEmp());
		vm.setVehmCreateTime(new Date());
		vm.setVehmLastChangeByEmp(getCurrentEmp());
		vm.setVehmLastChangeTime(new Date());
		getBaseBo().addObject(vm);
		addSuccessInfo("添加数据成功");
	}
	
	private void addOrModify(){
		// An empty id means a new record; otherwise the stored record must exist.
		if(StringUtils.isEmpty(vm.getId())){
			doAdd();
		}else{
			VehicleMaintain vmDB = (VehicleMaintain) getBaseBo().getObjectById(vm.getId(), VehicleMaintain.class);
			// Copies the creator and creation time from the stored row, since the submitted form
			// does not carry them.
			vm.setCreateEmployee(vmDB.getCreateEmployee());
			vm.setVehmCreateTime(vmDB.getVehmCreateTime());
			doModify();
		}
	}

	public void doModify() {
		vm.setVehmLastChangeByEmp(getCurrentEmp());
		vm.setVehmLastChangeTime(new Date());
		getBaseBo().updateObject(vm);
		addSuccessInfo("修改数据成功");
	}
	
	public String deleteVehicleMaintain() {
		ActionContext ctx = ActionContext.getContext();
		// Reads all values of the "vmIds" request parameter directly, so several records can be
		// deleted in one call.
		String[] vmIds = ((String[]) ctx.getParameters().get("vmIds"));
		getBaseBo().deleteObject(vmIds, VehicleMaintain.class);
		addSuccessInfo("删除数据成功");
		return SUCCESS;
	}
	
	private Map<String, Object> buildQueryMap() {
		Map<String, Object> resultMap = new HashMap<String, Object>();

		if (searchVm == null)
			return resultMap;
		if (StringUtils.isNotEmpty(searchVm.getVehmNo())) {
			resultMap.put("vehmNo-eq", searchVm.getVehmNo());
		}
		// Once searchVm is set, its vehicleMange and employee must be non-null, because both are
		// dereferenced here.
		if (StringUtils.isNotEmpty(searchVm.getVehicleMange().getVemId())) {
			resultMap.put("vehicleMange.vemId-eq", searchVm.getVehicleMange().getVemId());
		}
		// Each non-empty field adds an exact-match ("-eq") filter; empty fields are skipped.
		if (StringUtils.isNotEmpty(searchVm.getEmployee().getEmpName())) {
			resultMap.put("employee.empName-eq", searchVm.getEmployee().getEmpName());
		}
		if (StringUtils.isNotEmpty(searchVm.getVehmAddress())) {
			resultMap.put("vehmAddress-eq", searchVm.getVehmAddress());
		}
		return resultMap;
	}

	private IBaseBo getBaseBo() {
		// The service bean is looked up again on each call instead of being held in a field.
		return (IBaseBo) getBean("baseService");
	}

	public VehicleMaintain getVm() {
		return vm;
	}

	public void setVm(VehicleMaintain vm) {
		this.vm = vm;
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public List<VehicleMaintain> getVmList() {
		return vmList;
	}

	public void setVmList(List<VehicleMaintain> vmList) {
		this.vmList = vmList;
	}

	public String getVmId() {
		return vmId;
	}

	public void setVmId(String vmId) {
		this.vmId = vmId;
	}

	public List<VehicleManage> getVehicleManageList() {
		return vehicleManageList;
	}

	public void setVehicleManageList(List<VehicleManage> vehicleManageList) {
		this.vehicleManageList = vehicleManageList;
	}

	public VehicleMaintain getSearchVm() {
		return searchVm;
	}

	public void setSearchVm(VehicleMaintain searchVm) {
		this.searchVm = searchVm;
	}

	public Map<String, String> getVehmClassMap() {
		return vehmClassMap;
	}

	public void setVehmClassMap(Map<String, String> vehmClassMap) {
		this.vehmClassMap = vehmClassMap;
	}

}
