/*
 * Tests the signed-in employee's own plans. Two plans are made on one scheme and period, one for a
 * new employee and one for the administrator who is signed in. The list shows only the
 * administrator's plan. The detail page groups his sheet by criteria type name, and it refuses the
 * other employee's plan.
 */
package com.hr.performance.action;

import com.hr.performance.PerfTestCase;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfcrittype;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.performance.domain.Perfschema;
import com.hr.profile.domain.Employee;

import java.util.List;

/**
 * An employee's own plans: listed, and one opened with its sheet grouped by criteria type; the
 * plan of someone else is not shown.
 */
public class MyPerfplanActionTest extends PerfTestCase {

	public void testOwnPlanIsListedAndShown() throws Exception {
		Perfcrittype type = crittype("指标分类" + tag);
		Perfcrits crit = crit(type, "指标" + tag);
		Perfschema schema = schema("方案" + tag, 0, new Object[] { crit, 0, 0, null, "100" });
		Perfplanperiod period = period("周期" + tag, "2032-02");
		// The plans helper returns every plan of the period, so after the second call both plans
		// are listed and the own plan is whichever id differs from the first.
		Perfplan other = plans(schema, period, 0, "100", employee("员工" + tag, null)).get(0);
		List<Perfplan> both = plans(schema, period, 0, "100", (Employee) dao.loadObject(Employee.class, ADMIN, null));
		Perfplan own = both.get(0).getPpId().equals(other.getPpId()) ? both.get(1) : both.get(0);

		// Filtered by period, the list holds only the signed-in administrator's plan.
		MyPerfplanAction list = run("myPerfplanAction", "success", "searchBean.pppId", period.getPppId());
		assertEquals(1, list.getResult().size());
		assertEquals(own.getPpId(), list.getResult().get(0).getPpId());

		MyPerfplanAction detail = run("perfplanDetail", "success", "perfplanDetail.ppId", own.getPpId());
		// The detail sheet maps each criteria type name to its score rows.
		assertEquals("指标" + tag, detail.getAssessPaperMap().get("指标分类" + tag).get(0).getPpsPcId().getPcName());
		// Asking for someone else's plan leaves the detail empty and sets a parameter error.
		detail = run("perfplanDetail", "success", "perfplanDetail.ppId", other.getPpId());
		assertEquals("[参数错误，请刷新后重试！]", detail.getActionErrors().toString());
		assertNull(detail.getPerfplanDetail());
	}
}
