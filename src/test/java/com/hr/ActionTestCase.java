package com.hr;

import com.hr.configuration.domain.Department;
import com.hr.hibernate.IHibernateUtil;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.profile.domain.PositionBase;
import com.opensymphony.xwork2.ActionContext;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts2.StrutsSpringTestCase;
import org.apache.struts2.dispatcher.SessionMap;
import org.springframework.mock.web.MockHttpServletResponse;
import org.hibernate.SessionFactory;
import org.springframework.orm.hibernate3.SessionFactoryUtils;

/**
 * Runs requests through the program's struts.xml and Spring XML (database "test"), with the
 * Hibernate sessions of each business call held open as web.xml's OpenSessionInViewFilter does
 * (deferred close: singleSession false).
 */
public abstract class ActionTestCase extends StrutsSpringTestCase {

	@Override
	protected void setupBeforeInitDispatcher() throws Exception {
		// Set before super so the dispatcher uses the one shared context instead of building its
		// own.
		applicationContext = TestContext.get();
		super.setupBeforeInitDispatcher();
	}

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		SessionFactory sessionFactory = TestContext.bean("sessionFactory");
		if (SessionFactoryUtils.isDeferredCloseActive(sessionFactory)) {
			// left by a test whose setUp failed, so that its tearDown never ran
			SessionFactoryUtils.processDeferredClose(sessionFactory);
		}
		// From here on, sessions stay open until processDeferredClose, so lazy loading works after
		// the business call returns.
		SessionFactoryUtils.initDeferredClose(sessionFactory);
	}

	@Override
	protected void tearDown() throws Exception {
		// Closes the sessions this test opened, so none stay open into the next test.
		SessionFactoryUtils.processDeferredClose((SessionFactory) TestContext.bean("sessionFactory"));
		super.tearDown();
	}

	/**
	 * Closes the Hibernate sessions opened so far, as web.xml's filter does at the end of a
	 * request, and starts the next request's.
	 */
	protected void closeSessions() {
		SessionFactory sessionFactory = TestContext.bean("sessionFactory");
		SessionFactoryUtils.processDeferredClose(sessionFactory);
		// processDeferredClose ends deferred mode, so it is started again at once. Without that,
		// later calls would close their sessions straight away.
		SessionFactoryUtils.initDeferredClose(sessionFactory);
	}

	/**
	 * The action's session map is the request's HTTP session, kept from request to request as in
	 * the running program.
	 */
	@Override
	protected void initSession(ActionContext actionContext) {
		// request is the test's one mock request, so its HTTP session carries the sign-in to every
		// later request.
		actionContext.setSession(new SessionMap<String, Object>(request));
	}

	/**
	 * Signs in as the administrator of seed.sql; the session stays for the rest of the test.
	 */
	protected void signIn() throws Exception {
		request.setParameter("userName", "admin");
		request.setParameter("password", "admin");
		getActionProxy("/security/login.action").execute();
		// Clearing the parameters keeps the login fields out of the next request. The fresh
		// response keeps login output out of the next answer.
		request.removeAllParameters();
		response = new MockHttpServletResponse();
	}

	/** The first day from day on (day itself included) that falls on dayOfWeek, e.g. Calendar.MONDAY. */
	protected static Date onOrAfter(Date day, int dayOfWeek) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(day);
		// At most six steps.
		while (cal.get(Calendar.DAY_OF_WEEK) != dayOfWeek) {
			cal.add(Calendar.DATE, 1);
		}
		return cal.getTime();
	}

	/** The property of each row, e.g. the ids of a list that a page shows. */
	protected static List<Object> values(Collection<?> rows, String property) throws Exception {
		List<Object> values = new ArrayList<Object>();
		for (Object row : rows) {
			values.add(PropertyUtils.getProperty(row, property));
		}
		return values;
	}

	/**
	 * A position of a new position base in the head office (seed.sql), held by holder under
	 * parent (either may be null).
	 */
	public static Position position(String name, Employee holder, Position parent) {
		IHibernateUtil dao = TestContext.bean("baseDAO");
		PositionBase pb = new PositionBase();
		pb.setPbName(name);
		pb.setPbInCharge(0);
		pb.setPbStatus(1);
		// The head office of seed.sql, loaded by its id.
		pb.setPbDeptId(dao.loadObject(Department.class, "00000000000000000000000000000001", null));
		dao.saveObject(pb);
		Position pos = new Position();
		pos.setPositionPbId(pb);
		pos.setPositionEmpNo(holder);
		pos.setPositionParentId(parent);
		pos.setPositionFullTime(1);
		dao.saveObject(pos);
		return pos;
	}
}
