package com.hr.examin.action;

import com.hr.examin.ExaminTestCase;
import com.hr.examin.domain.AttdEmpShiftAdj;
import com.hr.profile.domain.Employee;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * A shift change as its approvers see it, with the shifts to change it to, and its print form.
 */
public class DeptHRApproveAesaActionTest extends ExaminTestCase {

	public void testChangeIsShownAndPrinted() throws Exception {
		allowFillIn();
		Employee emp = employee(unique("调班"), 3);
		request.setParameter("aesaBean.aesaEmpNo.id", emp.getId());
		request.setParameter("aesaBean.aesaShiftDate", format(day(34)));
		request.setParameter("aesaBean.aesaOldShift.id", "");
		request.setParameter("aesaBean.aesaNewShift.id", DAY_SHIFT);
		request.setParameter("aesaBean.aesaReason", "顶班");
		run("/examin/empShiftAdjAddDo.action", "input");
		DetachedCriteria dc = DetachedCriteria.forClass(AttdEmpShiftAdj.class);
		dc.add(Restrictions.eq(AttdEmpShiftAdj.PROP_AESA_EMP_NO + ".id", emp.getId()));
		AttdEmpShiftAdj aesa = (AttdEmpShiftAdj) dao.findByCriteria(dc).get(0);

		nextRequest();
		request.setParameter("aesaUpdateId", aesa.getId());
		DeptHRApproveAesaAction action = (DeptHRApproveAesaAction) run("/examin/deptHRApproveAesaAction.action", "success");
		assertEquals(aesa.getAesaNo(), action.getAesa().getAesaNo());
		assertEquals(DAY_SHIFT, action.getAesaBean().getAesaNewShift().getId());
		assertFalse(action.getAttendShiftList().isEmpty());
		assertEquals(1, action.getLogList().size());

		nextRequest();
		request.setParameter("aesaUpdateId", aesa.getId());
		action = (DeptHRApproveAesaAction) run("/examin/getAesaInfo.action", "success");
		assertTrue(action.getPrintContent().contains("<h3>调班单 " + aesa.getAesaNo() + "</h3>"));
		assertTrue(action.getPrintContent().contains("<td>新班次</td><td>白班</td>"));
	}

	public void testUnknownChangeIsReported() throws Exception {
		request.setParameter("aesaUpdateId", "no-such-change");
		DeptHRApproveAesaAction action = (DeptHRApproveAesaAction) run("/examin/deptHRApproveAesaAction.action", "input");
		assertEquals("[输入调班单参数有误，请刷新后重试！]", action.getActionErrors().toString());
	}
}
