package com.hr.training.action;

import com.hr.profile.domain.Employee;
import com.hr.training.TrainingTestCase;
import com.hr.training.domain.Trcourseplan;
import com.hr.training.domain.Tremployeeplan;
import com.hr.util.DatabaseSysConfigManager;

/**
 * The rules the training jobs rest on: the checks of the plan form, what a request may be made
 * for (TrWfApproverAction.beforeInit and afterInit), and the checks of the approvals.
 */
public class TrainingRulesTest extends TrainingTestCase {

	public void testPlanFormIsChecked() throws Exception {
		// Start is day(5) and end is day(4), one day earlier, while enrollment closes on day(6),
		// one day after the start. Both dates fail, and each error is kept under its own field.
		TrcpConfig action = run("/training/trcpAdd.action", "input", "trcp.trcpNo", "日期" + tag,
				"trcp.trcpCourseNo.trcNo", COURSE, "trcp.trcpStartDate", day(5), "trcp.trcpEndDate", day(4),
				"trcp.trcpEnrollEndDate", day(6));
		assertEquals("[培训结束日期不能早于培训开始日期！]", action.getFieldErrors().get("trcp.trcpEndDate").toString());
		assertEquals("[报名截止日期不能晚于培训开始日期！]", action.getFieldErrors().get("trcp.trcpEnrollEndDate").toString());

		Trcourseplan plan = newPlan("规则" + tag);
		// The plan number is the one newPlan just saved, so the duplicate check refuses it. The
		// result is "success" with an action error.
		action = run("/training/trcpAdd.action", "success", "trcp.trcpNo", "规则" + tag, "trcp.trcpCourseNo.trcNo", COURSE);
		assertEquals("[培训编号重复，请重新填写！]", action.getActionErrors().toString());

		// With no trcpId the close is refused before any plan is looked up.
		action = run("/training/closeTrcp.action", "error");
		assertEquals("[请选定一个课程计划！]", action.getActionErrors().toString());
		action = run("/training/trcpUpdateInit.action", "error", "trcpId", "没有" + tag);
		assertEquals("[该课程计划不存在！]", action.getActionErrors().toString());

		// Once one request exists, the plan can no longer be deleted.
		submit(dao.loadObject(Employee.class, ADMIN, null), plan);
		action = run("/training/deleteTrcp.action", "error", "trcpId", plan.getTrcpId());
		assertEquals("[该课程计划有员工申请过，请先删除相应的员工课程计划！]", action.getActionErrors().toString());
	}

	public void testRequestIsCheckedAgainstPlan() throws Exception {
		Employee admin = dao.loadObject(Employee.class, ADMIN, null);
		// Status "0" is a closed plan.
		assertEquals("[此课程计划已关闭，不能申请！]", refused(admin, newPlan("关闭" + tag, "trcp.trcpStatus", "0")));
		// Enrollment opens on day(1), so it has not begun yet.
		assertEquals("[此课程计划现在不能报名！]", refused(admin, newPlan("未开始" + tag, "trcp.trcpEnrollStartDate", day(1))));

		// With one place, the first request fills the plan and the next is refused for the cap.
		Trcourseplan plan = newPlan("一人" + tag, "trcp.trcpAttendeeNo", "1");
		submit(admin, plan);
		assertEquals("[此培训计划申请人数已达上限，不能申请！]", refused(admin, plan));
		// A fresh plan, so the cap cannot hide the duplicate-request check.
		plan = newPlan("重复" + tag);
		submit(admin, plan);
		assertEquals("[系统管理员此培训计划已申请过！]", refused(admin, plan));

		// sys.train.create.level 0 (as seed.sql has it): nobody fills in a request for another
		DatabaseSysConfigManager config = DatabaseSysConfigManager.getInstance();
		// The current value is kept and put back in finally, so later tests see it unchanged.
		String level = config.getProperty("sys.train.create.level", "0");
		config.setProperty("sys.train.create.level", "0");
		try {
			assertEquals("[系统不允许他人代填培训申请！]", refused(employee("他人" + tag), plan));
		} finally {
			config.setProperty("sys.train.create.level", level);
		}
	}

	public void testApprovalsCheckTheirInput() throws Exception {
		Tremployeeplan trep = submit(dao.loadObject(Employee.class, ADMIN, null), newPlan("审批" + tag));
		// No changIds is given, so the parameter check fails before the approval itself.
		TrepHrApprove hr = run("/training/trepHrApproveOrReject.action", "input", "approveOper", "approve",
				"tr_Bean.trepComments", "");
		assertEquals("[输入培训申请参数有误，请刷新后重试！]", hr.getActionErrors().toString());
		// A reject with empty comments is refused. An approve may leave them empty.
		hr = run("/training/trepHrApproveOrReject.action", "input", "changIds", trep.getTrpId(),
				"approveOper", "reject", "tr_Bean.trepComments", "");
		assertEquals("[拒绝申请时，必须填写备注！]", hr.getActionErrors().toString());

		// The administrator approves with HR's condition, not a manager's (SUB) or a general
		// manager's (ALL), so the department approval is no step of the request's workflow.
		TrepDeptApprove dept = run("/training/trepDeptApproveOrReject.action", "input", "changIds", trep.getTrpId(),
				"approveOper", "approve", "tr_Bean.trepComments", "");
		assertEquals("[编号为" + trep.getTrpNo() + "的培训申请状态错误，请刷新后重试！]", dept.getActionErrors().toString());
		// The refused department approval leaves the request at status 2, the state it had after
		// being sent to HR.
		assertEquals(Integer.valueOf(2), request(trep.getTrpTraineeNo(), trep.getTrpTrcp()).getTrpStatus());
	}

	/** The errors of a request for emp (made by the signed-in user) that is not saved. */
	private String refused(Employee emp, Trcourseplan plan) throws Exception {
		// Result "input" with no action message means the request was not saved.
		TrepAdd add = run("/training/trepAdd.action", "input", "tr_Bean.empIds", emp.getId(),
				"tr_Bean.trepTrcp.trcpId", plan.getTrcpId(), "tr_Bean.trepComments", "");
		assertTrue(add.getActionMessages().isEmpty());
		return add.getActionErrors().toString();
	}
}
