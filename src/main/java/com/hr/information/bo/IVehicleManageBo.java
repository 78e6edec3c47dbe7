package com.hr.information.bo;

import com.hr.information.domain.VehicleManage;
import com.hr.util.Pager;

import java.util.List;

/**
 * Declares vehicle operations: paged search, save, lookup by number or id, delete, int results for
 * a type id or version id, and listing all.
 */
public interface IVehicleManageBo
{
	public abstract List<VehicleManage> searchVemList(VehicleManage vem, Pager page);

	public abstract boolean saveOrUpdateVM(VehicleManage vm);

	public abstract VehicleManage searchVMbyNo(String vehicleNo);

	public abstract boolean delVemById(String vemId);

	public abstract VehicleManage searchVembyId(String vemId);
	
	public abstract int searchVemByTypeId(String id);

	public abstract int searchVemByVersionId(String vtOldId);

	public abstract List<VehicleManage> loadAllVem();

}
