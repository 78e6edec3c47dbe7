/*
 * Service for employee dormitory records (Dormemp) and their rooms, all run through dormempDAO.
 * Paged searches build a DetachedCriteria that left-joins room, building, employee, creator and
 * last changer, apply filters copied from a sample Dormemp in addCriteria, then order and page
 * through the Pager. Count queries are HQL strings that mostly escape their inputs with escapeSql,
 * and they turn Object[] rows into maps keyed by room id. Saves and deletes catch exceptions,
 * print them and return false.
 */
package com.hr.information.bo;

import com.hr.base.BaseAction;
import com.hr.information.dao.IDormempDAO;
import com.hr.information.dao.IDormroomDAO;
import com.hr.information.domain.Dormemp;
import com.hr.information.domain.Dormroom;
import com.hr.profile.domain.Employee;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class DormempBoImpl implements IDormempBo {


	@SuppressWarnings("unchecked")
	@Override
	public List<Dormemp> searchEmpList(Dormemp dormemp, Pager page) {
		// The status filter is applied only here, not in searchEmpStatements, which otherwise runs
		// the same query.
		DetachedCriteria dc=searchVehicleManage_DC();
		addCriteria(dc,dormemp);
		if(dormemp!=null&&dormemp.getDEstatus()!=null){
			dc.add(Restrictions.eq(Dormemp.PROP_DE_STATUS, dormemp.getDEstatus()));
		}
		// Passes the id with "-down" to BaseAction.addOrders together with the pager, then
		// splitPage runs on the criteria before the fetch uses the pager's size and current page.
		BaseAction.addOrders(dc, page, Dormemp.PROP_ID+"-down");
		if(null!=page){
			page.splitPage(dc);
		}
		return (List<Dormemp>)dormempDAO.findByCriteria(dc,page.getPageSize(),page.getCurrentPage());
	}
	
	/**
	 * A null sample adds no filters. The employee name must match exactly, room name, building id
	 * and floor are each added only when present, and the check-in and check-out ranges go to
	 * BaseCrit.addDCDateRange.
	 */
	private void addCriteria(DetachedCriteria dc , Dormemp dormemp) {
		if(null==dormemp){
			return;
		}

		if(dormemp.getDEempId()!=null&&StringUtils.isNotEmpty(dormemp.getDEempId().getEmpName())){
			dc.add(Restrictions.eq(Dormemp.PROP_DE_EMP_NO+".empName",dormemp.getDEempId().getEmpName()));
		}
		if(dormemp.getDormRoomId() != null){
			if(StringUtils.isNotEmpty(dormemp.getDormRoomId().getDRname())){
				// No wildcards are added around the room name, so it matches a part of a name only
				// if the caller includes % characters.
				dc.add(Restrictions.like(Dormemp.PROP_DE_ID+"."+"DRname",dormemp.getDormRoomId().getDRname()));
			}
			if (dormemp.getDormRoomId().getDormBuildId() != null
					&& StringUtils.isNotEmpty(dormemp.getDormRoomId().getDormBuildId().getId())) {
				// The path through room to building to id depends on the building alias created in
				// the criteria builder.
				dc.add(Restrictions.eq(Dormemp.PROP_DE_ID+"."+Dormroom.PROP_DR_ID+".id", dormemp.getDormRoomId().getDormBuildId().getId()));
			} 
			if (StringUtils.isNotEmpty(dormemp.getDormRoomId().getDRfloorNo())) {
				dc.add(Restrictions.eq(Dormemp.PROP_DE_ID+"."+Dormroom.PROP_DR_FLOOR_NO, dormemp.getDormRoomId().getDRfloorNo()));
			} 
		}
		BaseCrit.addDCDateRange(dc, Dormemp.PROP_DE_START_DATE, dormemp.getCheckInOneDate(), dormemp.getCheckInTwoDate());
		BaseCrit.addDCDateRange(dc, Dormemp.PROP_DE_END_DATE, dormemp.getCheckOutOneDate(), dormemp.getCheckOutTwoDate());
		
	}
	
	/**
	 * The building join gets a null alias and is reached by its path, while the other joins are
	 * aliased under the property names used in the filters.
	 */
	private DetachedCriteria searchVehicleManage_DC(){
		DetachedCriteria dc=DetachedCriteria.forClass(Dormemp.class);
		dc.createAlias(Dormemp.PROP_DE_ID+"."+Dormroom.PROP_DR_ID, null,DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Dormemp.PROP_DE_ID, "dormRoomId",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Dormemp.PROP_DE_EMP_NO, "DEempId",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Dormemp.PROP_DE_CREATE_BY, "DEcreateBy",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Dormemp.PROP_DE_LAST_CHANGE_BY, "DElastChangeBy",DetachedCriteria.LEFT_JOIN);
		return dc;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Dormemp> searchEmpStatements(Dormemp dormemp, Pager page) {
		// Same as searchEmpList without the status filter, and it also pages through the pager.
		DetachedCriteria dc=searchEmpManage_DC();
		addCriteria(dc,dormemp);
		BaseAction.addOrders(dc, page, Dormemp.PROP_ID+"-down");
		if(null!=page){
			page.splitPage(dc);
		}
		return (List<Dormemp>)dormempDAO.findByCriteria(dc,page.getPageSize(),page.getCurrentPage());
	}

	/**
	 * Creates the same set of left-join aliases as searchVehicleManage_DC.
	 */
	private DetachedCriteria searchEmpManage_DC() {

		DetachedCriteria dc=DetachedCriteria.forClass(Dormemp.class);
		dc.createAlias(Dormemp.PROP_DE_ID+"."+Dormroom.PROP_DR_ID, null,DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Dormemp.PROP_DE_ID, "dormRoomId",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Dormemp.PROP_DE_EMP_NO, "DEempId",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Dormemp.PROP_DE_CREATE_BY, "DEcreateBy",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Dormemp.PROP_DE_LAST_CHANGE_BY, "DElastChangeBy",DetachedCriteria.LEFT_JOIN);
		return dc;
	
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Dormroom> loadAllRoom() {
		// Loads every room with its building joined.
		DetachedCriteria dc = DetachedCriteria.forClass(Dormroom.class);
		dc.createAlias(Dormroom.PROP_DR_ID,"dormBuildId",DetachedCriteria.LEFT_JOIN);
		return (List<Dormroom>)dormempDAO.findByCriteria(dc);
	}

	@Override
	public boolean saveOrUpdateEmp(Dormemp dormemp) {
		try{
			dormempDAO.saveOrupdate(dormemp);
			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
		
	}

	@Override
	public Dormemp load(String id, String[] fetch) {
		// The fetch names are passed straight to the DAO's loadObject.
		return dormempDAO.loadObject(Dormemp.class, id, fetch);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Dormroom> getRooms(String dormBuildId, String floorNom) {
		DetachedCriteria dc = DetachedCriteria.forClass(Dormroom.class);
		dc.createAlias(Dormroom.PROP_DR_ID,"dormBuildId",DetachedCriteria.LEFT_JOIN);
		// A room is returned only when both the building id and the floor number match.
		dc.add(Restrictions.and(Restrictions.eq("dormBuildId.id", dormBuildId), Restrictions.eq(Dormroom.PROP_DR_FLOOR_NO, floorNom)));
		return (List<Dormroom>)dormempDAO.findByCriteria(dc);
	}

	private IDormempDAO dormempDAO;
	
	private IDormroomDAO dormroomDAO;
	

	
	@SuppressWarnings("unchecked")
	@Override
	public List<Dormemp> loadAll() {
		// Loads all records with room and employee joined, in no set order.
		DetachedCriteria dc = DetachedCriteria.forClass(Dormemp.class);
		dc.createAlias(Dormemp.PROP_DE_ID, "dormRoomId",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Dormemp.PROP_DE_EMP_NO, "DEempId",DetachedCriteria.LEFT_JOIN);
		return (List<Dormemp>)dormempDAO.findByCriteria(dc);
	}

	
	@Override
	public boolean saveEmpList(List<Dormemp> list) {
		try{
			dormempDAO.saveOrupdate(list);
			return true;
		}catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}


	@Override
	public boolean batchDelete(String... ids) {
		DetachedCriteria dc = DetachedCriteria.forClass(Dormemp.class);
		dc.createAlias(Dormemp.PROP_DE_ID, "dormRoomId",DetachedCriteria.LEFT_JOIN);
		dc.add(Restrictions.in(Dormemp.PROP_ID, ids));
		@SuppressWarnings("unchecked")
		List<Dormemp> empList = dormempDAO.findByCriteria(dc);
		if (empList != null && empList.size() > 0) {
			try {
				dormempDAO.deleteCollection(empList);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}			
		}
		return true;
	}

	@Override
	public Map<String, Integer> getEmpCount() {
		// Counts records with status 1, grouped by room, with each row holding room id and count,
		// e.g. ("R1", 3) gives R1 -> 3; no rows returns null rather than an empty map.
		String hql = "SELECT dormRoomId.id, count(*) FROM Dormemp WHERE de_status=1GROUP BY de_rm_id";
		List<Object> objList = dormempDAO.exeHqlList(hql);
		Map<String, Integer> dormroomCount = new HashMap<String, Integer>();
		if (objList.isEmpty()) {
			return null;
		}
		Object[] res = null;
		for (Object obj : objList) {
			res = (Object[])obj;
			// The count is parsed from its string form, so it works whatever numeric type the
			// query returns.
			dormroomCount.put(res[0].toString(), Integer.parseInt(res[1].toString()));
		}
		return dormroomCount;
	}

	@Override
	public List<Dormemp> searchDormempByDormroomId(String... roomId) {
		DetachedCriteria dc = DetachedCriteria.forClass(Dormemp.class);
		dc.createAlias(Dormemp.PROP_DE_ID, "dormRoomId",DetachedCriteria.LEFT_JOIN);
		// Sorts ascending by end date.
		dc.add(Restrictions.in(Dormemp.PROP_DE_ID+".id", roomId));
		dc.addOrder(Order.asc(Dormemp.PROP_DE_END_DATE));
		return (List<Dormemp>)dormempDAO.findByCriteria(dc);
	}

	@Override
	public List<Dormemp> searchEmpListByempid(String... empId) {
		DetachedCriteria dc = DetachedCriteria.forClass(Dormemp.class);
		// Filters on the employee id alone, so no join alias is needed, and sorts by end date with
		// the latest first.
		dc.add(Restrictions.in(Dormemp.PROP_DE_EMP_NO+".id", empId));
		dc.addOrder(Order.desc(Dormemp.PROP_DE_END_DATE));
		return (List<Dormemp>)dormempDAO.findByCriteria(dc);
	}

	@Override
	public Map<String, Integer> searchDormempCountByMonth(String date) {
		// Matches the given text anywhere in the start date using LIKE '%text%' and counts only
		// status 1. Unlike getEmpCount, it trims the room ids used as keys.
		String hql = "SELECT dormRoomId.id,count(*) FROM Dormemp WHERE de_start_date like '%" + StringEscapeUtils.escapeSql(date) + "%' and de_status=1 GROUP BY de_rm_id";
		List<Object> objList = dormempDAO.exeHqlList(hql);
		Map<String, Integer> dormroomEmpCount = new HashMap<String, Integer>();
		if (objList.isEmpty()) {
			return null;
		}
		Object[] res = null;
		for (Object obj : objList) {
			res = (Object[])obj;
			dormroomEmpCount.put(res[0].toString().trim(), Integer.parseInt(res[1].toString()));
		}
		return dormroomEmpCount;
	}

	@Override
	public List<Dormemp> searchDormempByUUID(String... uuID) {
		DetachedCriteria dc = DetachedCriteria.forClass(Dormemp.class);
		dc.createAlias(Dormemp.PROP_DE_EMP_NO, "DEempId",DetachedCriteria.LEFT_JOIN);
		dc.add(Restrictions.in(Dormemp.PROP_ID, uuID));
		return (List<Dormemp>)dormempDAO.findByCriteria(dc);
	}

	@Override
	public List<Dormemp> searchBuildInfoByUUID(String... uuID) {
		DetachedCriteria dc = DetachedCriteria.forClass(Dormemp.class);
		dc.createAlias(Dormemp.PROP_DE_ID+"."+Dormroom.PROP_DR_ID, null,DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Dormemp.PROP_DE_ID, "dormRoomId",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Dormemp.PROP_DE_EMP_NO, "DEempId",DetachedCriteria.LEFT_JOIN);
		dc.add(Restrictions.in(Dormemp.PROP_ID, uuID));
		return (List<Dormemp>)dormempDAO.findByCriteria(dc);
	}

	@Override
	public boolean delEmpByRoomId(String id) {
		// A bulk HQL delete that removes the room's records without loading them first.
		String hql = "delete from Dormemp where dormRoomId.id = '" + StringEscapeUtils.escapeSql(id) + "'";
		try {
			dormempDAO.exeHql(hql);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean batchDelEmpByRoomIds(String... ids) {
		DetachedCriteria dc = DetachedCriteria.forClass(Dormemp.class);
		dc.createAlias(Dormemp.PROP_DE_ID, "dormRoomId",DetachedCriteria.LEFT_JOIN);
		dc.add(Restrictions.in(Dormemp.PROP_DE_ID+".id", ids));
		List<Dormemp> empList = dormempDAO.findByCriteria(dc);
		try {
			dormempDAO.deleteCollection(empList);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}


	@Override
	public int searchCounts(String roomId) {

		// Counts only the records with status 1 in the given room.
		String hql = "select count(*) from Dormemp where de_rm_id = '" + StringEscapeUtils.escapeSql(roomId) + "' and de_status=1 ";
		List list = dormempDAO.exeHqlList(hql);
		if (list != null && list.size() > 0) {
			return ((Long) list.get(0)).intValue();
		}
		return 0;
	}

	@Override
	public List<Dormemp> searchEmpByEmpId(String... empIds) {
		// Gives one row per employee: the latest end date, or null when any of that employee's
		// records lacks an end date, because count(end date) then differs from count(*). The ids
		// are joined by StringUtil.splitForIn.
		String hql = "select case when count(d.DEendDate) = count(*) then max(d.DEendDate) end,d.DEempId.id,e.empName from Dormemp d ,Employee e where d.DEempId.id in (" + StringUtil.splitForIn(empIds).trim() + ") and d.DEempId.id=e.id  group by d.DEempId.id ";
		List<Object> objList = dormempDAO.exeHqlList(hql);
		if (objList.isEmpty()) {
			return null;
		}
		Object[] res = null;
		List<Dormemp> dormempList = new ArrayList<Dormemp>();
		// Each result is a new Dormemp that holds only the end date and an Employee with just its
		// id and name.
		for (Object obj : objList) {
			res = (Object[])obj;
			Dormemp dormemp = new Dormemp();
			dormemp.setDEendDate((Date) res[0]);
			Employee emp = new Employee();
			emp.setId((String) res[1]);
			emp.setEmpName((String) res[2]);
			dormemp.setDEempId(emp);
			dormempList.add(dormemp);
		}
		return dormempList;
	}

	@Override
	public List<Object> searchEmpBystartDate(String id, String startDate) {
		// Returns the ids of the employee's records whose start date is on or after startDate,
		// compared against the given string.
		String hql = "SELECT id FROM Dormemp where DEstartDate >= '"
				+ StringEscapeUtils.escapeSql(startDate) + "' and DEempId ='" + StringEscapeUtils.escapeSql(id) + "'";
		List<Object> objList = dormempDAO.exeHqlList(hql);
		return objList;
	}
	
	 
	public IDormroomDAO getDormroomDAO() {
		return dormroomDAO;
	}

	public void setDormroomDAO(IDormroomDAO dormroomDAO) {
		this.dormroomDAO = dormroomDAO;
	}
	
	public IDormempDAO getDormempDAO() {
		return dormempDAO;
	}

	public void setDormempDAO(IDormempDAO dormempDAO) {
		this.dormempDAO = dormempDAO;
	}



}
