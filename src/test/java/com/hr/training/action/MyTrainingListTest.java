package com.hr.training.action;

import com.hr.TestContext;
import com.hr.profile.domain.Employee;
import com.hr.training.TrainingTestCase;
import com.hr.training.domain.Trcourseplan;
import com.hr.training.domain.Tremployeeplan;

import java.util.Arrays;

/**
 * An employee's own training requests, and the deletion of a rejected one, which the page asks by
 * DWR and which needs the condition OWN, SUB or ALL.
 */
public class MyTrainingListTest extends TrainingTestCase {

	public void testEmployeeListsAndDeletesRejectedRequest() throws Exception {
		Trcourseplan plan = newPlan("我的" + tag);
		Employee emp = employee("员工" + tag);
		position("员工" + tag, emp, null);
		// The role's authority "311,1" is training requests with condition 1. Only the employee's
		// own requests are reached this way.
		user(emp, "311,1");
		signInAs(emp);
		Tremployeeplan trep = submit(emp, plan);

		// The status filter "2" matches the request submit() just made.
		MyTrainingList list = run("/training/myTrainingList.action", "success", "tr_Bean.trcNo", COURSE, "tr_Bean.statu", "2");
		assertEquals(Arrays.asList(trep.getTrpId()), values(list.getTr_Bean().getResult(), "trpId"));
		assertTrue(list.getCourseList().size() > 0);

		dwr();
		MyTrainingList dwr = TestContext.bean("myTrainingList");
		assertEquals("您无权执行此操作！", dwr.delete(trep.getTrpId(), request.getSession())); // still in process

		signIn();
		run("/training/trepHrApproveOrReject.action", "input", "changIds", trep.getTrpId(), "approveOper", "reject",
				"tr_Bean.trepComments", "不符合条件");
		assertEquals("您无权执行此操作！", dwr.delete(trep.getTrpId(), request.getSession())); // HR's condition

		signInAs(emp);
		// Clears the session, so the delete reads the status HR's rejection saved, not a cached
		// one.
		clearSession();
		assertEquals("suc", dwr.delete(trep.getTrpId(), request.getSession()));
		clearSession();
		assertNull(dao.loadObject(Tremployeeplan.class, trep.getTrpId(), null));
	}
}
