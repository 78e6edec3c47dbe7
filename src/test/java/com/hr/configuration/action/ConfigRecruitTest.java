/*
 * Posts all four recruitment settings, then opens the show action with no parameters and checks
 * that each getter returns the posted value and that the page forwards to configRecruit.jsp; keep
 * restores the rows afterwards.
 */
package com.hr.configuration.action;

/**
 * The recruitment settings page.
 */
public class ConfigRecruitTest extends ConfigTestCase {

	public void testSettingsAreSavedAndShown() throws Exception {
		keep("sys.recruit.blacklist.outdate", "sys.recruit.resume.attachUpdate", "sys.recruit.resume.sendEmail",
				"sys.recruit.resume.detailUpdate");
		request.setParameter("sys_recruit_blacklist_outdate", "6");
		request.setParameter("sys_recruit_resume_attachUpdate", "1");
		request.setParameter("sys_recruit_resume_sendEmail", "0");
		request.setParameter("sys_recruit_resume_detailUpdate", "1");
		run("/configuration/updateRecruitConfig.action", "success");

		// Without the posted parameters the shown values can only come from storage.
		request.removeAllParameters();
		ConfigRecruit action = (ConfigRecruit) run("/configuration/showRecruitConfig.action", "success");
		assertEquals("6", action.getSys_recruit_blacklist_outdate());
		assertEquals("1", action.getSys_recruit_resume_attachUpdate());
		assertEquals("0", action.getSys_recruit_resume_sendEmail());
		assertEquals("1", action.getSys_recruit_resume_detailUpdate());
		assertEquals("/configuration/configRecruit.jsp", response.getForwardedUrl());
	}
}
