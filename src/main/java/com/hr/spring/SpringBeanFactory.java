package com.hr.spring;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 让非 Spring 管理的代码取得 Spring 的 bean。它自身在 Spring 配置中注册为一个 bean，
 * 容器启动时把 ApplicationContext 交给它。
 */
public class SpringBeanFactory implements ApplicationContextAware {

	/**
	 * Static so getBean works from code that holds no instance. Set when the container hands over
	 * its context.
	 */
	private static ApplicationContext context;

	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		context = applicationContext;
	}

	/**
	 * 按 Spring 配置中的 bean id 取得 bean；容器尚未启动时抛出 IllegalStateException。
	 */
	public static Object getBean(String name) {
		if (context == null) {
			throw new IllegalStateException("Spring context is not started, bean " + name + " is unavailable");
		}
		// An unknown name throws Spring's NoSuchBeanDefinitionException.
		return context.getBean(name);
	}
}
