package com.hr.performance.action;

import com.hr.performance.PerfTestCase;
import com.hr.performance.domain.Perfplan;

/**
 * The scoring list shows the plans in scoring that the signed-in rater may score now, with his
 * relation to each.
 */
public class PerfPlanScoreActionTest extends PerfTestCase {

	public void testRaterSeesThePlansToScore() throws Exception {
		Perfplan plan = scoredPlan(4, "100");
		PerfPlanScoreAction list = run("perfPlanScoreList", "success", "searchBean.pppId", plan.getPpPppId().getPppId());
		assertEquals(1, list.getPerfplanList().size());
		assertEquals(plan.getPpId(), list.getPerfplanList().get(0).getPpId());
		// The signed-in rater scores this plan as direct superior.
		assertEquals("直接上级", list.getPerfplanList().get(0).getPpRelation());
		assertEquals("自评", list.getRelationList().get("0"));

		// He is not the plan's self-rater (relation "0"), so filtering on it leaves the list null.
		list = run("perfPlanScoreList", "success", "searchBean.pppId", plan.getPpPppId().getPppId(), "searchBean.ppRelation", "0");
		assertNull(list.getPerfplanList());
	}
}
