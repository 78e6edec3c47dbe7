/*
 * Checks paging and query building of the "baseService" BO against the database. Before each test
 * five departments named paging-1 to paging-5, with sort ids 1 to 5, are added; after it every
 * department the same name query finds is deleted. Each test lists them through getList with a
 * Pager or an order list and checks the rows, or counts them with getCount.
 */
package com.hr.base.bo;

import static org.junit.Assert.assertEquals;

import com.hr.TestContext;
import com.hr.configuration.domain.Department;
import com.hr.util.Pager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Paging and criteria building of the generic BO, on the database.
 */
public class BaseBoImplTest {

	private IBaseBo bo;

	@Before
	public void setUp() {
		bo = TestContext.bean("baseService");
		// Sort id i goes with name paging-i, so the order of the names shows the order of the sort
		// ids.
		for (int i = 1; i <= 5; i++) {
			Department dept = new Department();
			dept.setDepartmentName("paging-" + i);
			dept.setDepartmentSortId(i);
			bo.addObject(dept);
		}
	}

	@After
	public void tearDown() {
		// The same query that the tests use, so only the rows this fixture matches are deleted.
		List<?> depts = bo.getList(null, query(), null, Department.class);
		String[] ids = new String[depts.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = ((Department) depts.get(i)).getId();
		}
		bo.deleteObject(ids, Department.class);
	}

	private Map<String, Object> query() {
		Map<String, Object> query = new HashMap<String, Object>();
		// The key is the property, then a dash, then the operator.
		query.put("departmentName-like", "paging-");
		return query;
	}

	private String names(List<?> depts) {
		StringBuilder sb = new StringBuilder();
		for (Object dept : depts) {
			sb.append(((Department) dept).getDepartmentName()).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void pageHoldsItsSliceOfTheOrderedRows() {
		Pager page = new Pager();
		page.setPageSize(2);
		page.setCurrentPage(2);
		// Rows 1 to 2 are page 1, so page 2 holds sort ids 3 and 4.
		List<?> result = bo.getList(Arrays.asList("departmentSortId-up"), query(), null, Department.class, page);
		assertEquals("paging-3 paging-4", names(result));
		assertEquals(5, page.getTotalRows());
		// With five rows and two rows a page, the pages hold 2, 2 and 1 rows.
		assertEquals(3, page.getTotalPages());
	}

	@Test
	public void pageBeyondTheLastShowsTheLastPage() {
		Pager page = new Pager();
		page.setPageSize(2);
		page.setCurrentPage(9);
		List<?> result = bo.getList(Arrays.asList("departmentSortId-down"), query(), null, Department.class, page);
		// Page 9 of 3 is brought back to page 3; in descending order its one row is sort id 1.
		assertEquals(3, page.getCurrentPage());
		assertEquals("paging-1", names(result));
	}

	@Test
	public void unsplitPageHoldsEveryRow() {
		Pager page = new Pager();
		page.setPageSize(2);
		page.setSplit(false);
		List<?> result = bo.getList(Arrays.asList("departmentSortId-up"), query(), null, Department.class, page);
		assertEquals(5, result.size());
	}

	@Test
	public void queryKeysCarryTheirOperator() {
		Map<String, Object> query = query();
		query.put("departmentSortId-ge", 4);
		assertEquals(2, bo.getCount(query, null, Department.class));
		// Sort ids 4 and 5 are ≥ 4; the test expects the key without a suffix to sort descending.
		assertEquals("paging-5 paging-4", names(bo.getList(Arrays.asList("departmentSortId"), query, null, Department.class)));
	}
}
