package com.hr.recruitment;

import com.hr.ActionTestCase;
import com.hr.TestContext;
import com.hr.configuration.domain.Emptype;
import com.hr.configuration.domain.Location;
import com.hr.hibernate.IHibernateUtil;
import com.hr.recruitment.action.RecruitplanAdd;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitappplan;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.security.domain.Authority;
import com.opensymphony.xwork2.ActionProxy;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * Requests of the recruitment pages through struts.xml, signed in as the administrator of seed.sql,
 * with the hiring plans and appliers they work on entered through those pages.
 */
public abstract class RecruitTestCase extends ActionTestCase {

	/** The administrator of seed.sql: employee, its department and its position base. */
	protected static final String ADMIN = "00000000000000000000000000000001";

	/** The channel "网络招聘" of seed-recruitment.sql. */
	protected static final String CHANNEL = "recruit0000000000000000000000001";

	protected IHibernateUtil dao;

	/** Unique per test, for the names of the rows a test makes. */
	protected String tag;

	/** The action of the last request made by run(). */
	protected Object last;

	/** The type and location of the plans of this test. */
	protected Emptype type;
	protected Location loc;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		dao = TestContext.bean("baseDAO");
		// Last eight digits of nanoTime, zero-padded: 1234567890123 gives "67890123".
		tag = String.format("%08d", System.nanoTime() % 100000000L);
		signIn();
	}

	/**
	 * Runs the action with the given parameters (name, value, name, value ...) and checks its
	 * result; the parameters are cleared afterwards.
	 */
	@SuppressWarnings("unchecked")
	protected <T> T run(String uri, String expected, String... params) throws Exception {
		// Parameters come in name/value pairs. An odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < params.length; i += 2) {
			request.setParameter(params[i], params[i + 1]);
		}
		// A fresh response for each request, so getContentAsString reads only this request's
		// output.
		response = new MockHttpServletResponse();
		ActionProxy proxy = getActionProxy(uri);
		String result = proxy.execute();
		// Cleared and stored before the assertion, so last holds the action even when the result
		// differs.
		request.removeAllParameters();
		last = proxy.getAction();
		assertEquals(expected, result);
		return (T) last;
	}

	/**
	 * Forgets the objects the test's Hibernate session has read, so that the next reads see what
	 * the requests saved.
	 */
	protected void clearSession() {
		closeSessions();
	}

	/**
	 * Lists action names under the recruitment authority 601, as seed.sql has to for the actions
	 * that act on the user's authority condition (without it they run unguarded and get none).
	 */
	protected void guardedByRecruitment(String... actionNames) {
		// Authority 601 has to exist in the seed, or the next line throws NullPointerException.
		Authority auth = dao.loadObject(Authority.class, 601, null);
		String actions = auth.getAuthAction();
		for (String name : actionNames) {
			// The list is wrapped in commas to match whole names: "findApplanX" does not count as
			// "findApplan". A name already listed is not added twice.
			if (!("," + actions + ",").contains("," + name + ",")) {
				actions = actions + "," + name;
			}
		}
		auth.setAuthAction(actions);
		// Saved to the database and not undone here.
		dao.saveOrupdate(auth);
	}

	/** Something the test does to the action before its request runs, as an upload would. */
	protected interface Prepare<T> {
		void to(T action) throws Exception;
	}

	/** Runs the action as run() does, after prepare has set what no request parameter can. */
	@SuppressWarnings("unchecked")
	protected <T> T run(String uri, String expected, Prepare<T> prepare, String... params) throws Exception {
		for (int i = 0; i < params.length; i += 2) {
			request.setParameter(params[i], params[i + 1]);
		}
		response = new MockHttpServletResponse();
		ActionProxy proxy = getActionProxy(uri);
		// Runs after the proxy has built the action and before execute.
		prepare.to((T) proxy.getAction());
		String result = proxy.execute();
		request.removeAllParameters();
		last = proxy.getAction();
		assertEquals(expected, result);
		return (T) last;
	}

	/** A hiring plan created through AddRecruitplan (it goes straight to HR: status 2). */
	protected Recruitplan newPlan(String name) throws Exception {
		run("/recruitment/AddRecruitplan.action", "success", planForm(name));
		return plan(name);
	}

	/** The fields of the plan form (type and location made for this test). */
	protected String[] planForm(String name, String... more) {
		// Type and location are made once per test, on its first plan form, and later plans reuse
		// them.
		if (type == null) {
			type = new Emptype();
			type.setEmptypeName("正式" + tag);
			dao.saveObject(type);
			loc = new Location();
			loc.setLocationName("上海" + tag);
			dao.saveObject(loc);
		}
		String[] form = { "recruitplan.recpName", name, "recruitplan.recpDepartmentNo.id", ADMIN,
				"recruitplan.recpPbNo.id", ADMIN, "recruitplan.recpType.id", type.getId(),
				"recruitplan.recpWorkLocation.id", loc.getId(), "recruitplan.recpNumberExpect", "2",
				"recruitplan.recpStartDate", "2020-01-01" };
		// Extra pairs go after the base fields: planForm(n, "a", "b") gives 16 entries.
		String[] all = new String[form.length + more.length];
		System.arraycopy(form, 0, all, 0, form.length);
		System.arraycopy(more, 0, all, form.length, more.length);
		return all;
	}

	/** A plan taken through HR approval (status 15), ready for appliers. */
	protected Recruitplan approvedPlan(String name) throws Exception {
		Recruitplan plan = newPlan(name);
		// The approval request answers "input" even when it approves. The plan read again shows
		// the outcome.
		run("/recruitment/hrRecruitApproveOrReject.action", "input", "changIds", plan.getId(), "approveOper", "approve", "recp_Bean.recpComments", "");
		return plan(name);
	}

	@SuppressWarnings("unchecked")
	protected Recruitplan plan(String name) {
		// Cleared first, so the search sees what the requests saved and not objects read earlier.
		clearSession();
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitplan.class);
		dc.add(Restrictions.eq(Recruitplan.PROP_RECP_NAME, name));
		List<Recruitplan> plans = dao.findByCriteria(dc);
		// Exactly one plan may carry the name, which is why names include tag.
		assertEquals(1, plans.size());
		return plans.get(0);
	}

	/** An applier entered through recruitapplierCreate (status 2, channel of the seed). */
	protected Recruitapplier newApplier(String name, String phone) throws Exception {
		// The result expected is the srcAction passed. The resume number is the phone plus
		// "00000".
		run("/recruitment/recruitapplierCreate.action", "filterResume",
				"applier.recaName", name, "applier.recaPhone", phone, "applier.recaEmail", name + "@example.com",
				"applier.recaStatus", "2", "applier.recaChannelNo.id", CHANNEL, "applier.recaChannelId", phone + "00000",
				"srcAction", "filterResume");
		return applier(name);
	}

	/**
	 * An applier recommended (from the resume pool) to an approved plan whose interviewer is the
	 * administrator: the application is in its first interview, the administrator interviews next.
	 */
	@SuppressWarnings("unchecked")
	protected Recruitappplan application(String name) throws Exception {
		Recruitplan plan = approvedPlan("需求" + name);
		RecruitplanAdd planDwr = TestContext.bean("recruitplanAdd");
		// The interviewer is passed as the administrator's id with the suffix "_1".
		planDwr.addRecpInter(plan.getId(), ADMIN + "_1");
		// "139" plus the eight-digit tag makes an eleven-digit phone.
		Recruitapplier applier = newApplier(name, "139" + tag);
		run("/recruitment/filterResume.action", "success", "page.operate", "recommendResume",
				"applierIds", applier.getId(), "planId", plan.getId(), "recommendTime", "2020-02-01");
		clearSession();
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitappplan.class);
		dc.add(Restrictions.eq(Recruitappplan.PROP_REAP_RECA + ".id", applier.getId()));
		List<Recruitappplan> plans = dao.findByCriteria(dc);
		// The recommendation must make exactly one application for this applier.
		assertEquals(1, plans.size());
		return plans.get(0);
	}

	@SuppressWarnings("unchecked")
	protected Recruitapplier applier(String name) {
		clearSession();
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitapplier.class);
		dc.add(Restrictions.eq(Recruitapplier.PROP_RECA_NAME, name));
		List<Recruitapplier> appliers = dao.findByCriteria(dc);
		assertEquals(1, appliers.size());
		return appliers.get(0);
	}
}
