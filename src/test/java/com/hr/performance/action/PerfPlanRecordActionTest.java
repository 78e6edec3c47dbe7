/*
 * Checks that a scored plan enters the filing list only after its status is set to 2 through the
 * plan search, and that it can then be exported. The period id is the only filter until ppNo "0"
 * is added; that matches nothing and turns the export into an error.
 */
package com.hr.performance.action;

import com.hr.performance.PerfTestCase;
import com.hr.performance.domain.Perfplan;

/**
 * The filing list shows the plans waiting for HR ("待备案") and exports their score rows.
 */
public class PerfPlanRecordActionTest extends PerfTestCase {

	public void testPlansToFileAreListedAndExported() throws Exception {
		Perfplan plan = scoredPlan(4, "100");
		String pppId = plan.getPpPppId().getPppId();
		PerfPlanRecordAction list = run("perfPlanRecordAction", "success", "searchBean.pppId", pppId);
		// Still in scoring, the plan is not listed for filing.
		assertEquals(0, list.getPerfplanList().size());

		// Moves the plan to status 2, which the filing list shows as waiting for filing.
		run("searchPerfplanAction", "success", "page.operate", "update", "ppId", plan.getPpId(), "ppStatus", "2");
		list = run("perfPlanRecordAction", "success", "searchBean.pppId", pppId);
		assertEquals(1, list.getPerfplanList().size());
		assertEquals("待备案", list.getPerfplanList().get(0).getPpStatusMean());

		run("perfPlanRecordAction", "download", "searchBean.pppId", pppId, "searchOrExport", "export");
		assertTrue(response.getContentAsByteArray().length > 0);
		list = run("perfPlanRecordAction", "success", "searchBean.pppId", pppId, "searchBean.ppNo", "0", "searchOrExport", "export");
		assertEquals("[没有需要导出的数据！]", list.getActionErrors().toString());
	}
}
