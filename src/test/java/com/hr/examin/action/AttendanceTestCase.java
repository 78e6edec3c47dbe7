package com.hr.examin.action;

import com.hr.ActionTestCase;
import com.hr.TestContext;
import com.hr.configuration.domain.Department;
import com.hr.examin.bo.interfaces.IAttdoriginaldataBO;
import com.hr.examin.bo.interfaces.IEmpshiftBo;
import com.hr.examin.domain.Attdoriginaldata;
import com.hr.examin.domain.Attendshift;
import com.hr.examin.domain.Empshift;
import com.hr.hibernate.IHibernateUtil;
import com.hr.profile.domain.Employee;
import com.hr.util.DateUtil;
import com.opensymphony.xwork2.ActionProxy;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Attendance tests, signed in as the administrator. The rows that no page of the program enters
 * (departments, employees, shifts, clock records) are saved through the program's BOs and DAO.
 */
public abstract class AttendanceTestCase extends ActionTestCase {

	protected IHibernateUtil dao;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		dao = TestContext.bean("baseDAO");
		signIn();
	}

	/**
	 * Generic so that callers assign the action without a cast; a wrong target type fails with
	 * ClassCastException at the caller.
	 */
	@SuppressWarnings("unchecked")
	protected <T> T run(String uri, String expected) throws Exception {
		ActionProxy proxy = getActionProxy(uri);
		assertEquals(expected, proxy.execute());
		return (T) proxy.getAction();
	}

	protected Department department(String name) {
		Department dept = new Department();
		dept.setDepartmentName(name);
		dept.setDepartmentStatus(1);
		dao.saveObject(dept);
		return dept;
	}

	/** An employee in service since 2012-01-01 who has to clock on and off (shift type 1). */
	protected Employee employee(String no, Department dept) {
		Employee emp = new Employee();
		emp.setEmpName("考勤" + no);
		emp.setEmpDistinctNo(no);
		emp.setEmpStatus(1);
		emp.setEmpShiftType(1);
		// A fixed join date, so the employee counts as in service on any attendance day a test
		// uses from 2012 on.
		emp.setEmpJoinDate(DateUtil.parseDate("2012-01-01"));
		emp.setEmpDeptNo(dept);
		dao.saveObject(emp);
		return emp;
	}

	/** A shift of 8 working hours, e.g. session "08:00-12:00,13:00-17:00". */
	protected Attendshift shift(String name, String session) {
		Attendshift as = new Attendshift();
		// sorts after the seed's day shift, which stays the default shift of an unscheduled day
		as.setAttsName("考勤" + name);
		as.setAttsSession(session);
		// Always 8, whatever the session says, so callers pass sessions that add up to 8 hours,
		// e.g. 4 + 4 in the example above.
		as.setAttsWorkingHour(new BigDecimal(8));
		as.setAttsElasticShift(0);
		as.setAttsStatus(1);
		dao.saveObject(as);
		return as;
	}

	/** Puts the employee on the shift for the day ("yyyy-MM-dd"). */
	protected void schedule(Employee emp, Attendshift as, String day) {
		Empshift es = new Empshift();
		es.setEmpshiftEmpNo(emp);
		es.setEmpshiftShiftNo(as);
		es.setEmpshiftDate(DateUtil.parseDate(day));
		IEmpshiftBo empshiftBo = TestContext.bean("empshiftBO");
		empshiftBo.updateEmpshift(es);
	}

	/**
	 * Clock records of the employee for the attendance day ("yyyy-MM-dd"), at the times "HH:mm"
	 * of that day or "yyyy-MM-dd HH:mm".
	 */
	protected void clock(Employee emp, String day, String... times) {
		List<Attdoriginaldata> list = new ArrayList<Attdoriginaldata>();
		for (String time : times) {
			Attdoriginaldata aod = new Attdoriginaldata();
			aod.setAttdEmp(emp);
			aod.setAodAttdDate(DateUtil.parseDate(day));
			// "HH:mm" has five characters; anything longer is a full date-time, e.g. "2012-03-02
			// 02:00" recorded for the attendance day 2012-03-01.
			aod.setAodCardTime(DateUtil.parseDateByFormat(time.length() > 5 ? time : day + " " + time, "yyyy-MM-dd HH:mm"));
			aod.setAodStatus(0);
			list.add(aod);
		}
		IAttdoriginaldataBO aodBo = TestContext.bean("attdoriginaldataBO");
		// All the times are saved in one call.
		aodBo.saveAttdoriginaldata(list);
	}
}
