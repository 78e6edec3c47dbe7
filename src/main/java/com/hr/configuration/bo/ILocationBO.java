/*
 * Declares Location operations: listing all or enabled, add, delete and update both returning
 * String, load by id, a call taking two ids to swap sort positions, batch sort-id saving, and
 * lookup by number array.
 */
package com.hr.configuration.bo;

import com.hr.configuration.domain.Location;

import java.util.List;

public interface ILocationBO
{

    @SuppressWarnings("rawtypes")
    public List findAllLocation();

    public List<Location> findEnabledLocation();

    public boolean addLocation(Location l);

    public String delLocation(Class<Location> entityClazz, String id);

    public String updateLocation(Location l);

    public Location loadLocation(String id);

    public void updateLocationSwapSortedId(String id1, String id2);

    public void saveLocationSortIdByBatch(String[] ids);
    
    public List<Location> getLocationByNos(String[] nos);
}
