package com.hr.report.page;

import com.hr.PageTestCase;

/**
 * A report page, as the browser shows it: a mistyped date brings the report's page back with its
 * message and its lists.
 */
public class ReportPagesTest extends PageTestCase {

	public void testMistypedDateShowsTheReportPage() throws Exception {
		// Month 13 and day 45 make no date.
		String page = submit(get("/report/workEmpAnalyzeInit.action"), "/report/empInfoCollection.action",
				"searchBean.startDate", "2026-13-45");
		// The refused page keeps the field, the form's action and the jobtitleNos list.
		assertRefused(page, "searchBean.startDate", "/report/empInfoCollection.action", "searchBean.jobtitleNos");
	}
}
