/*
 * Declares the dormitory-room operations that DormroomBoImpl implements: searches, loads, saves,
 * single and batch deletes, and removal of a room's residents.
 */
package com.hr.information.bo;

import com.hr.information.domain.Dormroom;
import com.hr.util.Pager;

import java.util.List;

public interface IDormroomBo
{
  public abstract List<Dormroom> searchRoomList(Dormroom dormroom, Pager page);
  
  public  abstract int searchDormroomCountById(String id);
  
  public void delete(String id);
  
  public void delete(Dormroom dormroom);

	public abstract Dormroom load(String id, String[] fetch);

	public abstract List<Dormroom> loadAll();
	
	public abstract boolean saveOrUpdateRoom(Dormroom dormroom);
	
	public abstract boolean delRoomById(String id);
	
	public abstract boolean batchDelete(String ...ids);
	
	public abstract List<Dormroom> searchRoomListByBuildId(Dormroom dormroom, Pager page);

	public abstract boolean delEmpByRoomId(String id);
	
	public abstract List<Dormroom> searchRoomInfo(Dormroom dormroom);
}
