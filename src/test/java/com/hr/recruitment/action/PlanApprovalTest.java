/*
 * Runs the hiring plan actions as the administrator through run and checks messages and the stored
 * recpStatus codes: HR approval through the list action and through ExaminWFApprover's
 * single-document call, the department head's list, HR's adjustment and closing, the own-plans
 * page with its DWR helpers, and the input checks of the workflow actions. Plans are created by
 * newPlan or approvedPlan with names carrying tag and read back by plan(name).
 */
package com.hr.recruitment.action;

import com.hr.TestContext;
import com.hr.base.wf.ExaminWFApprover;
import com.hr.recruitment.RecruitTestCase;
import com.hr.recruitment.bo.IRecruitplanBo;
import com.hr.recruitment.domain.Recruitplan;

/**
 * A hiring plan through its approval: the department head's and HR's lists, HR's adjustment and
 * closing, and the plan lists.
 */
public class PlanApprovalTest extends RecruitTestCase {

	public void testHrApprovesPlan() throws Exception {
		Recruitplan plan = newPlan("HR审批" + tag);
		ApproverRecruitplanHR action = run("/recruitment/ApproverRecruitplanHR.action", "success");
		assertTrue(values(action.getSearchBean().getResult(), "id").contains(plan.getId()));

		// Approval with an empty comment is accepted; the plan is then filed with status 15.
		action = run("/recruitment/hrRecruitApproveOrReject.action", "input", "changIds", plan.getId(), "approveOper", "approve", "recp_Bean.recpComments", "");
		assertEquals("[编号为" + plan.getRecpNo() + "的招聘需求备案完毕。]", action.getActionMessages().toString());
		assertEquals(Integer.valueOf(15), plan("HR审批" + tag).getRecpStatus());
	}

	/** The approval of one document by its number and code, which the approval pages ask by DWR. */
	public void testHrApprovesPlanByItsCode() throws Exception {
		Recruitplan plan = newPlan("单据审批" + tag);
		ExaminWFApprover approver = TestContext.bean("examinWFApprover");
		// Arguments are the operation, an empty comment, the approver, the plan id, its security
		// number and the flow type; a success answer begins with SUCC.
		String result = approver.DWRwfObjOpSingle("approve", "", ADMIN, plan.getId(), plan.getRecpSecurityNo(), "recruitrequest");
		assertTrue(result, result.startsWith("SUCC"));
		assertEquals(Integer.valueOf(15), plan("单据审批" + tag).getRecpStatus());
	}

	public void testDepartmentHeadListsPlansWaitingForHisPosition() throws Exception {
		Recruitplan plan = newPlan("部门审批" + tag);
		// Making the administrator the next approver puts the plan on his department-head list.
		plan.setRecpNextApprover(ADMIN);
		IRecruitplanBo planBo = TestContext.bean("recruitplanBO");
		planBo.updateRecruitplan(plan, ADMIN);
		ApproverRecruitplanDept action = run("/recruitment/ApproverRecruitplanDept.action", "success");
		assertTrue(values(action.getSearchBean().getResult(), "id").contains(plan.getId()));

		// The administrator approves with HR's authority, not a department head's (SUB) or a
		// general manager's (ALL), so the approval is no step of the plan's workflow.
		action = run("/recruitment/deptRecruitApproveOrReject.action", "input", "changIds", plan.getId(), "approveOper", "approve", "recp_Bean.recpComments", "");
		assertEquals("[编号为" + plan.getRecpNo() + "的招聘需求状态错误，请刷新后重试！]", action.getActionErrors().toString());
	}

	public void testHrAdjustsAndClosesApprovedPlan() throws Exception {
		guardedByRecruitment("updateRecruitplanInitADM");
		Recruitplan plan = approvedPlan("HR调整" + tag);
		SearchRecruitplanForHR list = run("/recruitment/SearchRecruitplanForHR.action", "success", "searchBean.recpNo", plan.getRecpNo());
		assertEquals(1, list.getSearchBean().getResult().size());

		UpdateRecruitplanInitADM adm = run("/recruitment/initUpdateRecruitplanADM.action", "success", "id", plan.getId());
		assertEquals("HR调整" + tag, adm.getRecruitplan().getRecpName());
		adm = run("/recruitment/updateRecruitplanInitADM.action", "success",
				planForm("HR调整" + tag, "id", plan.getId(), "recruitplan.recpNumberExpect", "5"));
		assertEquals("[编号为" + plan.getRecpNo() + "的招聘需求调整完毕。]", adm.getActionMessages().toString());
		plan = plan("HR调整" + tag);
		// HR's adjustment sets status 16 and the new expected number; closing below then sets 31.
		assertEquals(Integer.valueOf(16), plan.getRecpStatus());
		assertEquals(Integer.valueOf(5), plan.getRecpNumberExpect());

		list = run("/recruitment/closePecruitplan.action", "success", "recpId", plan.getId());
		assertEquals("[编号为" + plan.getRecpNo() + "的招聘需求已关闭。]", list.getActionMessages().toString());
		assertEquals(Integer.valueOf(31), plan("HR调整" + tag).getRecpStatus());
	}

	public void testOwnPlansAndTheirDetails() throws Exception {
		Recruitplan plan = newPlan("我的需求" + tag);
		SearchRecruitplan action = run("/recruitment/SearchRecruitplan.action", "success");
		assertTrue(values(action.getSearchBean().getResult(), "id").contains(plan.getId()));

		// What the page asks by DWR
		assertEquals("系统管理员", action.getEmpName(ADMIN));
		Recruitplan shown = action.showRecruitplan(plan.getId());
		// recpInters of a new plan comes back as an empty string, not null.
		assertEquals("", shown.getRecpInters());
		// Each plan is written as number-department-employee name@id followed by a semicolon; the
		// same text comes back whether searched by loc's id or by plan number.
		assertEquals(plan.getRecpNo() + "-总公司-系统管理员@" + plan.getId() + ";",
				action.getRecruitmentPlan(null, null, loc.getId(), null));
		assertEquals(plan.getRecpNo() + "-总公司-系统管理员@" + plan.getId() + ";",
				action.getRecruitmentPlan(plan.getRecpNo(), null, null, null));
		assertTrue(action.getAllApplierByRecpId(plan.getId()).isEmpty());
	}

	public void testWorkflowChecksItsInput() throws Exception {
		Recruitplan plan = newPlan("规则" + tag);
		// Without changIds no plan is chosen, which is reported as wrong input.
		ApproverRecruitplanHR action = run("/recruitment/hrRecruitApproveOrReject.action", "input", "approveOper", "approve", "recp_Bean.recpComments", "");
		assertEquals("[输入招聘需求参数有误，请刷新后重试！]", action.getActionErrors().toString());
		// A rejection with an empty comment is refused.
		action = run("/recruitment/hrRecruitApproveOrReject.action", "input", "changIds", plan.getId(), "approveOper", "reject", "recp_Bean.recpComments", "");
		assertEquals("[拒绝招聘需求时，必须填写备注！]", action.getActionErrors().toString());

		// The given end date is refused with an error about the publish date (职位发布日期).
		RecruitplanAction add = run("/recruitment/AddRecruitplan.action", "input",
				planForm("规则2" + tag, "recruitplan.recpEndDate", "2019-12-31"));
		assertTrue(add.getActionErrors().toString().startsWith("[职位发布日期("));

		// HR confirms only a plan HR has approved.
		guardedByRecruitment("updateRecruitplanInitADM");
		UpdateRecruitplanInitADM adm = run("/recruitment/updateRecruitplanInitADM.action", "input",
				planForm("规则" + tag, "id", plan.getId()));
		assertEquals("[编号为" + plan.getRecpNo() + "的招聘需求状态错误，请刷新后重试！]", adm.getActionErrors().toString());
	}
}
