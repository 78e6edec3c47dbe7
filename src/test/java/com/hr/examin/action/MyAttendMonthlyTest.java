package com.hr.examin.action;

import com.hr.examin.domain.Attendmonthly;
import com.hr.profile.domain.Employee;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;

import jxl.Sheet;
import jxl.Workbook;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * "My attendance months": the closed monthly attendance of the signed-in employee (or of an
 * employee in the user's charge), shown as a grid or exported to Excel with the model
 * OExamMonthly of seed-io.sql. No page of the program closes a month, so the monthly rows are
 * saved here.
 */
public class MyAttendMonthlyTest extends AttendanceTestCase {

	/**
	 * The employee id of the signed-in administrator.
	 */
	private static final String ADMIN = "00000000000000000000000000000001";

	/**
	 * Saves one closed month with the given duty days and one late arrival.
	 */
	private Attendmonthly month(String empId, String yearMonth, int dutyDays) {
		Attendmonthly attm = new Attendmonthly();
		attm.setAttmEmpId(dao.loadObject(Employee.class, empId, null));
		attm.setAttmYearmonth(yearMonth);
		attm.setAttmDutyDays(new BigDecimal(dutyDays));
		attm.setAttmLateTimes(1);
		dao.saveObject(attm);
		return attm;
	}

	private void period(String year) {
		request.setParameter("startYear", year);
		request.setParameter("startMonth", "01");
		request.setParameter("endYear", year);
		request.setParameter("endMonth", "12");
	}

	public void testOwnClosedMonthsAreListedAndExported() throws Exception {
		// the months of earlier runs would fill the list's first page
		DetachedCriteria dc = DetachedCriteria.forClass(Attendmonthly.class);
		dc.add(Restrictions.eq(Attendmonthly.PROP_ATTM_EMP_ID + ".id", ADMIN));
		// Every 1998 month of the administrator is removed, so the list holds just the two months
		// saved below.
		dc.add(Restrictions.like(Attendmonthly.PROP_ATTM_YEARMONTH, "1998", MatchMode.START));
		dao.deleteCollection(dao.findByCriteria(dc));
		Attendmonthly april = month(ADMIN, "199804", 21);
		// March is saved after April, so the order checked below comes from the month and not from
		// the saving order.
		Attendmonthly march = month(ADMIN, "199803", 22);

		period("1998");
		MyAttendMonthly action = run("/examin/myAttendMonthly.action", "success");
		assertEquals("系统管理员", action.getEmpName());
		assertTrue(action.getYears().contains("1998"));
		int marchAt = -1, aprilAt = -1;
		for (int i = 0; i < action.getAttendmonthlyList().size(); i++) {
			Attendmonthly attm = action.getAttendmonthlyList().get(i);
			assertEquals(ADMIN, attm.getAttmEmpId().getId());
			if (attm.getId().equals(march.getId())) marchAt = i;
			if (attm.getId().equals(april.getId())) aprilAt = i;
		}
		assertTrue(marchAt >= 0 && marchAt < aprilAt); // by month
		assertTrue(action.getJsonStr().contains("\"id\":\"" + march.getId() + "\""));

		request.setParameter("searchOrExport", "export");
		// A fresh response, so the workbook is read from the export's bytes alone.
		response = new MockHttpServletResponse();
		run("/examin/myAttendMonthly.action", "download");
		Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(response.getContentAsByteArray())).getSheet(0);
		assertEquals("考勤月份", sheet.getCell(0, 0).getContents());
		// March also comes first in the export.
		assertEquals("199803", sheet.getCell(0, 1).getContents());
		assertEquals("系统管理员", sheet.getCell(2, 1).getContents());
		// Column 5 holds the duty days, 22 in March.
		assertEquals("22", sheet.getCell(5, 1).getContents());
	}

	public void testOtherEmployeesAndOpenMonthsAreRefused() throws Exception {
		Employee other = employee("AM-2001", department("考勤部门AM-2"));

		period("1998");
		// An id that matches no employee.
		request.setParameter("attdEmpId", "no such employee");
		MyAttendMonthly action = run("/examin/myAttendMonthly.action", "error");
		assertEquals("[不存在此员工！]", action.getActionErrors().toString());

		// not the user's own months, not in a department in the user's charge
		request.setParameter("attdEmpId", other.getId());
		run("/examin/myAttendMonthly.action", "noauth");

		// Without an employee id, the user's own months are searched.
		request.removeParameter("attdEmpId");
		// No month of 1980 is closed.
		period("1980");
		action = run("/examin/myAttendMonthly.action", "error");
		assertEquals("[不存在已经封帐的考勤月份！]", action.getActionErrors().toString());
	}
}
