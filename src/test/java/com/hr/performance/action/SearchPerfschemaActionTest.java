/*
 * Creates a scheme with one criterion and drives the scheme list. It searches by the tag, switches
 * the scheme off through the update operation, finds it again only with viewAll, exports, and
 * deletes it.
 */
package com.hr.performance.action;

import com.hr.performance.PerfTestCase;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfschema;

/**
 * The scheme list: searched by name, switched on and off (a switched-off scheme shows only with
 * "view all"), deleted, and its criteria exported.
 */
public class SearchPerfschemaActionTest extends PerfTestCase {

	public void testSchemesAreSearchedSwitchedAndDeleted() throws Exception {
		Perfcrits crit = crit(crittype("指标分类" + tag), "指标" + tag);
		Perfschema schema = schema("方案" + tag, 0, new Object[] { crit, 0, 1, null, "100" });

		SearchPerfschemaAction list = run("searchPerfschemaAction", "success", "searchPerfschema.psName", tag);
		assertEquals(1, list.getResult().size());
		assertEquals(schema.getPsId(), list.getResult().get(0).getPsId());

		list = run("searchPerfschemaAction", "success", "page.operate", "update", "psId", schema.getPsId(),
				"searchPerfschema.psName", tag);
		assertEquals("[修改成功。]", list.getActionMessages().toString());
		assertEquals(0, list.getResult().size());
		// viewAll 1 brings switched-off schemes back into the result.
		list = run("searchPerfschemaAction", "success", "searchPerfschema.psName", tag, "viewAll", "1");
		assertEquals(Integer.valueOf(0), list.getResult().get(0).getPsStatus());

		run("searchPerfschemaAction", "download", "searchOrExport", "export");
		assertTrue(response.getContentAsByteArray().length > 0);

		list = run("searchPerfschemaAction", "success", "page.operate", "delete", "psId", schema.getPsId(), "viewAll", "1",
				"searchPerfschema.psName", tag);
		assertEquals("[删除成功。]", list.getActionMessages().toString());
		assertEquals(0, list.getResult().size());
	}
}
