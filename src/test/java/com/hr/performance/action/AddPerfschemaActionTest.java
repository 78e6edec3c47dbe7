/*
 * Tests the scheme add page. It first creates a criteria type and two criteria through the
 * module's own requests. It opens the empty add form, saves a scheme with one qualitative and one
 * quantitative row, and reads the stored rows back through the scheme-criteria BO. The copy
 * request then fills a fresh add form from that scheme, and saving the form gives a second scheme.
 * A separate test sends bad rows and expects each validation message.
 */
package com.hr.performance.action;

import com.hr.performance.PerfTestCase;
import com.hr.performance.bo.IPerfschemacritsBO;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfcrittype;
import com.hr.performance.domain.Perfschema;
import com.hr.performance.domain.Perfschemacrits;
import com.hr.TestContext;

import java.util.List;

/**
 * A scheme is added with its criteria through the add page (a quantitative formula is checked by
 * the interpreter and kept in upper case) and copied into a new add form, which saves a new scheme.
 */
public class AddPerfschemaActionTest extends PerfTestCase {

	public void testSchemeIsAddedAndCopied() throws Exception {
		Perfcrittype type = crittype("指标分类" + tag);
		Perfcrits quality = crit(type, "定性" + tag);
		Perfcrits quantity = crit(type, "定量" + tag);
		// Before any scheme exists, the form posts to "add" and offers formula calculation under
		// key "2" as a quantitative kind, with no key "1".
		AddPerfschemaAction form = run("addPerfschemaInit", "success");
		assertEquals("add", form.getActionUrl());
		assertEquals("公式计算", form.getDingLiangType().get("2"));
		assertFalse(form.getDingLiangType().containsKey("1"));

		// Rows are {criterion, class, summing, formula, weight}; the formula goes in lower case so
		// the upper-casing on save can be checked.
		Perfschema schema = schema("方案" + tag, 0, new Object[] { quality, 0, 1, null, "40" },
				new Object[] { quantity, 1, 2, "r/t*100", "60" });
		IPerfschemacritsBO bo = TestContext.bean("perfschemacritsBO");
		List<Perfschemacrits> rows = bo.loadPerfschemacritsByPsid(schema.getPsId());
		assertEquals(2, rows.size());
		// The rows come back in entry order: the quantitative row is index 1 with data sequence 2,
		// "r/t*100" is stored as "R/T*100", and its weight is 60.
		assertEquals("R/T*100", rows.get(1).getPscFormula());
		assertEquals(60, rows.get(1).getPscPercentage().intValue());
		assertEquals(Integer.valueOf(2), rows.get(1).getPscDataSeq());

		// Copying names the form after the source plus "(复制)" and keeps the action URL "add", so
		// saving the copy creates a scheme instead of editing the source.
		form = run("copyPerfschema", "success", "perfschema.psId", schema.getPsId());
		assertEquals("方案" + tag + "(复制)", form.getPerfschema().getPsName());
		assertEquals("定量" + tag, form.getDataCritNames()[1]);
		assertEquals("R/T*100", form.getDataFormulas()[1]);
		assertEquals("add", form.getActionUrl());

		List<String> crits = form.getPerfcritsByPerfcrittype(type.getPctId());
		assertEquals(4, crits.size());
		assertEquals("定性" + tag, crits.get(1));

		// the copy, once saved, is a new scheme beside the original, which kept its name
		Perfschema copy = schema("方案" + tag + "(复制)", 0, new Object[] { quality, 0, 1, null, "100" });
		// The saved copy gets its own id, and the source is still found exactly once under its
		// unchanged name.
		assertFalse(copy.getPsId().equals(schema.getPsId()));
		assertEquals(schema.getPsId(), byName(Perfschema.class, Perfschema.PROP_PS_NAME, "方案" + tag).getPsId());
	}

	public void testSchemeRowsAreChecked() throws Exception {
		Perfcrittype type = crittype("指标分类" + tag);
		Perfcrits crit = crit(type, "指标" + tag);
		// A scheme with this name is saved first so that the next add fails on the duplicate name
		// check.
		schema("方案" + tag, 0, new Object[] { crit, 0, 1, null, "100" });
		assertEquals("[方案名称重复！]", add("方案" + tag, crit.getPcId(), "1", "").getActionErrors().toString());
		// Each call changes one field from a valid one-row scheme: a qualitative row with a
		// formula, a formula whose "*" sits at character 3, and a row without a criterion.
		assertEquals("[考核方案指标1定性类型的指标不需要计算公式！]", add("新方案" + tag, crit.getPcId(), "0", "R").getActionErrors().toString());
		assertEquals("[您输入的公式R+*T不合法：“*”的位置不对（第3个字符）]", add("新方案" + tag, crit.getPcId(), "1", "R+*T")
				.getActionErrors().toString());
		assertEquals("[考核方案至少有一条指标]", add("新方案" + tag, "", "1", "").getActionErrors().toString());
		// An empty scheme name only has to end in "error"; its message is not checked.
		run("addPerfschema", "error", "perfschema.psName", "", "dataCrits", crit.getPcId());
	}

	/**
	 * Posts a one-row scheme that must fail, and checks the criteria type list is still filled so
	 * the form can be drawn again.
	 */
	private AddPerfschemaAction add(String name, String critId, String type, String formula) throws Exception {
		AddPerfschemaAction action = run("addPerfschema", "error", "perfschema.psName", name, "dataCrits", critId,
				"dataTypes", type, "dataAllowPpes", "1", "dataFormulas", formula, "dataPercentages", "100");
		assertNotNull(action.getCrittypeList());
		return action;
	}
}
