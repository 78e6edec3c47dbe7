/*
 * Drives the profile pages as a browser would: get fetches a page and submit posts the named
 * fields to an action, returning the page that comes back. The audit test saves an employee with
 * status 2 straight through the DAO, finds it on the audit list, and approves it with status 1. It
 * then expects the list to come back without that employee, and a non-numeric status to be
 * refused.
 */
package com.hr.profile.page;

import com.hr.PageTestCase;
import com.hr.TestContext;
import com.hr.hibernate.IHibernateUtil;
import com.hr.profile.domain.Employee;

import java.util.Date;

/**
 * The employee audit page and a record list of the profile, as the browser shows them.
 */
public class ProfilePagesTest extends PageTestCase {

	public void testAuditShowsTheListAgain() throws Exception {
		// nanoTime makes the name unique, so the search finds only this row.
		String name = "待审" + System.nanoTime();
		Employee emp = new Employee();
		emp.setEmpName(name);
		emp.setEmpDistinctNo(name);
		emp.setEmpJoinDate(new Date());
		// The test relies on status 2 for the row to appear on the audit list.
		emp.setEmpStatus(2);
		((IHibernateUtil) TestContext.bean("baseDAO")).saveObject(emp);

		String page = submit(get("/profile/displayEmpAuditList.action"), "/profile/displayEmpAuditList.action", "emp.empNoName", name);
		assertPage(page, name);
		page = submit(page, "/profile/modifyEmpStatus.action", "empNo", emp.getId(), "status", "1");
		assertPage(page, "审核成功。", "总公司");
		// Once approved with status 1, the employee no longer shows on the list.
		assertFalse(page.contains(name));

		assertRefused(submit(page, "/profile/modifyEmpStatus.action", "status", "abc"), "status", "总公司");
	}

	public void testMistypedSearchDateShowsTheList() throws Exception {
		// Month 13 and day 45 make this date unparseable.
		String page = submit(get("/profile/empEduHisAction.action"), "/profile/empEduHisAction.action",
				"empHistoryEdu.eheDateStart", "2026-13-45");
		assertRefused(page, "empHistoryEdu.eheDateStart", "/profile/empEduHisAction.action");
	}
}
