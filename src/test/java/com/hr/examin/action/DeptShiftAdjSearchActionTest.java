package com.hr.examin.action;

import com.hr.examin.ExaminTestCase;
import com.hr.examin.domain.AttdEmpShiftAdj;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;

/**
 * The manager's list of shift changes waiting for one of his positions, and its approval, which
 * only a manager's authority (condition SUB or ALL on the action) turns into a manager's step.
 */
public class DeptShiftAdjSearchActionTest extends ExaminTestCase {

	public void testWaitingChangeIsListedForTheManager() throws Exception {
		allowFillIn();
		// The team leader's position has no superior (null) and is held by a new employee.
		Position leader = position(unique("班组长"), employee(unique("班组长"), 0), null);
		// The leader gives the final approval of shift changes and takes no part in leaves or
		// overtime.
		finalApprover(leader, "attdempshiftadj");
		Employee emp = employee(unique("调班"), 3);
		// The worker's position reports to the leader's, so the change is routed to the leader.
		position(unique("操作工"), emp, leader);

		AttdEmpShiftAdj aesa = submitShiftChange(emp, day(31));
		// The next approver is kept as the position's id.
		assertEquals(leader.getId(), aesa.getAesaNextApprover());

		// the administrator stands in for the team leader
		adminPartTime(leader);
		nextRequest();
		// employee() sets the name and the distinct number to the same string, so either one finds
		// the employee.
		request.setParameter("es_Bean.emp", emp.getEmpName());
		DeptShiftAdjSearchAction list = (DeptShiftAdjSearchAction) run("/examin/deptAesaSearch.action", "success");
		assertEquals(1, list.getEs_Bean().getResult().size());
		assertEquals(aesa.getId(), ((AttdEmpShiftAdj) list.getEs_Bean().getResult().get(0)).getId());
		assertEquals("deptAesaSearch.action", list.getActionSrc());

		// the administrator's condition is HR's, so the approval is no manager's step
		nextRequest();
		request.setParameter("approveOper", "approve");
		request.setParameter("changIds", aesa.getId());
		request.setParameter("aesaBean.aesaAppComment", "同意");
		DeptShiftAdjSearchAction action = (DeptShiftAdjSearchAction) run("/examin/deptApproveOrReject.action", "input");
		// Both the action's result and its message show the approval was refused.
		assertEquals("[编号为" + aesa.getAesaNo() + "的调班单状态错误，请刷新后重试！]", action.getActionErrors().toString());
		clearSession();
		// Read after clearSession, so this is the stored status, not the one held in the session.
		assertEquals(2, dao.loadObject(AttdEmpShiftAdj.class, aesa.getId(), null).getAesaStatus().intValue());
	}
}
