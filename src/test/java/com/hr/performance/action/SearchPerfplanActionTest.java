/*
 * Searches the plans of one scored plan's period, then changes the plan's status through the list
 * operation and the DWR call. It fills an administrator score with a comment to show the reviews,
 * then deletes the plan through the list. Each list call repeats the period filter, so the result
 * holds only this plan.
 */
package com.hr.performance.action;

import com.hr.performance.PerfTestCase;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanemp;

/**
 * The plan search: plans found by period, their status changed from the list and by the page's
 * DWR call, the raters' comments shown, and the plans deleted.
 */
public class SearchPerfplanActionTest extends PerfTestCase {

	public void testPlansAreSearchedChangedAndDeleted() throws Exception {
		Perfplan plan = scoredPlan(4, "100");
		String pppId = plan.getPpPppId().getPppId();
		SearchPerfplanAction list = run("searchPerfplanAction", "success", "searchBean.pppId", pppId);
		assertEquals(1, list.getResult().size());
		assertTrue(values(list.getPerfplanperiodList(), "pppId").contains(pppId));

		// The update operation writes the given status straight onto the plan and re-runs the
		// search.
		list = run("searchPerfplanAction", "success", "searchBean.pppId", pppId, "page.operate", "update",
				"ppId", plan.getPpId(), "ppStatus", "0");
		assertEquals("[修改成功。]", list.getActionMessages().toString());
		assertEquals(Integer.valueOf(0), list.getResult().get(0).getPpStatus());

		assertEquals("success", list.changePerfplanStatus("2", plan.getPpId()));
		assertEquals(Integer.valueOf(2), reload(plan).getPpStatus());
		// An empty status is answered with the parameter error text instead of "success".
		assertEquals("参数错误,请刷新后重试！", list.changePerfplanStatus("", plan.getPpId()));
		assertEquals(Boolean.FALSE, list.checkPerfplanStatus(plan.getPpId()));

		String quality = row(plan, "定性" + tag).getPpsId();
		// The administrator saves a score of 70 with a comment containing < and a line break.
		run("fillPagerUpdate", "success", "scorePpId", plan.getPpId(), "isConfirm", "false", "innerEmpscore.scoreStr", "70",
				"ppsActualResult_split", quality + "_0", "empComments", "a<b\nc");
		SearchPerfplanAction reviews = run("showEmpReviews", "success", "ppId", plan.getPpId());
		Perfplanemp rater = reviews.getEmpReviews().get(0);
		assertEquals(ADMIN, rater.getPpeEmpId().getId());
		// The reviews page shows the comment HTML-escaped, with the line break turned into <br>.
		assertEquals("a&lt;b<br>c", rater.getPpeComments());

		list = run("searchPerfplanAction", "success", "searchBean.pppId", pppId, "page.operate", "delete", "ppId", plan.getPpId());
		assertEquals("[删除成功。]", list.getActionMessages().toString());
		assertEquals(0, list.getResult().size());
	}
}
