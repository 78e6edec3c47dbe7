/*
 * Exercises the approval service that pages and approval mails call through DWR, for leave and
 * overtime requests. Each test files a request for an employee scheduled on the shared day. It
 * then takes the service bean after a fresh request and checks the message strings it returns. The
 * success replies start with "SUCC:"; the refusals carry other prefixes such as NOCOMMENT, NOPARAM
 * or SECNOERR. After each call the test reloads the request and checks its status: 2 while
 * waiting, 5 when sent on to HR, 15 when filed, 21 when rejected and 22 when cancelled. A mail
 * approval must carry the request's security number, which the test reads from the context the
 * service returns. Time off in lieu is tested by its effect: a leave of that type takes hours from
 * approved overtime, and a rejection of the leave gives the hours back.
 */
package com.hr.examin.wf;

import com.hr.TestContext;
import com.hr.base.wf.ExaminWFApprover;
import com.hr.examin.ExaminTestCase;
import com.hr.examin.domain.Leaverequest;
import com.hr.examin.domain.Overtimerequest;
import com.hr.examin.domain.Overtimetxused;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;

import java.util.Date;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * The approval calls the pages and the approval mails make by DWR: approving or rejecting a
 * leave or overtime request (through the approver actions LrWfApproverAction and
 * OrWfApproverAction), cancelling one, and the request details shown beside them.
 */
public class ExaminWFApproverTest extends ExaminTestCase {

	/**
	 * Taken anew through approver() before each group of DWR calls in a test.
	 */
	private ExaminWFApprover approver;
	private Employee emp;
	private Date day = day(30);

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		allowFillIn();
		emp = employee(unique("审批"), 0);
		schedule(emp, day);
	}

	/** The approver as the pages call it, after the page's own requests. */
	private ExaminWFApprover approver() {
		// A fresh request is started before the bean is taken, so the DWR calls do not share
		// request state with the action runs before them.
		nextRequest();
		dwr();
		return TestContext.bean("examinWFApprover");
	}

	private Leaverequest reloadLeave(String id) {
		// Clearing first makes the status assertions read the stored row rather than the copy in
		// the session.
		clearSession();
		return dao.loadObject(Leaverequest.class, id, null);
	}

	public void testLeaveIsApprovedByHRAndCancelled() throws Exception {
		Leaverequest lr = submitLeave(emp, LT_PERSONAL, day, "13:00", "18:00");
		approver = approver();
		Leaverequest shown = approver.getLRContext(lr.getLrId(), request.getSession());
		assertEquals(lr.getLrNo(), shown.getLrNo());
		// The leave is given in hours, 13:00 to 18:00, so the shown request is not one applied for
		// by whole days.
		assertFalse(shown.isApplyLRByDay());

		// The arguments are the operation, the comment, the approver's id, the request's id, the
		// security number from the shown request, and the request type.
		assertEquals("SUCC:编号为" + lr.getLrNo() + "的请假单备案完毕。",
				approver.DWRwfObjOpSingle("approve", "", ADMIN, lr.getLrId(), shown.getLrSecurityNo(), "leaverequest"));
		assertEquals(15, reloadLeave(lr.getLrId()).getLrStatus().intValue());

		approver = approver();
		// A comment of a single space counts as missing; only the call with a real comment cancels
		// the leave, which then has status 22.
		assertEquals("作废时，必须填写备注!", approver.approveOrReject("allLeaveSearch.action", "cancel", lr.getLrId(), " ", request.getSession()));
		assertEquals("suc", approver.approveOrReject("allLeaveSearch.action", "cancel", lr.getLrId(), "重复申请", request.getSession()));
		assertEquals(22, reloadLeave(lr.getLrId()).getLrStatus().intValue());
	}

	public void testOvertimeIsApprovedByHR() throws Exception {
		Overtimerequest or = submitOvertime(emp, day, null);
		approver = approver();
		Overtimerequest shown = approver.getOTContext(or.getOrId(), request.getSession());
		assertEquals("SUCC:编号为" + or.getOrNo() + "的加班单备案完毕。",
				approver.DWRwfObjOpSingle("approve", "", ADMIN, or.getOrId(), shown.getOrSecurityNo(), "overtimerequest"));
		clearSession();
		assertEquals(15, dao.loadObject(Overtimerequest.class, or.getOrId(), null).getOrStatus().intValue());
	}

	@SuppressWarnings("unchecked")
	public void testTimeOffInLieuUsesAndGivesBackOvertimeHours() throws Exception {
		// The "2" makes this overtime yield two hours of time off; after approval, the 09:00 to
		// 11:00 leave below uses them all, leaving 0.
		Overtimerequest or = submitOvertime(emp, day, "2");
		approver = approver();
		approver.DWRwfObjOpSingle("approve", "", ADMIN, or.getOrId(), approver.getOTContext(or.getOrId(), request.getSession()).getOrSecurityNo(), "overtimerequest");

		Leaverequest lr = submitLeave(emp, LT_TIAOXIU, day, "09:00", "11:00");
		// The leave itself still waits at status 2; only the hours are taken at submission.
		assertEquals(2, lr.getLrStatus().intValue());
		clearSession();
		DetachedCriteria dc = DetachedCriteria.forClass(Overtimetxused.class);
		dc.add(Restrictions.eq(Overtimetxused.PROP_OTU_LR_ID + ".lrId", lr.getLrId()));
		List<Overtimetxused> used = dao.findByCriteria(dc);
		assertEquals(1, used.size());
		assertEquals(or.getOrId(), used.get(0).getOtuOrId().getOrId());
		// One usage row links the leave to the overtime for exactly the two hours.
		assertEquals(2.0, used.get(0).getOtuHours().doubleValue());
		assertEquals(0.0, dao.loadObject(Overtimerequest.class, or.getOrId(), null).getOrTiaoxiuHoursRemain().doubleValue());

		// a rejected leave gives the hours back
		approver = approver();
		String securityNo = approver.getLRContext(lr.getLrId(), request.getSession()).getLrSecurityNo();
		// A reject without a comment is refused and changes nothing, so the second call with "不批"
		// rejects the leave and sets status 21.
		assertEquals("NOCOMMENT:拒绝时必须填写备注！", approver.DWRwfObjOpSingle("reject", "", ADMIN, lr.getLrId(), securityNo, "leaverequest"));
		assertEquals("SUCC:编号为" + lr.getLrNo() + "的请假单已被拒绝。",
				approver.DWRwfObjOpSingle("reject", "不批", ADMIN, lr.getLrId(), securityNo, "leaverequest"));
		assertEquals(21, reloadLeave(lr.getLrId()).getLrStatus().intValue());
		// The rejection removes the usage row and restores the overtime's remaining hours to 2.
		assertTrue(dao.findByCriteria(dc).isEmpty());
		assertEquals(2.0, dao.loadObject(Overtimerequest.class, or.getOrId(), null).getOrTiaoxiuHoursRemain().doubleValue());
	}

	public void testMailApprovalChecksItsCode() throws Exception {
		Leaverequest lr = submitLeave(emp, LT_PERSONAL, day, "09:00", "12:00");
		approver = approver();
		// An unknown operation gives NOPARAM; a known one with a wrong security number gives
		// SECNOERR; the leave stays at status 2 after both.
		assertEquals("NOPARAM:操作码参数错误！", approver.DWRwfObjOpSingle("pass", "", ADMIN, lr.getLrId(), "x", "leaverequest"));
		assertEquals("SECNOERR:验证码错误！请检查是否已经执行过该操作！",
				approver.DWRwfObjOpSingle("approve", "", ADMIN, lr.getLrId(), "x", "leaverequest"));
		assertEquals(2, reloadLeave(lr.getLrId()).getLrStatus().intValue());
	}
	/**
	 * A leave of a team member waits for the team leader's position; approved from the mail by
	 * one who holds that position (the administrator stands in), it is the manager's step, and
	 * the leave then waits for HR.
	 */
	public void testLeaveIsApprovedByTheManagerFromTheMail() throws Exception {
		Position leader = position(unique("组长"), employee(unique("组长"), 0), null);
		nextRequest();
		request.setParameter("workFlow1.workFlowLimit", "0");
		finalApprover(leader, "leaverequest");
		Employee member = employee(unique("组员"), 0);
		position(unique("组员"), member, leader);
		schedule(member, day);

		Leaverequest lr = submitLeave(member, LT_PERSONAL, day, "09:00", "12:00");
		assertEquals(2, lr.getLrStatus().intValue());
		// The member's leave names the leader's position as its next approver.
		assertEquals(leader.getId(), lr.getLrNextApprover());

		// The administrator takes the position only after the submission, so the leave is not
		// approved at once and must be approved from the mail.
		adminPartTime(leader);
		approver = approver();
		assertEquals("SUCC:编号为" + lr.getLrNo() + "的请假单已报送HR审批。",
				approver.DWRwfObjOpSingle("approve", "", ADMIN, lr.getLrId(), lr.getLrSecurityNo(), "leaverequest"));
		lr = reloadLeave(lr.getLrId());
		// Status 5 with no next approver: the manager's step is done and the leave waits for HR.
		assertEquals(5, lr.getLrStatus().intValue());
		assertNull(lr.getLrNextApprover());
	}
}
