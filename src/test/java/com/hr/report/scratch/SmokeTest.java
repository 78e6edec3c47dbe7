package com.hr.report.scratch;

import com.hr.base.BaseReportAction;
import com.hr.configuration.domain.Department;
import com.hr.report.ReportTestCase;

public class SmokeTest extends ReportTestCase {

	private void call(String uri, String... params) {
		try {
			BaseReportAction a = run(uri, "success", params);
			System.out.println("OK " + uri + " -> " + a.getChartJsonData());
		} catch (Throwable e) {
			System.out.println("FAIL " + uri + " -> " + e);
			e.printStackTrace(System.out);
		}
	}
	private void callAny(String uri, String... params) {
		try {
			Object a = run(uri, "success", params);
			System.out.println("OK " + uri);
		} catch (Throwable e) {
			System.out.println("FAIL " + uri + " -> " + e);
			e.printStackTrace(System.out);
		}
	}

	public void testAll() throws Exception {
		Department d = department(unique("报表部"), null);
		employee(unique("员工"), d, "2011-03-01");
		String dep = d.getId();
		callAny("/report/workEmpAnalyzeInit.action");
		call("/report/workEmpAnalyze.action", "searchBean.departmentId", dep, "searchBean.empAnalyzeType", "gender");
		call("/report/empInfoCollection.action", "searchBean.departmentId", dep, "searchBean.empAnalyzeType", "newEmp", "searchBean.selectType", "month", "searchBean.startDate", "2011-01-01", "searchBean.endDate", "2011-12-31");
		call("/report/workQuitEmpAnalyze.action", "searchBean.departmentId", dep);
		callAny("/report/empSalaryAnalyzeInit.action");
		call("/report/empSalaryAnalyze.action", "searchBean.departmentId", dep, "searchBean.selectType", "gender", "searchBean.salaryItemId", "x");
		call("/report/empSalaryPayAnalyze.action", "searchBean.departmentId", dep, "searchBean.empOrDept", "dept", "searchBean.selectType", "month", "searchBean.salaryItemId", "x");
		callAny("/report/empScheduleAanlyzeInit.action");
		call("/report/empScheduleAanlyze.action", "searchBean.departmentId", dep, "searchBean.empOrDept", "dept", "searchBean.selectType", "month", "searchBean.selectWay", "1");
		call("/report/empLeaveAnalyze.action", "searchBean.departmentId", dep, "searchBean.empOrDept", "dept", "searchBean.selectType", "month", "searchBean.selectWay", "0");
		call("/report/empOvertimeAnalyze.action", "searchBean.departmentId", dep, "searchBean.empOrDept", "dept", "searchBean.selectType", "month");
		call("/report/examinAttendDailyAnalyze.action", "searchBean.departmentId", dep, "searchBean.empOrDept", "dept", "searchBean.selectType", "0", "searchBean.selectWay", "0");
		call("/report/examinSynthesisAnalyze.action", "searchBean.departmentId", dep, "searchBean.empOrDept", "dept", "searchBean.selectWay", "0");
		call("/report/examinSynthesisByDayAnalyze.action", "searchBean.departmentId", dep, "searchBean.empOrDept", "dept", "searchBean.selectWay", "0");
		callAny("/report/perfReportAction.action");
		callAny("/report/perfCritsContrastAnalyzeInit.action");
		call("/report/perfResultAnalyze.action", "searchBean.departmentId", dep, "perfDegree.a_low", "");
		call("/report/perfHistoryAnalyze.action", "searchBean.departmentId", dep, "searchBean.empOrDept", "dept");
		callAny("/report/perfCritsDegreeAnalyze.action");
		callAny("/report/emptyJobAnalyzeInit.action");
		callAny("/report/applierByDeptAnalyzeInit.action");
		callAny("/report/applierByChannelAnalyzeInit.action");
		callAny("/report/applierByPlanAnalyzeInit.action");
		callAny("/report/recruitmentReportAction.action");
		call("/report/emptyJobAnalyze.action", "searchBean.departmentId", dep);
		call("/report/applierAnalyze.action", "searchBean.departmentId", dep, "searchBean.empOrDept", "dept");
		call("/report/applierAnalyze.action", "searchBean.departmentId", dep, "searchBean.empOrDept", "channel");
		call("/report/applierAnalyze.action", "searchBean.departmentId", dep, "searchBean.empOrDept", "plan");
		callAny("/report/trainResultAnalyzeInit.action");
		call("/report/trainAnalyze.action", "searchBean.departmentId", dep, "searchBean.empOrDept", "dept", "searchBean.selectType", "month", "searchBean.calculateMethod", "0");
		call("/report/trainByInstructorAnalyze.action", "searchBean.departmentId", dep, "searchBean.empIds", "x", "searchBean.selectType", "month", "searchBean.calculateMethod", "0");
		call("/report/trainResultByDeptAnalyze.action", "searchBean.departmentId", dep, "trainingDegree.a_low", "");
		call("/report/trainResultByCourseAnalyze.action", "searchBean.departmentId", dep, "searchBean.empIds", "x", "trainingDegree.a_low", "");
		call("/report/trainByCategoryAnalyze.action", "searchBean.selectType", "month");
		call("/report/trainByEmpTypeAnalyze.action", "searchBean.selectType", "month");
		call("/report/trainByMethodAnalyze.action", "searchBean.selectType", "month");
		call("/report/trainByTimeAnalyze.action", "searchBean.selectType", "month");
	}
}
