/*
 * Produces and reads monthly attendance summaries. initAttendMonthlyMap creates a zeroed summary
 * per employee, keyed by employee id. summaryDailyToMonthData adds each daily record into its
 * employee's summary: duty, absence and leave totals, late, early-leave and patch-card counts,
 * leave split by category, and overtime split by kind. The query methods read stored summaries for
 * reports and pages, and list the year-months that already have summaries. getExaminYearMonth maps
 * a report date to its attendance month, whose period is taken from ExaminDateUtil.getDateArray.
 */
package com.hr.examin.bo;

import com.hr.configuration.domain.Department;
import com.hr.examin.bo.interfaces.IAttendmonthlyBO;
import com.hr.examin.dao.interfaces.IAttendmonthlyDAO;
import com.hr.examin.domain.Attendmonthly;
import com.hr.examin.support.AttendDailyMemory;
import com.hr.profile.domain.Employee;
import com.hr.report.action.examin.EmpExaminReportBean;
import com.hr.util.BaseCrit;
import com.hr.util.DateUtil;
import com.hr.util.Pager;

import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;

public class AttendmonthlyBOImpl implements IAttendmonthlyBO {

	private IAttendmonthlyDAO attendmonthlyDAO;

	@SuppressWarnings("unchecked")
	public List<Attendmonthly> getAllAttmForReport(EmpExaminReportBean searchBean, String monthSum) {
		DetachedCriteria dc = DetachedCriteria.forClass(Attendmonthly.class);
		// Inner join to the employee and left join to the department, so the join itself does not
		// drop a summary with no department.
		dc.createAlias(Attendmonthly.PROP_ATTM_EMP_ID, "emp");
		dc.createAlias(Attendmonthly.PROP_ATTM_DEPT, "attmDept", CriteriaSpecification.LEFT_JOIN);
		// Start and end dates are converted to attendance months, so a date near a month boundary
		// can select the neighbouring month. The yyyyMM strings compare correctly as text.
		BaseCrit.addDC(dc, Attendmonthly.PROP_ATTM_YEARMONTH, "between", new String[] {
				getExaminYearMonth(searchBean.getStartDate(), monthSum),
				getExaminYearMonth(searchBean.getEndDate(), monthSum) });
		BaseCrit.addDC(dc, "attmDept." + Department.PROP_ID, "in", searchBean.getSubDeptIds());
		BaseCrit.addDC(dc, "attmDept." + Department.PROP_DEPARTMENT_STATUS, "eq",
				new Integer[] { searchBean.getSelectDeptStatus() });
		BaseCrit.addDC(dc, "emp." + Employee.PROP_ID, "in", searchBean.getSearchEmpIds());
		BaseCrit.addDC(dc, "emp." + Employee.PROP_EMP_STATUS, "eq",
				new Integer[] { searchBean.getSelectEmpStatus() });
		dc.addOrder(Order.asc(Attendmonthly.PROP_ATTM_YEARMONTH));
		return attendmonthlyDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<String> getClosedPeriod(String startYearMonth, String endYearMonth) {
		// 月考勤汇总在考勤月封账时写入，有汇总记录的年月即已封账
		DetachedCriteria dc = DetachedCriteria.forClass(Attendmonthly.class);
		BaseCrit.addDC(dc, Attendmonthly.PROP_ATTM_YEARMONTH, "between",
				new String[] { startYearMonth, endYearMonth });
		// Returns only the distinct year-months in ascending order, not the summaries themselves.
		dc.setProjection(Projections.distinct(Projections.property(Attendmonthly.PROP_ATTM_YEARMONTH)));
		dc.addOrder(Order.asc(Attendmonthly.PROP_ATTM_YEARMONTH));
		return attendmonthlyDAO.findByCriteria(dc);
	}

	public Map<String, Attendmonthly> initAttendMonthlyMap(List<Employee> empList, String yearMonth) {
		// LinkedHashMap keeps employees in input order. A repeated employee id keeps its first
		// position, and the later summary replaces the earlier one.
		Map<String, Attendmonthly> attmMap = new LinkedHashMap<String, Attendmonthly>();
		if (empList == null) {
			return attmMap;
		}
		for (Employee emp : empList) {
			Attendmonthly attm = new Attendmonthly();
			// Zeroing first makes every numeric item 0 rather than null, including items that no
			// daily record touches.
			setZero(attm);
			attm.setAttmEmpId(emp);
			attm.setAttmYearmonth(yearMonth);
			// Department, location, type and PbNo are copied from the employee when the summary is
			// created.
			attm.setAttmDept(emp.getEmpDeptNo());
			attm.setAttmLocation(emp.getEmpLocationNo());
			attm.setAttmEmptype(emp.getEmpType());
			attm.setAttmPbNo(emp.getEmpPbNo());
			attmMap.put(emp.getId(), attm);
		}
		return attmMap;
	}

	@SuppressWarnings("unchecked")
	public List<Attendmonthly> searchAttendmonthly(Pager page, DetachedCriteria dc) {
		// A null pager returns every matching row; otherwise one page is returned, using the
		// pager's size and current page.
		if (page == null) {
			return attendmonthlyDAO.findByCriteria(dc);
		}
		return attendmonthlyDAO.findByCriteria(dc, page.getPageSize(), page.getCurrentPage());
	}

	public void summaryDailyToMonthData(Map<String, Attendmonthly> attmMap, List<AttendDailyMemory> dailyList) {
		if (attmMap == null || dailyList == null) {
			return;
		}
		BigDecimal zero = new BigDecimal(0);
		for (AttendDailyMemory daily : dailyList) {
			Attendmonthly attm = attmMap.get(daily.getEmpId());
			// Daily records for employees that have no summary in the map are skipped.
			if (attm == null) {
				continue;
			}
			// 全勤 = 应出勤；缺勤 = 请假 + 旷工；出勤 = 应出勤 - 缺勤（不小于 0）
			BigDecimal offDays = daily.getLeaveDays().add(daily.getAbsentDays());
			BigDecimal offHours = daily.getLeaveHours().add(daily.getAbsentHours());
			attm.setAttmDutyDays(add(attm.getAttmDutyDays(), daily.getOughtDutyDays()));
			attm.setAttmDutyHours(add(attm.getAttmDutyHours(), daily.getOughtDutyHours()));
			attm.setAttmOffDutyDays(add(attm.getAttmOffDutyDays(), offDays));
			attm.setAttmOffDutyHours(add(attm.getAttmOffDutyHours(), offHours));
			attm.setAttmOnDutyDays(add(attm.getAttmOnDutyDays(), daily.getOughtDutyDays().subtract(offDays).max(zero)));
			attm.setAttmOnDutyHours(add(attm.getAttmOnDutyHours(), daily.getOughtDutyHours().subtract(offHours).max(zero)));
			attm.setAttmAbsentDays(add(attm.getAttmAbsentDays(), daily.getAbsentDays()));
			attm.setAttmAbsentHours(add(attm.getAttmAbsentHours(), daily.getAbsentHours()));

			// 次数
			if (daily.getLateMinutes() != null && daily.getLateMinutes().intValue() > 0) {
				attm.setAttmLateTimes(Integer.valueOf(intValue(attm.getAttmLateTimes()) + 1));
			}
			if (daily.getEarlyMinutes() != null && daily.getEarlyMinutes().intValue() > 0) {
				attm.setAttmEarlyLeave(Integer.valueOf(intValue(attm.getAttmEarlyLeave()) + 1));
			}
			attm.setAttmPatchCardTimes(Integer.valueOf(intValue(attm.getAttmPatchCardTimes())
					+ daily.getAttdPatchCardTimes().intValue()));

			// 请假：合计不含出差、外出；各假种按特殊类别
			attm.setAttmLeaveDays(add(attm.getAttmLeaveDays(), daily.getLeaveDays()));
			attm.setAttmLeaveHours(add(attm.getAttmLeaveHours(), daily.getLeaveHours()));
			// Both maps are keyed by leave category and passed to addLeave. Days and hours go to
			// matching but separate fields.
			for (Map.Entry<Integer, BigDecimal> entry : daily.getLeaveDaysMap().entrySet()) {
				addLeave(attm, entry.getKey(), entry.getValue(), true);
			}
			for (Map.Entry<Integer, BigDecimal> entry : daily.getLeaveHoursMap().entrySet()) {
				addLeave(attm, entry.getKey(), entry.getValue(), false);
			}
			// Travel and outing are taken from the daily travel and out fields, not from the leave
			// maps, because addLeave skips categories 8 and 9. This keeps them from being counted
			// twice.
			attm.setAttmLeaveTravelDays(add(attm.getAttmLeaveTravelDays(), daily.getWorkTravelDays()));
			attm.setAttmLeaveTravelHours(add(attm.getAttmLeaveTravelHours(), daily.getWorkTravelHours()));
			attm.setAttmLeaveOuterDays(add(attm.getAttmLeaveOuterDays(), daily.getOutDays()));
			attm.setAttmLeaveOuterHours(add(attm.getAttmLeaveOuterHours(), daily.getOutHours()));

			// 加班：合计及按加班类别（01 工作日，02 休息日，03 节假日）；1 为不转调休的部分
			attm.setAttmOvertimeHours(add(attm.getAttmOvertimeHours(), daily.getOvertimeHours()));
			attm.setAttmOvertime1Hours(add(attm.getAttmOvertime1Hours(), daily.getOvertime1Hours()));
			// Keys other than 01, 02 and 03 are ignored here, so their hours appear in the
			// overtime total but in no kind.
			for (Map.Entry<String, BigDecimal> entry : daily.getOrHoursMap().entrySet()) {
				if ("01".equals(entry.getKey())) {
					attm.setAttmOtNormalHours(add(attm.getAttmOtNormalHours(), entry.getValue()));
				} else if ("02".equals(entry.getKey())) {
					attm.setAttmOtWeekendHours(add(attm.getAttmOtWeekendHours(), entry.getValue()));
				} else if ("03".equals(entry.getKey())) {
					attm.setAttmOtHolidayHours(add(attm.getAttmOtHolidayHours(), entry.getValue()));
				}
			}
			for (Map.Entry<String, BigDecimal> entry : daily.getOr1HoursMap().entrySet()) {
				if ("01".equals(entry.getKey())) {
					attm.setAttmOt1NormalHours(add(attm.getAttmOt1NormalHours(), entry.getValue()));
				} else if ("02".equals(entry.getKey())) {
					attm.setAttmOt1WeekendHours(add(attm.getAttmOt1WeekendHours(), entry.getValue()));
				} else if ("03".equals(entry.getKey())) {
					attm.setAttmOt1HolidayHours(add(attm.getAttmOt1HolidayHours(), entry.getValue()));
				}
			}
		}
	}

	/**
	 * 按假种特殊类别累加请假：1 年假，2 事假，3 病假，4 病假住院，5 带薪病假，6 婚假，7 产假，11 调休，
	 * 其他为其他请假；8 出差、9 外出另按每日的出差、外出时长累加，这里跳过。
	 */
	private void addLeave(Attendmonthly attm, Integer cat, BigDecimal value, boolean days) {
		// A null category becomes 0, and like 10 or any other unlisted value it falls into other
		// leave.
		int c = cat == null ? 0 : cat.intValue();
		switch (c) {
		case 1:
			if (days) attm.setAttmLeaveAnnualDays(add(attm.getAttmLeaveAnnualDays(), value));
			else attm.setAttmLeaveAnnualHours(add(attm.getAttmLeaveAnnualHours(), value));
			break;
		case 2:
			if (days) attm.setAttmLeaveCasualDays(add(attm.getAttmLeaveCasualDays(), value));
			else attm.setAttmLeaveCasualHours(add(attm.getAttmLeaveCasualHours(), value));
			break;
		case 3:
			if (days) attm.setAttmLeaveSickDays(add(attm.getAttmLeaveSickDays(), value));
			else attm.setAttmLeaveSickHours(add(attm.getAttmLeaveSickHours(), value));
			break;
		case 4:
			if (days) attm.setAttmLeaveSick01Days(add(attm.getAttmLeaveSick01Days(), value));
			else attm.setAttmLeaveSick01Hours(add(attm.getAttmLeaveSick01Hours(), value));
			break;
		case 5:
			if (days) attm.setAttmLeaveSick02Days(add(attm.getAttmLeaveSick02Days(), value));
			else attm.setAttmLeaveSick02Hours(add(attm.getAttmLeaveSick02Hours(), value));
			break;
		case 6:
			if (days) attm.setAttmLeaveWeddingDays(add(attm.getAttmLeaveWeddingDays(), value));
			else attm.setAttmLeaveWeddingHours(add(attm.getAttmLeaveWeddingHours(), value));
			break;
		case 7:
			if (days) attm.setAttmLeaveMaternityDays(add(attm.getAttmLeaveMaternityDays(), value));
			else attm.setAttmLeaveMaternityHours(add(attm.getAttmLeaveMaternityHours(), value));
			break;
		case 8:
		case 9:
			break;
		case 11:
			if (days) attm.setAttmLeaveTiaoxiu01Days(add(attm.getAttmLeaveTiaoxiu01Days(), value));
			else attm.setAttmLeaveTiaoxiu01Hours(add(attm.getAttmLeaveTiaoxiu01Hours(), value));
			break;
		default:
			if (days) attm.setAttmLeaveOtherDays(add(attm.getAttmLeaveOtherDays(), value));
			else attm.setAttmLeaveOtherHours(add(attm.getAttmLeaveOtherHours(), value));
		}
	}

	/**
	 * 日期所在的考勤月（"yyyyMM"）：前后一个月中考勤期间（ExaminDateUtil.getDateArray）包含该日期的那个月；
	 * 日期为 null 时为 null。
	 */
	private String getExaminYearMonth(Date date, String monthSum) {
		if (date == null) {
			return null;
		}
		Date day = DateUtil.convDateTimeToDate(date);
		// Tries the previous, same and next month. For example, if periods ran from the 26th to
		// the 25th, 27 March would fall in April's period and return April's yyyyMM. If none of
		// the three contains the day, its calendar month is returned.
		for (int offset = -1; offset <= 1; offset++) {
			String ym = DateUtil.convDateToYM(DateUtil.yearMonthAdd(day, offset, Calendar.MONTH));
			Date[] dateArr = ExaminDateUtil.getDateArray(ym, monthSum);
			// Both ends of the period count as inside it.
			if (!day.before(dateArr[0]) && !day.after(dateArr[1])) {
				return ym;
			}
		}
		return DateUtil.convDateToYM(day);
	}

	/**
	 * 各数值项（attm 开头的 BigDecimal、Integer 属性）置 0。
	 */
	private void setZero(Attendmonthly attm) {
		// Only writable properties whose name starts with attm are considered. Non-numeric ones,
		// such as the employee or the year-month string, are left as they are.
		for (PropertyDescriptor pd : PropertyUtils.getPropertyDescriptors(Attendmonthly.class)) {
			if (pd.getWriteMethod() == null || !pd.getName().startsWith("attm")) {
				continue;
			}
			try {
				if (BigDecimal.class.equals(pd.getPropertyType())) {
					PropertyUtils.setSimpleProperty(attm, pd.getName(), new BigDecimal(0));
				} else if (Integer.class.equals(pd.getPropertyType())) {
					PropertyUtils.setSimpleProperty(attm, pd.getName(), Integer.valueOf(0));
				}
			} catch (Exception e) {
				// Any reflection failure is rethrown unchecked, naming the property.
				throw new IllegalStateException("Cannot set " + pd.getName(), e);
			}
		}
	}

	/**
	 * A null value leaves the total unchanged, and a null total takes the value, so null amounts
	 * never throw here.
	 */
	private BigDecimal add(BigDecimal total, BigDecimal value) {
		if (value == null) {
			return total;
		}
		return total == null ? value : total.add(value);
	}

	private int intValue(Integer value) {
		return value == null ? 0 : value.intValue();
	}

	public IAttendmonthlyDAO getAttendmonthlyDAO() {
		return attendmonthlyDAO;
	}

	public void setAttendmonthlyDAO(IAttendmonthlyDAO attendmonthlyDAO) {
		this.attendmonthlyDAO = attendmonthlyDAO;
	}
}
