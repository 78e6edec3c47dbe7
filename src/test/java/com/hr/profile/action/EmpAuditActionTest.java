/*
 * Creates three employees sharing one prefix, with statuses 2, 3 and 1. It lists the audit page
 * filtered by that prefix and counts only this run's rows. It then audits the first two to status
 * 1 and checks that the list no longer shows them.
 */
package com.hr.profile.action;

import com.hr.profile.ProfileTestCase;
import com.hr.profile.domain.Employee;

/**
 * The audit list shows employees whose status is 2 or more; auditing sets one status on the
 * employees chosen.
 */
public class EmpAuditActionTest extends ProfileTestCase {

	public void testEmployeesAwaitingAuditAreListedAndAudited() throws Exception {
		Employee first = employee("待审A", 2);
		Employee second = employee("待审B", 3);
		employee("待审C", 1);

		request.setParameter("emp.empNoName", "待审");
		request.setParameter("emp.empDeptNo.id", "");
		EmpAuditAction action = run("/profile/displayEmpAuditList.action", "success");
		// Only the status 2 and 3 employees are counted; the one with status 1 is not listed.
		assertEquals(2, count(action, "待审"));
		assertFalse(action.getDeparts().isEmpty());
		assertNotNull(action.getEmpTypes());

		request.removeAllParameters();
		// Both ids go in one multi-valued empNo parameter, and every id listed receives the posted
		// status.
		request.setParameter("empNo", new String[] { first.getId(), second.getId() });
		request.setParameter("status", "1");
		action = run("/profile/modifyEmpStatus.action", "success");
		assertEquals("[审核成功。]", action.getActionMessages().toString());
		assertEquals(Integer.valueOf(1), dao.loadObject(Employee.class, first.getId(), null).getEmpStatus());
		assertEquals(Integer.valueOf(1), dao.loadObject(Employee.class, second.getId(), null).getEmpStatus());

		request.removeAllParameters();
		request.setParameter("emp.empNoName", "待审");
		// After the audit neither employee is listed, because status 1 is below 2.
		assertEquals(0, count((EmpAuditAction) run("/profile/displayEmpAuditList.action", "success"), "待审"));
	}

	/** The listed employees of this run whose name starts with prefix. */
	private static int count(EmpAuditAction action, String prefix) {
		int n = 0;
		for (Employee emp : action.getEmpList()) {
			// The name must both start with the prefix and end with RUN, so employees left by
			// earlier runs under the same prefix are not counted.
			if (emp.getEmpName().startsWith(prefix) && emp.getEmpName().endsWith(RUN)) {
				n++;
			}
		}
		return n;
	}
}
