package com.hr.examin.action;

/**
 * The attendance pages whose actions only open the page: shift search and attendance entry.
 */
public class AttendancePagesTest extends AttendanceTestCase {

	public void testShiftSearchPageOpens() throws Exception {
		run("/examin/examinshiftSearchAction.action", "success");
		// run checks only the result name; the forwarded URL shows which page that result maps to.
		assertEquals("/examin/attendance_examinshiftSearch.jsp", response.getForwardedUrl());
	}

	public void testAttendanceEntryPageOpens() throws Exception {
		run("/examin/empExaminAddAction.action", "success");
		assertEquals("/examin/attendance_empExaminAdd.jsp", response.getForwardedUrl());
	}
}
