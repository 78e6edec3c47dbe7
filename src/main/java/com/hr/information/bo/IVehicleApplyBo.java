package com.hr.information.bo;

import com.hr.information.domain.VehicleApply;
import com.hr.util.Pager;

import java.util.List;

/**
 * Declares vehicle-request operations: paged search, a check before adding, insert or update,
 * delete, lookups by request or vehicle id, and deleting by vehicle.
 */
public interface IVehicleApplyBo
{
	public abstract List<VehicleApply> searchVea(VehicleApply obj, Pager page);

	public abstract VehicleApply checkAdd(VehicleApply vea);

	public abstract boolean insertOrUpdVea(VehicleApply vea);

	public abstract boolean delVem(String veaId);

	public abstract VehicleApply searchByVeaId(String veaId);

	public abstract List<VehicleApply> searchByVemId(String id, Pager page);

	public abstract void delByVemId(String vemId);

}
