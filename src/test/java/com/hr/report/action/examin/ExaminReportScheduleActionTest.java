/*
 * Seeds overtime requests, shift assignments and card punches for an employee in a department of
 * its own, then reads the attendance report actions back through table. overtime and punch each
 * save one row for the given day, and with adds searchBean.selectWay, where 1 counts shifts and 0
 * sums their hours. The overtime(action, emp) helper picks the 加班(小时) cell out of a daily
 * analysis. The daily test switches a Userexit row on for one request and off again in a finally
 * block, so the exit does not stay enabled for later tests.
 */
package com.hr.report.action.examin;

import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Userexit;
import com.hr.examin.domain.Attdoriginaldata;
import com.hr.examin.domain.Attendshift;
import com.hr.examin.domain.Empshift;
import com.hr.examin.domain.Overtimerequest;
import com.hr.profile.domain.Employee;
import com.hr.report.ReportTestCase;
import com.hr.util.DateUtil;
import com.hr.util.MyTools;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 考勤报表: overtime hours by month, shifts worked by employee, the daily analysis.
 */
public class ExaminReportScheduleActionTest extends ReportTestCase {

	/** seed-examin.sql: the day shift 白班 (8 hours) */
	private static final String DAY_SHIFT = "examin00000000000000000000000021";

	private void overtime(Employee emp, String shiftDate, String hours, int status) {
		Overtimerequest or = new Overtimerequest();
		or.setOrId(MyTools.getUUID());
		or.setOrEmpNo(emp);
		or.setOrEmpDept(emp.getEmpDeptNo());
		or.setOrShiftDate(DateUtil.parseDate(shiftDate));
		or.setOrStartDate(DateUtil.parseDate(shiftDate));
		or.setOrEndDate(DateUtil.parseDate(shiftDate));
		or.setOrTotalHours(new BigDecimal(hours));
		or.setOrStatus(status);
		dao.saveObject(or);
	}

	public void testOvertimeHoursByMonth() throws Exception {
		Department dept = department(unique("加班部"), null);
		Employee emp = employee(unique("加班"), dept, "2010-01-01");
		// Status 16 and status 15 are both counted by the report, as the 3.00 and 2.50 below show;
		// status 2 is not.
		overtime(emp, "2011-03-10", "3", 16);
		overtime(emp, "2011-04-02", "2.5", 15);
		overtime(emp, "2011-04-03", "4", 2); // not yet approved: not counted

		ExaminReportScheduleAction action = run("/report/empScheduleAanlyzeInit.action", "success");
		assertEquals("empScheduleAanlyze", action.getSearchBean().getSelectId());
		assertNotNull(action.getShiftList());

		action = run("/report/empOvertimeAnalyze.action", "success", "searchBean.empOrDept", "dept",
				"searchBean.departmentId", dept.getId(), "searchBean.selectType", "month",
				"searchBean.startDate", "2011-03-01", "searchBean.endDate", "2011-04-30");
		Map<String, String> table = table(action.getChartJsonData());
		assertEquals("部门(下级),2011-03,2011-04", table.get(""));
		// March holds the 3 hours and April only the 2.5 of the counted request, both shown with
		// two decimals.
		assertEquals("3.00,2.50", table.get(dept.getDepartmentName()));
		assertEquals("3.00,2.50", table.get("总计"));
	}

	public void testShiftsCountedByEmployee() throws Exception {
		Department dept = department(unique("排班部"), null);
		Employee emp = employee(unique("排班"), dept, "2010-01-01");
		for (String day : new String[] { "2011-03-01", "2011-03-02" }) {
			Empshift es = new Empshift();
			es.setEmpshiftEmpNo(emp);
			es.setEmpshiftDate(DateUtil.parseDate(day));
			es.setEmpshiftShiftNo(dao.loadObject(Attendshift.class, DAY_SHIFT, null));
			dao.saveObject(es);
		}
		String[] search = { "searchBean.empOrDept", "emp", "searchBean.empIds", emp.getId(),
				"searchBean.empNames", "", "searchBean.selectId", "empScheduleAanlyze",
				"searchBean.shiftType", "1", "searchBean.scheduleNames", "白班",
				"searchBean.startDate", "2011-03-01", "searchBean.endDate", "2011-03-31" };

		// by count: one row per employee with the employee number as a fixed column
		ExaminReportScheduleAction action = run("/report/empScheduleAanlyze.action", "success", with(search, "1"));
		Map<String, String> table = table(action.getChartJsonData());
		assertEquals("员工,编号,白班", table.get(""));
		// Two day-shift assignments in March give a count of 2 after the employee number.
		assertEquals(emp.getEmpDistinctNo() + ",2", table.get(emp.getEmpName()));
		// The 总计 row leaves the number column empty, hence the leading comma.
		assertEquals(",2", table.get("总计"));

		// by hours: the shift's working hours
		action = run("/report/empScheduleAanlyze.action", "success", with(search, "0"));
		// Two shifts of 8 working hours give 16.00.
		assertEquals(emp.getEmpDistinctNo() + ",16.00", table(action.getChartJsonData()).get(emp.getEmpName()));
	}

	/**
	 * Each punch gets status 1; day gives both the attendance date and the date part of the card
	 * time.
	 */
	private void punch(Employee emp, Date day, int hour, int minute) {
		Attdoriginaldata aod = new Attdoriginaldata();
		aod.setAttdEmp(emp);
		aod.setAodAttdDate(day);
		aod.setAodCardTime(DateUtil.parseDateTimeToD(day, hour, minute, 0));
		aod.setAodStatus(1);
		dao.saveObject(aod);
	}

	/**
	 * The customer exit Wisstk.userExit_EX_005, where a Userexit row enables it, counts the time
	 * clocked after the shift's end as overtime: a full hour at least, in steps of 30 minutes.
	 */
	public void testDailyAnalysisWithWisstksOvertimeExit() throws Exception {
		Employee emp = employee(unique("日报"), department(unique("日报部"), null), "2010-01-01");
		// Shift type 1 makes the analysis work from the punches saved below.
		emp.setEmpShiftType(1); // by punches
		dao.saveOrupdate(emp);
		Date day = DateUtil.parseDate("2011-05-10");
		Empshift es = new Empshift();
		es.setEmpshiftEmpNo(emp);
		es.setEmpshiftDate(day);
		es.setEmpshiftShiftNo(dao.loadObject(Attendshift.class, DAY_SHIFT, null));
		dao.saveObject(es);
		punch(emp, day, 8, 55);
		punch(emp, day, 19, 45); // 105 minutes after 18:00
		String[] search = { "searchBean.empOrDept", "emp", "searchBean.empIds", emp.getId(), "searchBean.empNames", "",
				"searchBean.selectType", "0", "searchBean.startDate", "2011-05-10", "searchBean.endDate", "2011-05-10" };

		ExaminReportScheduleAction action = run("/report/examinAttendDailyAnalyze.action", "success", search);
		// Without the exit, the 105 minutes after the shift count as no overtime.
		assertEquals("0", overtime(action, emp));

		Userexit exit = new Userexit("userExit_EX_005", "com.hr.custom.Wisstk", 1);
		dao.saveOrupdate(exit);
		try {
			action = run("/report/examinAttendDailyAnalyze.action", "success", search);
		} finally {
			exit.setUserexitEnable(0);
			dao.saveOrupdate(exit);
		}
		// With the exit, the 105 minutes are cut down to whole 30-minute steps, which gives 90
		// minutes, or 1.50 hours.
		assertEquals("1.50", overtime(action, emp));
	}

	/** The employee's cell under 加班(小时) of the daily analysis. */
	private static String overtime(ExaminReportScheduleAction action, Employee emp) {
		Map<String, String> table = table(action.getChartJsonData());
		// A row's cells lack the name the table keys the row by, so a column's index in the head
		// is one more than in the row. If 加班(小时) is head index 5, for example, the cell is at
		// index 4.
		List<String> head = Arrays.asList(table.get("").split(","));
		// the head has 员工 and 编号, a row the number and then the figures
		return table.get(emp.getEmpName()).split(",")[head.indexOf("加班(小时)") - 1];
	}

	private static String[] with(String[] search, String selectWay) {
		String[] params = new String[search.length + 2];
		System.arraycopy(search, 0, params, 0, search.length);
		params[search.length] = "searchBean.selectWay";
		params[search.length + 1] = selectWay;
		return params;
	}
}
