package com.hr.performance.action;

import com.hr.performance.PerfTestCase;
import com.hr.performance.domain.Perfplan;

/**
 * HR files a scored plan: the record sheet (DWR) recomputes the rows, the filing saves the row
 * scores HR enters, totals them by weight and, confirmed, moves the plan to "已备案".
 */
public class PlanRecordInputTest extends PerfTestCase {

	public void testPlanIsFiled() throws Exception {
		Perfplan plan = scoredPlan(4, "100");
		String quality = row(plan, "定性" + tag).getPpsId();
		String quantity = row(plan, "定量" + tag).getPpsId();
		run("planPagerUpdate", "success", "myPpId", plan.getPpId(), "isConfirm", "false",
				"planScoreStr", quantity + "planPpsPlan@_@100@;@" + quantity + "actualScore@_@90");

		PlanRecordInput page = run("planRecordInput", "success", "ppId", plan.getPpId());
		Perfplan sheet = page.showPerfplan(plan.getPpId(), true);
		assertEquals("总分", sheet.getTitleList().get(sheet.getTitleList().size() - 1));
		assertEquals(2, sheet.getPlanScoreList().size());

		page = run("planRecordInputRecordUpdate", "success", "recordPpId", plan.getPpId(), "isHrConfirm", "true",
				"score", "60,90", "scoreId", quality + "," + quantity, "scoreNote", "一般, 可以更好@;@好", "ppesScore_note",
				quality + "," + quantity, "planComments", "已核对");
		assertEquals("[HR备案成功。]", page.getActionMessages().toString());
		Perfplan filed = reload(plan);
		assertEquals("75.0000", filed.getPpScore().toString());
		assertEquals(Integer.valueOf(3), filed.getPpStatus());
		assertEquals("已核对", filed.getPpComments());
		assertEquals("一般, 可以更好", row(plan, "定性" + tag).getPpsScoreS());
		assertEquals("好", row(plan, "定量" + tag).getPpsScoreS());
	}
}
