/*
 * Checks that the "tyhrTimer" Quartz scheduler runs customJob on the cron expression from the
 * properties file and calls executeCustom. It also checks that rescheduling replaces that
 * expression and that the original is put back. It then runs /io/executeCustomTestRun.action,
 * which needs signIn from setUp, without and with its param.
 */
package com.hr.io.action;

import com.hr.ActionTestCase;
import com.hr.TestContext;
import com.hr.base.quartz.CustomService;
import com.hr.util.QuartzFileConfigManager;
import com.hr.util.SpringBeanObserver;
import com.opensymphony.xwork2.ActionProxy;

import org.quartz.CronTrigger;
import org.quartz.Scheduler;
import org.springframework.util.MethodInvoker;

/**
 * The scheduler "tyhrTimer" with the job of sys_quartz.properties, and the test run of that job's
 * customer exits through /io/executeCustomTestRun.action.
 */
public class CustomServiceTest extends ActionTestCase {

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		signIn();
	}

	public void testJobOfThePropertiesFileIsScheduled() throws Exception {
		Scheduler scheduler = TestContext.bean("tyhrTimer");
		// The trigger is looked up by job name in the DEFAULT group.
		CronTrigger trigger = (CronTrigger) scheduler.getTrigger("customJob", "DEFAULT");
		assertEquals(QuartzFileConfigManager.getInstance().getProperty("customJob"), trigger.getCronExpression());
		// The job keeps the Spring MethodInvoker it calls under "methodInvoker" in its data map.
		MethodInvoker job = (MethodInvoker) scheduler.getJobDetail(trigger.getJobName(), trigger.getJobGroup())
				.getJobDataMap().get("methodInvoker");
		assertEquals("executeCustom", job.getTargetMethod());
		SpringBeanObserver.rescheduleCronJob("customJob", "0 30 9 * * ?");
		assertEquals("0 30 9 * * ?", ((CronTrigger) scheduler.getTrigger("customJob", "DEFAULT")).getCronExpression());
		// Restored from the expression read before the change, so later tests see the file's
		// schedule.
		SpringBeanObserver.rescheduleCronJob("customJob", trigger.getCronExpression());
	}

	public void testRunWithoutExitsEnabled() throws Exception {
		ActionProxy proxy = getActionProxy("/io/executeCustomTestRun.action");
		// Without param the test run is refused with "input".
		assertEquals("input", proxy.execute());

		// param gives a start date and a day count.
		request.setParameter("param", "2030-05-10,2");
		proxy = getActionProxy("/io/executeCustomTestRun.action");
		assertEquals("success", proxy.execute());
		// neither exit is enabled: each of the three calls (crownbio once, topway for two days) reports it
		assertEquals("[服务未启动！, 服务未启动！, 服务未启动！]", ((CustomService) proxy.getAction()).getActionErrors().toString());
	}
}
