/*
 * Builds attendance charts per employee or per department, covering shift schedules, leave,
 * overtime, daily attendance and monthly totals. Each public action calls initParams to default
 * the date range, load dropdowns and decode names. If an employee-or-department mode was chosen,
 * it then calls one assembly method. An assembly method fills the base-class column headers,
 * fetches records through named beans, turns each record into a column label and a number, and
 * passes both to checkInData keyed by employee or department. It then sets FLASH_CHART_TITLE and
 * calls generateFlashChart to draw the totals.
 */
package com.hr.report.action.examin;

import com.hr.base.BaseReportAction;
import com.hr.configuration.domain.Department;
import com.hr.examin.bo.ExaminDateUtil;
import com.hr.examin.bo.LrCalcHourDayImpl;
import com.hr.examin.bo.interfaces.IAttenddailyBO;
import com.hr.examin.bo.interfaces.IAttendmonthlyBO;
import com.hr.examin.bo.interfaces.IAttendshiftBO;
import com.hr.examin.bo.interfaces.IEmpshiftBo;
import com.hr.examin.bo.interfaces.ILeaverequestBO;
import com.hr.examin.bo.interfaces.IOvertimerequestBo;
import com.hr.examin.domain.Attendmonthly;
import com.hr.examin.domain.Attendshift;
import com.hr.examin.domain.Empshift;
import com.hr.examin.domain.Leaverequest;
import com.hr.examin.domain.Leavetype;
import com.hr.examin.domain.Overtimerequest;
import com.hr.examin.domain.Overtimetype;
import com.hr.examin.support.AttendDailyMemory;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.DateUtil;
import com.hr.util.reflect.ObjectProperty;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ExaminReportScheduleAction extends BaseReportAction {
	private static final long serialVersionUID = 1L;
	/**
	 * Holds every filter the reports read: date range, employee-or-department mode, selection way
	 * and names. It is passed whole to the query beans and base-class helpers.
	 */
	private EmpExaminReportBean searchBean = new EmpExaminReportBean();

	/**
	 * Chart titles, one per report; each assembly method copies its own into FLASH_CHART_TITLE
	 * just before drawing.
	 */
	private String EMP_SCHEDULE_ANALYZE = "排班分析";
	private String EMP_LEAVE_ANALYZE = "请假分析";
	private String EMP_OVERTIME_ANALYZE = "加班分析";
	private String EXAMIN_SYNTHESIS_ANALYZE = "考勤综合分析-按月";
	private String EXAMIN_SYNTHESISBYDAY_ANALYZE = "考勤综合分析-按日";
	private String Examin_ATTENDDAILY_ANALYZE = "每日考勤分析";

	private List<Attendshift> shiftList;
	private List<Leavetype> lrtypeList;
	private List<Overtimetype> ottypeList;

	/**
	 * keyList holds property names in the same order as their labels are pushed onto headList, so
	 * index i of each describes the same column. propByDayOrHour maps each property name to its
	 * label, and its LinkedHashMap insertion order fixes that column order.
	 */
	private List<String> keyList = new ArrayList<String>();
	private Map<String, String> propByDayOrHour = new LinkedHashMap<String, String>();
	/**
	 * Compared against searchBean.getSelectWay(): BY_COUNT makes each shift count 1 and BY_DAY
	 * picks the day-based attendance properties. Any other value, such as BY_HOURS, falls through
	 * to hours.
	 */
	private String BY_HOURS = "0";
	private String BY_COUNT = "1";
	private String BY_DAY = "2";
	/**
	 * Read once per instance from sys.examin.month.sum, falling back to "1-1" when empty; it is
	 * passed to every date-range and date-bucket helper.
	 */
	private String monthSum = StringUtils.defaultIfEmpty(DatabaseSysConfigManager.getInstance().getProperty("sys.examin.month.sum"), "1-1");

	/**
	 * Only prepares defaults and dropdowns; the selectId set here marks the schedule report, which
	 * is what makes initParams also decode scheduleNames.
	 */
	public String empScheduleAanlyzeInit() {
		initParams();
		searchBean.setSelectId("empScheduleAanlyze");
		return "success";
	}

	/**
	 * Each action from here on follows one pattern: with no employee-or-department mode it returns
	 * "success" after only defaults and dropdowns are set, so the page renders without chart data.
	 */
	public String empScheduleAanlyze() {
		initParams();
		if (StringUtils.isEmpty(searchBean.getEmpOrDept())) {
			return "success";
		}
		assemblyES();
		return "success";
	}

	public String empLeaveAnalyze() {
		initParams();
		if (StringUtils.isEmpty(searchBean.getEmpOrDept())) {
			return "success";
		}
		assemblyLR();
		return "success";
	}

	public String empOvertimeAnalyze() {
		initParams();
		if (StringUtils.isEmpty(searchBean.getEmpOrDept())) {
			return "success";
		}
		assemblyOR();
		return "success";
	}

	public String examinAttendDailyAnalyze() {
		initParams();
		if (StringUtils.isEmpty(searchBean.getEmpOrDept())) {
			return "success";
		}
		assemblyAD();
		return "success";
	}

	public String examinSynthesisAnalyze() {
		initParams();
		if (StringUtils.isEmpty(searchBean.getEmpOrDept())) {
			return "success";
		}
		assemblyAM();
		return "success";
	}
	public String examinSynthesisByDayAnalyze() {
		initParams();
		if (StringUtils.isEmpty(searchBean.getEmpOrDept())) {
			return "success";
		}
		assemblyADFull();
		return "success";
	}
	/**
	 * Dates are defaulted only when missing, so a range the user supplied survives; the default
	 * range is derived from today and monthSum.
	 */
	private void initParams() {
		Date[] dateArr = ExaminDateUtil.getDateArray(new Date(), monthSum);
		if (searchBean.getStartDate() == null) {
			searchBean.setStartDate(dateArr[0]);
		}
		if (searchBean.getEndDate() == null) {
			searchBean.setEndDate(dateArr[1]);
		}
		if (searchBean.getDateType() == null) {
			searchBean.setDateType("thisMonth");
		}
		getDownList();
		try {
			// Names arrive URL-encoded as UTF-8, and only the name field matching the chosen mode
			// is decoded.
			if (BY_EMP.equals(searchBean.getEmpOrDept())) {
				searchBean.setEmpNames(URLDecoder.decode(searchBean.getEmpNames(), "UTF-8"));
			} else if (BY_DEPT.equals(searchBean.getEmpOrDept())) {
				searchBean.setDeptName(URLDecoder.decode(searchBean.getDeptName(), "UTF-8"));
			}
			if ("empScheduleAanlyze".equals(searchBean.getSelectId())) {
				searchBean.setScheduleNames(URLDecoder.decode(searchBean.getScheduleNames(), "UTF-8"));
			}
		} catch (Exception e) {
			searchBean.setEmpNames(null);
			searchBean.setDeptName(null);
			searchBean.setScheduleNames(null);
		}
	}

	/**
	 * Columns are either date buckets (scheduleOrTime "time") or shift names. Each Empshift adds
	 * 1, or its shift's working hours, to its employee's or department's row in that column.
	 */
	private void assemblyES() {
		super.initSearchParam(searchBean);
		if ("time".equals(searchBean.getScheduleOrTime())) {
			super.initHeadListByDate(searchBean, monthSum);
		} else {
			initDeptEs(searchBean);
		}
		IEmpshiftBo empshiftBo = (IEmpshiftBo) getBean("empshiftBO");
		List<Empshift> empShiftList = empshiftBo.getAllESForReport(searchBean);
		// checkDates is passed with each shift date to getheadListNo to choose the date column
		// label.
		Date[] checkDates = super.geneCheckDates(searchBean, monthSum);
		for (Empshift es : empShiftList) {
			String selType = null;
			if ("time".equals(searchBean.getScheduleOrTime())) {
				selType = super.getheadListNo(checkDates, es.getEmpshiftDate());
			} else {
				selType = es.getEmpshiftShiftNo().getAttsName();
			}
			Double dbValue = null;
			if (BY_COUNT.equals(searchBean.getSelectWay())) {
				dbValue = 1d;
			} else {
				dbValue = es.getEmpshiftShiftNo().getAttsWorkingHour().doubleValue();
			}
			if (BY_DEPT.equals(searchBean.getEmpOrDept())) {
				checkInData(selType, es.getEmpshiftEmpNo().getEmpDeptNo(), dbValue);
			} else {
				checkInData(selType, es.getEmpshiftEmpNo(), dbValue);
			}
		}
		// 绘制图形
		FLASH_CHART_TITLE = EMP_SCHEDULE_ANALYZE;
		// Counts are whole numbers, hence the integer format; hours get two decimals.
		if (BY_COUNT.equals(searchBean.getSelectWay())) {
			generateFlashChart("#0");
		} else {
			generateFlashChart("#0.00");
		}
	}

	/**
	 * Leave report with date-bucket columns; the calculator splits each request's length across
	 * those buckets.
	 */
	private void assemblyLR() {
		super.initSearchParam(searchBean);
		super.initHeadListByDate(searchBean, monthSum);
		ILeaverequestBO lrBo = (ILeaverequestBO) getBean("leaverequestBO");
		List<Leaverequest> leaveList = lrBo.getAllLRForReport(searchBean);
		Date[] checkDates = super.geneCheckDates(searchBean, monthSum);
		LrCalcHourDayImpl lrCalc = (LrCalcHourDayImpl) SpringBeanFactory.getBean("lrCalcHourDay");
		// Each request goes to the calculator alone in a one-element list, so the returned array
		// describes just that request and its totals can be booked to its own employee or
		// department.
		for (Leaverequest lr : leaveList) {
    		List<Leaverequest> lrList = new ArrayList<Leaverequest>();
    		lrList.add(lr);
			// selectWay is parsed with Integer.valueOf, so it must be a numeric string such as "0"
			// or "2"; anything else throws NumberFormatException here.
			double days[] = lrCalc.getLeaveTimeBeforAfter(lrList, Integer.valueOf(searchBean.getSelectWay()), checkDates);
			// The first and last slots of days are not charted, and slot i goes to column
			// headList.get(i-1), so days[1] lands in the first column. Slots that are zero or less
			// are skipped, so a request adds nothing to columns it does not touch.
			for (int i = 1; i < days.length-1; i++) {
				if(days[i]>0){
					String selType = headList.get(i-1);
					Double dbValue = days[i];
					if (BY_DEPT.equals(searchBean.getEmpOrDept())) {
						checkInData(selType, lr.getLrEmpDept(), dbValue);
					} else {
						checkInData(selType, lr.getLrEmpNo(), dbValue);
					}
				}
			}
		}
		FLASH_CHART_TITLE = EMP_LEAVE_ANALYZE;
		generateFlashChart("#0.00");
	}

	/**
	 * Overtime report: each request's total hours go to the date column chosen from its shift
	 * date.
	 */
	private void assemblyOR() {
		super.initSearchParam(searchBean);
		super.initHeadListByDate(searchBean, monthSum);
		IOvertimerequestBo overtimerequestBo = (IOvertimerequestBo) getBean("overtimerequestBO");
		List<Overtimerequest> orList = overtimerequestBo.getAllORForReport(searchBean);
		Date[] checkDates = super.geneCheckDates(searchBean, monthSum);
		for (Overtimerequest or : orList) {
			String selType = super.getheadListNo(checkDates, or.getOrShiftDate());
			Double dbValue = or.getOrTotalHours().doubleValue();
			if (BY_DEPT.equals(searchBean.getEmpOrDept())) {
				checkInData(selType, or.getOrEmpDept(), dbValue);
			} else {
				checkInData(selType, or.getOrEmpNo(), dbValue);
			}
		}
		FLASH_CHART_TITLE = EMP_OVERTIME_ANALYZE;
		generateFlashChart("#0.00");
	}
	/**
	 * Daily attendance report whose columns are attendance properties from assemblyADHead rather
	 * than dates, read from records built by the daily search.
	 */
	private void assemblyAD() {
		// 考勤每日分析
		super.initSearchParam(searchBean);
		assemblyADHead();
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");
		List<Employee> empList = empBo.getEmpByIdsForReport(searchBean);
		// When specific employees were searched, each fetched employee is passed to initFCBeanEmp
		// before any values are booked.
		if (BY_EMP.equals(searchBean.getEmpOrDept()) && searchBean.getSearchEmpIds() != null) {
			for (Employee emp : empList) {
				super.initFCBeanEmp(emp);
			}
		}
		IAttenddailyBO attdBo = (IAttenddailyBO) getBean("attenddailyBO");
		List<AttendDailyMemory> attendDailyList = attdBo.searchAttenddaily(empList, null, "",
				searchBean.getStartDate(), searchBean.getEndDate(), Integer.parseInt(searchBean.getSelectType()));
		// For every daily record, each property in keyList is read reflectively as a double and
		// added under its label. A property that fails is printed and skipped without stopping the
		// rest. Example: key "leaveHours" with value 4.0 adds 4.0 under "请假(小时)" for the employee,
		// or for the employee's department in department mode.
		for (AttendDailyMemory attd : attendDailyList) {
			Employee emp = attd.getEmpObj();
			for (int i = 0; i < keyList.size(); i++) {
				String keyAttr = keyList.get(i);
				try {
					ObjectProperty objectProperty = new ObjectProperty();
					objectProperty.initial(AttendDailyMemory.class, keyAttr);
					String selType = propByDayOrHour.get(keyAttr);
					double dbValue = objectProperty.getDouble(attd);
					if (BY_DEPT.equals(searchBean.getEmpOrDept())) {
						checkInData(selType, emp.getEmpDeptNo(), dbValue);
					} else {
						checkInData(selType, emp, dbValue);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// 绘制图形
		FLASH_CHART_TITLE = Examin_ATTENDDAILY_ANALYZE;
		generateFlashChart("#0.00");
	}
	/**
	 * Monthly report: the same reflective read as the daily one, but over stored Attendmonthly
	 * rows and the assemblyAMHead properties. Department mode uses the record's own department
	 * rather than the employee's.
	 */
	private void assemblyAM() {
		// 考勤月综合分析
		super.initSearchParam(searchBean);
		assemblyAMHead();
		IAttendmonthlyBO attmBo = (IAttendmonthlyBO) getBean("attendmonthlyBo");
		List<Attendmonthly> attmList = attmBo.getAllAttmForReport(searchBean, monthSum);
		for (Attendmonthly attm : attmList) {
			Employee emp = attm.getAttmEmpId();
			Department dept = attm.getAttmDept();
			for (int i = 0; i < keyList.size(); i++) {
				String keyAttr = keyList.get(i);
				try {
					ObjectProperty objectProperty = new ObjectProperty();
					objectProperty.initial(Attendmonthly.class, keyAttr);
					String selType = propByDayOrHour.get(keyAttr);
					double dbValue = objectProperty.getDouble(attm);
					if (BY_DEPT.equals(searchBean.getEmpOrDept())) {
						checkInData(selType, dept, dbValue);
					} else {
						checkInData(selType, emp, dbValue);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// 绘制图形
		FLASH_CHART_TITLE = EXAMIN_SYNTHESIS_ANALYZE;
		generateFlashChart("#0.00");
	}
	/**
	 * Builds monthly-style totals on the fly from daily records instead of reading stored monthly
	 * rows, then charts them with the assemblyAMHead properties.
	 */
	private void assemblyADFull() {
		// 考勤综合分析：按日考勤汇总
		super.initSearchParam(searchBean);
		assemblyAMHead();
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");
		List<Employee> empList = empBo.getEmpByIdsForReport(searchBean);
		if (BY_EMP.equals(searchBean.getEmpOrDept()) && searchBean.getSearchEmpIds() != null) {
			for (Employee emp : empList) {
				super.initFCBeanEmp(emp);
			}
		}
		IAttenddailyBO attdBo = (IAttenddailyBO) getBean("attenddailyBO");
		// The last argument 0 fetches daily values in hours whatever selectWay is.
		List<AttendDailyMemory> attendDailyList = attdBo.searchAttenddaily(empList, null, "",
				searchBean.getStartDate(), searchBean.getEndDate(), 0);//0：代表小时
		IAttendmonthlyBO monthSummary=(IAttendmonthlyBO)getBean("attendmonthlyBo");//得到月考勤汇总数据
		// The month map is initialised for the start date's year-month only, and
		// summaryDailyToMonthData then fills it from the daily list; rows follow that map's key
		// order.
		Map<String, Attendmonthly> attmMap=monthSummary.initAttendMonthlyMap(empList, DateUtil.convDateToYM(searchBean.getStartDate()));
		monthSummary.summaryDailyToMonthData(attmMap, attendDailyList);//计算月考勤汇总表数据
		Iterator attmKeyIterator=attmMap.keySet().iterator();
		while (attmKeyIterator.hasNext()) {
			Object key=(String)attmKeyIterator.next();
			Attendmonthly attm=attmMap.get(key);
			Employee emp = attm.getAttmEmpId();
			for (int i = 0; i < keyList.size(); i++) {
				String keyAttr = keyList.get(i);
				try {
					ObjectProperty objectProperty = new ObjectProperty();
					objectProperty.initial(Attendmonthly.class, keyAttr);
					String selType = propByDayOrHour.get(keyAttr);
					double dbValue = objectProperty.getDouble(attm);
					// As in assemblyAD, department mode takes the department from the employee.
					if (BY_DEPT.equals(searchBean.getEmpOrDept())) {
						checkInData(selType, emp.getEmpDeptNo(), dbValue);
					} else {
						checkInData(selType, emp, dbValue);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// 绘制图形
		FLASH_CHART_TITLE = EXAMIN_SYNTHESISBYDAY_ANALYZE;
		generateFlashChart("#0.00");
	}
	/**
	 * Loads the dropdown sources: all attendance shifts, plus leave and overtime types. shiftList
	 * also supplies the shift columns in initDeptEs, which is why initParams calls this before any
	 * assembly method runs.
	 */
	private void getDownList() {
		// 出勤班次
		IAttendshiftBO attdShiftBo = (IAttendshiftBO) getBean("attendshiftBO");
		shiftList = attdShiftBo.getObjects(Attendshift.class, null);
		// 请假类型
		lrtypeList = getDrillDown("LeaveType");
		// 加班类型
		ottypeList = getDrillDown("overtimetype");
	}
	/**
	 * Chooses the day-based or the hour-based property set by selectWay. Late and early stay in
	 * minutes and overtime stays in hours either way.
	 */
	private void assemblyADHead() {
		if (BY_DAY.equals(searchBean.getSelectWay())) {
			propByDayOrHour.put("oughtDutyDays", "应出勤(天)");
			propByDayOrHour.put("lateMinutes", "迟到(分钟)");
			propByDayOrHour.put("earlyMinutes", "早退(分钟)");
			propByDayOrHour.put("absentDays", "缺勤(天)");
			propByDayOrHour.put("leaveDays", "请假(天)");
			propByDayOrHour.put("workTravelDays", "出差(天)");
			propByDayOrHour.put("outDays", "公出(天)");
			propByDayOrHour.put("overtimeHours", "加班(小时)");
			propByDayOrHour.put("overtime1Hours", "加班(不含调休)(小时)");
		} else {// 默认按小时
			propByDayOrHour.put("oughtDutyHours", "应出勤(小时)");
			propByDayOrHour.put("lateMinutes", "迟到(分钟)");
			propByDayOrHour.put("earlyMinutes", "早退(分钟)");
			propByDayOrHour.put("absentHours", "缺勤(小时)");
			propByDayOrHour.put("leaveHours", "请假(小时)");
			propByDayOrHour.put("workTravelHours", "出差(小时)");
			propByDayOrHour.put("outHours", "公出(小时)");
			propByDayOrHour.put("overtimeHours", "加班(小时)");
			propByDayOrHour.put("overtime1Hours", "加班(不含调休)(小时)");
		}
		// Copies the map in insertion order into keyList and headList so both stay index-aligned;
		// both are appended to here, never cleared.
		Iterator<String> itor = propByDayOrHour.keySet().iterator();
		while (itor.hasNext()) {
			String temp = itor.next();
			String value = propByDayOrHour.get(temp);
			keyList.add(temp);
			headList.add(value);
		}
		// Department mode gets one leading label column. Employee mode gets two (name and number)
		// and sets fixColumns to 1; the data labels are appended after these in both cases.
		if (BY_DEPT.equals(searchBean.getEmpOrDept())) {
			newHeadList.add("部门(下级)");
		} else {
			fixColumns = 1;
			newHeadList.add("员工");
			newHeadList.add("编号");
		}
		newHeadList.addAll(headList);
	}
	/**
	 * Monthly property set, also used by assemblyADFull. The BY_DAY branch mixes day, count and
	 * hour columns, while the other branch uses hours and counts.
	 */
	private void assemblyAMHead() {
		if (BY_DAY.equals(searchBean.getSelectWay())) {
			propByDayOrHour.put("attmDutyDays", "全勤(天)");
			propByDayOrHour.put("attmOnDutyDays", "出勤(天)");
			propByDayOrHour.put("attmOffDutyDays", "缺勤(天)");
			propByDayOrHour.put("attmAbsentDays", "旷工(天)");
			propByDayOrHour.put("attmLateTimes", "迟到(次)");
			propByDayOrHour.put("attmEarlyLeave", "早退(次)");
			propByDayOrHour.put("attmPatchCardTimes", "补卡(次)");
			propByDayOrHour.put("attmLeaveDays", "请假(天)");
			propByDayOrHour.put("attmLeaveAnnualDays", "年假(天)");
			propByDayOrHour.put("attmLeaveTiaoxiu01Days", "调休(天)");
			propByDayOrHour.put("attmLeaveCasualDays", "事假(天)");
			propByDayOrHour.put("attmLeaveSickDays", "病假(天)");
			propByDayOrHour.put("attmLeaveSick01Days", "病假住院(天)");
			propByDayOrHour.put("attmLeaveSick02Days", "带薪病假(天)");
			propByDayOrHour.put("attmLeaveWeddingDays", "婚假(天)");
			propByDayOrHour.put("attmLeaveMaternityDays", "产假(天)");
			propByDayOrHour.put("attmLeaveTravelDays", "出差(天)");
			propByDayOrHour.put("attmLeaveOuterDays", "因公外出(天)");
			propByDayOrHour.put("attmLeaveOtherDays", "其他请假(天)");
			propByDayOrHour.put("attmOvertimeHours", "加班(小时)");
			propByDayOrHour.put("attmOtNormalHours", "普通加班(小时)");
			propByDayOrHour.put("attmOtWeekendHours", "周末加班(小时)");
			propByDayOrHour.put("attmOtHolidayHours", "节假日加班(小时)");
			propByDayOrHour.put("attmOvertime1Hours", "加班(不含调休)(小时)");
			propByDayOrHour.put("attmOt1NormalHours", "普通加班(不含调休)(小时)");
			propByDayOrHour.put("attmOt1WeekendHours", "周末加班(不含调休)(小时)");
			propByDayOrHour.put("attmOt1HolidayHours", "节假日加班(不含调休)(小时)");
		} else {// 默认按小时
			propByDayOrHour.put("attmDutyHours", "全勤(小时)");
			propByDayOrHour.put("attmOnDutyHours", "出勤(小时)");
			propByDayOrHour.put("attmOffDutyHours", "缺勤(小时)");
			propByDayOrHour.put("attmAbsentHours", "旷工(小时)");
			propByDayOrHour.put("attmLateTimes", "迟到(次)");
			propByDayOrHour.put("attmEarlyLeave", "早退(次)");
			propByDayOrHour.put("attmPatchCardTimes", "补卡(次)");
			propByDayOrHour.put("attmLeaveHours", "请假(小时)");
			propByDayOrHour.put("attmLeaveAnnualHours", "年假(小时)");
			propByDayOrHour.put("attmLeaveTiaoxiu01Hours", "调休(小时)");
			propByDayOrHour.put("attmLeaveCasualHours", "事假(小时)");
			propByDayOrHour.put("attmLeaveSickHours", "病假(小时)");
			propByDayOrHour.put("attmLeaveSick01Hours", "病假住院(小时)");
			propByDayOrHour.put("attmLeaveSick02Hours", "带薪年假(小时)");
			propByDayOrHour.put("attmLeaveWeddingHours", "婚假(小时)");
			propByDayOrHour.put("attmLeaveMaternityHours", "产假(小时)");
			propByDayOrHour.put("attmLeaveTravelHours", "出差(小时)");
			propByDayOrHour.put("attmLeaveOuterHours", "因公外出(小时)");
			propByDayOrHour.put("attmLeaveOtherHours", "其他请假(小时)");
			propByDayOrHour.put("attmOvertimeHours", "加班(小时)");
			propByDayOrHour.put("attmOtNormalHours", "普通加班(小时)");
			propByDayOrHour.put("attmOtWeekendHours", "周末加班(小时)");
			propByDayOrHour.put("attmOtHolidayHours", "节假日加班(小时)");
			propByDayOrHour.put("attmOvertime1Hours", "加班(不含调休)(小时)");
			propByDayOrHour.put("attmOt1NormalHours", "普通加班(不含调休)(小时)");
			propByDayOrHour.put("attmOt1WeekendHours", "周末加班(不含调休)(小时)");
			propByDayOrHour.put("attmOt1HolidayHours", "节假日加班(不含调休)(小时)");
		}
		// The same index-aligned copy into keyList and headList as in assemblyADHead.
		Iterator<String> itor = propByDayOrHour.keySet().iterator();
		while (itor.hasNext()) {
			String temp = itor.next();
			String value = propByDayOrHour.get(temp);
			keyList.add(temp);
			headList.add(value);
		}
		if (BY_DEPT.equals(searchBean.getEmpOrDept())) {
			newHeadList.add("部门(下级)");
		} else {
			fixColumns = 1;
			newHeadList.add("员工");
			newHeadList.add("编号");
		}
		newHeadList.addAll(headList);
	}
	/**
	 * With a shift type chosen, the columns are the semicolon-separated scheduleNames, so "A;B"
	 * gives columns A and B. Otherwise every shift in shiftList becomes a column.
	 */
	private void initDeptEs(EmpExaminReportBean searchBean) {
		if (StringUtils.isNotEmpty(searchBean.getShiftType())) {
			String[] shiftNames = searchBean.getScheduleNames().split(";");
			for (String shiftName : shiftNames) {
				headList.add(shiftName);
			}
		} else {
			for (Attendshift as : shiftList) {
				headList.add(as.getAttsName());
			}
		}
		// Sorted in natural String order, so the column order does not depend on input order.
		Collections.sort(headList);
		if (BY_DEPT.equals(searchBean.getEmpOrDept())) {
			newHeadList.add("部门(下级)");
		} else {
			fixColumns = 1;
			newHeadList.add("员工");
			newHeadList.add("编号");
		}
		newHeadList.addAll(headList);
	}

	public EmpExaminReportBean getSearchBean() {
		return searchBean;
	}

	public void setSearchBean(EmpExaminReportBean searchBean) {
		this.searchBean = searchBean;
	}

	public List<Attendshift> getShiftList() {
		return shiftList;
	}

	public void setShiftList(List<Attendshift> shiftList) {
		this.shiftList = shiftList;
	}

	public List<Leavetype> getLrtypeList() {
		return lrtypeList;
	}

	public void setLrtypeList(List<Leavetype> lrtypeList) {
		this.lrtypeList = lrtypeList;
	}

	public List<Overtimetype> getOttypeList() {
		return ottypeList;
	}

	public void setOttypeList(List<Overtimetype> ottypeList) {
		this.ottypeList = ottypeList;
	}

	public String getMonthSum() {
		return monthSum;
	}

	/**
	 * monthSum drives both the default date range in initParams and the date buckets of every
	 * report, so a value set here replaces the configured one for this instance.
	 */
	public void setMonthSum(String monthSum) {
		this.monthSum = monthSum;
	}
}
