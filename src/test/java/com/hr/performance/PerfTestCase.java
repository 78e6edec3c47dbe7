package com.hr.performance;

import com.hr.ActionTestCase;
import com.hr.TestContext;
import com.hr.configuration.domain.Department;
import com.hr.hibernate.IHibernateUtil;
import com.hr.performance.bo.IPerfplanperiodBO;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfcrittype;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.performance.domain.Perfplanscore;
import com.hr.performance.domain.Perfschema;
import com.hr.performance.domain.Perfschematype;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.profile.domain.PositionBase;
import com.hr.util.DateUtil;
import com.opensymphony.xwork2.ActionProxy;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The performance pages through struts.xml, signed in as the administrator. The rows a test needs
 * are entered through the module's own requests (criteria types, criteria, schemes, periods,
 * plans); what no page of the module enters is saved directly: the employees and their positions
 * (profile module), the sales lines of a month (imported from the sales system) and a plan's
 * uploaded attachment. Names carry a random tag so that runs do not see each other's rows.
 */
public abstract class PerfTestCase extends ActionTestCase {

	/** the seed's head office */
	protected static final String DEPT = "00000000000000000000000000000001";

	/** the seed's administrator, the employee signed in, and his position */
	protected static final String ADMIN = "00000000000000000000000000000001";

	protected IHibernateUtil dao;

	protected String tag;

	/**
	 * Static, so two tests set up in the same millisecond of one JVM still get different tags.
	 */
	private static int count;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		dao = TestContext.bean("baseDAO");
		signIn();
		// The tag is appended to every name a test enters, so byName finds exactly this test's
		// rows.
		tag = Long.toString(System.currentTimeMillis(), 36) + (++count);
	}

	/** Runs a request with these parameters, checks its result and returns the action. */
	@SuppressWarnings("unchecked")
	protected <T> T run(String action, String expected, String... params) throws Exception {
		ActionProxy proxy = proxy(action, params);
		assertEquals(expected, proxy.execute());
		return (T) proxy.getAction();
	}

	/** Runs a request answered in the response body (JSON or text) and returns the answer. */
	protected String post(String action, String... params) throws Exception {
		// The result string is not checked; these actions answer in the body.
		proxy(action, params).execute();
		return response.getContentAsString();
	}

	private ActionProxy proxy(String action, String... params) throws Exception {
		prepare(params);
		return getActionProxy("/performance/" + action + ".action");
	}

	/** Each request starts, as in the running program, with an empty Hibernate session. */
	private void prepare(String... params) {
		// Closing the sessions makes what a request reads, and what the test reads after it, come
		// from the database and not from cached entities.
		clearSession();
		request.removeAllParameters();
		// Parameters are name/value pairs; an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < params.length; i += 2) {
			request.setParameter(params[i], params[i + 1]);
		}
		// A new response, so that post reads only this request's answer.
		response = new MockHttpServletResponse();
	}

	@SuppressWarnings("unchecked")
	protected <T> T byName(Class<T> type, String property, String value) {
		DetachedCriteria dc = DetachedCriteria.forClass(type);
		dc.add(Restrictions.eq(property, value));
		List<T> list = dao.findByCriteria(dc);
		// Exactly one row must match; a second one means the tag did not keep runs apart.
		assertEquals(type.getSimpleName() + " " + value, 1, list.size());
		return list.get(0);
	}

	// ------------------------------------------------------------ rows through the program

	protected Perfcrittype crittype(String name) throws Exception {
		String answer = post("savePct", "perfcrittype.pctName", name);
		assertTrue(answer, answer.contains("创建成功"));
		return byName(Perfcrittype.class, Perfcrittype.PROP_PCT_NAME, name);
	}

	protected Perfschematype schematype(String name) throws Exception {
		String answer = post("savePst", "perfschematype.pstName", name);
		assertTrue(answer, answer.contains("创建成功"));
		return byName(Perfschematype.class, Perfschematype.PROP_PST_NAME, name);
	}

	protected Perfcrits crit(Perfcrittype type, String name) throws Exception {
		run("addPerfcrits", "success", "perfcrits.pcName", name, "perfcrits.pcDesc", name + "说明",
				"perfcrits.pcStatus", "1", "perfcrits.pcPctId.pctId", type.getPctId());
		return byName(Perfcrits.class, Perfcrits.PROP_PC_NAME, name);
	}

	/**
	 * A scheme through the add page; each row is {criterion, class (0 qualitative, 1
	 * quantitative, 2 bonus), how it is summed (pscAllowPpe), formula, weight}.
	 */
	protected Perfschema schema(String name, Integer empChoose, Object[]... rows) throws Exception {
		// The request wants one array per field with index i for row i, so the rows are
		// transposed. A null becomes "" to keep the arrays aligned.
		String[][] columns = new String[5][rows.length];
		for (int i = 0; i < rows.length; i++) {
			columns[0][i] = ((Perfcrits) rows[i][0]).getPcId();
			for (int c = 1; c < 5; c++) {
				columns[c][i] = rows[i][c] == null ? "" : String.valueOf(rows[i][c]);
			}
		}
		// prepare is called directly because the data fields are multi-valued parameters, which
		// the name/value pairs of run cannot express.
		prepare("perfschema.psName", name, "perfschema.psStatus", "1", "perfschema.psEmpChoose", String.valueOf(empChoose),
				"perfschema.psScoreRestrict", "0");
		String[] names = { "dataCrits", "dataTypes", "dataAllowPpes", "dataFormulas", "dataPercentages" };
		for (int c = 0; c < 5; c++) {
			request.setParameter(names[c], columns[c]);
		}
		ActionProxy proxy = getActionProxy("/performance/addPerfschema.action");
		// On failure the action's toString is the assertion message.
		assertEquals(proxy.getAction().toString(), "success", proxy.execute());
		return byName(Perfschema.class, Perfschema.PROP_PS_NAME, name);
	}

	/** A period of type 0 through the period page, open, the whole of the given month. */
	protected Perfplanperiod period(String name, String yearMonth) throws Exception {
		// "2032-01" gives pppYearMonth "203201", start 2032-01-01 and end 2032-01-28. The 28th is
		// valid in every month.
		run("addPlanPeriod", "add", "planPeriod.pppName", name, "planPeriod.pppType", "0",
				"planPeriod.pppClass", "1", "planPeriod.pppSatus", "1", "planPeriod.pppYearMonth", yearMonth.replace("-", ""),
				"planPeriod.pppStartDate", yearMonth + "-01", "planPeriod.pppEndDate", yearMonth + "-28",
				"planPeriod.pppSortId", "1");
		return byName(Perfplanperiod.class, Perfplanperiod.PROP_PPP_NAME, name);
	}

	/** Plans through the plan page's set-up form: one for each employee, rated as empChoose says. */
	protected List<Perfplan> plans(Perfschema schema, Perfplanperiod period, int empChoose, String formula,
			Employee... emps) throws Exception {
		StringBuilder ids = new StringBuilder();
		StringBuilder names = new StringBuilder();
		for (Employee emp : emps) {
			// Ids and names are joined with ";" in the same order, so the i-th id matches the i-th
			// name.
			ids.append(ids.length() == 0 ? "" : ";").append(emp.getId());
			names.append(names.length() == 0 ? "" : ";").append(emp.getEmpName());
		}
		run("searchInitPerfplan", "success", "initPerfplan.ppPsId.psId", schema.getPsId(),
				"initPerfplan.ppPppId.pppId", period.getPppId(), "initPerfplan.ppEmpChoose", String.valueOf(empChoose),
				"initPerfplan.ppStatus", "1", "initPerfplan.ppEmpFormula", formula, "empIds", ids.toString(),
				"empNames", names.toString());
		DetachedCriteria dc = DetachedCriteria.forClass(Perfplan.class);
		// Plans are found by period, so the result holds every plan of that period; the period is
		// new to the test.
		dc.add(Restrictions.eq(Perfplan.PROP_PP_PPP_ID + ".pppId", period.getPppId()));
		@SuppressWarnings("unchecked")
		List<Perfplan> list = dao.findByCriteria(dc);
		return list;
	}

	/**
	 * A plan of a new employee who reports to the administrator, rated as empChoose says: its
	 * scheme has a qualitative criterion "定性" scored by the raters (weight 50) and a
	 * quantitative one "定量" computed as R/T*100 (weight 50).
	 */
	protected Perfplan scoredPlan(int empChoose, String formula) throws Exception {
		Perfcrittype type = crittype("指标分类" + tag);
		Perfcrits quality = crit(type, "定性" + tag);
		Perfcrits quantity = crit(type, "定量" + tag);
		// Weights 50 and 50, so the plan total is the mean of the two row scores.
		Perfschema schema = schema("方案" + tag, 0, new Object[] { quality, 0, 1, null, "50" },
				new Object[] { quantity, 1, 2, "R/T*100", "50" });
		Perfplanperiod period = period("周期" + tag, "2032-01");
		Employee emp = employee("员工" + tag, new Position(ADMIN));
		List<Perfplan> plans = plans(schema, period, empChoose, formula, emp);
		assertEquals(1, plans.size());
		return plans.get(0);
	}

	/** The score row of the plan for the criterion of this name. */
	protected Perfplanscore row(Perfplan plan, String critName) {
		DetachedCriteria dc = DetachedCriteria.forClass(Perfplanscore.class);
		// The alias lets the criterion's name be restricted in the same query.
		dc.createAlias(Perfplanscore.PROP_PPS_PC_ID, "pc");
		dc.add(Restrictions.eq(Perfplanscore.PROP_PPS_PP_ID + ".ppId", plan.getPpId()));
		dc.add(Restrictions.eq("pc." + Perfcrits.PROP_PC_NAME, critName));
		@SuppressWarnings("unchecked")
		List<Perfplanscore> list = dao.findByCriteria(dc);
		assertEquals(1, list.size());
		return list.get(0);
	}

	private void clearSession() {
		closeSessions();
	}

	/** The plan as saved. */
	protected Perfplan reload(Perfplan plan) {
		// Cleared first so that loadObject reads the saved row and not a cached one.
		clearSession();
		return dao.loadObject(Perfplan.class, plan.getPpId(), null);
	}

	/** A month far in the future that has no monthly period yet ("yyyy-MM"), for the sales bonus. */
	protected String bonusMonth() {
		IPerfplanperiodBO bo = TestContext.bean("perfplanperiodBO");
		Random random = new Random();
		while (true) {
			// Years 2100 to 2899 and months 01 to 09 only, so "-0" plus one digit is always two
			// digits, e.g. "2345-07". The loop ends only when a month without a period is drawn.
			String month = (2100 + random.nextInt(800)) + "-0" + (1 + random.nextInt(9));
			String yearMonth = month.replace("-", "");
			if (bo.searchByDate(DateUtil.convYMToMonFirst(yearMonth), DateUtil.getLastDayOfMonth(yearMonth)) == null) {
				return month;
			}
		}
	}

	/**
	 * The sales bonus plan of the month for a new employee given the bonus scheme on the scheme
	 * staff page and set up by the sales bonus page (which sets up every employee with a bonus
	 * scheme).
	 */
	protected Perfplan salesPlan(Perfschema schema, String yearMonth, Employee emp) throws Exception {
		// The scheme is given first, because initSellbouns sets up every employee who has a bonus
		// scheme.
		run("addEmpschema", "success", "empIds", emp.getId(), "schemaId", schema.getPsId());
		run("initSellbouns", "success", "yearMonth", yearMonth);
		// The employee is new, so exactly one plan of the month belongs to him.
		return byName(Perfplan.class, Perfplan.PROP_PP_EMP_ID + ".id", emp.getId());
	}

	// ------------------------------------------------------------ employees of the profile module

	/** An active employee of the head office on a new position under the given one (may be null). */
	protected Employee employee(String name, Position parent) {
		PositionBase pb = new PositionBase();
		pb.setPbName(name + "岗位");
		pb.setPbDeptId(new Department(DEPT));
		pb.setPbStatus(1);
		pb.setPbInCharge(0);
		// The position base is saved before the employee and the position that refer to it.
		dao.saveObject(pb);
		Employee emp = new Employee();
		emp.setEmpName(name);
		emp.setEmpDistinctNo(name);
		emp.setEmpStatus(1);
		emp.setEmpJoinDate(new Date());
		emp.setEmpDeptNo(new Department(DEPT));
		emp.setEmpPbNo(pb);
		dao.saveObject(emp);
		Position pos = new Position();
		pos.setPositionEmpNo(emp);
		pos.setPositionPbId(pb);
		// A null parent leaves the position without a superior; the administrator's position makes
		// him the direct superior.
		pos.setPositionParentId(parent);
		pos.setPositionFullTime(1);
		dao.saveObject(pos);
		return emp;
	}

	protected Position position(Employee emp) {
		return byName(Position.class, Position.PROP_POSITION_EMP_NO + ".id", emp.getId());
	}
}
