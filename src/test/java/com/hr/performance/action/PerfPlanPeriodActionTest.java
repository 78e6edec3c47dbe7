/*
 * Drives the plan-period actions through PerfTestCase's run helper. Each call passes the action
 * name, the result name it is expected to return and name/value request pairs, and gets the action
 * back for inspection. The first test takes one period through the name check, the search, the
 * edit, the close and the single delete in that order, each step reading the state the step before
 * left. The second shows that the batch delete refuses a period holding a plan and removes an
 * empty one.
 */
package com.hr.performance.action;

import com.hr.performance.PerfTestCase;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.performance.domain.Perfschema;
import com.hr.profile.domain.Employee;
import com.hr.util.DateUtil;

/**
 * Plan periods through the period pages: added, searched (the list repeats its last search from
 * the session), changed, closed and deleted; a period with plans is kept.
 */
public class PerfPlanPeriodActionTest extends PerfTestCase {

	public void testPeriodIsAddedSearchedChangedAndDeleted() throws Exception {
		PerfPlanPeriodAction form = run("initAddPlanPeriod", "initAdd");
		assertEquals("上级考核", form.getPppTypeMap().get("0"));
		Perfplanperiod period = period("周期" + tag, "2031-03");
		// The name check answers "false" while a period already holds the name; passing that
		// period's own pppId makes the same name acceptable, as an edit needs.
		assertEquals("false", post("checkPlanPeriodName", "planPeriod.pppName", "周期" + tag));
		assertEquals("true", post("checkPlanPeriodName", "planPeriod.pppName", "周期" + tag, "pppId", period.getPppId()));

		// Searches by the tag fragment plus a start date; both values are kept in the session and
		// are read back from the search bean below.
		PerfPlanPeriodAction list = run("displayPlanPeriodList", "displayPlanPeriodList", "planPeriodSearch.pppName", tag,
				"planPeriodSearch.pppStartDate", "2031-03-01");
		assertEquals(1, list.getPerfplanperiodList().size());
		// A fresh period has no plans yet, so its total count is 0.
		assertEquals(Integer.valueOf(0), list.getPerfplanperiodList().get(0).getPppTotalNumber());
		assertEquals(tag, list.getPlanPeriodSearch().getPppName());
		assertEquals("2031-03-01", DateUtil.formatDate(list.getPlanPeriodSearch().getPppStartDate()));

		form = run("initModifyPlanPeriod", "initModify", "pppId", period.getPppId());
		assertEquals("周期" + tag, form.getPlanPeriod().getPppName());
		run("modifyPlanPeriod", "modify", "planPeriod.pppId", period.getPppId(), "planPeriod.pppName", "周期" + tag + "改",
				"planPeriod.pppType", "0", "planPeriod.pppClass", "1", "planPeriod.pppSatus", "1", "planPeriod.pppYearMonth", "203103",
				"planPeriod.pppStartDate", "2031-03-01", "planPeriod.pppEndDate", "2031-03-28");
		// Status 0 closes the period, and the message names it by the changed name, which shows
		// the modify above was saved.
		PerfPlanPeriodAction closed = run("modifyStatus", "planList", "pppId", period.getPppId(), "status", "0");
		assertEquals("[考核周期周期" + tag + "改关闭成功。]", closed.getActionMessages().toString());

		// back on the list without parameters: the last search (name and start date) is repeated
		list = run("displayPlanPeriodList", "displayPlanPeriodList");
		assertEquals(1, list.getPerfplanperiodList().size());
		// The repeated search still finds the period, now with status 0 after the close.
		assertEquals(Integer.valueOf(0), list.getPerfplanperiodList().get(0).getPppSatus());

		PerfPlanPeriodAction removed = run("removeSinglePlanPeriod", "remove", "pppId", period.getPppId());
		assertEquals("[考核周期(周期" + tag + "改)删除成功。]", removed.getActionMessages().toString());
		// Loading by id gives null once the delete has gone through.
		assertNull(dao.loadObject(Perfplanperiod.class, period.getPppId(), null));
	}

	public void testPeriodWithPlansIsKept() throws Exception {
		Perfcrits crit = crit(crittype("指标分类" + tag), "指标" + tag);
		Perfschema schema = schema("方案" + tag, 0, new Object[] { crit, 0, 0, null, "100" });
		Perfplanperiod used = period("周期" + tag, "2031-04");
		Perfplanperiod free = period("空档" + tag, "2031-05");
		Employee emp = employee("员工" + tag, null);
		// Puts one plan with the single weight 100 into the used period; the free period stays
		// without plans.
		plans(schema, used, 0, "100", emp);

		PerfPlanPeriodAction list = run("displayPlanPeriodList", "displayPlanPeriodList", "planPeriodSearch.pppName", "周期" + tag);
		// The count columns show the one plan, still unfinished.
		assertEquals(Integer.valueOf(1), list.getPerfplanperiodList().get(0).getPppTotalNumber());
		assertEquals(Integer.valueOf(1), list.getPerfplanperiodList().get(0).getPppUnfinishedNumber());

		// Clears the request parameters, so the search field sent to the list is not carried into
		// the removals.
		request.removeAllParameters();
		PerfPlanPeriodAction removed = run("removePlanPeriod", "remove", "batchIds", used.getPppId());
		// The batch delete refuses the period that has an employee plan and reports it as an
		// error, not as a message.
		assertEquals("[有员工考核计划，考核周期(周期" + tag + ")删除不成功！]", removed.getActionErrors().toString());
		removed = run("removePlanPeriod", "remove", "batchIds", free.getPppId());
		assertEquals("[考核周期(空档" + tag + ")删除成功。]", removed.getActionMessages().toString());
	}
}
