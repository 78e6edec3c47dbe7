package com.hr.examin.action;

import com.hr.examin.ExaminTestCase;

/**
 * The leave and overtime pages of HR, of the managers and of the employee, whose actions only open
 * them (the pages load the requests by DWR); the HR pages are guarded by the attendance authority.
 */
public class ExaminPagesTest extends ExaminTestCase {

	public void testHRSeesAllLeaveAndOvertimePages() throws Exception {
		// The administrator holds the attendance authority, so both pages open with the HR
		// condition.
		assertEquals("HR", ((AllExaminSearchAction) run("/examin/allLeaveSearch.action", "success")).getAuthorityCondition());
		// The second action runs in a request of its own.
		nextRequest();
		assertEquals("HR", ((AllExaminSearchAction) run("/examin/allOvertimeSearch.action", "success")).getAuthorityCondition());
	}

	public void testManagersPageOpens() throws Exception {
		run("/examin/deptSearch.action", "success");
	}

	public void testHRPageOpens() throws Exception {
		run("/examin/hRSearchAction.action", "success");
	}

	public void testMyRequestsPageOpens() throws Exception {
		run("/examin/myExamins.action", "success");
	}
}
