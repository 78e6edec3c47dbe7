/*
 * Submits a leave request, approves it once through the workflow approver's DWR method, then opens
 * it on the approvers' detail page and on the print page. The approval must come first, because
 * the print form takes each approver's name from the log and the test expects an HR row.
 */
package com.hr.examin.action;

import com.hr.TestContext;
import com.hr.base.wf.ExaminWFApprover;
import com.hr.examin.ExaminTestCase;
import com.hr.examin.domain.Leaverequest;
import com.hr.profile.domain.Employee;

import java.util.Date;

/**
 * A leave request as its approvers see it, and its print form with the approvers taken from its
 * log.
 */
public class DeptHRApproveLRActionTest extends ExaminTestCase {

	public void testLeaveIsShownAndPrinted() throws Exception {
		allowFillIn();
		Employee emp = employee(unique("请假"), 0);
		Date day = day(33);
		// The employee is given a shift on the day, so the three requested hours fall inside a
		// scheduled shift.
		schedule(emp, day);
		Leaverequest lr = submitLeave(emp, LT_PERSONAL, day, "09:00", "12:00");
		dwr();
		ExaminWFApprover approver = TestContext.bean("examinWFApprover");
		// The approval must carry the request's security number, which is read back from the
		// request's context for this session.
		approver.DWRwfObjOpSingle("approve", "", ADMIN, lr.getLrId(),
				approver.getLRContext(lr.getLrId(), request.getSession()).getLrSecurityNo(), "leaverequest");

		nextRequest();
		request.setParameter("lrUpdateId", lr.getLrId());
		DeptHRApproveLRAction action = (DeptHRApproveLRAction) run("/examin/deptHRApproveLRAction.action", "success");
		assertEquals(lr.getLrNo(), action.getLrBean().getLrNo());
		assertEquals("事假", action.getLrBean().getLrLtNo().getLtName());
		assertEquals(format(day) + " 09:00", action.getLrBean().getStartTime());
		// The log has two entries: the submission and the one approval above.
		assertEquals(2, action.getLogList().size());

		nextRequest();
		request.setParameter("lrUpdateId", lr.getLrId());
		action = (DeptHRApproveLRAction) run("/examin/getLrInfo.action", "success");
		String print = action.getPrintContent();
		assertTrue(print.contains("<h3>请假单 " + lr.getLrNo() + "</h3>"));
		assertTrue(print.contains(emp.getEmpName()));
		// The administrator both filled in and approved the request, so the same name appears in
		// the applier's row and in the HR row, each followed by a space.
		assertTrue(print.contains("<td>申请人</td><td colspan=\"3\">系统管理员 "));
		assertTrue(print.contains("<td>HR</td><td colspan=\"3\">系统管理员 "));
	}
}
