package com.hr.information.bo;

import com.hr.information.domain.VehicleType;

import java.util.List;

/**
 * Declares basic vehicle-type storage: save, update, delete by object or id, load one, and load
 * all.
 */
public interface IVehicleTypeBo
{
	public abstract void save(VehicleType vehicletype);

	public abstract void delete(VehicleType vehicletype);
	
	public abstract void delete(String id);

	public abstract VehicleType load(String id);

	public abstract void update(VehicleType vehicletype);

	public abstract List<VehicleType> loadAll();

}
