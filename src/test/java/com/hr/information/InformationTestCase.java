package com.hr.information;

import com.hr.ActionTestCase;
import com.hr.TestContext;
import com.hr.hibernate.IHibernateUtil;
import com.hr.information.domain.DormBuilding;
import com.hr.information.domain.Dormroom;
import com.hr.profile.domain.Employee;
import com.hr.security.domain.Authority;
import com.opensymphony.xwork2.ActionProxy;

import java.util.Date;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * Requests of the information pages through struts.xml, signed in as the administrator of
 * seed.sql (the HR condition on the information authority 801), with the rows they work on entered
 * through those pages and names unique to the test.
 */
public abstract class InformationTestCase extends ActionTestCase {

	/** The administrator of seed.sql: employee and department. */
	protected static final String ADMIN = "00000000000000000000000000000001";
	/**
	 * In seed.sql this is the same id as ADMIN: the administrator's department.
	 */
	protected static final String HEAD_OFFICE = "00000000000000000000000000000001";

	/**
	 * The actions that act on the user's condition on 801 (without it they run unguarded and get
	 * none), as seed.sql has to list them.
	 */
	private static final String[] GUARDED = { "meetingPlanAction", "mpAddInit", "mpAdd", "approveOper",
			"delMeetingPlan", "mpUpdInit", "mpUpd", "meetingRoomAction", "mrUpdateInit", "mrUpdate",
			"mrAddInit", "meetingRoomAddAction", "vehicleApplyAction", "veaAddInit", "veaUpdInit", "veaAdd",
			"veaUpd", "veaDel", "approveVea", "vehicleManageAction", "vemAddInit", "vemAdd", "delVem",
			"vemUpdInit", "vemUpd" };

	protected IHibernateUtil dao;

	/** Unique per test, for the names of the rows a test makes. */
	protected String tag;

	/** The action of the last request made by run(). */
	protected Object last;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		dao = TestContext.bean("baseDAO");
		// The nanoTime is reduced to eight digits and zero-padded, for example 1234567 becomes
		// "01234567". The tests add this tag to the names of their rows, so rows of different
		// tests do not share names.
		tag = String.format("%08d", System.nanoTime() % 100000000L);
		guardedByInformation();
		signIn();
	}

	/**
	 * Adds each GUARDED name that authority 801 does not list yet. The list is wrapped in commas
	 * before the check, so only whole entries count: "vemAddInit" does not count as "vemAdd".
	 * Running setUp again adds nothing twice.
	 */
	private void guardedByInformation() {
		Authority auth = dao.loadObject(Authority.class, 801, null);
		String actions = auth.getAuthAction();
		for (String name : GUARDED) {
			if (!("," + actions + ",").contains("," + name + ",")) {
				actions = actions + "," + name;
			}
		}
		auth.setAuthAction(actions);
		dao.saveOrupdate(auth);
	}

	/**
	 * Runs the action with the given parameters (name, value, name, value ...) and checks its
	 * result; the parameters are cleared afterwards. Each request starts with an empty Hibernate
	 * session, as each request of the running program has its own.
	 */
	@SuppressWarnings("unchecked")
	protected <T> T run(String uri, String expected, String... params) throws Exception {
		// Each request starts from an empty session, so the action reads what earlier requests
		// saved.
		clearSession();
		// The parameters come in name/value pairs; an odd count throws at the missing value.
		for (int i = 0; i < params.length; i += 2) {
			request.setParameter(params[i], params[i + 1]);
		}
		// A new response per request, so written() and the forwarded URL belong to this request
		// only.
		response = new MockHttpServletResponse();
		ActionProxy proxy = getActionProxy(uri);
		String result = proxy.execute();
		// The parameters are cleared before the result is checked, so the next request starts
		// empty even when this one returns something else.
		request.removeAllParameters();
		last = proxy.getAction();
		// An expected null stands for the methods that write JSON and return no result.
		assertEquals(expected, result);
		return (T) last;
	}

	/** What the last request wrote itself (the JSON of the methods without a result). */
	protected String written() throws Exception {
		return ((MockHttpServletResponse) response).getContentAsString();
	}

	/**
	 * Forgets the objects the test's Hibernate session has read, so that the next reads see what
	 * the requests saved.
	 */
	protected void clearSession() {
		closeSessions();
	}

	/** An employee of the head office (the profile pages are another module's). */
	protected Employee employee(String name) {
		Employee emp = new Employee();
		emp.setEmpName(name);
		emp.setEmpDistinctNo(name);
		emp.setEmpJoinDate(new Date());
		emp.setEmpStatus(1);
		emp.setEmpDeptNo(new com.hr.configuration.domain.Department(HEAD_OFFICE));
		dao.saveObject(emp);
		return emp;
	}

	/** A dormitory building entered on the building page. */
	protected DormBuilding building(String name, int floors) throws Exception {
		run("/information/saveDormBuilding.action", null, "dormBuilding.DBname", name,
				"dormBuilding.DBfloorNos", String.valueOf(floors), "dormBuilding.DBaddress", "addr");
		// one() demands exactly one match, so a building name saved twice fails here.
		return (DormBuilding) one(DormBuilding.class, DormBuilding.PROP_DB_NAME, name);
	}

	/** A room entered on the room page. */
	protected Dormroom room(DormBuilding building, String floor, String name, int size) throws Exception {
		run("/information/roomAddOrUpd.action", "success", "operateAdd", "add",
				"dormroom.dormBuildId.id", building.getId(), "dormroom.DRfloorNo", floor,
				"dormroom.DRname", name, "dormroom.DRsize", String.valueOf(size));
		DetachedCriteria dc = DetachedCriteria.forClass(Dormroom.class);
		dc.add(Restrictions.eq(Dormroom.PROP_DR_ID + ".id", building.getId()));
		dc.add(Restrictions.eq(Dormroom.PROP_DR_NAME, name));
		// The room is found by building and name; get(0) throws when the room was not saved.
		return (Dormroom) dao.findByCriteria(dc).get(0);
	}

	/** The only row of the class whose property has the value. */
	protected Object one(Class<?> clazz, String prop, Object value) {
		DetachedCriteria dc = DetachedCriteria.forClass(clazz);
		dc.add(Restrictions.eq(prop, value));
		List<?> list = dao.findByCriteria(dc);
		// Zero or several matches fail the test.
		assertEquals(1, list.size());
		return list.get(0);
	}
}
