/*
 * setUp builds a manager whose position is an approver and a trainee whose position reports to
 * that one, each with user rights. The first test walks a request from the trainee through the
 * manager's and HR's approval actions. It checks the status code and the next approver after each
 * step: 2 after submission, then 5 with no next approver once the manager sends it on. The second
 * test has the manager reject the request, first without a comment and then with one, giving
 * status 21. The trainee then resubmits it, bringing it back to 2.
 */
package com.hr.training.action;

import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.training.TrainingTestCase;
import com.hr.training.domain.Trcourseplan;
import com.hr.training.domain.Tremployeeplan;

/**
 * A training request's walk (TrWfApproverAction, TrWorkflow): the employee submits it, the head of
 * the position above his approves it as a manager (condition SUB), HR approves it, and the
 * employee sees it processed; and a request the manager rejects, which the employee resubmits.
 */
public class TrainRequestWorkflowTest extends TrainingTestCase {

	/**
	 * These fields are filled anew in setUp before each test, so the two tests share no objects.
	 */
	private Employee manager;
	private Position managerPos;
	private Employee trainee;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		manager = employee("经理" + tag);
		managerPos = position("经理" + tag, manager, null);
		// Marking this position as an approver matters because the submission is expected to name
		// it as the request's next approver.
		approver(managerPos);
		trainee = employee("学员" + tag);
		// The trainee's position has managerPos as its superior, which is the link that sends the
		// request to the manager.
		position("专员" + tag, trainee, managerPos);
		user(manager, "311,4");
		user(trainee, "311,1");
	}

	public void testRequestGoesThroughManagerAndHr() throws Exception {
		Trcourseplan plan = newPlan("流程" + tag);

		signInAs(trainee);
		TrepAdd add = run("/training/trepAddInit.action", "success");
		assertEquals(trainee.getId(), add.getTr_Bean().getTrepEmpNo().getId());
		Tremployeeplan trep = submit(trainee, plan);
		assertEquals(Integer.valueOf(2), trep.getTrpStatus());
		assertEquals(managerPos.getId(), trep.getTrpNextApprover());
		assertEquals(manager.getEmpDeptNo().getId(), trep.getTrpTraineeDept().getId());

		signInAs(manager);
		TrepDeptApprove dept = run("/training/trepDeptApprove.action", "success");
		assertEquals(1, dept.getSearchBean().getResult().size());
		// An empty comment is accepted for an approval. The rejection test shows it is refused for
		// a rejection.
		dept = run("/training/trepDeptApproveOrReject.action", "input", "changIds", trep.getTrpId(),
				"approveOper", "approve", "tr_Bean.trepComments", "");
		assertEquals("[编号为" + trep.getTrpNo() + "的培训申请已报送HR审批。]", dept.getActionMessages().toString());
		// The request is fetched again because the trep held here still carries the status from
		// before the approval.
		trep = request(trainee, plan);
		assertEquals(Integer.valueOf(5), trep.getTrpStatus());
		assertNull(trep.getTrpNextApprover());

		signIn();
		// The HR list is filtered by the trainee's name so that other requests in the database
		// cannot change the expected count of one.
		TrepHrApprove hr = run("/training/trepHrApprove.action", "success", "searchBean.emp", trainee.getEmpName());
		assertEquals(1, hr.getSearchBean().getResult().size());
		hr = run("/training/trepHrApproveOrReject.action", "input", "changIds", trep.getTrpId(),
				"approveOper", "approve", "tr_Bean.trepComments", "");
		assertEquals("[编号为" + trep.getTrpNo() + "的培训申请备案完毕。]", hr.getActionMessages().toString());

		signInAs(trainee);
		MyTrainingList mine = run("/training/myTrainingList.action", "success");
		assertEquals(1, mine.getTr_Bean().getResult().size());
		assertEquals("HR备案", ((Tremployeeplan) mine.getTr_Bean().getResult().get(0)).getTrpStatusMean());
	}

	public void testRejectedRequestIsResubmitted() throws Exception {
		Trcourseplan plan = newPlan("拒绝" + tag);
		signInAs(trainee);
		Tremployeeplan trep = submit(trainee, plan);

		signInAs(manager);
		TrepDeptApprove dept = run("/training/trepDeptApproveOrReject.action", "input", "changIds", trep.getTrpId(),
				"approveOper", "reject", "tr_Bean.trepComments", "");
		// The refused rejection leaves the request as it was, which is why the same request can be
		// rejected in the next call.
		assertEquals("[拒绝申请时，必须填写备注！]", dept.getActionErrors().toString());
		dept = run("/training/trepDeptApproveOrReject.action", "input", "changIds", trep.getTrpId(),
				"approveOper", "reject", "tr_Bean.trepComments", "名额已满");
		assertEquals("[编号为" + trep.getTrpNo() + "的培训申请已被拒绝。]", dept.getActionMessages().toString());
		assertEquals(Integer.valueOf(21), request(trainee, plan).getTrpStatus());

		signInAs(trainee);
		// The resubmission names the request, its plan and its trainee. It must return the request
		// to status 2 with the manager's position as next approver.
		TrepAdd add = run("/training/trepReSubmit.action", "input", "trpId", trep.getTrpId(),
				"trpTrcpId", plan.getTrcpId(), "trpTraineeNoId", trainee.getId(), "tr_Bean.trepComments", "再申请");
		assertEquals("[编号为" + trep.getTrpNo() + "的培训申请重新提交成功，并报送系统管理员(经理" + tag + ")审批。]",
				add.getActionMessages().toString());
		trep = request(trainee, plan);
		assertEquals(Integer.valueOf(2), trep.getTrpStatus());
		assertEquals(managerPos.getId(), trep.getTrpNextApprover());
	}
}
