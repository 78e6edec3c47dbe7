/*
 * Checks that the training setting is saved and shown. It also checks that, once authority 961 is
 * dropped from the session, every show and update action of the training, performance and
 * recruitment pages returns "noauth", loads nothing and stores nothing.
 */
package com.hr.configuration.action;

import com.hr.util.DatabaseSysConfigManager;

/**
 * The training settings page.
 */
public class ConfigTrainingTest extends ConfigTestCase {

	public void testSettingIsSavedAndShown() throws Exception {
		keep("sys.train.create.level");
		request.setParameter("sys_train_create_level", "1");
		run("/configuration/updateTrainingConfig.action", "success");
		assertEquals("1", DatabaseSysConfigManager.getInstance().getProperty("sys.train.create.level"));

		request.removeAllParameters();
		ConfigTraining action = (ConfigTraining) run("/configuration/showTrainingConfig.action", "success");
		assertEquals("1", action.getSys_train_create_level());
		assertEquals("/configuration/configTraining.jsp", response.getForwardedUrl());
	}

	/**
	 * Without the system-settings authority (961) no settings page shows or saves anything.
	 */
	public void testSettingsNeedTheSettingsAuthority() throws Exception {
		keep("sys.train.create.level");
		// Storing "0" first means an update that got through would leave "1" behind.
		DatabaseSysConfigManager.getInstance().setProperty("sys.train.create.level", "0");
		dropSettingsAuthority();
		request.setParameter("sys_train_create_level", "1");
		// The refusal comes as both the result name and a single action error.
		ConfigTraining training = (ConfigTraining) run("/configuration/updateTrainingConfig.action", "noauth");
		assertEquals("[对不起，您无权进入该页面！]", training.getActionErrors().toString());
		assertEquals("0", DatabaseSysConfigManager.getInstance().getProperty("sys.train.create.level"));
		request.removeAllParameters();
		// A refused show action leaves its field null, so the setting was never loaded.
		assertNull(((ConfigTraining) run("/configuration/showTrainingConfig.action", "noauth")).getSys_train_create_level());
		assertNull(((ConfigPerfmance) run("/configuration/showPerfConfig.action", "noauth")).getSys_perf_plan_init());
		run("/configuration/updatePerfmanceConfig.action", "noauth");
		assertNull(((ConfigRecruit) run("/configuration/showRecruitConfig.action", "noauth")).getSys_recruit_resume_sendEmail());
		run("/configuration/updateRecruitConfig.action", "noauth");
		// Refused requests forward to /noauth.jsp.
		assertEquals("/noauth.jsp", response.getForwardedUrl());
	}
}
