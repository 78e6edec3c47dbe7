/*
 * Checks the BaseCrit condition builders against the database through the baseDAO bean. Each test
 * starts from four departments: top, child and grandchild in one chain, and an unrelated one. It
 * also has two employees, one in child and one in the unrelated department. Every record saved is
 * kept in created, and tearDown deletes them in reverse so referring rows go before the rows they
 * point to. Department queries start from ourDepts, which limits them to names beginning with
 * crit-, so other rows cannot change the counts.
 */
package com.hr.util;

import static org.junit.Assert.assertEquals;

import com.hr.TestContext;
import com.hr.configuration.domain.Department;
import com.hr.hibernate.IHibernateUtil;
import com.hr.profile.domain.Employee;
import com.hr.security.domain.Client;

import java.util.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The search conditions that every list page builds with BaseCrit, on the database.
 */
public class BaseCritTest {

	private IHibernateUtil dao;
	/**
	 * Keeps save order. The client saved in the date test is added too, so the same teardown
	 * removes it.
	 */
	private List<Object> created = new ArrayList<Object>();
	private Department top, child, grandchild, other;

	@Before
	public void setUp() {
		dao = TestContext.bean("baseDAO");
		top = dept("crit-top", null);
		child = dept("crit-child", top);
		grandchild = dept("crit-grandchild", child);
		other = dept("crit-other", null);
		emp("Zhangcrit San", "CRIT-77001", child);
		emp("Li Si", "CRIT-77002", other);
	}

	@After
	public void tearDown() {
		// Reversing puts employees before their departments and grandchild before child before
		// top, so no row is deleted while another still points at it.
		Collections.reverse(created);
		dao.deleteCollection(created);
	}

	private Department dept(String name, Department parent) {
		Department dept = new Department();
		dept.setDepartmentName(name);
		dept.setDepartmentParentId(parent);
		dao.saveObject(dept);
		created.add(dept);
		return dept;
	}

	private void emp(String name, String no, Department dept) {
		Employee emp = new Employee();
		emp.setEmpName(name);
		emp.setEmpDistinctNo(no);
		emp.setEmpJoinDate(new Date());
		emp.setEmpDeptNo(dept);
		dao.saveObject(emp);
		created.add(emp);
	}

	/**
	 * Sorting makes the string comparisons independent of the order the database returns rows in.
	 */
	private List<String> deptNames(DetachedCriteria dc) {
		List<String> names = new ArrayList<String>();
		for (Object dept : dao.findByCriteria(dc)) {
			names.add(((Department) dept).getDepartmentName());
		}
		Collections.sort(names);
		return names;
	}

	private DetachedCriteria ourDepts() {
		DetachedCriteria dc = DetachedCriteria.forClass(Department.class);
		dc.add(Restrictions.like("departmentName", "crit-%"));
		return dc;
	}

	@Test
	public void departmentAtLevelOneTakesEverySubDepartment() {
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		// Level 1 from top must reach the one employee in child. With a null level the same call
		// finds none, as nobody sits directly in top.
		BaseCrit.addDeptDC(dc, Employee.PROP_EMP_DEPT_NO, Employee.PROP_EMP_PB_NO, 1, top);
		assertEquals(1, dao.findByCriteria(dc).size());

		dc = DetachedCriteria.forClass(Employee.class);
		BaseCrit.addDeptDC(dc, Employee.PROP_EMP_DEPT_NO, Employee.PROP_EMP_PB_NO, null, top);
		assertEquals(0, dao.findByCriteria(dc).size());

		dc = ourDepts();
		// Both properties are the parent here. Level 1 returns child and grandchild, so the match
		// goes down every level, not just one.
		BaseCrit.addDeptDC(dc, "departmentParentId", "departmentParentId", 1, top);
		assertEquals("[crit-child, crit-grandchild]", deptNames(dc).toString());
	}

	@Test
	public void emptyValuesAddNoCondition() {
		DetachedCriteria dc = ourDepts();
		// Each call below gets only an empty string, a null, blank employee input or a department
		// without an id. The count of four shows that none of them narrowed the query.
		BaseCrit.addDC(dc, "departmentName", "eq", new String[] { "" });
		BaseCrit.addDC(dc, "departmentSortId", "eq", new Integer[] { null });
		BaseCrit.addDC(dc, "departmentName", "in", new String[] { null, "" });
		BaseCrit.addDC(dc, "departmentParentId", "id", (Object) null);
		BaseCrit.addEmpDC(dc, "", " ");
		BaseCrit.addDeptDC(dc, "departmentParentId", "departmentParentId", 1, new Department());
		assertEquals(4, deptNames(dc).size());
	}

	@Test
	public void inSkipsEmptyEntriesAndLikeMatchesAnywhere() {
		DetachedCriteria dc = ourDepts();
		// The null and empty entries are dropped, so only the two named departments match.
		BaseCrit.addDC(dc, "departmentName", "in", new String[] { "crit-top", null, "crit-other", "" });
		assertEquals("[crit-other, crit-top]", deptNames(dc).toString());

		dc = ourDepts();
		// child matches both crit-child and crit-grandchild, so like matches the value anywhere in
		// the name.
		BaseCrit.addDC(dc, "departmentName", "like", new String[] { "child" });
		assertEquals("[crit-child, crit-grandchild]", deptNames(dc).toString());

		dc = ourDepts();
		// With an entity value the condition compares the parent, so only grandchild, whose parent
		// is child, matches.
		BaseCrit.addDC(dc, "departmentParentId", "id", child);
		assertEquals("[crit-grandchild]", deptNames(dc).toString());
	}

	@Test
	public void employeeIsFoundByNameOrNumber() {
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		// 77002 is only part of CRIT-77002, so the number is also matched within the value. This
		// call passes an empty alias for a criteria made without one; the second call passes the
		// alias given to forClass.
		BaseCrit.addEmpDC(dc, "", "77002");
		assertEquals("Li Si", ((Employee) dao.findByCriteria(dc).get(0)).getEmpName());

		dc = DetachedCriteria.forClass(Employee.class, "e");
		BaseCrit.addEmpDC(dc, "e", "Zhangcrit");
		assertEquals("CRIT-77001", ((Employee) dao.findByCriteria(dc).get(0)).getEmpDistinctNo());
	}

	@Test
	public void dateRangeEndTakesTheWholeEndDay() {
		Client client = new Client("crit-client");
		// The client is activated at 18:30 on the last day of the range, so the first query finds
		// it only if the end date covers that whole day.
		client.setClientActivateTime(DateUtil.parseDateByFormat("2012-03-31 18:30", "yyyy-MM-dd HH:mm"));
		dao.saveObject(client);
		created.add(client);

		DetachedCriteria dc = DetachedCriteria.forClass(Client.class);
		dc.add(Restrictions.idEq("crit-client"));
		BaseCrit.addDCDateRange(dc, Client.PROP_CLIENT_ACTIVATE_TIME, DateUtil.parseDate("2012-03-01"),
				DateUtil.parseDate("2012-03-31"));
		assertEquals(1, dao.findByCriteria(dc).size());

		dc = DetachedCriteria.forClass(Client.class);
		dc.add(Restrictions.idEq("crit-client"));
		// With no start and an end on the day before, the same client falls outside.
		BaseCrit.addDCDateRange(dc, Client.PROP_CLIENT_ACTIVATE_TIME, null, DateUtil.parseDate("2012-03-30"));
		assertEquals(0, dao.findByCriteria(dc).size());
	}
}
