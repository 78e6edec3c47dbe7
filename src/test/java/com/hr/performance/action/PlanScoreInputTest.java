package com.hr.performance.action;

import com.hr.performance.PerfTestCase;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanscore;

/**
 * The quantitative sheet of a plan: loaded by the page's DWR call (the administrator, with the
 * HR condition, may fill both values) and saved from it; submitting leaves a plan with
 * qualitative rows in scoring.
 */
public class PlanScoreInputTest extends PerfTestCase {

	public void testPlanAndActualValuesAreFilled() throws Exception {
		Perfplan plan = scoredPlan(4, "100");
		PlanScoreInput page = run("planScoreInput", "success", "ppId", plan.getPpId());
		assertEquals(plan.getPpId(), page.getPerfplan().getPpId());
		Perfplan sheet = page.showPerfplan(plan.getPpId());
		// "1" lets the administrator, under the HR condition, fill the plan value as well as the
		// actual one.
		assertEquals("1", sheet.getAllowPlanScore());
		// Only the quantitative row is on this sheet; the qualitative one is scored elsewhere.
		assertEquals(1, sheet.getPlanScoreList().size());
		assertEquals("定量" + tag, sheet.getPlanScoreList().get(0).getPpsPcId().getPcName());
		assertEquals(5, sheet.getTitleList().size());

		String id = row(plan, "定量" + tag).getPpsId();
		page = run("planPagerUpdate", "success", "myPpId", plan.getPpId(), "isConfirm", "true",
				"planScoreStr", id + "planPpsPlan@_@200@;@" + id + "planNote@_@目标@;@" + id + "actualScore@_@150");
		assertEquals("[定量指标值填写成功。]", page.getActionMessages().toString());
		Perfplanscore quantity = row(plan, "定量" + tag);
		assertEquals(200, quantity.getPpsPlan().intValue());
		assertEquals(150, quantity.getPpsActual().intValue());
		assertEquals("目标", quantity.getPpsPlanS());
		// Although submitted, the plan stays at status 1 while its qualitative row is unscored.
		assertEquals(Integer.valueOf(1), reload(plan).getPpStatus());
	}
}
