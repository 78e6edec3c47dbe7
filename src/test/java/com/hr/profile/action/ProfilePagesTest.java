/*
 * Tests the profile's frame pages, the current-employee page and the department page by running
 * their actions, with parameters set on the shared mock request beforehand. Each test then checks
 * the returned action's getters and the attributes left in the session. The frame-page tests
 * compare session settings against the system configuration. One of them writes two configuration
 * values and puts the old ones back in a finally block, so later tests see the database as it was.
 * The department tests save a department and two employees through dao first, then pass the
 * department's generated id as the request parameter.
 */
package com.hr.profile.action;

import com.hr.configuration.domain.Department;
import com.hr.profile.ProfileTestCase;
import com.hr.profile.domain.Employee;
import com.hr.util.DatabaseSysConfigManager;

import java.util.Date;

/**
 * The profile's frame pages (the settings they carry into the session), the current-employee
 * page and the department page.
 */
public class ProfilePagesTest extends ProfileTestCase {

	/**
	 * One shared configuration instance: values read from it here are the ones the actions copy
	 * into the session.
	 */
	private final DatabaseSysConfigManager config = DatabaseSysConfigManager.getInstance();

	public void testProfileManagementCarriesTheInjurySetting() throws Exception {
		request.setParameter("toExpire", "30");
		request.setParameter("isLaber", "0");
		ProfileManagement action = run("/profile/profileManagement.action", "success");
		assertEquals(Integer.valueOf(30), action.getToExpire());
		// The expected value is read from the same configuration with "0" as default, so the test
		// passes whatever the stored setting is.
		assertEquals(config.getProperty("sys.profile.emp.injury", "0"), request.getSession().getAttribute("sys_profile_emp_injury"));
		run("/profile/profileConfigAction.action", "success");
	}

	public void testAttachmentManagementCarriesItsSettingsWithZeroForEmpty() throws Exception {
		// The current values are kept so the finally block can restore them.
		String academy = config.getProperty("sys.profile.emp.academy");
		String registry = config.getProperty("sys.profile.emp.registry");
		try {
			config.setProperty("sys.profile.emp.academy", "1");
			// An empty setting is expected to reach both the action and the session as "0", while
			// the non-empty "1" passes through unchanged.
			config.setProperty("sys.profile.emp.registry", "");
			request.setParameter("eregId", "E1");
			AttachmentManagement action = run("/profile/attachmentManagement.action", "success");
			assertEquals("1", action.getSys_profile_emp_academy());
			assertEquals("0", action.getSys_profile_emp_registry());
			assertEquals("1", request.getSession().getAttribute("sys_profile_emp_academy"));
			assertEquals("0", request.getSession().getAttribute("sys_profile_emp_registry"));
			assertEquals("E1", action.getEregId());
		} finally {
			// Restored even when an assertion fails, so later tests see the original settings.
			config.setProperty("sys.profile.emp.academy", academy);
			config.setProperty("sys.profile.emp.registry", registry);
		}
	}

	public void testCreateBasicInfoSetsAndClearsTheCurrentEmployee() throws Exception {
		request.setParameter("empNo", "E-" + RUN);
		run("/profile/createBasicInfo.action", "success");
		assertEquals("E-" + RUN, request.getSession().getAttribute("curr_oper_no"));
		// A blank empNo of only spaces is expected to remove the current-employee attribute rather
		// than store the blanks.
		request.setParameter("empNo", "  ");
		run("/profile/createBasicInfo.action", "success");
		assertNull(request.getSession().getAttribute("curr_oper_no"));
	}

	public void testDepartmentShowsItsActiveEmployees() throws Exception {
		Department dept = new Department();
		dept.setDepartmentName("部门" + RUN);
		dept.setDepartmentCate(2);
		dept.setDepartmentCreateDate(new Date());
		// The department has to be saved first, since its generated id is the request parameter
		// below.
		dao.saveObject(dept);
		Employee active = employee("在职", 1);
		active.setEmpDeptNo(dept);
		dao.saveOrupdate(active);
		Employee quit = employee("离职", 0);
		quit.setEmpDeptNo(dept);
		dao.saveOrupdate(quit);

		request.setParameter("deptId", dept.getId());
		DetailDeptInfo action = run("/profile/detailDeptInfo.action", "success");
		assertEquals("部门" + RUN, action.getDept().getDepartmentName());
		// The corporation is expected with category 0, although this department was saved with
		// category 2, so it is a different row from the department shown.
		assertEquals(Integer.valueOf(0), action.getCorporation().getDepartmentCate());
		// Both employees belong to the department, but only the one saved with the second argument
		// 1 is expected in the list.
		assertEquals(1, action.getEmpList().size());
		assertEquals(active.getId(), action.getEmpList().get(0).getId());
	}

	public void testDepartmentPageChecksItsParameter() throws Exception {
		// With no deptId the action returns "input" with the parameter error; a deptId that
		// matches no row gives the operation error instead.
		assertEquals("[参数错误！]", ((DetailDeptInfo) run("/profile/detailDeptInfo.action", "input")).getActionErrors().toString());
		request.setParameter("deptId", "none");
		assertEquals("[操作错误！]", ((DetailDeptInfo) run("/profile/detailDeptInfo.action", "input")).getActionErrors().toString());
	}
}
