/*
 * Tests overtime requests. The request page's defaults are checked first. Then one submission
 * names two employees in empIds, and one request per employee is stored with its hours and status.
 * Overtime that overlaps the employee's scheduled shift is refused.
 */
package com.hr.examin.action;

import com.hr.examin.ExaminTestCase;
import com.hr.examin.domain.Overtimerequest;
import com.hr.profile.domain.Employee;

import java.util.Date;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Overtime requests: the request page and one request for each selected employee.
 */
public class EmpOvertimeAddActionTest extends ExaminTestCase {

	@SuppressWarnings("unchecked")
	public void testOneRequestIsMadeForEachEmployee() throws Exception {
		allowFillIn();
		Employee first = employee(unique("加班"), 0);
		Employee second = employee(unique("加班"), 0);
		Date day = day(23);
		// The page defaults to workday overtime (工作日加班) for the signed-in administrator.
		EmpOvertimeAddAction init = (EmpOvertimeAddAction) run("/examin/empOvertimeAddAction.action", "success");
		assertEquals("工作日加班", init.getOrBean().getOrOtNo().getOtName());
		// a new request starts when the applier's shift ends (the day shift: 18:00)
		assertTrue(init.getOrBean().getOrStartDateStr().endsWith(" 18:00:00"));
		// With no selection, empIds holds only the administrator's id.
		assertEquals(ADMIN, init.getOrBean().getEmpIds());

		nextRequest();
		request.setParameter("orBean.orEmpNo.id", first.getId());
		// empIds lists the employees with ";" between them, and a separate request is created for
		// each one.
		request.setParameter("orBean.empIds", first.getId() + ";" + second.getId());
		request.setParameter("orBean.orOtNo.otNo", OT_WORKDAY);
		request.setParameter("orBean.orShiftDate", format(day));
		request.setParameter("orBean.orStartDateStr", format(day) + " 19:00:00");
		// 19:00 to 21:30 is 2.5 hours, and that is the total each request must carry.
		request.setParameter("orBean.orEndDateStr", format(day) + " 21:30:00");
		request.setParameter("orBean.orReason", "赶工");
		EmpOvertimeAddAction action = (EmpOvertimeAddAction) run("/examin/empOTAddDo.action", "input");
		// One success message is added per employee created.
		assertEquals(2, action.getActionMessages().size());

		DetachedCriteria dc = DetachedCriteria.forClass(Overtimerequest.class);
		dc.add(Restrictions.in(Overtimerequest.PROP_OR_EMP_NO + ".id", new String[] { first.getId(), second.getId() }));
		// Sorting by request number must put first before second, so requests are numbered in the
		// order of empIds.
		dc.addOrder(Order.asc(Overtimerequest.PROP_OR_NO));
		List<Overtimerequest> list = dao.findByCriteria(dc);
		assertEquals(2, list.size());
		assertEquals(first.getId(), list.get(0).getOrEmpNo().getId());
		assertEquals(second.getId(), list.get(1).getOrEmpNo().getId());
		for (Overtimerequest or : list) {
			assertEquals(2.5, or.getOrTotalHours().doubleValue());
			// Status 2 matches the message that each request went to HR for approval.
			assertEquals(2, or.getOrStatus().intValue());
			assertTrue(action.getActionMessages().contains("编号为" + or.getOrNo() + "的加班单创建成功，并报送HR审批。"));
		}
	}

	public void testOvertimeDuringTheShiftIsRefused() throws Exception {
		allowFillIn();
		Employee emp = employee(unique("加班"), 0);
		Date day = day(23);
		// The employee is scheduled on the day shift, which runs 09:00-12:00,13:00-18:00.
		schedule(emp, day);
		request.setParameter("orBean.orEmpNo.id", emp.getId());
		request.setParameter("orBean.empIds", emp.getId());
		request.setParameter("orBean.orOtNo.otNo", OT_WORKDAY);
		request.setParameter("orBean.orShiftDate", format(day));
		// 17:00 to 19:00 overlaps the shift's 13:00-18:00 session by an hour, so the request is
		// refused and its error names the shift.
		request.setParameter("orBean.orStartDateStr", format(day) + " 17:00:00");
		request.setParameter("orBean.orEndDateStr", format(day) + " 19:00:00");
		request.setParameter("orBean.orReason", "赶工");
		EmpOvertimeAddAction action = (EmpOvertimeAddAction) run("/examin/empOTAddDo.action", "input");
		assertEquals("[" + emp.getEmpName() + "的加班时间与" + format(day) + "的班次白班(09:00-12:00,13:00-18:00)的上班时间重叠！]",
				action.getActionErrors().toString());
	}
}
