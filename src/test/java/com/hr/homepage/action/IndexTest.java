/*
 * Drives the home page actions through the Struts configuration with the mock request and response
 * of ActionTestCase. Every test but the last signs in first, and the last checks that an anonymous
 * request is sent to the login page instead. One test saves an employee straight through the
 * baseDAO bean before signing in. It then looks for that employee's id among the tips of the
 * more-tips page, under two tip titles.
 */
package com.hr.homepage.action;

import com.hr.ActionTestCase;
import com.hr.TestContext;
import com.hr.configuration.domain.Department;
import com.hr.hibernate.IHibernateUtil;
import com.hr.profile.domain.Employee;
import com.opensymphony.xwork2.ActionProxy;

import java.util.Date;
import java.util.List;

/**
 * The home page through struts.xml, signed in as the administrator.
 */
public class IndexTest extends ActionTestCase {

	public void testHomePageShowsTheTrialFigure() throws Exception {
		signIn();
		ActionProxy proxy = getActionProxy("/homepage/index.action");
		assertEquals("success", proxy.execute());
		Index index = (Index) proxy.getAction();
		assertEquals(Integer.valueOf(1), index.getCliStatus());
		// Only an upper bound on getExpDays is asserted, so the test holds for any value up to 30.
		assertTrue(index.getExpDays() <= 30);
		assertNotNull(index.getTipList());
		assertEquals("/homepage/index.jsp", response.getForwardedUrl());
	}

	public void testMoreTips() throws Exception {
		signIn();
		ActionProxy proxy = getActionProxy("/homepage/showMoreTips.action");
		assertEquals("success", proxy.execute());
		assertNotNull(((Index) proxy.getAction()).getTipList());
	}

	/** The administrator counts as HR: the tips name every employee, here one who joined today. */
	public void testTipsOfHRNameEveryEmployee() throws Exception {
		Employee emp = new Employee();
		// System.nanoTime makes the name and the distinct number new on each run, so earlier runs'
		// rows do not match.
		emp.setEmpName("新员工" + System.nanoTime());
		emp.setEmpDistinctNo("00" + System.nanoTime()); // listed first
		emp.setEmpStatus(1);
		emp.setEmpJoinDate(new Date());
		// The seed head office, the same 32-character id that InformationTestCase calls
		// HEAD_OFFICE.
		emp.setEmpDeptNo(new Department("00000000000000000000000000000001"));
		((IHibernateUtil) TestContext.bean("baseDAO")).saveObject(emp);
		signIn();
		ActionProxy proxy = getActionProxy("/homepage/showMoreTips.action");
		assertEquals("success", proxy.execute());
		List<?> tips = ((Index) proxy.getAction()).getTipList();
		// The tip list is the failure message, so a miss shows every tip; the id match is on the
		// text "empNo=" followed by the saved employee's id.
		assertTrue(tips.toString(), hasTip(tips, "合同未签的员工", "empNo=" + emp.getId()));
		assertTrue(tips.toString(), hasTip(tips, "本月入职的员工", "empNo=" + emp.getId()));
	}

	/**
	 * Scans in order and returns true at the first tip whose toString starts with the title and
	 * contains the text; an empty list gives false.
	 */
	private static boolean hasTip(List<?> tips, String title, String text) {
		for (Object tip : tips) {
			if (tip.toString().startsWith(title) && tip.toString().contains(text)) {
				return true;
			}
		}
		return false;
	}

	public void testActionsNeedASignedInUser() throws Exception {
		// No signIn here, so the action answers "login" rather than "success".
		assertEquals("login", getActionProxy("/homepage/index.action").execute());
		assertEquals("/login.jsp", response.getRedirectedUrl());
	}
}
