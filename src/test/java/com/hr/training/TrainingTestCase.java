package com.hr.training;

import com.hr.ActionTestCase;
import com.hr.TestContext;
import com.hr.configuration.domain.Department;
import com.hr.hibernate.IHibernateUtil;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.profile.domain.PositionBase;
import com.hr.security.domain.Authority;
import com.hr.security.domain.Role;
import com.hr.security.domain.Userinfo;
import com.hr.training.domain.Trcourseplan;
import com.hr.training.domain.Tremployeeplan;
import com.hr.util.DateUtil;
import com.opensymphony.xwork2.ActionProxy;

import java.util.Date;
import java.util.List;

import org.directwebremoting.WebContextFactory;
import org.directwebremoting.impl.DefaultWebContextBuilder;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * Requests of the training pages through struts.xml, signed in as the administrator of seed.sql
 * (the HR condition on every authority) or as employees made here, with the course plans and
 * requests entered through those pages.
 */
public abstract class TrainingTestCase extends ActionTestCase {

	/** The administrator of seed.sql: employee, its department, position base and position. */
	protected static final String ADMIN = "00000000000000000000000000000001";

	/** The course "新员工入职培训" of seed-training.sql and its type "内部培训". */
	protected static final String COURSE = "training000000000000000000000011";
	protected static final String TYPE = "training000000000000000000000001";

	/** The password of the users made by user(), "pw", as the sign-in compares it (SHA-256). */
	private static final String PW_SHA256 = "30c952fab122c3f9759f02a6d95c3758b246b4fee239957b2d4fee46e26170c4";

	/**
	 * The counter is static so tags differ within a run even in the same millisecond. The modulo
	 * keeps the tag short, e.g. "12345678-3".
	 */
	private static int counter;

	protected IHibernateUtil dao;

	/** Unique per test, for the names of the rows a test makes. */
	protected String tag;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		dao = TestContext.bean("baseDAO");
		tag = (System.currentTimeMillis() % 100000000L) + "-" + (++counter);
		// The actions that act on the user's authority condition, or that only HR may open, are
		// listed under the training authorities (as seed.sql has to list them).
		guarded(301, "trBasicConfig", "goTrtPage", "goTrclPage", "goTroPage", "goTrinsPage", "saveTrt", "deleteTrt",
				"saveTrcl", "deleteTrcl", "saveTro", "deleteTro", "saveTrins", "deleteTrins", "trcpConfig",
				"trcpAddInit", "trcpUpdateInit", "deleteTrcp", "openTrcp", "closeTrcp", "trepHrApprove",
				"trepHrApproveOrReject");
		guarded(311, "trepAddInit", "trepAdd", "trepReSubmit", "trepDeptApprove", "trepDeptApproveOrReject",
				"deleteTrepAttach");
		signIn();
	}

	@Override
	protected void tearDown() throws Exception {
		// Drops the DWR builder, so a later test's DWR calls do not see this test's request.
		WebContextFactory.setWebContextBuilder(null);
		super.tearDown();
	}

	/**
	 * Adds each missing action name to the authority's comma-separated list and saves only when
	 * one was added, so repeating it changes nothing.
	 */
	private void guarded(int authId, String... actionNames) {
		Authority auth = dao.loadObject(Authority.class, authId, null);
		String actions = auth.getAuthAction();
		boolean changed = false;
		for (String name : actionNames) {
			// The list is wrapped in commas, so a name matches only as a whole entry and not
			// inside a longer name.
			if (!("," + actions + ",").contains("," + name + ",")) {
				actions = actions + "," + name;
				changed = true;
			}
		}
		if (changed) {
			auth.setAuthAction(actions);
			dao.saveOrupdate(auth);
		}
	}

	/**
	 * Runs the action with the given parameters (name, value, name, value ...) and checks its
	 * result; the parameters are cleared afterwards.
	 */
	@SuppressWarnings("unchecked")
	protected <T> T run(String uri, String expected, String... params) throws Exception {
		// The parameters come in pairs. An odd count throws ArrayIndexOutOfBoundsException at
		// params[i + 1].
		for (int i = 0; i < params.length; i += 2) {
			request.setParameter(params[i], params[i + 1]);
		}
		// Each request gets a fresh response, so written() and the redirects are the last
		// request's.
		response = new MockHttpServletResponse();
		ActionProxy proxy = getActionProxy(uri);
		String result = proxy.execute();
		// The parameters are cleared before the result is checked, so a failed check does not
		// carry them into the next request.
		request.removeAllParameters();
		assertEquals(expected, result);
		// An unchecked cast to the caller's type. A wrong type fails with ClassCastException where
		// the caller assigns it.
		return (T) proxy.getAction();
	}

	/** What the last request wrote back itself (the JSON of the settings pages). */
	protected String written() throws Exception {
		return response.getContentAsString();
	}

	/** The following calls run as DWR calls of the signed-in user. */
	protected void dwr() {
		DefaultWebContextBuilder builder = new DefaultWebContextBuilder();
		builder.set(request, response, null, servletContext, null);
		WebContextFactory.setWebContextBuilder(builder);
	}

	/** Forgets the objects read so far, so that the next reads see what the requests saved. */
	protected void clearSession() {
		closeSessions();
	}

	/** An employee of the head office, with the administrator's position base. */
	protected Employee employee(String name) {
		Employee emp = new Employee();
		emp.setEmpName(name);
		// The name is also the distinct number, which user() makes the user name, so names must be
		// unique (hence the tag).
		emp.setEmpDistinctNo(name);
		emp.setEmpStatus(1);
		emp.setEmpShiftType(0);
		emp.setEmpJoinDate(new Date());
		emp.setEmpDeptNo(dao.loadObject(Department.class, ADMIN, null));
		emp.setEmpPbNo(dao.loadObject(PositionBase.class, ADMIN, null));
		dao.saveObject(emp);
		return emp;
	}

	/**
	 * A user for the employee (user name its number, password "pw") whose role holds the given
	 * authorities ("311,4": training requests with the condition SUB).
	 */
	protected void user(Employee emp, String roleAuthority) {
		Role role = new Role();
		role.setRoleName(emp.getEmpName());
		role.setRoleSortId(9);
		role.setRoleAuthority(roleAuthority);
		dao.saveObject(role);
		Userinfo user = new Userinfo(emp.getId());
		user.setUiUsername(emp.getEmpDistinctNo());
		user.setUiPassword(PW_SHA256);
		user.setUiStatus(1);
		user.setUiRole(role);
		dao.saveObject(user);
	}

	/** Signs in as the employee's user (see user()); the session stays for the following requests. */
	protected void signInAs(Employee emp) throws Exception {
		run("/security/login.action", "success", "userName", emp.getEmpDistinctNo(), "password", "pw");
	}

	/** The position takes part in the approval of training requests (not as the last approver). */
	protected void approver(Position pos) throws Exception {
		run("/examin/trWfConfigUpdate.action", "success", "positionId", pos.getId(),
				"workFlow1.workFlowApproverType", "trainrequest", "workFlow1.workFlowApproverInd", "0");
	}

	/** The day so many days from today (yyyy-MM-dd). */
	protected static String day(int fromToday) {
		// day(-1) is yesterday, day(7) a week ahead.
		return DateUtil.formatDate(DateUtil.dateAdd(new Date(), fromToday));
	}

	/**
	 * A course plan of the seed's course, open for enrolment from yesterday for a week, entered
	 * through the plan page; more fields (name, value ...) override the defaults.
	 */
	protected Trcourseplan newPlan(String no, String... more) throws Exception {
		// Enrolment runs from yesterday to a week ahead, so it is open today. The course days 10
		// and 11 come after enrolment closes.
		String[] form = { "trcp.trcpNo", no, "trcp.trcpCourseNo.trcNo", COURSE, "trcp.trcpStatus", "1",
				"trcp.trcpAttendeeNo", "10", "trcp.trcpDeptLimit", "", "trcp.trcpCoordinator.id", ADMIN,
				"trcp.trcpTrinsId.trinsId", "", "trcp.trcpTroId.troId", "", "trcp.trcpTrclId.trclId", "",
				"trcp.trcpEnrollStartDate", day(-1), "trcp.trcpEnrollEndDate", day(7),
				"trcp.trcpStartDate", day(10), "trcp.trcpEndDate", day(11), "trcp.trcpLocation", "A" + tag };
		// The extra pairs go after the defaults. setParameter replaces a value, so a later pair
		// with the same name wins.
		String[] all = new String[form.length + more.length];
		System.arraycopy(form, 0, all, 0, form.length);
		System.arraycopy(more, 0, all, form.length, more.length);
		run("/training/trcpAdd.action", "success", all);
		return plan(no);
	}

	@SuppressWarnings("unchecked")
	protected Trcourseplan plan(String no) {
		// Clears the session first, so the query reads what the request saved and not cached
		// objects.
		clearSession();
		DetachedCriteria dc = DetachedCriteria.forClass(Trcourseplan.class);
		dc.add(Restrictions.eq(Trcourseplan.PROP_TRCP_NO, no));
		List<Trcourseplan> plans = dao.findByCriteria(dc);
		assertEquals(1, plans.size());
		return plans.get(0);
	}

	/** Submits a request of the signed-in employee for the plan through the request page. */
	protected Tremployeeplan submit(Employee emp, Trcourseplan plan) throws Exception {
		// trepAdd answers "input" even when it saves. request() checks that exactly one request
		// was stored.
		run("/training/trepAdd.action", "input", "tr_Bean.empIds", emp.getId(),
				"tr_Bean.trepTrcp.trcpId", plan.getTrcpId(), "tr_Bean.trepComments", "");
		return request(emp, plan);
	}

	/** The request of the employee for the plan, as saved. */
	@SuppressWarnings("unchecked")
	protected Tremployeeplan request(Employee emp, Trcourseplan plan) {
		clearSession();
		DetachedCriteria dc = DetachedCriteria.forClass(Tremployeeplan.class);
		dc.add(Restrictions.eq(Tremployeeplan.PROP_TRP_TRAINEE_NO + ".id", emp.getId()));
		dc.add(Restrictions.eq(Tremployeeplan.PROP_TRP_TRCP + ".trcpId", plan.getTrcpId()));
		List<Tremployeeplan> list = dao.findByCriteria(dc);
		assertEquals(1, list.size());
		return list.get(0);
	}
}
