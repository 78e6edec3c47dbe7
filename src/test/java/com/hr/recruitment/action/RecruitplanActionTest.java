/*
 * Drives one hiring plan through the struts actions in order: the add form, creating the plan with
 * one interviewer, listing, opening it for change, a refused self-change, an HR rejection, and a
 * successful resubmission. Each step reads the plan back by name through plan(...), so every
 * assertion sees what the preceding action stored. The interviewers helper reads the plan's
 * interviewer rows through the recruitplanInterBO bean.
 */
package com.hr.recruitment.action;

import com.hr.TestContext;
import com.hr.recruitment.RecruitTestCase;
import com.hr.recruitment.bo.IRecruitplanInterBo;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.recruitment.domain.RecruitplanInterviewer;
import com.hr.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Entering a hiring plan with its interviewers, listing one's own plans, and sending a plan HR
 * rejected in again.
 */
public class RecruitplanActionTest extends RecruitTestCase {

	public void testPlanIsCreatedListedAndResubmitted() throws Exception {
		RecruitplanAction action = run("/recruitment/AddRecruitplanInit.action", "input");
		assertFalse(action.getEmpDiplomaList().isEmpty());

		// Nobody above the administrator's position approves plans, so a new plan goes to HR.
		run("/recruitment/AddRecruitplan.action", "success", planForm("计划" + tag, "recpInterOrders", ADMIN + "_1"));
		Recruitplan plan = plan("计划" + tag);
		// The form's recpInterOrders value is employee id and order joined by "_", the same shape
		// interviewers returns, so one interviewer at order 1 reads back as [id_1].
		assertEquals("[" + ADMIN + "_1]", interviewers(plan));
		assertEquals("[编号为" + plan.getRecpNo() + "的招聘需求创建成功，并报送HR审批。]",
				((RecruitplanAction) last).getActionMessages().toString());
		assertEquals(Integer.valueOf(2), plan.getRecpStatus());
		assertNull(plan.getRecpNextApprover());
		// The plan number begins with today's date as yyyyMMdd.
		assertTrue(plan.getRecpNo().startsWith(DateUtil.formatDateToS(new Date(), "yyyyMMdd")));

		action = run("/recruitment/displayMyRecruitplanList.action", "displayMyRecruitplanList", "searchBean.viewAll", "1");
		assertTrue(values(action.getSearchBean().getResult(), "id").contains(plan.getId()));

		action = run("/recruitment/initModifyRecruitplan.action", "modifyInit", "id", plan.getId());
		assertEquals("计划" + tag, action.getRecruitplan().getRecpName());

		// Only a plan HR has rejected can be sent in again; the refused change is not stored.
		action = run("/recruitment/modifyRecruitplan.action", "selfModify", planForm("改名" + tag,
				"recruitplan.id", plan.getId(), "modifyChannel", "self", "recruitplan.recpNumberExpect", "9"));
		// The plan still has status 2 here, not the rejected status, so the change is refused with
		// this error.
		assertEquals("[编号为" + plan.getRecpNo() + "的招聘需求状态错误，请刷新后重试！]", action.getActionErrors().toString());
		// The stored expected number is still 2, not the 9 that was sent.
		assertEquals(Integer.valueOf(2), plan("计划" + tag).getRecpNumberExpect());

		run("/recruitment/hrRecruitApproveOrReject.action", "input", "changIds", plan.getId(),
				"approveOper", "reject", "recp_Bean.recpComments", "人数太多");
		// An HR rejection moves the plan to status 21, the state the next self-change needs.
		assertEquals(Integer.valueOf(21), plan("计划" + tag).getRecpStatus());
		action = run("/recruitment/modifyRecruitplan.action", "selfModify", planForm("计划" + tag,
				"recruitplan.id", plan.getId(), "modifyChannel", "self", "recruitplan.recpNumberExpect", "1", "recpInterOrders", ADMIN + "_2"));
		assertEquals("[编号为" + plan.getRecpNo() + "的招聘需求重新提交成功，并报送HR审批。]", action.getActionMessages().toString());
		// The resubmitted order replaces the old interviewer row rather than adding one, so only
		// order 2 is left.
		assertEquals("[" + ADMIN + "_2]", interviewers(plan));
		plan = plan("计划" + tag);
		assertEquals(Integer.valueOf(2), plan.getRecpStatus());
		assertEquals(Integer.valueOf(1), plan.getRecpNumberExpect());

		run("/recruitment/rejectRecruitplan.action", "success");
	}

	/** The plan's interviewers as "employeeId_order" in their order. */
	private static String interviewers(Recruitplan plan) {
		List<String> orders = new ArrayList<String>();
		// Rows come in the order loadAll gives, and the returned list keeps that order.
		IRecruitplanInterBo bo = TestContext.bean("recruitplanInterBO");
		for (RecruitplanInterviewer inter : bo.loadAll(plan.getId())) {
			orders.add(inter.getRepiInterviewer().getId() + "_" + inter.getSortId());
		}
		return orders.toString();
	}
}
