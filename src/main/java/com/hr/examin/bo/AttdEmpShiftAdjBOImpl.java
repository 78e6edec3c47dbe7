/*
 * Handles employee shift-adjustment records (调班). It loads one record by id, with its employee,
 * creator, last changer and old and new shifts joined in. It can also load the first record that
 * matches a shift date, an employee and a set of statuses. It builds a filtered, ordered and
 * optionally paged search into a criteria object the caller supplies. It deletes records singly or
 * in batch, together with their system log entries. All record access goes through the injected
 * aesaDAO, so that field must be set before any method runs.
 */
package com.hr.examin.bo;

import com.hr.base.BaseAction;
import com.hr.base.bo.EmpApproverBoImpl;
import com.hr.configuration.bo.IStatBO;
import com.hr.configuration.bo.ISysLogBO;
import com.hr.examin.action.beans.ExaminSearchBean;
import com.hr.examin.bo.interfaces.IAttdEmpShiftAdjBO;
import com.hr.examin.bo.interfaces.IWorkFlowBO;
import com.hr.examin.dao.interfaces.IAttdEmpShiftAdjDAO;
import com.hr.examin.domain.AttdEmpShiftAdj;
import com.hr.profile.domain.Employee;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.BaseCrit;
import com.hr.util.DateUtil;
import com.hr.util.Pager;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.FetchMode;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 调班
 *
 */
public class AttdEmpShiftAdjBOImpl extends EmpApproverBoImpl implements IAttdEmpShiftAdjBO {

	private IStatBO st_BO;
	private IWorkFlowBO workFlowBO;
	private IAttdEmpShiftAdjDAO aesaDAO;
	/**
	 * Key under which log entries for these records are removed, in both the single and the batch
	 * delete.
	 */
	public static final String table_name = "attdempshiftadj";
	public static final Logger log = LoggerFactory.getLogger("AttdEmpShiftAdjBOImpl");
	
	/**
	 * 根据ID获取调班记录信息
	 * 
	 * @param aesaId
	 * @return
	 */
	public AttdEmpShiftAdj loadAttdEmpShiftAdj(String aesaId) {
		// Association paths loaded with the record: each of the three employee references plus
		// three of that employee's own associations, then the old and new shifts.
		String[] fetch = new String[] { 
				AttdEmpShiftAdj.PROP_AESA_EMP_NO,
				AttdEmpShiftAdj.PROP_AESA_EMP_NO+"."+Employee.PROP_EMP_DEPT_NO,
				AttdEmpShiftAdj.PROP_AESA_EMP_NO+"."+Employee.PROP_EMP_LOCATION_NO,
				AttdEmpShiftAdj.PROP_AESA_EMP_NO+"."+Employee.PROP_EMP_PB_NO,					
				AttdEmpShiftAdj.PROP_AESA_CREATE_BY,
				AttdEmpShiftAdj.PROP_AESA_CREATE_BY+"."+Employee.PROP_EMP_DEPT_NO,
				AttdEmpShiftAdj.PROP_AESA_CREATE_BY+"."+Employee.PROP_EMP_LOCATION_NO,
				AttdEmpShiftAdj.PROP_AESA_CREATE_BY+"."+Employee.PROP_EMP_PB_NO,
				AttdEmpShiftAdj.PROP_AESA_LAST_CHANGE_BY,
				AttdEmpShiftAdj.PROP_AESA_LAST_CHANGE_BY+"."+Employee.PROP_EMP_DEPT_NO,
				AttdEmpShiftAdj.PROP_AESA_LAST_CHANGE_BY+"."+Employee.PROP_EMP_LOCATION_NO,
				AttdEmpShiftAdj.PROP_AESA_LAST_CHANGE_BY+"."+Employee.PROP_EMP_PB_NO,					
				AttdEmpShiftAdj.PROP_AESA_OLD_SHIFT_NO,
				AttdEmpShiftAdj.PROP_AESA_NEW_SHIFT_NO
		};
		return (AttdEmpShiftAdj) aesaDAO.loadObject(
				AttdEmpShiftAdj.class, aesaId, fetch);
	}
	
	/**
	 * 根据员工工号和日期查询调班记录
	 * @param shiftDate 调班日期
	 * @param empId 员工Id
	 * @param status 表单状态
	 * @return
	 */
	public AttdEmpShiftAdj loadAttdEmpShiftAdj(Date shiftDate,String empId,Integer...status){
		DetachedCriteria dc = DetachedCriteria
				.forClass(AttdEmpShiftAdj.class);
		// A left join keeps records with no new shift in the result.
		dc.createAlias(AttdEmpShiftAdj.PROP_AESA_NEW_SHIFT_NO, "newShift",CriteriaSpecification.LEFT_JOIN);
		if(shiftDate!=null){
			// The time part is reduced through DateUtil before the equality test, so callers may
			// pass a full timestamp for the day.
			shiftDate=DateUtil.convDateTimeToDate(shiftDate);
			dc.add(Restrictions.eq(AttdEmpShiftAdj.PROP_AESA_SHIFT_DATE,shiftDate));
		}
		if(StringUtils.isNotEmpty(empId)){
			dc.add(Restrictions.eq(AttdEmpShiftAdj.PROP_AESA_EMP_NO+".id",empId));
		}
		// The status values are OR-ed through IN. Calling with no status arguments passes an empty
		// array, not null, so no status restriction is added then.
		if(null!=status && status.length>0){
			dc.add(Restrictions.in(AttdEmpShiftAdj.PROP_AESA_STATUS, status));
		}
		// No order is set, so when several records match, the one returned is simply the first the
		// DAO yields; null means no match.
		List<AttdEmpShiftAdj> list=(List)aesaDAO.findByCriteria(dc);
		if(list!=null && list.size()!=0){
			return (AttdEmpShiftAdj)list.get(0);
		}else{
			return null;
		}
	}
	
	/**
	 * 查询员工调班列表
	 * 
	 * @param searchBean
	 * @param dc
	 * @param page
	 */
	public void examinSearch(ExaminSearchBean searchBean,
			DetachedCriteria dc, Pager page) {
		
		String[] fetch= new String[] { 
				AttdEmpShiftAdj.PROP_AESA_CREATE_BY,
				AttdEmpShiftAdj.PROP_AESA_OLD_SHIFT_NO,
				AttdEmpShiftAdj.PROP_AESA_NEW_SHIFT_NO,
				AttdEmpShiftAdj.PROP_AESA_LAST_CHANGE_BY,
				};
		
		// The employee's alias is "emp": BaseCrit.addEmpDC below and the callers' subordinate filter
		// (addSubDC(dc, "emp", ...)) go through it. Left joins keep records whose employee or shift
		// is missing.
		dc.createAlias(AttdEmpShiftAdj.PROP_AESA_EMP_NO,"emp",CriteriaSpecification.LEFT_JOIN);
		dc.createAlias(AttdEmpShiftAdj.PROP_AESA_OLD_SHIFT_NO, "aesaOldShift",CriteriaSpecification.LEFT_JOIN);
		dc.createAlias(AttdEmpShiftAdj.PROP_AESA_NEW_SHIFT_NO, "aesaNewShift",CriteriaSpecification.LEFT_JOIN);
		dc.createAlias("emp." + Employee.PROP_EMP_DEPT_NO, "dept",CriteriaSpecification.LEFT_JOIN);
		
		// Join fetching loads the creator, both shifts and the last changer with each row, so the
		// search results carry them already populated.
		for (int i=0;i<fetch.length;i++) {
			dc.setFetchMode(fetch[i], FetchMode.JOIN);
		}
		
		// A number that is not an integer only logs an error and drops that one filter; the rest
		// of the search still runs.
		try {
			if (!StringUtils.isEmpty(searchBean.getNo())) {
				BaseCrit.addDC(dc, AttdEmpShiftAdj.PROP_AESA_NO, "eq",
						new Integer[]{ Integer.parseInt(searchBean.getNo())});
			}
		} catch (Exception ex) {
			log.error("==========error: cannot calc No [{}]", searchBean.getNo(), ex);
		}
		BaseCrit.addDC(dc, AttdEmpShiftAdj.PROP_AESA_REASON, "like",new String[]{ searchBean.getReason() });//调班原因
		BaseCrit.addDCDateRange(dc, AttdEmpShiftAdj.PROP_AESA_SHIFT_DATE, searchBean.getStartDate(), searchBean.getEndDate());//调班日期
		BaseCrit.addDC(dc, AttdEmpShiftAdj.PROP_AESA_STATUS, "eq",new Integer[]{ searchBean.getStatus() });//状态
		BaseCrit.addEmpDC(dc, "emp", searchBean.getEmp());//员工
		// This descending sort by number is added before any orders from the pager, so it takes
		// precedence over them.
		dc.addOrder(Order.desc(AttdEmpShiftAdj.PROP_AESA_NO));
		
		List result = null;
		if (page != null) {
			BaseAction.addOrders(dc, page, "");
			// The pager is given the criteria before the page is fetched, and then supplies the
			// page size and page number for the query.
			page.splitPage(dc);
			result = aesaDAO.findByCriteria(dc, page.getPageSize(),
					page.getCurrentPage());
		} else {
			result = aesaDAO.findByCriteria(dc);
		}
		// The method returns nothing; results, paged or complete, reach the caller only through
		// the search bean.
		searchBean.setResult(result);		
	}
	
	/**
	 * 删除调班记录
	 * 
	 * @param aesaId
	 * @return
	 */
	public boolean deleteAttdEmpShiftAdj(String aesaId) {
		// Any exception from the record delete or the log delete is swallowed and reported as
		// false.
		try {
			aesaDAO.deleteObject(AttdEmpShiftAdj.class,aesaId);
			sl_BO.deleteLogs(AttdEmpShiftAdjBOImpl.table_name, aesaId);
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	/**
	 * 批量删除调班记录
	 * @param ids
	 * @return
	 */
	public boolean deleteAttdEmpShiftAdjs(String... ids) {
		StringBuffer strBuffer = new StringBuffer();
		// Each id is quoted and any single quotes are doubled, e.g. ids a and b'c give 'a','b''c'
		// after the trailing comma is cut. A null id becomes the text null. An empty ids array
		// makes the substring end index -1, which throws.
		for (String id : ids) {
			// 转义单引号，防止HQL注入
			strBuffer.append("'").append(String.valueOf(id).replace("'", "''")).append("',");
		}
		String delIds = strBuffer.substring(0, strBuffer.length() - 1);
		String hql = "delete from AttdEmpShiftAdj where id in (" + delIds + ")";
		aesaDAO.exeHql(hql);
		//删除日志
		ISysLogBO logBO = (ISysLogBO)SpringBeanFactory.getBean("logBO");
		logBO.deleteLogs(AttdEmpShiftAdjBOImpl.table_name, ids);
		// Unlike the single delete, exceptions here propagate, so true only means both statements
		// ran.
		return true;
	}
	
	/**
	 * 根据id批量查询调班记录
	 * @param ids
	 * @param fetch
	 * @return
	 */
	public List<AttdEmpShiftAdj> searchAttdEmpShiftAdjByIds(String[]ids,String...fetch){
		try{
			DetachedCriteria dc = DetachedCriteria.forClass(AttdEmpShiftAdj.class);
			// With no fetch arguments, associations load with their default fetch mode.
			for (int i = 0; i < fetch.length; i++) {
				dc.setFetchMode(fetch[i], FetchMode.JOIN);
			}
			BaseCrit.addDC(dc, AttdEmpShiftAdj.PROP_AESA_ID, "in", ids);
			dc.addOrder(Order.asc(AttdEmpShiftAdj.PROP_AESA_NO));
			List result = aesaDAO.findByCriteria(dc);
			// An empty result and any exception both give null rather than an empty list, so
			// callers must check for null.
			if(result.size()!=0){
				return result;
			}else{
				return null;
			}	
		}catch(Exception ex){
			return null;
		}
	}
	
	public IStatBO getSt_BO() {
		return st_BO;
	}

	public void setSt_BO(IStatBO st_BO) {
		this.st_BO = st_BO;
	}

	public IWorkFlowBO getWorkFlowBO() {
		return workFlowBO;
	}

	public void setWorkFlowBO(IWorkFlowBO workFlowBO) {
		this.workFlowBO = workFlowBO;
	}
	
	public IAttdEmpShiftAdjDAO getAesaDAO() {
		return aesaDAO;
	}

	public void setAesaDAO(IAttdEmpShiftAdjDAO aesaDAO) {
		this.aesaDAO = aesaDAO;
	}



	



}
