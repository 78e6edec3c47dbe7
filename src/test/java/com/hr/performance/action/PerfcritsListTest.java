/*
 * Creates two criteria of one type and checks the criteria list, the saving of its sort numbers
 * and its Excel export. Every call filters by that type id or by name, with status 1, so only
 * these rows appear.
 */
package com.hr.performance.action;

import com.hr.performance.PerfTestCase;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfcrittype;

/**
 * The criteria list: filtered by type, status and name, reordered by the sort numbers typed on it,
 * and exported through the criteria export model.
 */
public class PerfcritsListTest extends PerfTestCase {

	public void testCriteriaAreListedReorderedAndExported() throws Exception {
		Perfcrittype type = crittype("指标分类" + tag);
		Perfcrits a = crit(type, "指标A" + tag);
		Perfcrits b = crit(type, "指标B" + tag);

		PerfcritsList list = run("perfcritsList", "success", "perfcrits.pcPctId.pctId", type.getPctId(), "perfcrits.pcStatus", "1");
		assertEquals(2, list.getPerfcritsList().size());
		// With no sort numbers saved yet, a comes first.
		assertEquals(a.getPcId(), list.getPerfcritsList().get(0).getPcId());

		list = run("perfcritsList", "success", "perfcrits.pcPctId.pctId", type.getPctId(), "perfcrits.pcStatus", "1",
				"searchOrExport", "saveSortId", "critsOrders", a.getPcId() + "_9;" + b.getPcId() + "_3");
		assertEquals("[排序保存成功。]", list.getActionMessages().toString());
		assertEquals(b.getPcId(), list.getPerfcritsList().get(0).getPcId());
		assertEquals(Integer.valueOf(2), ((Perfcrits) dao.loadObject(Perfcrits.class, a.getPcId(), null)).getPcSortId());

		list = run("perfcritsList", "success", "perfcrits.pcName", "指标A" + tag, "perfcrits.pcStatus", "1",
				"searchOrExport", "saveSortId", "critsOrders", a.getPcId() + "_x");
		assertEquals("[排序号必须是数字！]", list.getActionErrors().toString());
		assertEquals(1, list.getPerfcritsList().size());

		list = run("perfcritsList", "download", "perfcrits.pcPctId.pctId", type.getPctId(), "perfcrits.pcStatus", "1",
				"searchOrExport", "export");
		assertEquals("application/vnd.ms-excel", list.getContentType());
		assertTrue(response.getContentAsByteArray().length > 0);
	}
}
