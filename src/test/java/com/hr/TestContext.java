package com.hr;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The program's Spring context, started once for the tests (database "test", see pom.xml).
 */
public class TestContext {

	private static ApplicationContext context;

	public static synchronized ApplicationContext get() {
		if (context == null) {
			// Built once per JVM and shared by every test. classpath* loads each
			// applicationContext*.xml from every classpath entry.
			context = new ClassPathXmlApplicationContext("classpath*:applicationContext*.xml");
		}
		return context;
	}

	@SuppressWarnings("unchecked")
	public static <T> T bean(String name) {
		return (T) get().getBean(name);
	}
}
