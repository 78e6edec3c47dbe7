package com.hr;

import com.opensymphony.xwork2.ActionContext;

import java.util.Calendar;
import java.util.Date;

import org.apache.struts2.StrutsSpringTestCase;
import org.apache.struts2.dispatcher.SessionMap;
import org.hibernate.FlushMode;
import org.springframework.mock.web.MockHttpServletResponse;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.orm.hibernate3.SessionFactoryUtils;
import org.springframework.orm.hibernate3.SessionHolder;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * Runs requests through the program's struts.xml and Spring XML (database "test"), with the
 * Hibernate session held open as web.xml's OpenSessionInViewFilter does.
 */
public abstract class ActionTestCase extends StrutsSpringTestCase {

	@Override
	protected void setupBeforeInitDispatcher() throws Exception {
		applicationContext = TestContext.get();
		super.setupBeforeInitDispatcher();
	}

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		SessionFactory sessionFactory = TestContext.bean("sessionFactory");
		if (TransactionSynchronizationManager.hasResource(sessionFactory)) {
			// left by a test whose setUp failed, so that its tearDown never ran
			TransactionSynchronizationManager.unbindResource(sessionFactory);
		}
		Session session = SessionFactoryUtils.getSession(sessionFactory, true);
		session.setFlushMode(FlushMode.MANUAL);
		TransactionSynchronizationManager.bindResource(sessionFactory, new SessionHolder(session));
	}

	@Override
	protected void tearDown() throws Exception {
		SessionFactory sessionFactory = TestContext.bean("sessionFactory");
		SessionHolder holder = (SessionHolder) TransactionSynchronizationManager.unbindResource(sessionFactory);
		SessionFactoryUtils.closeSession(holder.getSession());
		super.tearDown();
	}

	/**
	 * The action's session map is the request's HTTP session, kept from request to request as in
	 * the running program.
	 */
	@Override
	protected void initSession(ActionContext actionContext) {
		actionContext.setSession(new SessionMap<String, Object>(request));
	}

	/**
	 * Signs in as the administrator of seed.sql; the session stays for the rest of the test.
	 */
	protected void signIn() throws Exception {
		request.setParameter("userName", "admin");
		request.setParameter("password", "admin");
		getActionProxy("/security/login.action").execute();
		request.removeAllParameters();
		response = new MockHttpServletResponse();
	}

	/** The first day from day on (day itself included) that falls on dayOfWeek, e.g. Calendar.MONDAY. */
	protected static Date onOrAfter(Date day, int dayOfWeek) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(day);
		while (cal.get(Calendar.DAY_OF_WEEK) != dayOfWeek) {
			cal.add(Calendar.DATE, 1);
		}
		return cal.getTime();
	}
}
