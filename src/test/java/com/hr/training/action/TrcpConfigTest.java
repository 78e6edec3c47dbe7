/*
 * Runs one course plan through the plan actions: the add form, the search page with several
 * filters, the update form and its save, close and open, and delete. After each change the stored
 * plan is read back. A second test calls the DWR methods of the trcpConfig bean directly, one for
 * a plan's details and one for finding a plan by its number.
 */
package com.hr.training.action;

import com.hr.TestContext;
import com.hr.training.TrainingTestCase;
import com.hr.training.domain.Trcourseplan;

/**
 * Course plans: entered, found, changed, closed and opened, and deleted through the plan pages;
 * the details and the number check the pages ask by DWR.
 */
public class TrcpConfigTest extends TrainingTestCase {

	public void testPlanIsEnteredFoundChangedClosedAndDeleted() throws Exception {
		TrcpConfig action = run("/training/trcpAddInit.action", "success");
		assertTrue(action.getTrainCourseList().size() > 0);

		Trcourseplan plan = newPlan("计划" + tag, "trcp.trcpDeptLimit", ADMIN);
		assertEquals("新员工入职培训", plan.getTrcpCourseNo().getTrcName());
		assertEquals(ADMIN, plan.getTrcpCreateBy().getId());

		action = run("/training/trcpConfig.action", "success", "trcp.trcpCourseNo.trcName", "入职",
				"trcp.trcpStatus", "1", "coordinator", "系统管理员", "trcp.trcpStartDate", day(9), "trcp.trcpEndDate", day(12),
				"emp.empDeptNo.id", ADMIN + ",,1");
		assertTrue(values(action.getTrcpList(), "trcpId").contains(plan.getTrcpId()));

		action = run("/training/trcpUpdateInit.action", "success", "trcpId", plan.getTrcpId());
		// The form is expected to show the location the plan was created with, A followed by the
		// tag; the save below changes it to B.
		assertEquals("A" + tag, action.getTrcp().getTrcpLocation());
		// Passing trcpId makes the add action save over the existing plan, which is why the
		// expected message is the one for a change.
		action = run("/training/trcpAdd.action", "success", "trcpId", plan.getTrcpId(), "trcp.trcpNo", plan.getTrcpNo(),
				"trcp.trcpCourseNo.trcNo", COURSE, "trcp.trcpStatus", "1", "trcp.trcpLocation", "B" + tag);
		assertEquals("[修改课程计划“计划" + tag + "”成功。]", action.getActionMessages().toString());
		assertEquals("B" + tag, plan(plan.getTrcpNo()).getTrcpLocation());

		action = run("/training/closeTrcp.action", "success", "trcpId", plan.getTrcpId());
		assertEquals("[状态更改成功。]", action.getActionMessages().toString());
		// Closing sets the status to 0, and opening sets it back to 1.
		assertEquals(Integer.valueOf(0), plan(plan.getTrcpNo()).getTrcpStatus());
		run("/training/openTrcp.action", "success", "trcpId", plan.getTrcpId());
		assertEquals(Integer.valueOf(1), plan(plan.getTrcpNo()).getTrcpStatus());

		action = run("/training/deleteTrcp.action", "success", "trcpId", plan.getTrcpId());
		assertEquals("[删除课程计划成功。]", action.getActionMessages().toString());
		clearSession();
		assertNull(dao.loadObject(Trcourseplan.class, plan.getTrcpId(), null));
	}

	public void testPageAsksPlanDetailsByDwr() throws Exception {
		Trcourseplan plan = newPlan("详情" + tag, "trcp.trcpDeptLimit", ADMIN);
		dwr();
		TrcpConfig dwr = TestContext.bean("trcpConfig");
		Trcourseplan shown = dwr.showCoursePlanInfo(plan.getTrcpId(), request.getSession());
		assertEquals("总公司", shown.getLimitDeptName());
		assertEquals("系统管理员", shown.getTrcpCoordinator().getEmpName());
		// The plan has no instructor, yet the details still carry an instructor object, only with
		// a null id.
		assertNull(shown.getTrcpTrinsId().getTrinsId());

		clearSession(); // the next call is another request
		// checkTrcpNoUnique gives the id of the plan holding that number, or null when no plan
		// does.
		assertEquals(plan.getTrcpId(), dwr.checkTrcpNoUnique("详情" + tag));
		assertNull(dwr.checkTrcpNoUnique("没有" + tag));
	}
}
