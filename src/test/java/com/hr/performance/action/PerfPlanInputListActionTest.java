package com.hr.performance.action;

import com.hr.performance.PerfTestCase;
import com.hr.performance.domain.Perfplan;

/**
 * The list of plans whose values the signed-in rater may enter ("我的"), with his relation to
 * each, and the export of their quantitative rows.
 */
public class PerfPlanInputListActionTest extends PerfTestCase {

	public void testRaterSeesHisPlansAndExportsThem() throws Exception {
		Perfplan plan = scoredPlan(4, "100");
		String pppId = plan.getPpPppId().getPppId();
		PerfPlanInputListAction list = run("perfPlanInputListAction", "success", "searchBean.pppId", pppId,
				"searchBean.viewAll", "ownList");
		assertEquals(1, list.getPerfplanList().size());
		assertEquals("直接上级", list.getPerfplanList().get(0).getPpRelation());

		list = run("perfPlanInputListAction", "success", "searchBean.pppId", pppId, "searchBean.ppRelation", "2");
		// His relation is not 2, so the filter leaves the list null rather than empty.
		assertNull(list.getPerfplanList());

		run("perfPlanInputListAction", "download", "searchBean.pppId", pppId, "searchBean.viewAll", "ownList",
				"searchOrExport", "export");
		assertTrue(response.getContentAsByteArray().length > 0);
	}
}
