/*
 * Seeds a department tree with working and departed employees, then checks the headcount actions
 * of the employee report on it, reading each result through table. Each test creates its data with
 * department(...) and employee(...) from the base class, then changes gender, status or
 * termination date with saveOrupdate.
 */
package com.hr.report.action.profile;

import com.hr.configuration.domain.Department;
import com.hr.profile.domain.Employee;
import com.hr.report.ReportTestCase;
import com.hr.util.DateUtil;

import java.util.Map;

/**
 * 员工档案报表: headcounts of a department and its sub-departments.
 */
public class EmployeeReportActionTest extends ReportTestCase {

	public void testWorkingEmployeesByGender() throws Exception {
		Department dept = department(unique("档案部"), null);
		Department sub = department(unique("档案科"), dept);
		Department team = department(unique("档案组"), sub);
		employee(unique("男"), dept, "2011-03-05");
		Employee woman = employee(unique("女"), team, "2011-03-05");
		woman.setEmpGender(0);
		dao.saveOrupdate(woman);
		Employee quit = employee(unique("离"), sub, "2011-03-05");
		quit.setEmpStatus(0);
		dao.saveOrupdate(quit);

		EmployeeReportAction action = run("/report/workEmpAnalyzeInit.action", "success");
		assertEquals("workEmpAnalyze", action.getSearchBean().getSelectId());

		action = run("/report/workEmpAnalyze.action", "success", "searchBean.departmentId", dept.getId(),
				"searchBean.empAnalyzeType", "gender");
		Map<String, String> table = table(action.getChartJsonData());
		assertEquals("部门(下级),男,女,总人数", table.get(""));
		// The quit employee of sub has status 0 and is left out, so only the man of dept counts on
		// dept's row.
		assertEquals("1,0,1", table.get(dept.getDepartmentName()));
		// the employee of the team counts under the chosen department's sub-department
		assertEquals("0,1,1", table.get(sub.getDepartmentName()));
		assertEquals("1,1,2", table.get("总计"));
		// There are four entries: the head, dept, sub and 总计; team gets no row of its own.
		assertEquals(4, table.size());
	}

	public void testNewEmployeesAndWorkingOrQuitByPeriod() throws Exception {
		Department dept = department(unique("流动部"), null);
		employee(unique("三月"), dept, "2011-03-05");
		employee(unique("五月"), dept, "2011-05-20");
		Employee quit = employee(unique("离职"), dept, "2010-01-01");
		quit.setEmpStatus(0);
		quit.setEmpTerminateDate(DateUtil.parseDate("2011-05-31"));
		dao.saveOrupdate(quit);

		EmployeeReportAction action = run("/report/empInfoCollection.action", "success",
				"searchBean.departmentId", dept.getId(), "searchBean.empAnalyzeType", "newEmp",
				"searchBean.selectType", "quarter", "searchBean.startDate", "2011-01-01",
				"searchBean.endDate", "2011-12-31");
		Map<String, String> table = table(action.getChartJsonData());
		assertEquals("部门(下级),2011年1季度,2011年2季度,2011年3季度,2011年4季度", table.get(""));
		// Joining on 2011-03-05 falls in the first quarter and 2011-05-20 in the second; the
		// employee who joined in 2010 counts in neither.
		assertEquals("1,1,0,0", table.get(dept.getDepartmentName()));

		// quit on or before the end date counts as quit, a later end date as working
		action = run("/report/workQuitEmpAnalyze.action", "success", "searchBean.departmentId", dept.getId(),
				"searchBean.startDate", "2011-01-01", "searchBean.endDate", "2011-12-31");
		// With an end date of 2011-12-31, the 2011-05-31 termination falls on or before it: two
		// working, one quit, three in all.
		assertEquals("2,1,3", table(action.getChartJsonData()).get(dept.getDepartmentName()));
		action = run("/report/workQuitEmpAnalyze.action", "success", "searchBean.departmentId", dept.getId(),
				"searchBean.startDate", "2011-01-01", "searchBean.endDate", "2011-05-30");
		// The end date 2011-05-30 is before the termination, so all three count as working.
		assertEquals("3,0,3", table(action.getChartJsonData()).get(dept.getDepartmentName()));
	}
}
