/*
 * Checks that a shift change refused by HR can be opened again, edited and sent back for approval,
 * and that one still waiting for approval cannot be edited. The first test submits a change, has
 * HR reject it with a comment, and loads the edit form from the stored request. It then posts a
 * new date and reason and reloads the row to see the edits saved and the status back at 2. The
 * second test tries the same edit on a change that was never rejected, both through the update
 * action and through the manager's modify-and-approve action. Both attempts are refused and the
 * stored row keeps its first date and reason.
 */
package com.hr.examin.action;

import com.hr.examin.ExaminTestCase;
import com.hr.examin.domain.AttdEmpShiftAdj;
import com.hr.profile.domain.Employee;

/**
 * A rejected shift change is corrected and submitted again; no other can be changed.
 */
public class EmpShiftAdjUpdActionTest extends ExaminTestCase {

	public void testRejectedChangeIsSubmittedAgain() throws Exception {
		allowFillIn();
		Employee emp = employee(unique("调班"), 3);
		AttdEmpShiftAdj aesa = submitShiftChange(emp, day(28));

		// HR rejects the change and gives a comment; a rejection without a comment is refused, so
		// the comment is required for this step to pass.
		nextRequest();
		request.setParameter("approveOper", "reject");
		request.setParameter("changIds", aesa.getId());
		request.setParameter("aesaBean.aesaAppComment", "日期不对");
		run("/examin/hrAesaApproveOrReject.action", "input");

		nextRequest();
		request.setParameter("aesaUpdateId", aesa.getId());
		EmpShiftAdjUpdAction init = (EmpShiftAdjUpdAction) run("/examin/empShiftAdjUpdAction.action", "success");
		assertEquals(emp.getId(), init.getAesaBean().getAesaEmpNo().getId());
		assertEquals("顶班", init.getAesaBean().getAesaReason());
		// The request's log holds two entries at this point, one for the submission and one for
		// the rejection.
		assertEquals(2, init.getLogList().size());

		nextRequest();
		request.setParameter("aesaUpdateId", aesa.getId());
		request.setParameter("srcAction", "success");
		request.setParameter("aesaBean.aesaEmpNo.id", emp.getId());
		request.setParameter("aesaBean.aesaShiftDate", format(day(29)));
		// The old shift is posted empty, as a new request leaves it.
		request.setParameter("aesaBean.aesaOldShift.id", "");
		request.setParameter("aesaBean.aesaNewShift.id", DAY_SHIFT);
		request.setParameter("aesaBean.aesaReason", "顶班（改期）");
		EmpShiftAdjUpdAction action = (EmpShiftAdjUpdAction) run("/examin/empShiftAdjUpdDo.action", "success");
		assertEquals("[编号为" + aesa.getAesaNo() + "的调班单重新提交成功，并报送HR审批。]", action.getActionMessages().toString());
		// The session is cleared so the reload below reads the stored row, not the object already
		// held in memory.
		clearSession();
		aesa = dao.loadObject(AttdEmpShiftAdj.class, aesa.getId(), null);
		// Status 2 is the same status a fresh submission has, so the change is back in the
		// approval queue.
		assertEquals(2, aesa.getAesaStatus().intValue());
		assertEquals(format(day(29)), format(aesa.getAesaShiftDate()));
		assertEquals("顶班（改期）", aesa.getAesaReason());
	}

	public void testOnlyARejectedChangeCanBeSubmittedAgain() throws Exception {
		allowFillIn();
		Employee emp = employee(unique("调班"), 3);
		AttdEmpShiftAdj aesa = submitShiftChange(emp, day(28));

		// the refused changes, by the applier and from the manager's form, leave the stored request as it was
		request.setParameter("aesaUpdateId", aesa.getId());
		request.setParameter("aesaBean.aesaShiftDate", format(day(30)));
		request.setParameter("aesaBean.aesaReason", "改过的理由");
		EmpShiftAdjUpdAction action = (EmpShiftAdjUpdAction) run("/examin/empShiftAdjUpdDo.action", "input");
		assertEquals("[编号为" + aesa.getAesaNo() + "的调班单状态错误，请刷新后重试！]", action.getActionErrors().toString());
		// No new request is started, so these parameters join the id, date and reason already set,
		// and the manager's action receives the edited values along with the approval.
		request.setParameter("approveOper", "approve");
		request.setParameter("aesaBean.aesaAppComment", "改了日期");
		DeptShiftAdjSearchAction dept = (DeptShiftAdjSearchAction) run("/examin/deptApproveOrRejectWithModify.action", "input");
		assertEquals("[编号为" + aesa.getAesaNo() + "的调班单状态错误，请刷新后重试！]", dept.getActionErrors().toString());
		aesa = dao.loadObject(AttdEmpShiftAdj.class, aesa.getId(), null);
		// The reason and date checked here are the ones from the first submission, so neither
		// refused action changed the stored row.
		assertEquals("顶班", aesa.getAesaReason());
		assertEquals(format(day(28)), format(aesa.getAesaShiftDate()));
	}
}
