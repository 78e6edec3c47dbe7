package com.hr.recruitment.page;

import com.hr.PageTestCase;

/**
 * The new recruitment plan page, as the browser shows it: a plan it refuses comes back to the
 * form with its message and the form's lists.
 */
public class RecruitplanPageTest extends PageTestCase {

	public void testPlanEndingBeforeItStartsIsRefused() throws Exception {
		// A start date after the end date sends the form back. "本科" shows that the diploma list is
		// filled again.
		String page = submit(get("/recruitment/AddRecruitplanInit.action"), "/recruitment/AddRecruitplan.action",
				"recruitplan.recpName", "招聘计划", "recruitplan.recpDepartmentNo.id", "00000000000000000000000000000001",
				"recruitplan.recpPbNo.id", "00000000000000000000000000000001", "recruitplan.recpNumberExpect", "1",
				"recruitplan.recpStartDate", "2031-03-20", "recruitplan.recpEndDate", "2031-03-10");
		assertPage(page, "职位发布日期(2031-03-20)必须早于职位关闭日期(2031-03-10)！", "/recruitment/AddRecruitplan.action", "本科");
	}
}
