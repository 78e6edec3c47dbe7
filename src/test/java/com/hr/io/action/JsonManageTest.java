/*
 * Tests the column editor behind the stored JSON lists. It saves a list header and two visible
 * columns directly through the DAO, then changes them with one coded update string through the
 * jsonManage bean. It loads the header back by name and checks the columns come back under the
 * "success" key, ordered by sort id. Empty arguments to either call answer under "error" instead.
 */
package com.hr.io.action;

import com.hr.ActionTestCase;
import com.hr.TestContext;
import com.hr.hibernate.IHibernateUtil;
import com.hr.json.domain.Jsonheader;
import com.hr.json.domain.Jsontable;
import com.hr.json.action.JsonManage;

import java.util.List;
import java.util.Map;

/**
 * The column editor of the stored JSON lists, as the pages call it by DWR (bean "jsonManage").
 */
public class JsonManageTest extends ActionTestCase {

	private IHibernateUtil dao;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		// The same DAO saves the fixture rows that the bean later reads, so both see one database.
		dao = TestContext.bean("baseDAO");
		signIn();
	}

	/**
	 * Saves a visible column whose value doubles as its description, so each test only picks the
	 * header and the sort position.
	 */
	private Jsontable column(Jsonheader header, String value, int sortId) {
		Jsontable column = new Jsontable();
		column.setJsonJsonhId(header);
		column.setJsonHeadValue(value);
		column.setJsonHeadDesc(value);
		column.setJsonShow(1);
		column.setJsonSortId(sortId);
		dao.saveObject(column);
		return column;
	}

	@SuppressWarnings("unchecked")
	public void testColumnsAreLoadedAndSaved() throws Exception {
		Jsonheader header = new Jsonheader();
		// The millisecond suffix keeps the header name unique between runs, because both bean
		// calls find the header by name alone.
		header.setJsonhName("表头" + System.currentTimeMillis());
		dao.saveObject(header);
		Jsontable name = column(header, "empName", 1);
		Jsontable dept = column(header, "empDeptNo.departmentName", 2);
		JsonManage manage = TestContext.bean("jsonManage");

		// Each ";"-separated item is "id,field_value": the name column moves from sort 1 to 3 and
		// is hidden, and the department column gets width 80 and a new description.
		manage.updateTableColumn(name.getJsonId() + ",sortId_3;" + name.getJsonId() + ",show_0;" + dept.getJsonId()
				+ ",tdWidth_80;" + dept.getJsonId() + ",headDesc_部门", header.getJsonhName());
		Map<String, Object> result = manage.loadTableColumn(header.getJsonhName());
		List<Jsontable> columns = (List<Jsontable>) result.get("success");
		assertEquals(2, columns.size());
		Jsontable first = columns.get(0), second = columns.get(1);
		// The department column keeps sort 2 and now sorts before the name column at 3.
		assertEquals(dept.getJsonId(), first.getJsonId());
		assertEquals(Integer.valueOf(80), first.getJsonTdWidth());
		assertEquals("部门", first.getJsonHeadDesc());
		assertEquals(Integer.valueOf(3), second.getJsonSortId());
		assertEquals(Integer.valueOf(0), second.getJsonShow());

		// An empty header name and an empty update string both give an error answer rather than an
		// exception.
		assertEquals("参数错误！", manage.loadTableColumn("").get("error"));
		assertEquals("参数错误！", manage.updateTableColumn("", header.getJsonhName()).get("error"));
	}
}
