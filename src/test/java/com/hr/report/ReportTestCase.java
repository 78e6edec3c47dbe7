package com.hr.report;

import com.hr.ActionTestCase;
import com.hr.TestContext;
import com.hr.configuration.domain.Department;
import com.hr.hibernate.IHibernateUtil;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.PositionBase;
import com.hr.util.DateUtil;
import com.opensymphony.xwork2.ActionProxy;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * Report pages through struts.xml, signed in as the administrator of seed.sql. Every test
 * counts in a department of its own, so the rows of other tests do not show in its table.
 */
public abstract class ReportTestCase extends ActionTestCase {

	/**
	 * The id of the root department and root position in seed.sql.
	 */
	protected static final String ROOT = "00000000000000000000000000000001";

	private static int counter;

	protected IHibernateUtil dao;

	/** The response of the last request that run made. */
	protected MockHttpServletResponse lastResponse;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		dao = TestContext.bean("baseDAO");
		signIn();
	}

	/** A name unique to this run, e.g. "报表1712345-3". */
	protected static String unique(String prefix) {
		// The time, taken modulo 10^7, keeps names apart across runs, and the counter keeps them
		// apart within one run, e.g. "报表1712345-3", "报表1712345-4".
		return prefix + (System.currentTimeMillis() % 10000000) + "-" + (++counter);
	}

	/** An enabled department under parent (the head office when null). */
	protected Department department(String name, Department parent) {
		Department dept = new Department();
		dept.setDepartmentName(name);
		dept.setDepartmentStatus(1);
		dept.setDepartmentCate(1);
		dept.setDepartmentSortId(1);
		dept.setDepartmentCreateDate(new Date());
		// A null parent places the department under the head office.
		dept.setDepartmentParentId(parent != null ? parent : dao.loadObject(Department.class, ROOT, null));
		dao.saveObject(dept);
		return dept;
	}

	/** An employee of dept, working (status 1) since joinDate ("yyyy-MM-dd"). */
	protected Employee employee(String name, Department dept, String joinDate) {
		Employee emp = new Employee();
		emp.setEmpName(name);
		emp.setEmpDistinctNo(name);
		emp.setEmpStatus(1);
		emp.setEmpShiftType(0);
		emp.setEmpGender(1);
		emp.setEmpJoinDate(DateUtil.parseDate(joinDate));
		emp.setEmpDeptNo(dept);
		emp.setEmpPbNo(dao.loadObject(PositionBase.class, ROOT, null));
		dao.saveObject(emp);
		return emp;
	}

	/** Runs the action with the given request parameters and checks its result name. */
	@SuppressWarnings("unchecked")
	protected <T> T run(String uri, String expected, String... params) throws Exception {
		// Parameters left from the previous run are dropped first.
		request.removeAllParameters();
		// params are name/value pairs; an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < params.length; i += 2) {
			request.setParameter(params[i], params[i + 1]);
		}
		ActionProxy proxy = getActionProxy(uri);
		assertEquals(expected, proxy.execute());
		// The finished response is kept for the test to read, and each run gets a fresh one so
		// downloads do not pile up.
		lastResponse = response;
		response = new MockHttpServletResponse();
		return (T) proxy.getAction();
	}

	/**
	 * The table of a report, from the chart data the action gives the page: first column name ->
	 * the row's cells, e.g. {"销售部": "3,1,4", "总计": "3,1,4"}; key "" holds the head.
	 */
	protected static Map<String, String> table(String chartJsonData) {
		JSONObject chart = JSONObject.fromObject(chartJsonData);
		Map<String, String> rows = new HashMap<String, String>();
		rows.put("", StringUtils.join(chart.getJSONArray("head"), ","));
		JSONArray data = chart.getJSONArray("data");
		for (int i = 0; i < data.size(); i++) {
			JSONObject row = data.getJSONObject(i);
			// A repeated first-column name overwrites the earlier row.
			rows.put(row.getString("colName"), StringUtils.join(row.getJSONArray("items"), ","));
		}
		return rows;
	}
}
