/*
 * Manages two lookup tables, vehicle types and vehicle versions, by passing the bound bean and its
 * property names to TableHandler save and delete. The overridden checkRelateAndSave and
 * checkRelateAndDelete dispatch on the object's runtime type to the matching per-table save or
 * delete. Deletion is refused for any entry that vehicles still use. Results are reported through
 * the inherited map and mapList: the saved object goes under "obj", and deleted and refused names
 * go in "succName" and "relateName".
 */
package com.hr.information.action;

import com.hr.base.TableHandler;
import com.hr.information.bo.IVehicleManageBo;
import com.hr.information.bo.IVehicleTypeBo;
import com.hr.information.bo.IVehicleVersionBo;
import com.hr.information.domain.VehicleType;
import com.hr.information.domain.VehicleVersion;

import java.util.ArrayList;
import java.util.List;

public class VehicleConfigAction extends TableHandler {

	private static final long serialVersionUID = 1L;
	private List<VehicleType> vehTypeList = new ArrayList<VehicleType>(); // 车辆类型列表
	private List<VehicleVersion> vehVersionList = new ArrayList<VehicleVersion>(); // 车型列表
	IVehicleTypeBo vehTypeBo =(IVehicleTypeBo)getBean("vehTypeBo");
	IVehicleVersionBo vehVersionBo =(IVehicleVersionBo)getBean("vehVersionBo");
	IVehicleManageBo vhMangeBo = 
		(IVehicleManageBo)getBean("vhMangeBo");
	private VehicleType vehicleType;
	private VehicleVersion vehicleVersion;
	
	/**
	 * Suffix added to the name of each entry refused because vehicles still use it.
	 */
	private String relManage = "有车辆关联";
	/**
	 * 初次加载
	 */
	public String execute() {
		return SUCCESS;
	}
	
	/**
	 * list加载车辆类型
	 */
	public String goVehicleType() {
		vehTypeList = vehTypeBo.loadAll();
		return SUCCESS;
	}
	
	/**
	 * list加载车辆车型类型
	 */
	public String goVehVersion() {
		vehVersionList = vehVersionBo.loadAll();
		return SUCCESS;
	}
	
	/**
	 * 保存车辆类型
	 */
	public void saveVehType() {
		// The PROP_ constants name the name, id, sort-order and description properties handed to
		// TableHandler.save together with the bound vehicleType.
		super.save(getVehicleType(),getVehicleType().PROP_VEH_TYPE_NAME,
				getVehicleType().PROP_ID,getVehicleType().
				PROP_VEH_TYPE_SORT_ID, getVehicleType().PROP_VEH_TYPE_DESC);
	}
	
	/**
	 * 保存车辆类型对象实现方法
	 * @param vehicletype
	 */
	public void saveVehTypetObj(VehicleType vehicletype){
		vehTypeBo.save(vehicletype);
		// Puts the saved object under "obj" so the response can return it.
		map.put("obj", vehicletype);
	}
	/**
	 * 删除车辆类型
	 */
	public void delVehType() {
		super.delete(getVehicleType());
	}
	
	private boolean delVehTypeObj(VehicleType vehicletype){
		// Expects mapList to already hold lists under "succName" and "relateName"; neither list is
		// created here.
		List<String> sName = mapList.get("succName");
		List<String> rName = mapList.get("relateName");
		String name = vehicletype.getVehTypeName();
		// A count above zero means at least one vehicle uses this type, so the type is reported
		// and left in place.
		int count = vhMangeBo.searchVemByTypeId(vehicletype.getId());
		if(count > 0){
		    rName.add(name+relManage);
		    mapList.put("relateName", rName);
		    return false;
		}
		vehTypeBo.delete(vehicletype);
		sName.add(name);
		mapList.put("succName", sName);
		return true;
		
	}
	/**
	 * 保存车辆车型类型
	 */
	public void saveVehVersion() {
		// Same as saveVehType, with the version properties and the bound vehicleVersion.
		super.save(getVehicleVersion(),getVehicleVersion().PROP_VEH_VERSION_NAME,
				getVehicleVersion().PROP_ID,getVehicleVersion().PROP_VEH_VERSION_SORT_ID
				, getVehicleVersion().PROP_VEH_VERSION_DESC);
	}
	
	/**
	 * 保存车辆车型的对象
	 * @param vehicleversion
	 */
	public void saveVehVersionObj(VehicleVersion vehicleversion){
		vehVersionBo.save(vehicleversion);
		map.put("obj", vehicleversion);
	}
	
	/**
	 * 删除车辆车型
	 */
	public void delVehVersion() {
		super.delete(getVehicleVersion());
	}
	
	private boolean delVehVersionObj(VehicleVersion vehicleversion){
		List<String> sName = mapList.get("succName");
		List<String> rName = mapList.get("relateName");
		String name = vehicleversion.getVehVersionName();
		// Same guard as for types: versions used by any vehicle are not deleted.
		int count = vhMangeBo.searchVemByVersionId(vehicleversion.getId());
		if(count > 0){
			rName.add(name+relManage);
			mapList.put("relateName", rName);
			return false;
		}
		vehVersionBo.delete(vehicleversion);
		sName.add(name);
		mapList.put("succName", sName);
		return true;
	}

	public List<VehicleType> getVehTypeList() {
		return vehTypeList;
	}

	public void setVehTypeList(List<VehicleType> vehTypeList) {
		this.vehTypeList = vehTypeList;
	}

	public List<VehicleVersion> getVehVersionList() {
		return vehVersionList;
	}

	public void setVehVersionList(List<VehicleVersion> vehVersionList) {
		this.vehVersionList = vehVersionList;
	}

	public VehicleType getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(VehicleType vehicleType) {
		this.vehicleType = vehicleType;
	}

	public VehicleVersion getVehicleVersion() {
		return vehicleVersion;
	}

	public void setVehicleVersion(VehicleVersion vehicleVersion) {
		this.vehicleVersion = vehicleVersion;
	}

	@Override
	protected Boolean checkRelateAndDelete(Object obj) {
		// Returns false only when a type or version was refused because vehicles still use it.
		// Objects of any other class are ignored and count as true.
		Boolean relExist = true;
		if(obj instanceof VehicleType){
			if(!delVehTypeObj((VehicleType)obj))
				relExist =false;
		}else if(obj instanceof VehicleVersion){
			if(!delVehVersionObj((VehicleVersion)obj)){
				relExist = false;
			}
		}
		return relExist;
	}

	@Override
	protected void checkRelateAndSave(Object obj) {
		// Objects that are neither a type nor a version are not saved.
		if(obj instanceof VehicleType){
			saveVehTypetObj((VehicleType)obj);
		}else if(obj instanceof VehicleVersion){
			saveVehVersionObj((VehicleVersion)obj);
		}
	}
}
