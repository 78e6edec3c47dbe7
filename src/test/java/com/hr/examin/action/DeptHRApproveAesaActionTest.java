/*
 * Submits a shift change, opens it on the approvers' detail page and on the print page, and checks
 * that an unknown id is reported. The detail action returns the change, a bean holding its new
 * shift, the shifts to choose from and its log. The print action renders the same change as HTML.
 */
package com.hr.examin.action;

import com.hr.examin.ExaminTestCase;
import com.hr.examin.domain.AttdEmpShiftAdj;
import com.hr.profile.domain.Employee;

/**
 * A shift change as its approvers see it, with the shifts to change it to, and its print form.
 */
public class DeptHRApproveAesaActionTest extends ExaminTestCase {

	public void testChangeIsShownAndPrinted() throws Exception {
		allowFillIn();
		Employee emp = employee(unique("调班"), 3);
		AttdEmpShiftAdj aesa = submitShiftChange(emp, day(34));

		nextRequest();
		request.setParameter("aesaUpdateId", aesa.getId());
		DeptHRApproveAesaAction action = (DeptHRApproveAesaAction) run("/examin/deptHRApproveAesaAction.action", "success");
		assertEquals(aesa.getAesaNo(), action.getAesa().getAesaNo());
		// The detail bean carries the change's new shift, here DAY_SHIFT, which the print form
		// shows under the seed name 白班.
		assertEquals(DAY_SHIFT, action.getAesaBean().getAesaNewShift().getId());
		assertFalse(action.getAttendShiftList().isEmpty());
		// Only one log entry exists here because nothing has acted on the change since it was
		// submitted; the leave test sees two after one approval.
		assertEquals(1, action.getLogList().size());

		nextRequest();
		request.setParameter("aesaUpdateId", aesa.getId());
		action = (DeptHRApproveAesaAction) run("/examin/getAesaInfo.action", "success");
		// The print content is an HTML fragment, so the checks match its literal heading and table
		// cells.
		assertTrue(action.getPrintContent().contains("<h3>调班单 " + aesa.getAesaNo() + "</h3>"));
		assertTrue(action.getPrintContent().contains("<td>新班次</td><td>白班</td>"));
	}

	public void testUnknownChangeIsReported() throws Exception {
		// An id that matches no change makes the action return "input" with one error instead of
		// failing.
		request.setParameter("aesaUpdateId", "no-such-change");
		DeptHRApproveAesaAction action = (DeptHRApproveAesaAction) run("/examin/deptHRApproveAesaAction.action", "input");
		assertEquals("[输入调班单参数有误，请刷新后重试！]", action.getActionErrors().toString());
	}
}
