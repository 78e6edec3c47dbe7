package com.hr.performance.action;

import com.hr.performance.PerfTestCase;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanscore;

/**
 * The administrator, the superior of the plan's employee, scores the qualitative row on the
 * scoring sheet: the row score is his score by his weight, the quantitative row is computed by
 * its formula, the plan total weighs both, and as the last rater he moves the plan to "待备案".
 */
public class FillPerfPlanScoreActionTest extends PerfTestCase {

	public void testSuperiorScoresThePlan() throws Exception {
		Perfplan plan = scoredPlan(4, "100");
		String quantity = row(plan, "定量" + tag).getPpsId();
		run("planPagerUpdate", "success", "myPpId", plan.getPpId(), "isConfirm", "false",
				"planScoreStr", quantity + "planPpsPlan@_@200@;@" + quantity + "actualScore@_@150");

		FillPerfPlanScoreAction page = run("fillPerfPlanScoreAction", "success", "ppId", plan.getPpId());
		Perfplan sheet = page.showPerfplan(plan.getPpId());
		assertEquals("系统管理员(直接上级)", sheet.getTitleList().get(3));
		assertEquals(1, sheet.getPlanScoreList().size());
		assertEquals(1, sheet.getPlanScoreList().get(0).getEmpScoreList().size());

		String quality = row(plan, "定性" + tag).getPpsId();
		page = run("fillPagerUpdate", "success", "scorePpId", plan.getPpId(), "isConfirm", "true",
				"innerEmpscore.scoreStr", "80", "ppsActualResult_split", quality + "_0", "innerEmpscore.scoreNote", "好",
				"ppesScore_note", quality, "empComments", "继续努力");
		assertEquals("[评分成功。]", page.getActionMessages().toString());
		Perfplanscore scored = row(plan, "定性" + tag);
		assertEquals(80, scored.getPpsScore().intValue());
		assertEquals(75, row(plan, "定量" + tag).getPpsScore().intValue());
		Perfplan done = reload(plan);
		assertEquals("77.5000", done.getPpScore().toString());
		assertEquals(Integer.valueOf(2), done.getPpStatus());

		StringBuilder longComment = new StringBuilder();
		for (int i = 0; i < 501; i++) {
			longComment.append('x');
		}
		page = run("fillPagerUpdate", "error", "scorePpId", plan.getPpId(), "empComments", longComment.toString());
		assertEquals("[评语长度超过500个字符！]", page.getActionErrors().toString());
		assertEquals(plan.getPpId(), page.getPpId());
	}

	public void testFailedRecalculationIsAnError() throws Exception {
		Perfplan plan = scoredPlan(4, "100"); // the quantitative row has no target: R/T fails
		String quality = row(plan, "定性" + tag).getPpsId();
		FillPerfPlanScoreAction page = run("fillPagerUpdate", "error", "scorePpId", plan.getPpId(), "isConfirm", "true",
				"innerEmpscore.scoreStr", "80", "ppsActualResult_split", quality + "_0", "innerEmpscore.scoreNote", "好",
				"ppesScore_note", quality);
		assertEquals(1, page.getActionErrors().size());
		assertTrue(page.getActionMessages().isEmpty());
		assertEquals(Integer.valueOf(1), reload(plan).getPpStatus());
	}
}
