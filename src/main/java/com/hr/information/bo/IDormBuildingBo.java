/*
 * Declares the dormitory-building operations: loading one or all buildings, saving, deleting by
 * object or id, finding by several ids, batch saving, and an int lookup by id.
 */
package com.hr.information.bo;

import com.hr.information.domain.DormBuilding;

import java.util.List;

public interface IDormBuildingBo
{
	public abstract DormBuilding load(String id);

	public abstract List<DormBuilding> loadAll();

	public abstract void addOrUpdDormBuilding(DormBuilding dormbuilding);

	public abstract int searchDormById(String id);
	
	public void delete(DormBuilding dormbuilding);
	
	public void delete(String id);

	public abstract List<DormBuilding> searchDormBuildById(String ...ids);

	public abstract boolean batchSaveOrUpd(List<DormBuilding> dormbuildings);

}
