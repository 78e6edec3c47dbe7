/*
 * Loads leave requests through an injected DAO with Hibernate criteria, joining related entities
 * so callers can read them without more queries. One group of methods loads by id, with fixed or
 * caller-chosen fetch paths. getProcessedLRs selects requests whose shift-date range meets a date
 * range, filtered by status and employee ids. getAllLRForReport applies the report bean's dates,
 * department and employee filters to processed requests, ordered by request number.
 */
package com.hr.examin.bo;

import com.hr.base.Status;
import com.hr.base.bo.EmpApproverBoImpl;
import com.hr.configuration.domain.Department;
import com.hr.examin.bo.interfaces.ILeaverequestBO;
import com.hr.examin.dao.interfaces.ILeaverequestDAO;
import com.hr.examin.domain.Leaverequest;
import com.hr.profile.domain.Employee;
import com.hr.report.action.examin.EmpExaminReportBean;
import com.hr.util.BaseCrit;
import com.hr.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.FetchMode;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * 请假单
 */
public class LeaverequestBOImpl extends EmpApproverBoImpl implements ILeaverequestBO {

	/**
	 * Set through the setter below; every query goes through it.
	 */
	private ILeaverequestDAO leaverequestDAO;

	/** loadLeaverequest 一并取出的关联属性 */
	private static final String[] FETCH_ALL = {
			Leaverequest.PROP_LR_EMP_NO,
			Leaverequest.PROP_LR_EMP_NO + "." + Employee.PROP_EMP_DEPT_NO,
			Leaverequest.PROP_LR_EMP_NO + "." + Employee.PROP_EMP_LOCATION_NO,
			Leaverequest.PROP_LR_EMP_NO + "." + Employee.PROP_EMP_PB_NO,
			Leaverequest.PROP_LR_EMP_DEPT,
			Leaverequest.PROP_LR_LT_NO,
			Leaverequest.PROP_LR_CREATE_BY,
			Leaverequest.PROP_LR_LAST_CHANGE_BY };

	public Leaverequest loadLeaverequest(String lrId) {
		// Loads the request with its employee, that employee's department, location and pay link,
		// plus the request's department, leave type, creator and last changer.
		return leaverequestDAO.loadObject(Leaverequest.class, lrId, FETCH_ALL);
	}

	public Leaverequest loadOneLeaverequest(String lrId, String[] fetch) {
		return leaverequestDAO.loadObject(Leaverequest.class, lrId, fetch);
	}

	@SuppressWarnings("unchecked")
	public List<Leaverequest> loadLeaveRequests(String[] lrIds, String[] fetch) {
		// Null or empty ids return a new empty list without a query.
		if (lrIds == null || lrIds.length == 0) {
			return new ArrayList<Leaverequest>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Leaverequest.class);
		if (fetch != null) {
			for (String prop : fetch) {
				// Each given path is join-fetched; null means no extra fetching.
				dc.setFetchMode(prop, FetchMode.JOIN);
			}
		}
		dc.add(Restrictions.in(Leaverequest.PROP_LR_ID, lrIds));
		dc.addOrder(Order.asc(Leaverequest.PROP_LR_NO));
		// Join fetching can give the same request once per joined row; this transformer keeps one
		// instance of each.
		dc.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
		return leaverequestDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Leaverequest> getProcessedLRs(Date startDate, Date endDate, Integer[] statusArr, String... empIds) {
		DetachedCriteria dc = DetachedCriteria.forClass(Leaverequest.class);
		dc.setFetchMode(Leaverequest.PROP_LR_EMP_NO, FetchMode.JOIN);
		dc.setFetchMode(Leaverequest.PROP_LR_LT_NO, FetchMode.JOIN);
		// 请假的考勤日期区间与 [startDate, endDate] 相交
		dc.add(Restrictions.le(Leaverequest.PROP_LR_START_SHIFT_DATE, DateUtil.convDateTimeToDate(endDate)));
		// Both bounds are cut to midnight and compared against shift dates, so a request touching
		// either edge day is included.
		dc.add(Restrictions.ge(Leaverequest.PROP_LR_END_SHIFT_DATE, DateUtil.convDateTimeToDate(startDate)));
		BaseCrit.addDC(dc, Leaverequest.PROP_LR_STATUS, "in", statusArr);
		BaseCrit.addDC(dc, Leaverequest.PROP_LR_EMP_NO + "." + Employee.PROP_ID, "in", empIds);
		// Sorted by actual leave start time, not by shift date.
		dc.addOrder(Order.asc(Leaverequest.PROP_LR_START_DATE));
		return leaverequestDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Leaverequest> getAllLRForReport(EmpExaminReportBean searchBean) {
		DetachedCriteria dc = DetachedCriteria.forClass(Leaverequest.class);
		// Left joins create the emp and dept aliases that the filters below use.
		dc.createAlias(Leaverequest.PROP_LR_EMP_NO, "emp", CriteriaSpecification.LEFT_JOIN);
		dc.createAlias(Leaverequest.PROP_LR_EMP_DEPT, "dept", CriteriaSpecification.LEFT_JOIN);
		dc.setFetchMode(Leaverequest.PROP_LR_LT_NO, FetchMode.JOIN);
		// Only statuses in Status.PROCESSED are reported.
		dc.add(Restrictions.in(Leaverequest.PROP_LR_STATUS, Status.PROCESSED));
		// A missing end or start date leaves that side of the range open.
		if (searchBean.getEndDate() != null) {
			dc.add(Restrictions.le(Leaverequest.PROP_LR_START_SHIFT_DATE, DateUtil.convDateTimeToDate(searchBean.getEndDate())));
		}
		if (searchBean.getStartDate() != null) {
			dc.add(Restrictions.ge(Leaverequest.PROP_LR_END_SHIFT_DATE, DateUtil.convDateTimeToDate(searchBean.getStartDate())));
		}
		BaseCrit.addDC(dc, "dept." + Department.PROP_ID, "in", searchBean.getSubDeptIds());
		// Single values are wrapped in arrays to match the addDC calls.
		BaseCrit.addDC(dc, "dept." + Department.PROP_DEPARTMENT_STATUS, "eq",
				new Integer[] { searchBean.getSelectDeptStatus() });
		BaseCrit.addDC(dc, "emp." + Employee.PROP_ID, "in", searchBean.getSearchEmpIds());
		BaseCrit.addDC(dc, "emp." + Employee.PROP_EMP_STATUS, "eq",
				new Integer[] { searchBean.getSelectEmpStatus() });
		// Ordered by request number, not by date.
		dc.addOrder(Order.asc(Leaverequest.PROP_LR_NO));
		return leaverequestDAO.findByCriteria(dc);
	}

	public ILeaverequestDAO getLeaverequestDAO() {
		return leaverequestDAO;
	}

	public void setLeaverequestDAO(ILeaverequestDAO leaverequestDAO) {
		this.leaverequestDAO = leaverequestDAO;
	}
}
