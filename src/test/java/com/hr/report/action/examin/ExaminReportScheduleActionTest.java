package com.hr.report.action.examin;

import com.hr.configuration.domain.Department;
import com.hr.examin.domain.Attendshift;
import com.hr.examin.domain.Empshift;
import com.hr.examin.domain.Overtimerequest;
import com.hr.profile.domain.Employee;
import com.hr.report.ReportTestCase;
import com.hr.util.DateUtil;
import com.hr.util.MyTools;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 考勤报表: overtime hours by month, shifts worked by employee.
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
		assertEquals(emp.getEmpDistinctNo() + ",2", table.get(emp.getEmpName()));
		assertEquals(",2", table.get("总计"));

		// by hours: the shift's working hours
		action = run("/report/empScheduleAanlyze.action", "success", with(search, "0"));
		assertEquals(emp.getEmpDistinctNo() + ",16.00", table(action.getChartJsonData()).get(emp.getEmpName()));
	}

	private static String[] with(String[] search, String selectWay) {
		String[] params = new String[search.length + 2];
		System.arraycopy(search, 0, params, 0, search.length);
		params[search.length] = "searchBean.selectWay";
		params[search.length + 1] = selectWay;
		return params;
	}
}
