/*
 * Follows a shift change through the approval steps, checking its status after each one. In the
 * first test, an administrator who holds a final-approving team-leader position part time submits
 * the change, so the manager step passes at once. HR then approves it from the list, which sets
 * status 15 and writes one row for the new shift into the employee's schedule. In the second test,
 * a change submitted with no approver set up stays at status 2. HR's rejection of it is refused
 * until a comment is posted, and then leaves status 21.
 */
package com.hr.examin.action;

import com.hr.TestContext;
import com.hr.configuration.bo.ISysLogBO;
import com.hr.configuration.domain.Syslog;
import com.hr.examin.ExaminTestCase;
import com.hr.examin.domain.AttdEmpShiftAdj;
import com.hr.examin.domain.Empshift;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * A shift change walks from its submission through the manager and HR to its final state, where
 * the employee's schedule is changed.
 */
public class HRAesaSearchActionTest extends ExaminTestCase {

	/**
	 * The shift date used by both tests; the schedule row written by HR's approval must carry this
	 * date.
	 */
	private Date day = day(27);

	/**
	 * Returns true if any row of the list's search result has the request's id, so only the rows
	 * the result holds are searched.
	 */
	private boolean listed(HRAesaSearchAction list, AttdEmpShiftAdj aesa) {
		for (Object o : list.getEs_Bean().getResult()) {
			if (((AttdEmpShiftAdj) o).getId().equals(aesa.getId())) {
				return true;
			}
		}
		return false;
	}

	public void testChangeIsApprovedByTheManagerAndHR() throws Exception {
		allowFillIn();
		// the administrator stands in for the team leader, who approves shift changes
		Position manager = position(unique("班组长"), employee(unique("班组长"), 0), null);
		// Holding the leader's position part time and making it the final approver for shift
		// changes lets the administrator's own submission pass the manager step at once.
		adminPartTime(manager);
		finalApprover(manager, "attdempshiftadj");
		nextRequest();
		Employee emp = employee(unique("调班"), 3);
		position(unique("操作工"), emp, manager);

		// submitted by the manager: approved at once and sent on to HR
		AttdEmpShiftAdj aesa = submitShiftChange(emp, day);
		nextRequest();
		// Status 5 with no next approver means the manager step is done and the change waits for
		// HR.
		assertEquals(5, aesa.getAesaStatus().intValue());
		assertNull(aesa.getAesaNextApprover());

		HRAesaSearchAction list = (HRAesaSearchAction) run("/examin/hrAesaSearch.action", "success");
		assertTrue(listed(list, aesa));

		nextRequest();
		request.setParameter("approveOper", "approve");
		request.setParameter("changIds", aesa.getId());
		HRAesaSearchAction action = (HRAesaSearchAction) run("/examin/hrAesaApproveOrReject.action", "input");
		assertEquals("[编号为" + aesa.getAesaNo() + "的调班单备案完毕。]", action.getActionMessages().toString());

		clearSession();
		aesa = dao.loadObject(AttdEmpShiftAdj.class, aesa.getId(), null);
		// 15 is the status HR's filing leaves; the schedule query below finds exactly one row for
		// the employee, with the new shift on the change's day.
		assertEquals(15, aesa.getAesaStatus().intValue());
		DetachedCriteria dc = DetachedCriteria.forClass(Empshift.class);
		dc.add(Restrictions.eq(Empshift.PROP_EMPSHIFT_EMP_NO + ".id", emp.getId()));
		List<?> schedule = dao.findByCriteria(dc);
		assertEquals(1, schedule.size());
		assertEquals(DAY_SHIFT, ((Empshift) schedule.get(0)).getEmpshiftShiftNo().getId());
		assertEquals(format(day), format(((Empshift) schedule.get(0)).getEmpshiftDate()));

		ISysLogBO logBO = TestContext.bean("logBO");
		List<String> steps = new ArrayList<String>();
		for (Syslog log : logBO.getLogs("attdempshiftadj", aesa.getId())) {
			steps.add(log.getSlAction());
		}
		// The log actions are sorted so that the order in which the two steps were logged does not
		// matter.
		Collections.sort(steps);
		assertEquals("[HR备案, 正在审批]", steps.toString());
	}

	public void testRejectionNeedsAComment() throws Exception {
		allowFillIn();
		AttdEmpShiftAdj aesa = submitShiftChange(employee(unique("调班"), 3), day);
		nextRequest();
		assertEquals(2, aesa.getAesaStatus().intValue());

		request.setParameter("approveOper", "reject");
		request.setParameter("changIds", aesa.getId());
		HRAesaSearchAction action = (HRAesaSearchAction) run("/examin/hrAesaApproveOrReject.action", "input");
		assertEquals("[拒绝申请时，必须填写备注！]", action.getActionErrors().toString());

		// No new request is started, so the retry still carries the reject operation and the id,
		// now with a comment.
		request.setParameter("aesaBean.aesaAppComment", "人手不足");
		action = (HRAesaSearchAction) run("/examin/hrAesaApproveOrReject.action", "input");
		assertEquals("[编号为" + aesa.getAesaNo() + "的调班单已被拒绝。]", action.getActionMessages().toString());
		clearSession();
		// 21 is the status a rejection leaves.
		assertEquals(21, dao.loadObject(AttdEmpShiftAdj.class, aesa.getId(), null).getAesaStatus().intValue());
	}
}
