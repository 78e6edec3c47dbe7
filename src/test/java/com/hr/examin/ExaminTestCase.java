package com.hr.examin;

import com.hr.ActionTestCase;
import com.hr.TestContext;
import com.hr.configuration.domain.Department;
import com.hr.examin.domain.AttdEmpShiftAdj;
import com.hr.examin.domain.Attendshift;
import com.hr.examin.domain.Empshift;
import com.hr.examin.domain.Leaverequest;
import com.hr.examin.domain.Overtimerequest;
import com.hr.hibernate.IHibernateUtil;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.profile.domain.PositionBase;
import com.hr.profile.domain.PositionParttime;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.DateUtil;
import com.opensymphony.xwork2.ActionProxy;

import java.util.Date;

import org.directwebremoting.WebContextFactory;
import org.directwebremoting.impl.DefaultWebContextBuilder;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Requests and approvals through struts.xml, signed in as the administrator of seed.sql (employee
 * ADMIN, the HR condition on every authority). The employees, positions and
 * schedules the requests need are saved here with names unique to the run.
 */
public abstract class ExaminTestCase extends ActionTestCase {

	/**
	 * The same id names the seed's administrator, its department and its position base; employee()
	 * loads the last two by it.
	 */
	protected static final String ADMIN = "00000000000000000000000000000001";
	/** seed-examin.sql: 事假 (hours), 调休 (time off in lieu, hours), 工作日加班, the day shift */
	protected static final String LT_PERSONAL = "examin00000000000000000000000001";
	protected static final String LT_TIAOXIU = "examin00000000000000000000000003";
	protected static final String OT_WORKDAY = "examin00000000000000000000000011";
	protected static final String DAY_SHIFT = "examin00000000000000000000000021";

	/**
	 * Static and shared by every subclass, so names stay apart across all tests of one run, not
	 * only within one test.
	 */
	private static int counter;

	protected IHibernateUtil dao;

	/**
	 * Stays null unless allowFillIn ran; tearDown uses that to leave the setting alone in tests
	 * that never changed it.
	 */
	private String createLevel;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		dao = TestContext.bean("baseDAO");
		signIn();
	}

	@Override
	protected void tearDown() throws Exception {
		// When the setting was absent, allowFillIn read the default "0", so "0" is written back
		// rather than the property being removed.
		if (createLevel != null) {
			DatabaseSysConfigManager.getInstance().setProperty("sys.examin.create.level", createLevel);
		}
		// A builder left in place would let the next test's DWR calls see this test's request and
		// session.
		WebContextFactory.setWebContextBuilder(null);
		super.tearDown();
	}

	/** A name unique to this run, e.g. "请假1712345-3". */
	protected static String unique(String prefix) {
		// The remainder keeps seven digits, e.g. 1712345678901 % 10000000 = 5678901; the counter
		// separates names made in the same millisecond.
		return prefix + (System.currentTimeMillis() % 10000000) + "-" + (++counter);
	}

	/**
	 * Lets the administrator fill in requests for others (setting sys.examin.create.level 1);
	 * the setting is put back after the test.
	 */
	protected void allowFillIn() {
		DatabaseSysConfigManager config = DatabaseSysConfigManager.getInstance();
		// Read before it is overwritten, so that tearDown can put the old value back.
		createLevel = config.getProperty("sys.examin.create.level", "0");
		config.setProperty("sys.examin.create.level", "1");
	}

	/** An employee of the head office; shiftType 3 punches by shift (may change shifts). */
	protected Employee employee(String name, int shiftType) {
		Employee emp = new Employee();
		emp.setEmpName(name);
		emp.setEmpDistinctNo(name);
		emp.setEmpStatus(1);
		emp.setEmpShiftType(shiftType);
		emp.setEmpJoinDate(new Date());
		emp.setEmpDeptNo(dao.loadObject(Department.class, ADMIN, null));
		emp.setEmpPbNo(dao.loadObject(PositionBase.class, ADMIN, null));
		dao.saveObject(emp);
		return emp;
	}

	/** The administrator also holds pos (a part-time appointment). */
	protected void adminPartTime(Position pos) {
		PositionParttime ppt = new PositionParttime();
		ppt.setPptEmpNo(dao.loadObject(Employee.class, ADMIN, null));
		ppt.setPptPosId(pos);
		dao.saveObject(ppt);
	}

	/**
	 * Posts the approver page as it comes: pos gives the final approval of one kind (leaverequest,
	 * overtimerequest or attdempshiftadj, the page's rows 1 to 3) and takes no part in the others.
	 */
	protected void finalApprover(Position pos, String type) throws Exception {
		// The index decides the page row posted as workFlowN, so this order has to stay that of
		// the page's rows 1 to 3.
		String[] rows = { "leaverequest", "overtimerequest", "attdempshiftadj" };
		request.setParameter("positionId", pos.getId());
		for (int i = 0; i < rows.length; i++) {
			request.setParameter("workFlow" + (i + 1) + ".workFlowApproverType", rows[i]);
			request.setParameter("workFlow" + (i + 1) + ".workFlowApproverInd", rows[i].equals(type) ? "0" : "2");
		}
		run("/examin/examinWfConfigUpdate.action", "success");
	}

	/** The employee works the day shift on day. */
	protected void schedule(Employee emp, Date day) {
		Empshift es = new Empshift();
		es.setEmpshiftEmpNo(emp);
		es.setEmpshiftDate(day);
		es.setEmpshiftShiftNo(dao.loadObject(Attendshift.class, DAY_SHIFT, null));
		dao.saveObject(es);
	}

	/** A day some weeks from now (requests for past days need more approval levels). */
	protected static Date day(int daysFromNow) {
		// submitOvertime matches the shift date with eq against this value, so it must carry no
		// time of day.
		return DateUtil.convDateTimeToDate(DateUtil.dateAdd(new Date(), daysFromNow));
	}

	protected static String format(Date day) {
		return DateUtil.formatDate(day);
	}

	/** Runs the action and checks its result name. */
	protected Object run(String uri, String expected) throws Exception {
		ActionProxy proxy = getActionProxy(uri);
		assertEquals(expected, proxy.execute());
		return proxy.getAction();
	}

	/** The following calls run as DWR calls of the signed-in user. */
	protected void dwr() {
		DefaultWebContextBuilder builder = new DefaultWebContextBuilder();
		builder.set(request, response, null, servletContext, null);
		WebContextFactory.setWebContextBuilder(builder);
	}

	/** Forgets the objects read so far, so that the next reads come from the database. */
	protected void clearSession() {
		closeSessions();
	}

	/**
	 * Submits a leave of emp on day from one time to another ("HH:mm") through the leave page
	 * (the administrator fills it in, see allowFillIn) and returns it as saved.
	 */
	protected Leaverequest submitLeave(Employee emp, String ltNo, Date day, String from, String to) throws Exception {
		// Clears the parameters of an earlier page; otherwise they would be posted again with this
		// form.
		nextRequest();
		request.setParameter("lrBean.lrEmpNo.id", emp.getId());
		request.setParameter("lrBean.lrLtNo.ltNo", ltNo);
		request.setParameter("lrBean.lrStartDateTime", format(day) + " " + from);
		request.setParameter("lrBean.lrEndDateTime", format(day) + " " + to);
		request.setParameter("lrBean.lrReason", "家中有事");
		// The form comes back as "input" after a submission too, so this does not prove a row was
		// saved; get(0) below fails if none was.
		run("/examin/empLRAddDo.action", "input");
		nextRequest();
		DetachedCriteria dc = DetachedCriteria.forClass(Leaverequest.class);
		dc.add(Restrictions.eq(Leaverequest.PROP_LR_EMP_NO + ".id", emp.getId()));
		// Matching the start time, parsed in the format it was posted in, picks this leave when
		// the employee has others on other days.
		dc.add(Restrictions.eq(Leaverequest.PROP_LR_START_DATE, DateUtil.parseDateByFormat(format(day) + " " + from, "yyyy-MM-dd HH:mm")));
		return (Leaverequest) dao.findByCriteria(dc).get(0);
	}

	/**
	 * Submits a change of emp's shift on day, from a rest day to the day shift, through the
	 * shift-change page (the administrator fills it in, see allowFillIn) and returns it as saved.
	 */
	protected AttdEmpShiftAdj submitShiftChange(Employee emp, Date day) throws Exception {
		nextRequest();
		request.setParameter("aesaBean.aesaEmpNo.id", emp.getId());
		request.setParameter("aesaBean.aesaShiftDate", format(day));
		// An empty old shift is the rest day the change starts from.
		request.setParameter("aesaBean.aesaOldShift.id", "");
		request.setParameter("aesaBean.aesaNewShift.id", DAY_SHIFT);
		request.setParameter("aesaBean.aesaReason", "顶班");
		run("/examin/empShiftAdjAddDo.action", "input");
		// Filters by employee only, so each test needs a fresh employee with a single change, or
		// get(0) may return another one.
		DetachedCriteria dc = DetachedCriteria.forClass(AttdEmpShiftAdj.class);
		dc.add(Restrictions.eq(AttdEmpShiftAdj.PROP_AESA_EMP_NO + ".id", emp.getId()));
		return (AttdEmpShiftAdj) dao.findByCriteria(dc).get(0);
	}

	/**
	 * Submits an overtime of emp after the shift of day (19:00 to 21:00) through the overtime
	 * page, with tiaoxiuHours hours of time off in lieu (may be null), and returns it as saved.
	 */
	protected Overtimerequest submitOvertime(Employee emp, Date day, String tiaoxiuHours) throws Exception {
		nextRequest();
		request.setParameter("orBean.orEmpNo.id", emp.getId());
		request.setParameter("orBean.empIds", emp.getId());
		request.setParameter("orBean.orOtNo.otNo", OT_WORKDAY);
		request.setParameter("orBean.orShiftDate", format(day));
		request.setParameter("orBean.orStartDateStr", format(day) + " 19:00:00");
		request.setParameter("orBean.orEndDateStr", format(day) + " 21:00:00");
		request.setParameter("orBean.orReason", "赶工");
		// With null the parameter is not posted at all, rather than posted empty.
		if (tiaoxiuHours != null) {
			request.setParameter("orBean.orTiaoxiuHours", tiaoxiuHours);
		}
		run("/examin/empOTAddDo.action", "input");
		nextRequest();
		DetachedCriteria dc = DetachedCriteria.forClass(Overtimerequest.class);
		dc.add(Restrictions.eq(Overtimerequest.PROP_OR_EMP_NO + ".id", emp.getId()));
		dc.add(Restrictions.eq(Overtimerequest.PROP_OR_SHIFT_DATE, day));
		return (Overtimerequest) dao.findByCriteria(dc).get(0);
	}

	/** A fresh request, as the next page of the same signed-in user. */
	protected void nextRequest() {
		request.removeAllParameters();
		// Request object and session stay, so the user stays signed in; only the response, read by
		// getForwardedUrl and getContentAsString, starts empty.
		response = new org.springframework.mock.web.MockHttpServletResponse();
	}
}
