/*
 * Tests the scheme staff page, which gives employees a sales bonus scheme. Assigning is checked
 * per employee, so one request can add one employee and refuse another who already has a scheme of
 * that rating mode. Assignments are listed by scheme, moved to another scheme of the same mode,
 * and deleted by id or from the list page.
 */
package com.hr.performance.action;

import com.hr.performance.PerfTestCase;
import com.hr.performance.domain.PerfEmpschema;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfschema;
import com.hr.profile.domain.Employee;

/**
 * Employees are given a sales bonus scheme on the scheme staff page; an employee keeps one scheme
 * per rating mode; the assignments are listed and deleted.
 */
public class PerfEmpschemaActionTest extends PerfTestCase {

	public void testEmployeesAreGivenASchemeOnce() throws Exception {
		Perfcrits crit = crit(crittype("指标分类" + tag), "指标" + tag);
		// Rating mode 2 makes this scheme one of those offered on the staff page.
		Perfschema schema = schema("奖金方案" + tag, 2, new Object[] { crit, 1, 2, "Z1*0.01", "100" });
		Employee a = employee("甲" + tag, null);
		Employee b = employee("乙" + tag, null);

		PerfEmpschemaAction page = run("perfEmpschemaAction", "success");
		assertTrue(values(page.getPerfschemaList(), "psId").contains(schema.getPsId()));
		page = run("addEmpschema", "success", "empIds", a.getId(), "schemaId", schema.getPsId());
		assertEquals("[甲" + tag + "创建成功。]", page.getActionMessages().toString());
		// Employee a already holds a scheme of this rating mode and is refused, while b is added
		// in the same request, so errors and messages are both set.
		page = run("addEmpschema", "success", "empIds", a.getId() + ";" + b.getId(), "schemaId", schema.getPsId());
		assertEquals("[甲" + tag + "已存在评分模式相同的考核方案，请先删除已经存在的考核方案！]", page.getActionErrors().toString());
		assertEquals("[乙" + tag + "创建成功。]", page.getActionMessages().toString());
		// An empty employee list ends in "input", with the required field error.
		page = run("addEmpschema", "input", "empIds", "", "schemaId", schema.getPsId());
		assertEquals("[带*的为必填项！]", page.getActionErrors().toString());

		page = run("perfEmpschemaAction", "success", "searchBean.psId", schema.getPsId());
		assertEquals(2, page.getPesList().size());
		PerfEmpschema first = page.getPesList().get(0);
		PerfEmpschema second = page.getPesList().get(1);
		// an assignment moves to another scheme of the same rating mode
		Perfschema other = schema("奖金方案二" + tag, 2, new Object[] { crit, 1, 2, "Z1*0.02", "100" });
		Employee moved = second.getPesEmp();
		// The "update" operation with an existing assignment id moves that assignment to the other
		// scheme instead of creating a new one.
		page = run("addEmpschema", "success", "page.operate", "update", "psbIds", second.getPesId(),
				"empIds", moved.getId(), "schemaId", other.getPsId());
		assertEquals("[修改" + moved.getEmpName() + "的考核方案成功。]", page.getActionMessages().toString());
		page = run("perfEmpschemaAction", "success", "searchBean.psId", other.getPsId());
		// The moved assignment keeps its id under the new scheme.
		assertEquals(second.getPesId(), page.getPesList().get(0).getPesId());
		page = run("delEmpschema", "success", "pesBean.pesId", first.getPesId());
		assertEquals("[删除成功。]", page.getActionMessages().toString());
		// The list page deletes when its operation is "delete". The first scheme's list is then
		// empty, since its first assignment was already deleted and the second had moved.
		page = run("perfEmpschemaAction", "success", "searchBean.psId", schema.getPsId(), "page.operate", "delete",
				"psbIds", second.getPesId());
		assertEquals("[删除成功。]", page.getActionMessages().toString());
		assertEquals(0, page.getPesList().size());
	}
}
