/*
 * Drives the performance pages through the inherited get and submit helpers, reading form fields
 * out of the returned HTML. The database is then checked with an exact-match criteria lookup on
 * one property. Each form for a new record must carry no id field, and saving it must create a
 * row. The copy page is checked the same way, so saving a copy adds a second scheme and leaves the
 * source in place. Every name ends in a per-instance tag, so lookups by name find only the rows
 * this test made.
 */
package com.hr.performance.page;

import com.hr.PageTestCase;
import com.hr.TestContext;
import com.hr.hibernate.IHibernateUtil;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfcrittype;
import com.hr.performance.domain.Perfschema;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * The performance settings, scheme and period pages, as the browser shows them: a form for a new
 * record posts no id.
 */
public class PerformancePagesTest extends PageTestCase {

	/**
	 * The nanosecond clock written in base 36 and appended to each name, so the exact-name lookups
	 * below match only this instance's rows.
	 */
	private final String tag = Long.toString(System.nanoTime(), 36);

	public void testTypesAndSchemesAreAddedFromTheirForms() throws Exception {
		String page = get("/performance/pctConfigInit.action");
		assertNull(field(page, "/performance/savePct.action", "perfcrittype.pctId"));
		assertTrue(submit(page, "/performance/savePct.action", "perfcrittype.pctName", "指标分类" + tag).contains("创建成功"));
		page = get("/performance/pstConfigInit.action");
		assertNull(field(page, "/performance/savePst.action", "perfschematype.pstId"));
		assertTrue(submit(page, "/performance/savePst.action", "perfschematype.pstName", "方案分类" + tag).contains("创建成功"));

		// The type's id is looked up by its tagged name, because the criterion form needs it to
		// attach the new criterion to this type.
		String type = ((Perfcrittype) named(Perfcrittype.class, "pctName", "指标分类" + tag).get(0)).getPctId();
		submit(get("/performance/addPerfcritsInit.action"), "/performance/addPerfcrits.action", "perfcrits.pcName", "指标" + tag,
				"perfcrits.pcPctId.pctId", type);
		String crit = ((Perfcrits) named(Perfcrits.class, "pcName", "指标" + tag).get(0)).getPcId();

		page = get("/performance/addPerfschemaInit.action");
		assertNull(field(page, "/performance/addPerfschema.action", "perfschema.psId"));
		// The criterion gets the whole 100 percent as the new scheme's only row.
		assertPage(submit(page, "/performance/addPerfschema.action", "perfschema.psName", "方案" + tag, "dataCrits", crit,
				"dataPercentages", "100"), "添加成功。");
		String schema = ((Perfschema) named(Perfschema.class, "psName", "方案" + tag).get(0)).getPsId();

		// a copy opens as a new scheme: saving it adds one and leaves the original
		page = get("/performance/copyPerfschema.action?perfschema.psId=" + schema);
		// The copy page posts to the add action and, like a fresh add form, carries no id field.
		assertNull(field(page, "/performance/addPerfschema.action", "perfschema.psId"));
		assertPage(submit(page, "/performance/addPerfschema.action", "perfschema.psName", "副本" + tag), "添加成功。");
		// Exactly one row has the copy's name, the source id is still found once, and the copy's
		// id differs from the source's.
		assertEquals(1, named(Perfschema.class, "psName", "副本" + tag).size());
		assertEquals(1, named(Perfschema.class, "psId", schema).size());
		assertFalse(schema.equals(((Perfschema) named(Perfschema.class, "psName", "副本" + tag).get(0)).getPsId()));
	}

	public void testPeriodIsAddedFromItsForm() throws Exception {
		String page = get("/performance/initAddPlanPeriod.action");
		assertNull(field(page, "/performance/addPlanPeriod.action", "planPeriod.pppId"));
		// A start date with month 13 and day 45 is refused. assertRefused checks the reply against
		// that field, the form's action and the entered name.
		assertRefused(submit(page, "/performance/addPlanPeriod.action", "planPeriod.pppName", "周期" + tag, "planPeriod.pppStartDate",
				"2026-13-45"), "planPeriod.pppStartDate", "/performance/addPlanPeriod.action", "周期" + tag);
		// A valid period posts a year-month and both dates; the success message runs the label
		// straight into the entered name.
		assertPage(submit(page, "/performance/addPlanPeriod.action", "planPeriod.pppName", "周期" + tag, "planPeriod.pppYearMonth",
				"203103", "planPeriod.pppStartDate", "2031-03-01", "planPeriod.pppEndDate", "2031-03-28"), "考核周期周期" + tag + "添加成功。");
	}

	/**
	 * Exact-match criteria query on one property through the baseDAO bean; gives every matching
	 * row, or an empty list if none match.
	 */
	private static List<?> named(Class<?> type, String property, String name) {
		IHibernateUtil dao = TestContext.bean("baseDAO");
		return dao.findByCriteria(DetachedCriteria.forClass(type).add(Restrictions.eq(property, name)));
	}
}
