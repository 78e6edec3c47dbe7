/*
 * Tests shift changes. It opens the request page and checks its default employee and shift list.
 * It submits a change for an employee working by shift, and checks the shift lookup the page makes
 * by DWR. A change for an employee who doesn't work by shift is refused, and so is a second change
 * on the same day while the first is still in process. changeFields and changes(emp) share the
 * date field.
 */
package com.hr.examin.action;

import com.hr.TestContext;
import com.hr.examin.ExaminTestCase;
import com.hr.examin.domain.AttdEmpShiftAdj;
import com.hr.examin.domain.Attendshift;
import com.hr.profile.domain.Employee;

import java.util.Date;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * A shift change: the request page with the shifts to choose from, the submission, and the
 * applier's shift of a day that the page loads by DWR.
 */
public class EmpShiftAdjAddActionTest extends ExaminTestCase {

	/**
	 * The date is set when the test object is built, and every test uses the same day.
	 */
	private Date day = day(25);

	/**
	 * The old shift id is empty, so the change is stored with no old shift and DAY_SHIFT as its
	 * new one.
	 */
	private void changeFields(Employee emp) {
		request.setParameter("aesaBean.aesaEmpNo.id", emp.getId());
		request.setParameter("aesaBean.aesaShiftDate", format(day));
		request.setParameter("aesaBean.aesaOldShift.id", "");
		request.setParameter("aesaBean.aesaNewShift.id", DAY_SHIFT);
		request.setParameter("aesaBean.aesaReason", "顶班");
	}

	@SuppressWarnings("unchecked")
	private List<AttdEmpShiftAdj> changes(Employee emp) {
		DetachedCriteria dc = DetachedCriteria.forClass(AttdEmpShiftAdj.class);
		dc.add(Restrictions.eq(AttdEmpShiftAdj.PROP_AESA_EMP_NO + ".id", emp.getId()));
		return dao.findByCriteria(dc);
	}

	public void testShiftChangeIsSubmitted() throws Exception {
		allowFillIn();
		Employee emp = employee(unique("调班"), 3);
		EmpShiftAdjAddAction init = (EmpShiftAdjAddAction) run("/examin/empShiftAdjAddAction.action", "success");
		// The page defaults the applier to the signed-in administrator.
		assertEquals(ADMIN, init.getAesaBean().getAesaEmpNo().getId());
		boolean listed = false;
		for (Attendshift as : init.getAttendShiftList()) {
			// The page must offer DAY_SHIFT among the shifts to choose from.
			listed |= DAY_SHIFT.equals(as.getId());
		}
		assertTrue(listed);

		nextRequest();
		changeFields(emp);
		EmpShiftAdjAddAction action = (EmpShiftAdjAddAction) run("/examin/empShiftAdjAddDo.action", "input");
		List<AttdEmpShiftAdj> list = changes(emp);
		assertEquals(1, list.size());
		AttdEmpShiftAdj aesa = list.get(0);
		assertEquals("[编号为" + aesa.getAesaNo() + "的调班单创建成功，并报送HR审批。]", action.getActionMessages().toString());
		// Status 2 is the state after submission, matching the message that the change went to HR
		// for approval.
		assertEquals(2, aesa.getAesaStatus().intValue());
		assertNull(aesa.getAesaOldShift());
		assertEquals(DAY_SHIFT, aesa.getAesaNewShift().getId());

		dwr();
		EmpShiftAdjAddAction page = TestContext.bean("empShiftAdjAddAction");
		// The change is only submitted, not approved, so the day still has no shift and the lookup
		// returns "".
		assertEquals("", page.getShiftByDate(format(day), emp.getId()));
		schedule(emp, day(26));
		// Once the employee is scheduled on day 26, the lookup returns that shift's id.
		assertEquals(DAY_SHIFT, page.getShiftByDate(format(day(26)), emp.getId()));
	}

	public void testOnlyEmployeesWorkingByShiftMayChange() throws Exception {
		allowFillIn();
		// An employee made with 0 does not work by shift, so the change is refused and nothing is
		// stored.
		Employee emp = employee(unique("调班"), 0);
		changeFields(emp);
		EmpShiftAdjAddAction action = (EmpShiftAdjAddAction) run("/examin/empShiftAdjAddDo.action", "input");
		assertEquals("[" + emp.getEmpName() + "不是按班次刷卡的员工，不能调班！]", action.getActionErrors().toString());
		assertTrue(changes(emp).isEmpty());
	}

	public void testOneChangeADayWhileInProcess() throws Exception {
		allowFillIn();
		Employee emp = employee(unique("调班"), 3);
		changeFields(emp);
		run("/examin/empShiftAdjAddDo.action", "input");
		AttdEmpShiftAdj first = changes(emp).get(0);
		// The same request parameters are submitted again while the first change is in process, so
		// the second is refused as a conflict and the count stays 1.
		EmpShiftAdjAddAction action = (EmpShiftAdjAddAction) run("/examin/empShiftAdjAddDo.action", "input");
		assertEquals("[该调班单与编号为" + first.getAesaNo() + "的调班单冲突]", action.getActionErrors().toString());
		assertEquals(1, changes(emp).size());
	}
}
