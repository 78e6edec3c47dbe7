/*
 * Sets up a plan for an employee whose position reports to a boss, then checks the stored raters,
 * the refusal of a second set-up, the list's status filter and the delete. The list, the counts
 * and the delete all work on the same period id. The second test feeds malformed weight formulas
 * only.
 */
package com.hr.performance.action;

import com.hr.performance.PerfTestCase;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanemp;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.performance.domain.Perfschema;
import com.hr.profile.domain.Employee;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * The plans of one period: set up from its page for an employee rated by himself and his
 * superior, listed with the period's counts (the list keeps its last search in the session), and
 * deleted.
 */
public class PerfplanActionTest extends PerfTestCase {

	public void testPlansOfAPeriodAreSetUpListedAndDeleted() throws Exception {
		Perfcrits crit = crit(crittype("指标分类" + tag), "指标" + tag);
		Perfschema schema = schema("方案" + tag, 0, new Object[] { crit, 0, 1, null, "100" });
		Perfplanperiod period = period("周期" + tag, "2031-06");
		Employee boss = employee("上级" + tag, null);
		Employee emp = employee("员工" + tag, position(boss));

		// Choice 1 rates the employee by himself and his superior, and the formula 30:70 splits
		// the weight in that order. The superior comes from the employee's position, which reports
		// to boss.
		PerfplanAction added = run("addPerPlan", "addPerfPlan", "initPerfplan.ppPppId.pppId", period.getPppId(),
				"initPerfplan.ppPsId.psId", schema.getPsId(), "initPerfplan.ppEmpChoose", "1", "initPerfplan.ppStatus", "1",
				"initPerfplan.ppEmpFormula", "30:70", "initRange", "1", "empIds", emp.getId(), "empNames", emp.getEmpName());
		assertEquals("[员工" + tag + "【周期" + tag + "】【方案" + tag + "】初始化成功。]", added.getActionMessages().toString());
		Perfplan plan = byName(Perfplan.class, Perfplan.PROP_PP_PPP_ID + ".pppId", period.getPppId());
		// Looks up the relation-1 rater of the new plan, the superior.
		DetachedCriteria dc = DetachedCriteria.forClass(Perfplanemp.class);
		dc.add(Restrictions.eq(Perfplanemp.PROP_PPE_PP_ID + ".ppId", plan.getPpId()));
		dc.add(Restrictions.eq(Perfplanemp.PROP_PPE_RELATION, 1));
		@SuppressWarnings("unchecked")
		List<Perfplanemp> superiors = dao.findByCriteria(dc);
		assertEquals(boss.getId(), superiors.get(0).getPpeEmpId().getId());
		// 70 is the second part of 30:70, the superior's share.
		assertEquals(70, superiors.get(0).getPpePercentage().intValue());

		// The same set-up again is refused, because the employee already has a plan in this
		// period.
		added = run("addPerPlan", "addPerfPlan", "initPerfplan.ppPppId.pppId", period.getPppId(),
				"initPerfplan.ppPsId.psId", schema.getPsId(), "initPerfplan.ppEmpChoose", "1", "initPerfplan.ppStatus", "1",
				"initPerfplan.ppEmpFormula", "30:70", "initRange", "1", "empIds", emp.getId(), "empNames", emp.getEmpName());
		assertEquals("[员工" + tag + "【周期" + tag + "】已有方案，不能初始化！]", added.getActionErrors().toString());

		// Status filter 1 finds the new plan and status 3 finds nothing; the period bean carries
		// the plan count.
		PerfplanAction list = run("displayPerfPlanList", "displayPerfPlanList", "pppId", period.getPppId(),
				"searchBean.ppStatus", "1");
		assertEquals(1, list.getPerfPlanList().size());
		assertEquals(Integer.valueOf(1), list.getPlanPeriod().getPppTotalNumber());
		list = run("displayPerfPlanList", "displayPerfPlanList", "pppId", period.getPppId(), "searchBean.ppStatus", "3");
		assertEquals(0, list.getPerfPlanList().size());

		PerfplanAction deleted = run("deletePerfPlan", "deletePerfPlan", "pppId", period.getPppId(), "perfPlanId", plan.getPpId());
		assertEquals("[删除成功。]", deleted.getActionMessages().toString());
		// Loading by id gives null once the plan is deleted.
		assertNull(dao.loadObject(Perfplan.class, plan.getPpId(), null));
	}

	public void testWeightsAreChecked() throws Exception {
		// Choice 2 needs three weights, so a two-part formula is rejected; choice 1 with an empty
		// formula fails on the empty check.
		PerfplanAction added = run("addPerPlan", "addPerfPlan", "initPerfplan.ppEmpChoose", "2", "initPerfplan.ppEmpFormula", "50:50");
		assertEquals("[权重分配格式不正确，例如20:50:30！]", added.getActionErrors().toString());
		added = run("addPerPlan", "addPerfPlan", "initPerfplan.ppEmpChoose", "1", "initPerfplan.ppEmpFormula", "");
		assertEquals("[权重分配不能为空！]", added.getActionErrors().toString());
	}
}
