/*
 * Sets up a plan for an employee two levels below a director and checks the three raters it
 * creates, with their weights and next approvers. It also checks that a second set-up in the same
 * period is refused and what the 360-degree lookup returns. The second test walks through the form
 * checks, each of which must end in the error result.
 */
package com.hr.performance.action;

import com.hr.TestContext;
import com.hr.performance.PerfTestCase;
import com.hr.performance.bo.IPerfplanempBO;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanemp;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.performance.domain.Perfschema;
import com.hr.profile.domain.Employee;

import java.util.Arrays;
import java.util.List;

import org.hibernate.criterion.Order;

/**
 * Plans set up from the plan page: an employee rated by himself, his superior and the superior's
 * superior, with the weights given; the 360-degree raters offered by the page's DWR call.
 */
public class SearchInitPerfplanActionTest extends PerfTestCase {

	public void testPlanIsSetUpWithItsRaters() throws Exception {
		Perfcrits crit = crit(crittype("指标分类" + tag), "指标" + tag);
		Perfschema schema = schema("方案" + tag, 0, new Object[] { crit, 0, 1, null, "100" });
		Perfplanperiod period = period("周期" + tag, "2031-07");
		Employee top = employee("总监" + tag, null);
		Employee boss = employee("经理" + tag, position(top));
		Employee emp = employee("员工" + tag, position(boss));

		// The weights 20:30:50 go to the employee, his superior and the superior's superior, in
		// that order.
		List<Perfplan> plans = plans(schema, period, 2, "20:30:50", emp);
		assertEquals(1, plans.size());
		assertEquals(Integer.valueOf(0), plans.get(0).getPpEmpChoose());
		IPerfplanempBO bo = TestContext.bean("perfplanempBO");
		// Sorted by relation: 0 is the employee himself, 1 his superior, 2 the superior's
		// superior.
		List<Perfplanemp> raters = bo.searchPerfplanByPpId(plans.get(0).getPpId(), Order.asc(Perfplanemp.PROP_PPE_RELATION));
		assertEquals(3, raters.size());
		assertEquals(emp.getId(), raters.get(0).getPpeEmpId().getId());
		// Each rater's next approver is the one above him: the employee hands on to boss, and boss
		// to top.
		assertEquals(boss.getId(), raters.get(0).getPpeNextApprover().getId());
		assertEquals(Integer.valueOf(1), raters.get(0).getPpeStatus());
		assertEquals(boss.getId(), raters.get(1).getPpeEmpId().getId());
		assertEquals(top.getId(), raters.get(1).getPpeNextApprover().getId());
		assertEquals(30, raters.get(1).getPpePercentage().intValue());
		assertEquals(top.getId(), raters.get(2).getPpeEmpId().getId());
		assertEquals(50, raters.get(2).getPpePercentage().intValue());

		// A second set-up for the same employee and period is refused.
		SearchInitPerfplanAction again = run("searchInitPerfplan", "success", "initPerfplan.ppPsId.psId", schema.getPsId(),
				"initPerfplan.ppPppId.pppId", period.getPppId(), "initPerfplan.ppEmpChoose", "2", "initPerfplan.ppStatus", "1",
				"initPerfplan.ppEmpFormula", "20:30:50", "empIds", emp.getId(), "empNames", emp.getEmpName());
		assertEquals("[员工" + tag + "【周期" + tag + "】已有方案，不能初始化！]", again.getActionErrors().toString());

		// The 360-degree lookup returns flat triples of role, id and name: the employee as "own",
		// then his superior as "sup".
		assertEquals(Arrays.asList("own", emp.getId(), emp.getEmpName(), "sup", boss.getId(), boss.getEmpName()),
				again.getPerfplanempFor360(emp.getId()));
	}

	public void testSetUpFormIsChecked() throws Exception {
		// No employees chosen, a one-part formula with choice 1 and a two-part formula with choice
		// 2 each give their own error.
		assertEquals("[请选择您要初始化考核计划的员工！]", init("1", "50:50", "").getActionErrors().toString());
		assertEquals("[权重分配格式不正确，例如50:50！]", init("1", "50", "x").getActionErrors().toString());
		assertEquals("[权重分配格式不正确，例如20:50:30！]", init("2", "50:50", "x").getActionErrors().toString());
		// With choice 0 and no scheme, the scheme is reported as required.
		assertEquals("[考核方案为必选项！]", this.<SearchInitPerfplanAction>run("searchInitPerfplan", "error", "initPerfplan.ppEmpChoose", "0", "empIds", "x",
				"empNames", "x").getActionErrors().toString());
	}

	/**
	 * The other fields are filled with x, so only the checked field decides the outcome.
	 */
	private SearchInitPerfplanAction init(String empChoose, String formula, String empIds) throws Exception {
		return run("searchInitPerfplan", "error", "initPerfplan.ppPsId.psId", "x", "initPerfplan.ppPppId.pppId", "x",
				"initPerfplan.ppEmpChoose", empChoose, "initPerfplan.ppEmpFormula", formula, "empIds", empIds, "empNames", "x");
	}
}
