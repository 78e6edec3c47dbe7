/*
 * Changes the timing of an already registered Quartz trigger at runtime by looking up the
 * scheduler bean "tyhrTimer" and the trigger named after the job in group "DEFAULT". Both methods
 * are synchronized on the class, so two reschedules never interleave.
 */
package com.hr.util;

import com.hr.spring.SpringBeanFactory;

import org.quartz.impl.StdScheduler;
import org.springframework.scheduling.quartz.CronTriggerBean;
import org.springframework.scheduling.quartz.SimpleTriggerBean;

/**
 * 
 *<p>Description: Spring bean 观察器</p>
 */
public class SpringBeanObserver {
	
	/**
	 * 重置自定义任务的时间表达式
	 * @param jobName
	 * @param cronExpression
	 * @throws Exception
	 */
	public static synchronized void rescheduleCronJob(String jobName,String cronExpression) throws Exception{
		StdScheduler scheduler = (StdScheduler) SpringBeanFactory.getBean("tyhrTimer");
		// The trigger must carry exactly the job's name and be a cron trigger; otherwise the cast
		// or the next call fails, and the exception passes to the caller.
		CronTriggerBean bean = (CronTriggerBean) scheduler.getTrigger(jobName, "DEFAULT");
		bean.setCronExpression(cronExpression);
		scheduler.rescheduleJob(jobName, "DEFAULT", bean);
	}
	
	/**
	 * 重置自定义任务的时间表达式
	 * @param jobName
	 * @param simpleExpression
	 * @throws Exception
	 */
	public static synchronized void rescheduleSimpleJob(String jobName,Long simpleExpression) throws Exception{
		StdScheduler scheduler = (StdScheduler) SpringBeanFactory.getBean("tyhrTimer");
		SimpleTriggerBean bean = (SimpleTriggerBean)scheduler.getTrigger(jobName, "DEFAULT");
		// Quartz reads the repeat interval in milliseconds, so 60000 fires once a minute.
		bean.setRepeatInterval(simpleExpression);
		scheduler.rescheduleJob(jobName, "DEFAULT", bean);
	}
}
