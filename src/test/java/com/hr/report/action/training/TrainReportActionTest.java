/*
 * Sets up one dated course plan with fixed fees and hours, attended by two employees of a new
 * department who score 95 and 65. It then runs the training report actions and compares their
 * chart tables row by row. setUp builds the shared rows, coursePlan and attend add to them, and
 * with() joins a shared search form to one extra parameter. Every expected number follows from 900
 * plus 300 in fees, 8 hours and two trainees.
 */
package com.hr.report.action.training;

import com.hr.configuration.domain.Department;
import com.hr.profile.domain.Employee;
import com.hr.report.ReportTestCase;
import com.hr.training.domain.Trcourse;
import com.hr.training.domain.Trcourseplan;
import com.hr.training.domain.Tremployeeplan;
import com.hr.training.domain.Trtype;
import com.hr.util.DateUtil;
import com.hr.util.MyTools;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 培训报表: one course plan (8 hours, fee 900 plus travel 300) attended by two employees of a
 * department, counted by month, by fee, by result, and by course category.
 */
public class TrainReportActionTest extends ReportTestCase {

	/**
	 * Department of both trainees; its name keys the rows of the department reports.
	 */
	private Department dept;
	/**
	 * Category with a description, which the category report shows in its last column.
	 */
	private Trtype type;
	/**
	 * Plan that attend() links trainees to; a test may point it at another plan before attending.
	 */
	private Trcourseplan plan;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		dept = department(unique("培训部"), null);
		type = new Trtype();
		type.setTrtName(unique("管理类"));
		type.setTrtDesc("管理课程");
		plan = coursePlan(type, "2011-03-10");
		plan.setTrcpBudgetHour(new BigDecimal("8"));
		plan.setTrcpActualFee(new BigDecimal("900"));
		plan.setTrcpTravelFee(new BigDecimal("300"));
		// coursePlan has already saved the plan, so it is saved again to store the hours and fees
		// set after that.
		dao.saveOrupdate(plan);
		attend(employee(unique("学员"), dept, "2010-01-01"), "95");
		attend(employee(unique("学员"), dept, "2010-01-01"), "65");
	}

	/** A plan of a new course of the new category, starting on the day. */
	private Trcourseplan coursePlan(Trtype category, String start) {
		// Every category made here gets sort id 1 and is saved before its course refers to it.
		category.setTrtSortId(1);
		dao.saveObject(category);
		Trcourse course = new Trcourse();
		course.setTrcName(unique("课程"));
		course.setTrcType(category);
		dao.saveObject(course);
		Trcourseplan coursePlan = new Trcourseplan();
		coursePlan.setTrcpCourseNo(course);
		coursePlan.setTrcpStartDate(DateUtil.parseDate(start));
		dao.saveObject(coursePlan);
		return coursePlan;
	}

	private void attend(Employee emp, String score) {
		Tremployeeplan trep = new Tremployeeplan();
		trep.setTrpId(MyTools.getUUID());
		trep.setTrpTraineeNo(emp);
		trep.setTrpTraineeDept(emp.getEmpDeptNo());
		trep.setTrpTrcp(plan);
		trep.setTrpStatus(15);
		trep.setTrpScore(new BigDecimal(score));
		dao.saveObject(trep);
	}

	/**
	 * Month counts, summed fees and score grades for the department over March and April 2011.
	 */
	public void testTrainingByMonthAndResult() throws Exception {
		TrainReportAction action = run("/report/trainResultAnalyzeInit.action", "success");
		assertEquals("trainAnalyze", action.getSearchBean().getSelectId());

		String[] search = { "searchBean.empOrDept", "dept", "searchBean.departmentId", dept.getId(),
				"searchBean.selectType", "month", "searchBean.startDate", "2011-03-01", "searchBean.endDate", "2011-04-30" };
		// calculateMethod 0 counts trainees: both attended the plan of 2011-03-10, so March gives
		// 2 and April gives 0.
		action = run("/report/trainAnalyze.action", "success", with(search, "searchBean.calculateMethod", "0"));
		Map<String, String> table = table(action.getChartJsonData());
		assertEquals("部门(下级),2011-03,2011-04", table.get(""));
		assertEquals("2,0", table.get(dept.getDepartmentName()));

		// the plan's fees shared by its trainees, summed
		action = run("/report/trainAnalyze.action", "success", with(search, "searchBean.calculateMethod", "3"));
		// 900 actual fee plus 300 travel fee gives 1200.00 in March; April has no plan.
		assertEquals("1200.00,0", table(action.getChartJsonData()).get(dept.getDepartmentName()));

		action = run("/report/trainResultByDeptAnalyze.action", "success", "searchBean.departmentId", dept.getId(),
				"searchBean.startDate", "2011-03-01", "searchBean.endDate", "2011-04-30");
		table = table(action.getChartJsonData());
		assertEquals("部门(下级),A,B,C,D,E,TOTAL", table.get(""));
		// The scores 95 and 65 fall in columns A and D, one each, and TOTAL counts both.
		assertEquals("1,0,0,1,0,2", table.get(dept.getDepartmentName()));
	}

	public void testAverageFeePerTrainee() throws Exception {
		TrainReportAction action = run("/report/trainAnalyze.action", "success", "searchBean.empOrDept", "dept",
				"searchBean.departmentId", dept.getId(), "searchBean.selectType", "quarter",
				"searchBean.startDate", "2011-01-01", "searchBean.endDate", "2011-03-31", "searchBean.calculateMethod", "2");
		Map<String, String> table = table(action.getChartJsonData());
		// calculateMethod 2 divides the 1200 of fees by the 2 trainees, giving 600.00 for the
		// first quarter; with a single department the average row equals it.
		assertEquals("600.00", table.get(dept.getDepartmentName()));
		assertEquals("600.00", table.get("平均"));
	}

	public void testTrainingByCourseCategory() throws Exception {
		TrainOtherReportAction action = run("/report/trainByCategoryAnalyze.action", "success",
				"searchBean.empIds", type.getTrtNo(), "searchBean.startDate", "2011-03-01", "searchBean.endDate", "2011-04-30");
		assertEquals("trainByCategoryAnalyze", action.getSearchBean().getSelectId());
		Map<String, String> table = table(action.getChartJsonData());
		assertEquals("类别,人数,人次,总费用,人均费用,课时,备注", table.get(""));
		// Two people, two attendances, 1200.00 in fees, 1200 / 2 = 600.00 per head, the plan's 8
		// hours and the category's description.
		assertEquals("2,2,1200.00,600.00,8.00,管理课程", table.get(type.getTrtName()));
	}

	/** A category without description and a plan without budget hours still give their rows. */
	public void testCategoryWithoutDescriptionAndPlanWithoutHours() throws Exception {
		Trtype bare = new Trtype();
		bare.setTrtName(unique("无说明类"));
		// Reassigning plan makes the next attend() join the April plan, which has no fees or
		// hours.
		plan = coursePlan(bare, "2011-04-10");
		attend(employee(unique("学员"), dept, "2010-01-01"), "80");

		TrainOtherReportAction action = run("/report/trainByCategoryAnalyze.action", "success",
				"searchBean.empIds", bare.getTrtNo(), "searchBean.startDate", "2011-03-01", "searchBean.endDate", "2011-04-30");
		// One trainee; the missing fees and hours come out as 0.00, and the missing description as
		// an empty last cell.
		assertEquals("1,1,0.00,0.00,0.00,", table(action.getChartJsonData()).get(bare.getTrtName()));
		action = run("/report/trainByTimeAnalyze.action", "success", "searchBean.trc.trcNo", plan.getTrcpCourseNo().getTrcNo(),
				"searchBean.selectType", "month", "searchBean.startDate", "2011-04-01", "searchBean.endDate", "2011-04-30");
		// The same row, by time, for the course of the April plan under the month 2011-04.
		assertEquals("1,1,0.00,0.00,0.00,", table(action.getChartJsonData()).get("2011-04"));
	}

	/**
	 * Returns a new array with search first and more after it, leaving search untouched so one
	 * form serves several runs.
	 */
	private static String[] with(String[] search, String... more) {
		String[] params = new String[search.length + more.length];
		System.arraycopy(search, 0, params, 0, search.length);
		System.arraycopy(more, 0, params, search.length, more.length);
		return params;
	}
}
