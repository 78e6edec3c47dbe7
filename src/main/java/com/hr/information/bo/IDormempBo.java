/*
 * Declares the dormitory-resident operations: paged and report searches, saving single residents
 * or lists, lookups by room, employee or id, monthly and overall counts, and deletes by id or by
 * room.
 */
package com.hr.information.bo;

import com.hr.information.domain.Dormemp;
import com.hr.information.domain.Dormroom;
import com.hr.util.Pager;

import java.util.List;
import java.util.Map;

public interface IDormempBo
{
	public abstract List<Dormemp> searchEmpList(Dormemp e, Pager page);

	public abstract List<Dormroom> loadAllRoom();

	public abstract boolean saveOrUpdateEmp(Dormemp e);
	
	public Dormemp load(String id, String[] fetch);

	public abstract List<Dormroom> getRooms(String dbname, String buid);

	public abstract List<Dormemp> loadAll();

	public abstract boolean saveEmpList(List<Dormemp> list);
	
	public abstract boolean batchDelete(String ...ids);
	
	public abstract Map<String, Integer> getEmpCount();

	public abstract List<Dormemp> searchDormempByDormroomId(String ... ids);

	public  abstract Map<String, Integer> searchDormempCountByMonth(String date);
	
	public  abstract List<Dormemp> searchDormempByUUID(String ...ids);

	public abstract List<Dormemp> searchBuildInfoByUUID(String ...ids);

	public abstract List<Dormemp> searchEmpStatements(Dormemp dormemp, Pager page);
	
	/**
	 * DormroomBoImpl.delRoomById calls this before deleting the room, and a false result keeps the
	 * room.
	 */
	public abstract boolean delEmpByRoomId(String id);
	
	/**
	 * DormroomBoImpl.batchDelete calls this with all room ids, and a false result keeps every
	 * room.
	 */
	public abstract boolean batchDelEmpByRoomIds(String... ids);
	
	public abstract int searchCounts(String hql);
	
	public abstract List<Dormemp> searchEmpByEmpId(String... empids);
	
	public abstract List<Dormemp> searchEmpListByempid(String ...empids);
	
	public  abstract List<Object> searchEmpBystartDate(String date1,String date2);

}
