package com.hr.io.action;

import com.hr.base.BaseAction;
import com.hr.base.quartz.CustomService;
import com.hr.configuration.domain.Userexit;
import com.hr.examin.domain.Attdoriginaldata;
import com.hr.configuration.domain.Emailsend;
import com.hr.examin.domain.Attendshift;
import com.hr.examin.domain.Empshift;
import com.hr.examin.support.AttendDailyToMonth;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.profile.domain.PositionBase;
import com.hr.util.DateUtil;
import com.opensymphony.xwork2.ActionProxy;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * The customer exits, run through BaseAction.execUserExit where a Userexit row enables them (the
 * row is enabled for the test only).
 */
public class CustomerExitTest extends IoTestSupport {

	/**
	 * Rows are never deleted: disable() only sets the flag to 0, so later runs find the exits off.
	 */
	private Userexit enable(String func, String className, String param) {
		Userexit exit = new Userexit(func, className, 1);
		exit.setUserexitParam(param);
		dao.saveOrupdate(exit);
		return exit;
	}

	private void disable(Userexit exit) {
		exit.setUserexitEnable(0);
		dao.saveOrupdate(exit);
	}

	private void punch(Employee emp, Date day, int hour) {
		punch(emp, day, hour, 0);
	}

	private void punch(Employee emp, Date day, int hour, int minute) {
		Attdoriginaldata aod = new Attdoriginaldata();
		aod.setAttdEmp(emp);
		aod.setAodAttdDate(day);
		aod.setAodCardTime(DateUtil.parseDateTimeToD(day, hour, minute, 0));
		aod.setAodStatus(1);
		dao.saveObject(aod);
	}

	/**
	 * topway's daily job (userExit_EX_002) turns the day before's late work into overtime
	 * requests named "周末加班" (a day without shift) or "普通加班" (out at 22:00 or later on a working
	 * day); the import refuses them where no such overtime type exists. The other employees have
	 * no clock records on the working day and are skipped.
	 */
	public void testTopwayImportsTheDayBeforesOvertime() throws Exception {
		// A day 3000 to 7999 days ahead, moved by the clock, so this run's punches and requests do
		// not meet those of earlier runs.
		Date far = DateUtil.convDateTimeToDate(DateUtil.dateAdd(new Date(), 3000 + (int) (System.currentTimeMillis() / 1000 % 5000)));
		// the attendance calculation reads every active employee's shift type, which the profile
		// pages always set; employees other tests saved without one get "punches" (1)
		dao.exeHql("update Employee set empShiftType = 1 where empShiftType is null");
		Userexit exit = enable("userExit_EX_002", "com.hr.custom.topway", "00000000000000000000000000000001");
		try {
			// The first error comes from crownbio, which is not enabled. A Sunday run looks at
			// Saturday, a day without shift, so the late work is weekend overtime.
			assertEquals("[服务未启动！, 第2行：周末加班加班种类不存在！输入加班单参数有误，请刷新后重试！]",
					runTopway("IO-TW-1", onOrAfter(far, Calendar.SUNDAY)));
			// and the next day's time off in lieu, which the administrator may not fill in for him
			assertEquals("[服务未启动！, 第2行：普通加班加班种类不存在！输入加班单参数有误，请刷新后重试！输入请假单参数有误，请刷新后重试！]",
					runTopway("IO-TW-2", onOrAfter(far, Calendar.TUESDAY)));
		} finally {
			// Disabled in finally, so a failed assertion does not leave the exit on for other
			// tests.
			disable(exit);
		}
	}

	/** Runs topway's daily job for today, a new employee having clocked 09:00 and 22:00 the day before. */
	private String runTopway(String prefix, Date today) throws Exception {
		Date yesterday = DateUtil.dateAdd(today, -1);
		Employee emp = employee(prefix);
		punch(emp, yesterday, 9);
		punch(emp, yesterday, 22);
		request.setParameter("param", DateUtil.formatDate(today));
		ActionProxy proxy = getActionProxy("/io/executeCustomTestRun.action");
		assertEquals("success", proxy.execute());
		// crownbio is not enabled; topway reports the refused request and the empty approval that follows
		return ((CustomService) proxy.getAction()).getActionErrors().toString();
	}

	/**
	 * crownbio's daily job (userExit_EX_003) mails each employee the day before's attendance
	 * exceptions: here a working day without any punch, reported as absent (旷工).
	 */
	public void testCrownbioMailsTheDayBeforesAbsence() throws Exception {
		// 40000 days and more ahead, clear of the topway test's range, so no earlier record falls
		// on this day.
		Date today = DateUtil.convDateTimeToDate(DateUtil.dateAdd(new Date(), 40000 + (int) (System.currentTimeMillis() / 1000 % 5000)));
		Date yesterday = DateUtil.dateAdd(today, -1);
		dao.exeHql("update Employee set empShiftType = 1 where empShiftType is null");
		Employee emp = employee("IO-CB-1");
		// RUN makes the address unique, so the mail query finds only this run's mail.
		emp.setEmpEmail("io-cb-" + RUN + "@example.com");
		dao.saveOrupdate(emp);
		Position pos = new Position();
		pos.setPositionEmpNo(emp);
		pos.setPositionPbId(new PositionBase("00000000000000000000000000000001"));
		pos.setPositionFullTime(1);
		dao.saveObject(pos);
		// A shift yesterday with no punch at all is what makes the day absent.
		Empshift es = new Empshift();
		es.setEmpshiftEmpNo(emp);
		es.setEmpshiftDate(yesterday);
		es.setEmpshiftShiftNo(dao.loadObject(Attendshift.class, "examin00000000000000000000000021", null));
		dao.saveObject(es);
		Userexit exit = enable("userExit_EX_003", "com.hr.custom.crownbio", null);
		try {
			request.setParameter("param", DateUtil.formatDate(today));
			assertEquals("success", getActionProxy("/io/executeCustomTestRun.action").execute());
		} finally {
			disable(exit);
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Emailsend.class);
		dc.add(Restrictions.eq("esTo", emp.getEmpEmail()));
		List<Emailsend> mails = dao.findByCriteria(dc);
		// Exactly one mail: one exception day for this employee.
		assertEquals(1, mails.size());
		assertTrue(mails.get(0).getEsTitle().endsWith("查出您有考勤异常"));
		assertTrue(mails.get(0).getEsContent(), mails.get(0).getEsContent().contains("<TD bgcolor=#ECF6FB>旷工</TD>"));
	}
	/**
	 * topway's month sheet (userExit_EX_001): each employee's clock times per day of the month
	 * (AttendDailyToMonth), with the meals and taxis they earn: a working day gives lunch, and
	 * clocking off at 20:00 or later supper.
	 */
	@SuppressWarnings("unchecked")
	public void testTopwayRollsTheDaysUpIntoTheMonth() throws Exception {
		Employee emp = employee("IO-TW-M");
		emp.setEmpJoinDate(DateUtil.parseDate("2010-01-01"));
		dao.saveOrupdate(emp);
		Date day = DateUtil.parseDate("2013-03-05");
		Empshift es = new Empshift();
		es.setEmpshiftEmpNo(emp);
		es.setEmpshiftDate(day);
		es.setEmpshiftShiftNo(dao.loadObject(Attendshift.class, "examin00000000000000000000000021", null));
		dao.saveObject(es);
		// 08:55 in, 21:10 out on a shift day: one lunch for the working day, and a supper since
		// 21:10 is 20:00 or later. The taxi count stays 0.
		punch(emp, day, 8, 55);
		punch(emp, day, 21, 10);
		Map<String, Object> paramIn = new HashMap<String, Object>();
		paramIn.put("searchDate", day);
		paramIn.put("empList", Collections.singletonList(emp));
		Userexit exit = enable("userExit_EX_001", "com.hr.custom.topway", null);
		Userexit ue;
		try {
			// Called straight through execUserExit with the job's inputs, the day and the
			// employees, instead of through an action.
			ue = new BaseAction().execUserExit("userExit_EX_001", "com.hr.custom.topway", paramIn);
		} finally {
			disable(exit);
		}
		// The exit returns its month rows under "fieldList", one for each employee passed in.
		List<AttendDailyToMonth> months = (List<AttendDailyToMonth>) ((Map<String, Object>) ue.getParamOut()).get("fieldList");
		assertEquals(1, months.size());
		AttendDailyToMonth month = months.get(0);
		assertEquals(emp.getId(), month.getEmpObj().getId());
		// The day's clock times are joined by two spaces.
		assertEquals(1, Collections.frequency(month.getWorkHourStr(), "08:55  21:10"));
		assertEquals(1, month.getLunchsInWorkDay());
		assertEquals(1, month.getSuppersInWorkDay());
		assertEquals(0, month.getTaxisInWorkDay());
	}
}
