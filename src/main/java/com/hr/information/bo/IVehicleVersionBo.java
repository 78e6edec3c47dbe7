package com.hr.information.bo;

import com.hr.information.domain.VehicleVersion;

import java.util.List;

/**
 * Declares basic vehicle-version storage: save, update, delete by object or id, load one, and load
 * all.
 */
public interface IVehicleVersionBo
{
	public abstract void save(VehicleVersion vehicleversion);

	public abstract void update(VehicleVersion vehicleversion);
	
	public abstract void delete(VehicleVersion vehicleversion);
	
	public abstract void delete(String id);
	
	public abstract VehicleVersion load(String id);

	public abstract List<VehicleVersion> loadAll();
	
}
