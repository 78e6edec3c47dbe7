/*
 * Drives the quit-employee clean pages as a browser would: a quit employee saved with a unique
 * number is searched, cleaned by id and then no longer loads, and the other clean pages still
 * answer with status 200.
 */
package com.hr.security.page;

import com.hr.PageTestCase;
import com.hr.TestContext;
import com.hr.hibernate.IHibernateUtil;
import com.hr.profile.domain.Employee;
import com.hr.security.web.action.DataCleanActionTest;

/**
 * The data-clean pages as the browser shows them: a quit employee is found and cleaned from the
 * quit-employee page.
 */
public class DataCleanPagesTest extends PageTestCase {

	public void testQuitEmployeeIsFoundAndCleaned() throws Exception {
		IHibernateUtil dao = TestContext.bean("baseDAO");
		// The time-based number keeps this employee apart from rows left by earlier runs.
		String no = "DC-" + System.nanoTime();
		Employee emp = DataCleanActionTest.quitEmployee(dao, no);

		String page = get("/security/datacleanInit.action");
		assertEquals(200, status);
		page = submit(page, "/security/searchQuitEmp.action", "employeeId", no);
		assertPage(page, "离职员工" + no);
		page = post("/security/datacleanEmp.action", "delEmpIds", emp.getId());
		assertPage(page, "成功清除1名离职员工的数据。");
		assertNull(dao.loadObject(Employee.class, emp.getId(), null));

		assertPage(get("/security/datacleanFlowInit.action"), "删除选中的记录");
		assertEquals(200, status);
		get("/security/datacleanOtherInit.action");
		assertEquals(200, status);
	}
}
