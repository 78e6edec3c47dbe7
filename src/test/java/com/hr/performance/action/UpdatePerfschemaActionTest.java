/*
 * Takes one scheme through its whole edit cycle in a single test. The init action fills the form
 * from the stored scheme, and the update action replaces its criterion rows and fields. A bad
 * formula is then refused, and the init action in export mode writes a download. Every step works
 * on the one scheme built from the fixtures at the top, and each check relies on the rows the step
 * before it left, so the steps must run in this order.
 */
package com.hr.performance.action;

import com.hr.TestContext;
import com.hr.performance.PerfTestCase;
import com.hr.performance.bo.IPerfschemacritsBO;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfcrittype;
import com.hr.performance.domain.Perfschema;
import com.hr.performance.domain.Perfschemacrits;

import java.util.List;

/**
 * A scheme is opened in the shared form, its rows replaced and its fields changed, and its rows
 * exported.
 */
public class UpdatePerfschemaActionTest extends PerfTestCase {

	public void testSchemeIsChanged() throws Exception {
		Perfcrittype type = crittype("指标分类" + tag);
		Perfcrits a = crit(type, "指标A" + tag);
		Perfcrits b = crit(type, "指标B" + tag);
		// The scheme starts with a single row, criterion A at 100, so the form can be checked
		// against that row before the update replaces it with B.
		Perfschema schema = schema("方案" + tag, 0, new Object[] { a, 0, 1, null, "100" });

		UpdatePerfschemaAction form = run("updatePerfschemaActionInit", "success", "perfschema.psId", schema.getPsId());
		assertEquals("update", form.getActionUrl());
		assertEquals("指标A" + tag, form.getDataCritNames()[0]);
		// The percentage comes back formatted to four decimals: the stored 100 reads as 100.0000.
		assertEquals("100.0000", form.getDataPercentages()[0]);

		// The update posts only criterion B, so after success B's row is the only one left. The
		// lowercase formula r*2 comes back stored as R*2.
		UpdatePerfschemaAction saved = run("updatePerfschemaAction", "success", "perfschema.psId", schema.getPsId(),
				"perfschema.psName", "新方案" + tag, "perfschema.psStatus", "1", "perfschema.psEmpChoose", "0",
				"dataCrits", b.getPcId(), "dataTypes", "1", "dataAllowPpes", "2", "dataFormulas", "r*2", "dataPercentages", "100");
		assertEquals("[修改成功。]", saved.getActionMessages().toString());
		IPerfschemacritsBO bo = TestContext.bean("perfschemacritsBO");
		List<Perfschemacrits> rows = bo.loadPerfschemacritsByPsid(schema.getPsId());
		assertEquals(1, rows.size());
		assertEquals(b.getPcId(), rows.get(0).getPscPcId().getPcId());
		assertEquals("R*2", rows.get(0).getPscFormula());
		assertEquals("新方案" + tag, ((Perfschema) dao.loadObject(Perfschema.class, schema.getPsId(), null)).getPsName());

		// The same request with the incomplete formula r* returns error, and the type list is
		// still filled for showing the form again.
		saved = run("updatePerfschemaAction", "error", "perfschema.psId", schema.getPsId(), "perfschema.psName", "新方案" + tag,
				"dataCrits", b.getPcId(), "dataTypes", "1", "dataAllowPpes", "2", "dataFormulas", "r*", "dataPercentages", "100");
		assertEquals("[您输入的公式r*不合法：公式不完整]", saved.getActionErrors().toString());
		assertNotNull(saved.getTypeList());

		// searchOrExport=export switches the init action to its download result; only a non-empty
		// response body is checked.
		run("updatePerfschemaActionInit", "download", "perfschema.psId", schema.getPsId(), "searchOrExport", "export");
		assertTrue(response.getContentAsByteArray().length > 0);
	}
}
