/*
 * Saves the four performance settings through the update action and reads them back through the
 * show action, checking both the stored rows and the getters the page uses. The second test covers
 * settings with no row, with a blank value or left out of the form; keep puts every row back
 * afterwards.
 */
package com.hr.configuration.action;

import com.hr.util.DatabaseSysConfigManager;

/**
 * The performance settings page.
 */
public class ConfigPerfmanceTest extends ConfigTestCase {

	/**
	 * Every key either test changes, so keep can restore them all.
	 */
	private static final String[] KEYS = { "sys.perf.plan.init", "sys.perf.plan.eval", "sys.perf.data.cover",
			"sys.perf.hr.cover" };

	public void testSettingsAreSavedAndShown() throws Exception {
		keep(KEYS);
		// Form fields are the keys with underscores in place of dots.
		request.setParameter("sys_perf_plan_init", "1");
		request.setParameter("sys_perf_plan_eval", "0");
		request.setParameter("sys_perf_data_cover", "1");
		request.setParameter("sys_perf_hr_cover", "1");
		run("/configuration/updatePerfmanceConfig.action", "success");
		// Checks the stored row, not only the page.
		assertEquals("1", DatabaseSysConfigManager.getInstance().getProperty("sys.perf.data.cover"));

		request.removeAllParameters();
		ConfigPerfmance action = (ConfigPerfmance) run("/configuration/showPerfConfig.action", "success");
		assertEquals("1", action.getSys_perf_plan_init());
		assertEquals("0", action.getSys_perf_plan_eval());
		assertEquals("1", action.getSys_perf_data_cover());
		assertEquals("1", action.getSys_perf_hr_cover());
		assertEquals("/configuration/configPerfmance.jsp", response.getForwardedUrl());
	}

	/**
	 * A setting without a row or with a blank value shows as "0"; saving a form without a field
	 * stores it empty.
	 */
	public void testUnsetSettingsShowZero() throws Exception {
		// Only sys_perf_data_cover is posted; sys.perf.hr.cover, missing from the form, ends up
		// with no stored value.
		keep(KEYS);
		DatabaseSysConfigManager.getInstance().removeProperty("sys.perf.plan.init");
		DatabaseSysConfigManager.getInstance().setProperty("sys.perf.plan.eval", " ");
		request.setParameter("sys_perf_data_cover", "1");
		run("/configuration/updatePerfmanceConfig.action", "success");
		assertNull(DatabaseSysConfigManager.getInstance().getProperty("sys.perf.hr.cover"));

		request.removeAllParameters();
		ConfigPerfmance action = (ConfigPerfmance) run("/configuration/showPerfConfig.action", "success");
		// A missing row, a blank value and an unposted field all show as "0".
		assertEquals("0", action.getSys_perf_plan_init());
		assertEquals("0", action.getSys_perf_plan_eval());
		assertEquals("1", action.getSys_perf_data_cover());
		assertEquals("0", action.getSys_perf_hr_cover());
	}
}
