package com.hr.performance.action;

import com.hr.performance.PerfTestCase;
import com.hr.performance.domain.Perfcrittype;
import com.hr.performance.domain.Perfschematype;

/**
 * The review settings page: criteria types and scheme types are saved and deleted by the page's
 * requests (answered in JSON) and listed by it; a type still in use is kept.
 */
public class PerfConfigActionTest extends PerfTestCase {

	public void testTypesAreSavedListedAndDeleted() throws Exception {
		run("perfConfigAction", "success");
		Perfcrittype pct = crittype("指标分类" + tag);
		Perfschematype pst = schematype("方案分类" + tag);

		PerfConfigAction page = run("pctConfigInit", "success");
		assertTrue(values(page.getCrittypeList(), "pctId").contains(pct.getPctId()));
		page = run("pstConfigInit", "success");
		assertTrue(values(page.getSchematypeList(), "pstId").contains(pst.getPstId()));

		// The name is already held by pct, so the save is answered as a duplicate and no second
		// type is made.
		String answer = post("savePct", "perfcrittype.pctName", "指标分类" + tag);
		assertTrue(answer, answer.contains("有一条重复的记录"));

		// Neither type is used by a criterion or a scheme, so both deletions succeed.
		answer = post("deletePst", "perfschematype.deleteIds", pst.getPstId());
		assertTrue(answer, answer.contains("SUCC:方案分类" + tag + "删除成功。"));
		answer = post("deletePct", "perfcrittype.deleteIds", pct.getPctId());
		assertTrue(answer, answer.contains("SUCC:指标分类" + tag + "删除成功。"));
	}

	public void testTypeInUseIsKept() throws Exception {
		Perfcrittype pct = crittype("指标分类" + tag);
		// This criterion keeps the type in use.
		crit(pct, "指标" + tag);
		String answer = post("deletePct", "perfcrittype.deleteIds", pct.getPctId());
		assertTrue(answer, answer.contains("删除不成功"));
		// The refused type still loads afterwards.
		assertNotNull(dao.loadObject(Perfcrittype.class, pct.getPctId(), null));
	}
}
