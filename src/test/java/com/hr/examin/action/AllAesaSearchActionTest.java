/*
 * Takes one shift change through HR approval, finds it in HR's search of every change, then
 * cancels it and checks what the cancel stored. The search filters by the employee's number and
 * status 15, and the cancel goes through the workflow approver's DWR method rather than through an
 * action page. Each stage starts with nextRequest, and the checks after the cancel reload the
 * change and the employee's schedule rows from the DAO.
 */
package com.hr.examin.action;

import com.hr.TestContext;
import com.hr.base.wf.ExaminWFApprover;
import com.hr.examin.ExaminTestCase;
import com.hr.examin.domain.AttdEmpShiftAdj;
import com.hr.examin.domain.Empshift;
import com.hr.profile.domain.Employee;

import java.util.Date;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * HR's search over every shift change, and the cancellation of a processed one, which puts the
 * employee's schedule back.
 */
public class AllAesaSearchActionTest extends ExaminTestCase {

	public void testProcessedChangeIsFoundAndCancelled() throws Exception {
		// Without allowFillIn, the signed-in administrator may not submit for another employee;
		// EmpLeaveAddActionTest shows the refusal in that default case.
		allowFillIn();
		// The 3 makes an employee who may change shifts; an employee made with 0 is refused a
		// change, as EmpShiftAdjAddActionTest checks.
		Employee emp = employee(unique("调班"), 3);
		Date day = day(32);
		AttdEmpShiftAdj aesa = submitShiftChange(emp, day);
		nextRequest();
		request.setParameter("approveOper", "approve");
		request.setParameter("changIds", aesa.getId());
		// The approval action answers "input" even when it succeeds.
		run("/examin/hrAesaApproveOrReject.action", "input");

		nextRequest();
		request.setParameter("es_Bean.emp", emp.getEmpDistinctNo());
		// After the approval the change has status 15, so this filter must find exactly that one
		// change.
		request.setParameter("es_Bean.status", "15");
		AllAesaSearchAction list = (AllAesaSearchAction) run("/examin/allAesaSearch.action", "success");
		assertEquals(1, list.getEs_Bean().getResult().size());
		assertEquals(aesa.getId(), ((AttdEmpShiftAdj) list.getEs_Bean().getResult().get(0)).getId());
		assertEquals("HR备案", list.getStatusMap().get(15));

		nextRequest();
		dwr();
		ExaminWFApprover approver = TestContext.bean("examinWFApprover");
		// The cancel needs the change's id, a reason and the HTTP session, and it answers "suc"
		// when it succeeds.
		assertEquals("suc", approver.approveOrReject("allAesaSearch.action", "cancel", aesa.getId(), "不再需要", request.getSession()));
		clearSession();
		// 22 is the status a cancelled change is stored with.
		assertEquals(22, dao.loadObject(AttdEmpShiftAdj.class, aesa.getId(), null).getAesaStatus().intValue());
		// Before the cancel, the approved change had given the employee a schedule row on that
		// day; the cancel must remove it, so no row may be left for the employee.
		DetachedCriteria schedule = DetachedCriteria.forClass(Empshift.class);
		schedule.add(Restrictions.eq(Empshift.PROP_EMPSHIFT_EMP_NO + ".id", emp.getId()));
		assertTrue("休息日换来的班次已取消", dao.findByCriteria(schedule).isEmpty());
	}
}
