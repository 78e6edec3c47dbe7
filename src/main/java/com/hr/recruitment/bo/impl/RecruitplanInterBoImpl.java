/*
 * Keeps the ordered list of interviewers for a recruitment plan, stored as RecruitplanInterviewer
 * rows through the injected DAO. addRecpInter takes an "employeeId_sortId;..." string, builds the
 * rows with initRecpInter, deletes the plan's current rows and then saves the new list, so one
 * call replaces the whole set. Reads filter by plan id and sort by sort id in ascending order.
 * updateSortId renumbers interviewers in the order of an id array. setRecruitplanInterDAO must be
 * called before any other method, because every method goes through the DAO.
 */
package com.hr.recruitment.bo.impl;

import com.hr.profile.domain.Employee;
import com.hr.recruitment.bo.IRecruitplanInterBo;
import com.hr.recruitment.dao.IRecruitplanInterDAO;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.recruitment.domain.RecruitplanInterviewer;

import java.util.ArrayList;
import java.util.List;

import org.apache.axis.utils.StringUtils;
import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class RecruitplanInterBoImpl implements IRecruitplanInterBo{

	
	/**
	 * Set only through setRecruitplanInterDAO; while it is null, every method except the accessors
	 * throws a NullPointerException.
	 */
	private IRecruitplanInterDAO recruitplanInterDAO; 
	/**
	 * @param recpInter
	 */
	public void addOrUpdateRecpInter(RecruitplanInterviewer recpInter) {
		recruitplanInterDAO.saveOrupdate(recpInter);
	}
	
	/**
	 * @param recpId
	 * @param empSordIds
	 */
	public void addRecpInter(String recpId,String empSordIds) {
		// A null or empty string returns before the delete, so the plan's existing interviewers
		// stay as they are.
		if(StringUtils.isEmpty(empSordIds)){
			return;
		}
		// The plan is built from its id alone and only links the new rows; the parsed list travels
		// on it through setUpdateInterviewList.
		Recruitplan recp=new Recruitplan(recpId);
		initRecpInter(recp,empSordIds);
		// Parsing runs before the delete, so a malformed entry throws before any old row is
		// removed.
		this.deleteRecpInterByRecp(recpId);
		addOrUpdateRecpInters(recp.getUpdateInterviewList());	
	}
	
	/**
	 * @param recp
	 * @param empSordIds
	 */
	public void initRecpInter(Recruitplan recp,String empSordIds){
		if(StringUtils.isEmpty(empSordIds)){
			return;
		}
		// entries are "employeeId_sortId", separated by ";"
		String empSord[]=empSordIds.split(";");
		List<RecruitplanInterviewer> recpInters=new ArrayList<RecruitplanInterviewer>();
		for(int i=0;i<empSord.length;i++){
			RecruitplanInterviewer recpInter=new RecruitplanInterviewer();
			recpInter.setReplan(recp);
			// For "e1_2;e2_1" this gives two rows: e1 with sort 2 and e2 with sort 1. An entry
			// without "_" throws ArrayIndexOutOfBoundsException on the next line, and a sort part
			// that is not a number throws NumberFormatException.
			recpInter.setRepiInterviewer(new Employee(empSord[i].split("_")[0]));
			recpInter.setSortId(Integer.parseInt(empSord[i].split("_")[1]));
			recpInters.add(recpInter);
		}
		recp.setUpdateInterviewList(recpInters);
	}
	
	/**
	 * @param recpInters
	 */
	public void addOrUpdateRecpInters(List<RecruitplanInterviewer> recpInters) {
		recruitplanInterDAO.saveOrupdate(recpInters);
	}
	
	/**
	 * @param recpInterId
	 */
	public  void deleteRecpInter(String recpInterId){
		recruitplanInterDAO.deleteObject(RecruitplanInterviewer.class, recpInterId);
	}
	
	/**加载当前招聘计划的第一位面试官
	 * @param recpId
	 * @return
	 */
	public Employee loadFirstInterviewer(String recpId) {
		DetachedCriteria dc = DetachedCriteria.forClass(RecruitplanInterviewer.class);
		// Left joins add aliases for the plan and the interviewer; the filter below refers to the
		// plan alias.
		dc.createAlias(RecruitplanInterviewer.PROP_REPI_RECP_ID, "recpId", Criteria.LEFT_JOIN);
		dc.createAlias(RecruitplanInterviewer.PROP_REPI_INTERVIEWR_ID, "employee", Criteria.LEFT_JOIN);
		dc.add(Restrictions.eq("recpId.id", recpId));
		dc.addOrder(Order.asc(RecruitplanInterviewer.PROP_REPI_SORT_ID));
		List<RecruitplanInterviewer> recpInters = recruitplanInterDAO.findByCriteria(dc);
		Employee emp = null;
		// The ascending sort-id order puts the lowest sort id at index 0; if the plan has no rows,
		// the result is null.
		if (null != recpInters && recpInters.size() > 0) {
			emp = recpInters.get(0).getRepiInterviewer();
		}
		return emp;
	}
	
	/**
	 * @param recpId
	 * @return
	 */
	public List<RecruitplanInterviewer>  loadAll(String recpId){
		DetachedCriteria dc = DetachedCriteria.forClass(RecruitplanInterviewer.class);
		dc.createAlias(RecruitplanInterviewer.PROP_REPI_RECP_ID, "recpId", Criteria.LEFT_JOIN);
		dc.createAlias(RecruitplanInterviewer.PROP_REPI_INTERVIEWR_ID, "employee", Criteria.LEFT_JOIN);
		// Also left-joins the interviewer's empDeptNo and empPbNo, so interviewers without those
		// associations are still returned.
		dc.createAlias("employee.empDeptNo", "dept", Criteria.LEFT_JOIN);
		dc.createAlias("employee.empPbNo", "pb", Criteria.LEFT_JOIN);
		dc.add(Restrictions.eq("recpId.id", recpId));
		dc.addOrder(Order.asc(RecruitplanInterviewer.PROP_REPI_SORT_ID));
		return recruitplanInterDAO.findByCriteria(dc);
	}


	/**
	 * @param recpInterId
	 * @return
	 */
	public RecruitplanInterviewer loadRecpInter(String recpInterId) {
		String[] fetchProp = new String[] { RecruitplanInterviewer.PROP_REPI_INTERVIEWR_ID, RecruitplanInterviewer.PROP_REPI_RECP_ID };
		// Both the interviewer and the plan are named as properties to fetch along with the row.
		return recruitplanInterDAO.loadObject(RecruitplanInterviewer.class, recpInterId,fetchProp,true);
	}

	
	/**
	 * Each id's position in the array becomes its sort id, starting at 1: with {"e3","e1"}, e3
	 * gets 1 and e1 gets 2. Interviewers not in the array keep their old sort id. There is one
	 * query and one save for each id, and a null element matches every row of the plan.
	 */
	public void updateSortId(String recpId,String ids[]) {
		for(int i=0;i<ids.length;i++){
			List<RecruitplanInterviewer> recpInters=findRecpInters(recpId,ids[i]);
			for(RecruitplanInterviewer recpInter:recpInters){
				recpInter.setSortId(i+1);
			}
			if(!recpInters.isEmpty()){
				recruitplanInterDAO.saveOrupdate(recpInters);
			}
		}
	}
	
	/**
	 * Filters on the property paths replan.id and repiInterviewer.id without aliases. A null
	 * interviewerId selects every row of the plan, and the result is never null.
	 */
	private List<RecruitplanInterviewer> findRecpInters(String recpId,String interviewerId){
		DetachedCriteria dc = DetachedCriteria.forClass(RecruitplanInterviewer.class);
		dc.add(Restrictions.eq("replan.id", recpId));
		if(interviewerId!=null){
			dc.add(Restrictions.eq("repiInterviewer.id", interviewerId));
		}
		List<RecruitplanInterviewer> result=recruitplanInterDAO.findByCriteria(dc);
		return result==null?new ArrayList<RecruitplanInterviewer>():result;
	}
	
	/**
	 * @param recpId
	 */
	public void deleteRecpInterByRecp(String recpId){
		// Rows are deleted one at a time by id.
		for(RecruitplanInterviewer recpInter:findRecpInters(recpId,null)){
			recruitplanInterDAO.deleteObject(RecruitplanInterviewer.class, recpInter.getId());
		}
	}

	/**
	 * @param recpId
	 * @param recpInterId
	 */
	public void deleteRecpInterByRecp(String recpId,String recpInterId){
		// Null returns here because passing null to findRecpInters would match, and so delete,
		// every row of the plan.
		if(recpInterId==null){
			return;
		}
		for(RecruitplanInterviewer recpInter:findRecpInters(recpId,recpInterId)){
			recruitplanInterDAO.deleteObject(RecruitplanInterviewer.class, recpInter.getId());
		}
	}
	
	public IRecruitplanInterDAO getRecruitplanInterDAO() {
		return recruitplanInterDAO;
	}

	public void setRecruitplanInterDAO(IRecruitplanInterDAO recruitplanInterDAO) {
		this.recruitplanInterDAO = recruitplanInterDAO;
	}

}
