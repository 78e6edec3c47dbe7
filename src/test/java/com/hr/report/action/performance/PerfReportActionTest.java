/*
 * Builds a period, a schema and one criterion in setUp. Each test then creates plans whose overall
 * score and single criterion score are equal, and checks the performance report's grade counts,
 * the per-employee criterion comparison and the appraisal table from PerformanceReportAction. plan
 * saves the plan first and then its score row, which points at the saved plan; a null score leaves
 * both scores null. Grades run from A to E, and a missing score counts as 0 and so as E.
 */
package com.hr.report.action.performance;

import com.hr.TestContext;
import com.hr.configuration.domain.Department;
import com.hr.performance.bo.IPerfplanBO;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfcrittype;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.performance.domain.Perfplanscore;
import com.hr.performance.domain.Perfschema;
import com.hr.profile.domain.Employee;
import com.hr.report.ReportTestCase;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 绩效报表: the plans of a period and schema graded by score, on the report page and through the
 * appraisal table the page loads by DWR.
 */
public class PerfReportActionTest extends ReportTestCase {

	private Perfplanperiod period;
	private Perfschema schema;
	private Perfcrits crit;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		period = new Perfplanperiod();
		period.setPppName(unique("考核期"));
		dao.saveObject(period);
		schema = schema(unique("方案"));
		Perfcrittype type = new Perfcrittype();
		type.setPctName(unique("指标类"));
		dao.saveObject(type);
		crit = new Perfcrits();
		crit.setPcName(unique("业绩"));
		crit.setPcPctId(type);
		dao.saveObject(crit);
	}

	private Perfschema schema(String name) {
		Perfschema ps = new Perfschema();
		ps.setPsName(name);
		dao.saveObject(ps);
		return ps;
	}

	/** The plan of emp in schema ps with its total score, and one criterion row scored the same. */
	private Perfplanscore plan(Employee emp, Perfschema ps, String score) {
		Perfplan pp = new Perfplan();
		// The plan number is taken from the perfplanBO bean's getMaxNo at the moment each plan is
		// made.
		pp.setPpNo(((IPerfplanBO) TestContext.bean("perfplanBO")).getMaxNo());
		pp.setPpEmpId(emp);
		pp.setPpDeptId(emp.getEmpDeptNo());
		pp.setPpPsId(ps);
		pp.setPpPppId(period);
		pp.setPpScore(score == null ? null : new BigDecimal(score));
		dao.saveObject(pp);
		Perfplanscore pps = new Perfplanscore();
		pps.setPpsPpId(pp);
		pps.setPpsPcId(crit);
		pps.setPpsDataSeq(1);
		pps.setPpsScore(score == null ? null : new BigDecimal(score));
		dao.saveObject(pps);
		return pps;
	}

	public void testPlansGradedByDepartment() throws Exception {
		Department dept = department(unique("绩效部"), null);
		Department sub = department(unique("绩效科"), dept);
		plan(employee(unique("优"), dept, "2010-01-01"), schema, "95");
		plan(employee(unique("中"), sub, "2010-01-01"), schema, "75");
		plan(employee(unique("无分"), sub, "2010-01-01"), schema, null);

		PerfReportAction action = run("/report/perfReportAction.action", "success");
		// The init action lists periods, and the test's new period must be among them.
		assertTrue(values(action.getPerfplanperiodList(), "pppId").contains(period.getPppId()));

		action = run("/report/perfResultAnalyze.action", "success", "searchBean.departmentId", dept.getId(),
				"searchBean.perfPeriod.pppId", period.getPppId(), "searchBean.perfSchema.psId", schema.getPsId());
		Map<String, String> table = table(action.getChartJsonData());
		assertEquals("部门(下级),A,B,C,D,E,TOTAL", table.get(""));
		// 95 lands in A on the department's own row. The sub-department's row holds 75 in C and
		// the unscored plan in E.
		assertEquals("1,0,0,0,0,1", table.get(dept.getDepartmentName()));
		// no score counts as 0, which is E
		assertEquals("0,0,1,0,1,2", table.get(sub.getDepartmentName()));
		// 总计 adds the rows column by column: A 1, C 1, E 1, TOTAL 3.
		assertEquals("1,0,1,0,1,3", table.get("总计"));
	}

	public void testGradeBandsOfTheForm() throws Exception {
		Department dept = department(unique("档次部"), null);
		plan(employee(unique("满分"), dept, "2010-01-01"), schema, "100");
		plan(employee(unique("及格"), dept, "2010-01-01"), schema, "60");
		String[] search = { "searchBean.departmentId", dept.getId(), "searchBean.perfPeriod.pppId", period.getPppId(),
				"searchBean.perfSchema.psId", schema.getPsId() };

		// default bands: 100 closes the top band, a lower bound is inclusive
		PerfReportAction action = run("/report/perfResultAnalyze.action", "success", with(search, "perfDegree.a_low", ""));
		// An empty a_low keeps the default bands: 100 is A and 60 is D.
		assertEquals("1,0,0,1,0,2", table(action.getChartJsonData()).get(dept.getDepartmentName()));

		// the form's bands: 60 falls in B (50-80); a score in no band is E
		action = run("/report/perfResultAnalyze.action", "success", with(search, "perfDegree.a_low", "80",
				"perfDegree.a_height", "90", "perfDegree.b_low", "50", "perfDegree.b_height", "80"));
		// Here 100 exceeds A's upper bound of 90, so it is the plan counted in E.
		assertEquals("0,1,0,0,1,2", table(action.getChartJsonData()).get(dept.getDepartmentName()));
	}

	public void testCriteriaComparedByEmployee() throws Exception {
		Department dept = department(unique("对比部"), null);
		Employee first = employee(unique("甲"), dept, "2010-01-01");
		Employee second = employee(unique("乙"), dept, "2010-01-01");
		plan(first, schema, "88");
		plan(second, schema, null);

		PerfReportAction action = run("/report/perfCritsContrastAnalyzeInit.action", "success");
		assertEquals("perfCritsContrastAnalyze", action.getSearchBean().getSelectId());

		action = run("/report/perfCritsContrastAnalyze.action", "success", "searchBean.empIds",
				first.getId() + ";" + second.getId(), "searchBean.perfPeriod.pppId", period.getPppId(),
				"searchBean.perfSchema.psId", schema.getPsId());
		Map<String, String> table = table(action.getChartJsonData());
		assertEquals("员工,编号," + crit.getPcName(), table.get(""));
		// The single criterion column shows the first employee's criterion score of 88.
		assertEquals(first.getEmpDistinctNo() + ",88.00", table.get(first.getEmpName()));
		// a criterion not scored yet counts as 0
		assertEquals(second.getEmpDistinctNo() + ",0", table.get(second.getEmpName()));
	}

	public void testAppraisalTableByDwr() throws Exception {
		Department dept = department(unique("考评部"), null);
		Perfplanscore top = plan(employee(unique("甲"), dept, "2010-01-01"), schema, "95");
		Perfplanscore low = plan(employee(unique("乙"), dept, "2010-01-01"), schema, "65");
		// a plan of another schema in the same period stays out of the table
		plan(employee(unique("丙"), dept, "2010-01-01"), schema(unique("他方案")), "85");

		run("/report/perfCritsDegreeAnalyze.action", "success");
		PerfReportAction perfReport = TestContext.bean("perfReportAction");
		// the schemas of the period's plans, as "id@name" joined by ";"
		String schemas = ";" + perfReport.getPerfSchema(period.getPppId()) + ";";
		assertTrue(schemas.contains(";" + schema.getPsId() + "@" + schema.getPsName() + ";"));
		// Wrapping the string in ";" makes split yield an empty first piece, so ";a;b;" gives 3
		// pieces and 2 schemas: this one and 他方案, both with plans in the period.
		assertEquals(2, schemas.split(";").length - 1);

		PerformanceReportAction dwr = TestContext.bean("performanceReportAction");
		Perfplan plan = dwr.showReportTable(period.getPppId(), schema.getPsId(), "", dept.getId());
		assertEquals("[评价因素, 指标, 描述, A, B, C, D, E]", plan.getTitleList().toString());
		// The table has one score row per plan of this schema, each for the single criterion.
		assertEquals(2, plan.getPlanScoreList().size());
		for (Perfplanscore row : plan.getPlanScoreList()) {
			if (row.getPpsId().equals(top.getPpsId())) {
				// 95 counts once in degree A and leaves D unset.
				assertEquals(Integer.valueOf(1), row.getDegreeA());
				assertNull(row.getDegreeD());
			} else {
				assertEquals(low.getPpsId(), row.getPpsId());
				// 65 counts once in degree D under the default bands.
				assertEquals(Integer.valueOf(1), row.getDegreeD());
			}
		}
		// no period: nothing to show
		assertNull(dwr.showReportTable("", schema.getPsId(), "", dept.getId()));
	}

	/**
	 * Appends the extra name/value pairs after the search pairs and leaves search itself
	 * unchanged.
	 */
	private static String[] with(String[] search, String... more) {
		String[] params = new String[search.length + more.length];
		System.arraycopy(search, 0, params, 0, search.length);
		System.arraycopy(more, 0, params, search.length, more.length);
		return params;
	}
}
