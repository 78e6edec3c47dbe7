package com.hr.examin.page;

import com.hr.ActionTestCase;
import com.hr.PageTestCase;

/**
 * The employee's requests page and a position's approver settings, as the browser shows them.
 */
public class ExaminPagesTest extends PageTestCase {

	public void testEachTabShowsItsRequests() throws Exception {
		// Without a tab, the page opens on leave requests.
		assertPage(get("/examin/myExamins.action"), "empLeaveAddAction");
		assertPage(get("/examin/myExamins.action?tab=2"), "empOvertimeAddAction");
		assertPage(get("/examin/myExamins.action?tab=3"), "empShiftAdjAddAction");
	}

	/** A new approver row is saved from the page and shown again; a mistyped limit is refused. */
	public void testApproverIsAddedFromThePage() throws Exception {
		// The nanoTime suffix gives a new position with no approver row.
		String uri = "/examin/trWfConfigAction.action?positionId=" + ActionTestCase.position("培训审批岗位" + System.nanoTime(), null, null).getId();
		String page = get(uri);
		// No approver row is saved yet, so the form's id is empty.
		assertEquals("", field(page, "/examin/trWfConfigUpdate.action", "workFlow1.id"));

		page = submit(page, "/examin/trWfConfigUpdate.action", "workFlow1.workFlowLimit", "abc");
		assertRefused(page, "workFlow1.workFlowLimit", "trainrequest");
		// The refused limit saved nothing.
		assertEquals("", field(get(uri), "/examin/trWfConfigUpdate.action", "workFlow1.id"));

		// Sent from the refused page, now with a valid limit.
		page = submit(page, "/examin/trWfConfigUpdate.action", "workFlow1.workFlowApproverInd", "0", "workFlow1.workFlowLimit", "0");
		assertPage(page, "trainrequest");
		// The saved row now has a 32-character id.
		assertEquals(32, field(page, "/examin/trWfConfigUpdate.action", "workFlow1.id").length());
	}
}
