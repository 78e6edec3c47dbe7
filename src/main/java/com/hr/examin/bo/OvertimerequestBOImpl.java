/*
 * Serves overtime requests: it loads one or several with chosen associations, lists processed ones
 * for attendance data and reports, and runs checks on a single request that return "SUCC" or a
 * formatted message. The checks require the start to fall on the attendance date or the next day
 * and outside that date's scheduled shift. They also require no overlap with the employee's other
 * valid overtime or leave, and the period's valid hours plus this request must stay within a
 * configured monthly limit. Period totals combine monthDC, which limits to one employee and an
 * attendance-date range, with sumHours, which turns such criteria into a sum of total hours.
 */
package com.hr.examin.bo;

import com.hr.base.Status;
import com.hr.base.bo.EmpApproverBoImpl;
import com.hr.configuration.domain.Department;
import com.hr.examin.bo.interfaces.IEmpshiftBo;
import com.hr.examin.bo.interfaces.IOvertimerequestBo;
import com.hr.examin.dao.interfaces.IOvertimerequestDAO;
import com.hr.examin.domain.Attendshift;
import com.hr.examin.domain.Leaverequest;
import com.hr.examin.domain.Overtimerequest;
import com.hr.profile.domain.Employee;
import com.hr.report.action.examin.EmpExaminReportBean;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.BaseCrit;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.DateUtil;
import com.hr.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.hibernate.FetchMode;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * 加班单
 */
public class OvertimerequestBOImpl extends EmpApproverBoImpl implements IOvertimerequestBo {

	/**
	 * Injected through setOvertimerequestDAO; every query in this class, including the
	 * leave-request overlap query, goes through it.
	 */
	private IOvertimerequestDAO overtimerequestDAO;

	/** loadOvertimerequest 一并取出的关联属性 */
	private static final String[] FETCH_ALL = {
			Overtimerequest.PROP_OR_EMP_NO,
			Overtimerequest.PROP_OR_EMP_NO + "." + Employee.PROP_EMP_DEPT_NO,
			Overtimerequest.PROP_OR_EMP_NO + "." + Employee.PROP_EMP_LOCATION_NO,
			Overtimerequest.PROP_OR_EMP_NO + "." + Employee.PROP_EMP_PB_NO,
			Overtimerequest.PROP_OR_EMP_DEPT,
			Overtimerequest.PROP_OR_OT_NO,
			Overtimerequest.PROP_OR_CREATE_BY,
			Overtimerequest.PROP_OR_LAST_CHANGE_BY };

	/** HR已接手或已处理的状态：总经理已批准、HR备案、HR调整 */
	private static final Integer[] STATUS_PASSED = { 14, 15, 16 };

	/**
	 * Passes FETCH_ALL as the association paths to load with the request.
	 */
	public Overtimerequest loadOvertimerequest(String orId) {
		return overtimerequestDAO.loadObject(Overtimerequest.class, orId, FETCH_ALL);
	}

	/**
	 * A null fetch passes no paths to load.
	 */
	public Overtimerequest loadOvertimerequest(String orId, String[] fetch) {
		return overtimerequestDAO.loadObject(Overtimerequest.class, orId, fetch);
	}

	@SuppressWarnings("unchecked")
	public List<Overtimerequest> loadOvertimeRequests(String[] orIds, String[] fetch) {
		// Null or empty ids return an empty list without querying, so no IN with zero values is
		// built.
		if (orIds == null || orIds.length == 0) {
			return new ArrayList<Overtimerequest>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Overtimerequest.class);
		if (fetch != null) {
			for (String prop : fetch) {
				dc.setFetchMode(prop, FetchMode.JOIN);
			}
		}
		dc.add(Restrictions.in(Overtimerequest.PROP_OR_ID, orIds));
		dc.addOrder(Order.asc(Overtimerequest.PROP_OR_NO));
		// Fetch joins can repeat a root row, so results are made distinct per overtime request.
		dc.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
		return overtimerequestDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Overtimerequest> getProcessedORs(Date startDate, Date endDate, Integer[] statusArr, String... empIds) {
		DetachedCriteria dc = DetachedCriteria.forClass(Overtimerequest.class);
		dc.setFetchMode(Overtimerequest.PROP_OR_EMP_NO, FetchMode.JOIN);
		dc.setFetchMode(Overtimerequest.PROP_OR_OT_NO, FetchMode.JOIN);
		// Both bounds are truncated to dates before filtering on attendance date.
		BaseCrit.addDCDateRange(dc, Overtimerequest.PROP_OR_SHIFT_DATE, DateUtil.convDateTimeToDate(startDate),
				DateUtil.convDateTimeToDate(endDate));
		BaseCrit.addDC(dc, Overtimerequest.PROP_OR_STATUS, "in", statusArr);
		BaseCrit.addDC(dc, Overtimerequest.PROP_OR_EMP_NO + "." + Employee.PROP_ID, "in", empIds);
		// Ordering by start time carries into each list built by provideOvertimeRequestData.
		dc.addOrder(Order.asc(Overtimerequest.PROP_OR_START_DATE));
		return overtimerequestDAO.findByCriteria(dc);
	}

	public Map<String, List<Overtimerequest>> provideOvertimeRequestData(Date startDate, Date endDate, Set<String> empIds) {
		// A null set passes null ids on to the employee filter.
		String[] ids = empIds == null ? null : empIds.toArray(new String[empIds.size()]);
		List<Overtimerequest> orList = getProcessedORs(startDate, endDate, Status.PROCESSED, ids);
		Map<String, List<Overtimerequest>> result = new HashMap<String, List<Overtimerequest>>();
		for (Overtimerequest or : orList) {
			// The key is the employee id followed directly by the formatted attendance date with
			// no separator, so lookups must build the same string; one employee's requests on one
			// date share a list.
			String key = or.getOrEmpNo().getId() + DateUtil.formatDate(or.getOrShiftDate());
			List<Overtimerequest> list = result.get(key);
			if (list == null) {
				list = new ArrayList<Overtimerequest>();
				result.put(key, list);
			}
			list.add(or);
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public List<Overtimerequest> getAllORForReport(EmpExaminReportBean searchBean) {
		DetachedCriteria dc = DetachedCriteria.forClass(Overtimerequest.class);
		// Left-joined aliases let the department and employee filters below refer to dept and emp.
		dc.createAlias(Overtimerequest.PROP_OR_EMP_NO, "emp", CriteriaSpecification.LEFT_JOIN);
		dc.createAlias(Overtimerequest.PROP_OR_EMP_DEPT, "dept", CriteriaSpecification.LEFT_JOIN);
		dc.setFetchMode(Overtimerequest.PROP_OR_OT_NO, FetchMode.JOIN);
		dc.add(Restrictions.in(Overtimerequest.PROP_OR_STATUS, Status.PROCESSED));
		BaseCrit.addDCDateRange(dc, Overtimerequest.PROP_OR_SHIFT_DATE, searchBean.getStartDate(),
				searchBean.getEndDate());
		BaseCrit.addDC(dc, "dept." + Department.PROP_ID, "in", searchBean.getSubDeptIds());
		// Single selected statuses are wrapped in arrays to fit the array argument of
		// BaseCrit.addDC.
		BaseCrit.addDC(dc, "dept." + Department.PROP_DEPARTMENT_STATUS, "eq",
				new Integer[] { searchBean.getSelectDeptStatus() });
		BaseCrit.addDC(dc, "emp." + Employee.PROP_ID, "in", searchBean.getSearchEmpIds());
		BaseCrit.addDC(dc, "emp." + Employee.PROP_EMP_STATUS, "eq",
				new Integer[] { searchBean.getSelectEmpStatus() });
		dc.addOrder(Order.asc(Overtimerequest.PROP_OR_NO));
		return overtimerequestDAO.findByCriteria(dc);
	}

	/**
	 * 加班单的考勤日期所在考勤月(按 sys.examin.month.sum)中，该员工状态在 statusArr 中的加班小时数合计。
	 */
	public double getMonthTotal(Overtimerequest or, Integer[] statusArr) {
		// The sys.examin.month.sum setting decides the two bounds of the attendance period
		// containing this request's date.
		String config = DatabaseSysConfigManager.getInstance().getProperty("sys.examin.month.sum");
		Date[] dateArr = ExaminDateUtil.getDateArray(or.getOrShiftDate(), config);
		DetachedCriteria dc = monthDC(or, dateArr);
		// Unlike loadMonthTotal and checkMonthLimit, the request itself is not excluded, so its
		// stored hours count when its status is in statusArr.
		BaseCrit.addDC(dc, Overtimerequest.PROP_OR_STATUS, "in", statusArr);
		return sumHours(dc);
	}

	/**
	 * 考勤区间 dateArr 中该员工其他加班单已占用的小时数：总经理已批准、HR备案、HR调整的，以及正在审批中
	 * 且下一审批人为HR(空)或为 supPosArr 中岗位的；不含本加班单。
	 */
	public double loadMonthTotal(Overtimerequest or, Date[] dateArr, String[] supPosArr) {
		DetachedCriteria dc = monthDC(or, dateArr);
		// An edited request is excluded by id so its old hours are not counted.
		if (or.getOrId() != null) {
			dc.add(Restrictions.ne(Overtimerequest.PROP_OR_ID, or.getOrId()));
		}
		// Next-approver condition: empty, or, when supPosArr has entries, one of those positions.
		Criterion waiting = Restrictions.isNull(Overtimerequest.PROP_OR_NEXT_APPROVER);
		if (supPosArr != null && supPosArr.length > 0) {
			waiting = Restrictions.or(waiting, Restrictions.in(Overtimerequest.PROP_OR_NEXT_APPROVER, supPosArr));
		}
		// Counted: status in STATUS_PASSED, or status in Status.IN_MGR_PROCESS together with the
		// next-approver condition.
		dc.add(Restrictions.or(Restrictions.in(Overtimerequest.PROP_OR_STATUS, STATUS_PASSED),
				Restrictions.and(Restrictions.in(Overtimerequest.PROP_OR_STATUS, Status.IN_MGR_PROCESS), waiting)));
		return sumHours(dc);
	}

	/**
	 * 加班时间的检查：开始时间须在考勤日期当天或次日；加班时间不能与考勤日期所排班次的上班时段重叠。
	 */
	public String orCheckShifts(Overtimerequest or) {
		String msgDateError = "加班开始时间({0})必须在考勤日期({1})当天或次日！";
		String msgInShift = "{0}的加班时间与{1}的班次{2}({3})的上班时间重叠！";

		Date shiftDate = DateUtil.convDateTimeToDate(or.getOrShiftDate());
		// Only a difference of 0 or 1 passes; anything else returns the date message before the
		// schedule is read.
		int days = DateUtil.dateDiff(shiftDate, or.getOrStartDate(), 5);
		if (days < 0 || days > 1) {
			return StringUtil.message(msgDateError, DateUtil.formatDateToS(or.getOrStartDate(), "yyyy-MM-dd HH:mm"),
					DateUtil.formatDate(shiftDate));
		}
		// The schedule service is looked up from Spring by name on each call.
		IEmpshiftBo empshiftBo = (IEmpshiftBo) SpringBeanFactory.getBean("empshiftBO");
		Attendshift as = empshiftBo.getESByDateAccurate(or.getOrEmpNo(), shiftDate);
		// If no schedule is found for the date, the overlap test is skipped; otherwise any
		// positive minutes of overtime inside the shift's session reject the request.
		if (as != null && ExaminDateUtil.minutesInShift(or.getOrStartDate(), or.getOrEndDate(), shiftDate,
				as.getAttsSession()) > 0) {
			return StringUtil.message(msgInShift, or.getOrEmpNo().getEmpName(), DateUtil.formatDate(shiftDate),
					as.getAttsName(), as.getAttsSession());
		}
		return "SUCC";
	}

	/**
	 * 每月加班上限(系统参数 sys.examin.ot.month.limit，小时)：该员工本考勤月有效的加班小时数加上本单不能超过上限。
	 * 未设置上限(或不大于0)时不检查。
	 */
	public String checkMonthLimit(Overtimerequest or) {
		String msgOverLimit = "{0}在{1}至{2}的加班已有{3}小时，加上本次{4}小时超过了每月{5}小时的上限！";

		String limitStr = DatabaseSysConfigManager.getInstance().getProperty("sys.examin.ot.month.limit");
		// A blank or non-numeric setting, and below that any non-positive limit, turns the check
		// off.
		if (StringUtils.isBlank(limitStr) || !StringUtil.isFloat(limitStr.trim())) {
			return "SUCC";
		}
		double limit = Double.parseDouble(limitStr.trim());
		if (limit <= 0) {
			return "SUCC";
		}
		String config = DatabaseSysConfigManager.getInstance().getProperty("sys.examin.month.sum");
		Date[] dateArr = ExaminDateUtil.getDateArray(or.getOrShiftDate(), config);
		DetachedCriteria dc = monthDC(or, dateArr);
		// Counts only other valid requests of the period; this request's current hours are added
		// separately.
		dc.add(Restrictions.in(Overtimerequest.PROP_OR_STATUS, Status.PROCESS_VALID));
		if (or.getOrId() != null) {
			dc.add(Restrictions.ne(Overtimerequest.PROP_OR_ID, or.getOrId()));
		}
		double used = sumHours(dc);
		double hours = or.getOrTotalHours() == null ? 0 : or.getOrTotalHours().doubleValue();
		// Reaching the limit exactly is allowed: with limit 36, 28 used plus 8 requested passes,
		// while 30 used plus 8 gives 38 and fails.
		if (used + hours > limit) {
			return StringUtil.message(msgOverLimit, or.getOrEmpNo().getEmpName(), DateUtil.formatDate(dateArr[0]),
					DateUtil.formatDate(dateArr[1]), used, hours, limit);
		}
		return "SUCC";
	}

	/**
	 * 加班时间不能与该员工其他有效的加班单或请假单重叠。
	 */
	@SuppressWarnings("unchecked")
	public String orCheckTime(Overtimerequest or) {
		String msgOrRepeat = "{0}的加班时间与编号为{1}的加班单重叠！";
		String msgLrRepeat = "{0}的加班时间与编号为{1}的请假单重叠！";

		DetachedCriteria dc = DetachedCriteria.forClass(Overtimerequest.class);
		dc.add(Restrictions.eq(Overtimerequest.PROP_OR_EMP_NO + "." + Employee.PROP_ID, or.getOrEmpNo().getId()));
		dc.add(Restrictions.in(Overtimerequest.PROP_OR_STATUS, Status.PROCESS_VALID));
		// Strict comparisons, so periods that only touch at an end point are not overlaps.
		dc.add(Restrictions.lt(Overtimerequest.PROP_OR_START_DATE, or.getOrEndDate()));
		dc.add(Restrictions.gt(Overtimerequest.PROP_OR_END_DATE, or.getOrStartDate()));
		if (or.getOrId() != null) {
			dc.add(Restrictions.ne(Overtimerequest.PROP_OR_ID, or.getOrId()));
		}
		dc.addOrder(Order.asc(Overtimerequest.PROP_OR_NO));
		List<Overtimerequest> orList = overtimerequestDAO.findByCriteria(dc);
		if (!orList.isEmpty()) {
			return StringUtil.message(msgOrRepeat, or.getOrEmpNo().getEmpName(), orList.get(0).getOrNo());
		}

		// Leave requests are checked only when no overtime overlap was found, and no id is
		// excluded here.
		dc = DetachedCriteria.forClass(Leaverequest.class);
		dc.add(Restrictions.eq(Leaverequest.PROP_LR_EMP_NO + "." + Employee.PROP_ID, or.getOrEmpNo().getId()));
		dc.add(Restrictions.in(Leaverequest.PROP_LR_STATUS, Status.PROCESS_VALID));
		dc.add(Restrictions.lt(Leaverequest.PROP_LR_START_DATE, or.getOrEndDate()));
		dc.add(Restrictions.gt(Leaverequest.PROP_LR_END_DATE, or.getOrStartDate()));
		dc.addOrder(Order.asc(Leaverequest.PROP_LR_NO));
		List<Leaverequest> lrList = overtimerequestDAO.findByCriteria(dc);
		if (!lrList.isEmpty()) {
			return StringUtil.message(msgLrRepeat, or.getOrEmpNo().getEmpName(), lrList.get(0).getLrNo());
		}
		return "SUCC";
	}

	/**
	 * 调休请假单的可调休时数：可用为该员工已处理、在请假开始日未过期的加班单的调休时数合计，剩余为其剩余调休
	 * 时数合计，已用为两者之差。写入请假单的 useableTime、usedTime、remainTime（"N小时"）。
	 */
	@SuppressWarnings("unchecked")
	public void countHoursAndRemainHours(Leaverequest lr) {
		Date leaveDate = lr.getLrStartShiftDate() != null ? lr.getLrStartShiftDate() : lr.getLrStartDate();
		DetachedCriteria dc = DetachedCriteria.forClass(Overtimerequest.class);
		dc.add(Restrictions.eq(Overtimerequest.PROP_OR_EMP_NO + "." + Employee.PROP_ID, lr.getLrEmpNo().getId()));
		dc.add(Restrictions.in(Overtimerequest.PROP_OR_STATUS, Status.PROCESSED));
		dc.add(Restrictions.isNotNull(Overtimerequest.PROP_OR_TIAOXIU_HOURS));
		// Without a leave start, expiry is not filtered and every processed overtime with
		// compensatory hours counts.
		if (leaveDate != null) {
			dc.add(Restrictions.or(Restrictions.isNull(Overtimerequest.PROP_OR_TIAOXIU_EXPIRE),
					Restrictions.ge(Overtimerequest.PROP_OR_TIAOXIU_EXPIRE, DateUtil.convDateTimeToDate(leaveDate))));
		}
		List<Overtimerequest> orList = overtimerequestDAO.findByCriteria(dc);
		BigDecimal useable = new BigDecimal(0);
		BigDecimal remain = new BigDecimal(0);
		for (Overtimerequest or : orList) {
			// Compensatory hours are non-null by the query; a null remaining value adds nothing,
			// so that overtime counts as fully used.
			useable = useable.add(or.getOrTiaoxiuHours());
			if (or.getOrTiaoxiuHoursRemain() != null) {
				remain = remain.add(or.getOrTiaoxiuHoursRemain());
			}
		}
		lr.setUseableTime(StringUtil.formatBDToS(useable) + "小时");
		// Example: overtime with 8 and 4 hours, remaining 3 and null, gives usable 12, remaining
		// 3, used 9; unlike checkTiaoXiuExp, no hours of an existing leave request are refunded.
		lr.setUsedTime(StringUtil.formatBDToS(useable.subtract(remain)) + "小时");
		lr.setRemainTime(StringUtil.formatBDToS(remain) + "小时");
	}

	/**
	 * 该员工考勤日期在 dateArr 区间内的加班单
	 */
	private DetachedCriteria monthDC(Overtimerequest or, Date[] dateArr) {
		DetachedCriteria dc = DetachedCriteria.forClass(Overtimerequest.class);
		dc.add(Restrictions.eq(Overtimerequest.PROP_OR_EMP_NO + "." + Employee.PROP_ID, or.getOrEmpNo().getId()));
		// dateArr must hold at least two dates, used as the period's start and end.
		BaseCrit.addDCDateRange(dc, Overtimerequest.PROP_OR_SHIFT_DATE, dateArr[0], dateArr[1]);
		return dc;
	}

	private double sumHours(DetachedCriteria dc) {
		// Setting the projection changes the passed criteria, so it then yields only the sum; a
		// sum over no rows comes back null and gives 0.
		dc.setProjection(Projections.sum(Overtimerequest.PROP_OR_TOTAL_HOURS));
		List<?> sum = overtimerequestDAO.findByCriteria(dc);
		if (sum == null || sum.isEmpty() || sum.get(0) == null) {
			return 0D;
		}
		return ((Number) sum.get(0)).doubleValue();
	}

	public IOvertimerequestDAO getOvertimerequestDAO() {
		return overtimerequestDAO;
	}

	public void setOvertimerequestDAO(IOvertimerequestDAO overtimerequestDAO) {
		this.overtimerequestDAO = overtimerequestDAO;
	}
}
