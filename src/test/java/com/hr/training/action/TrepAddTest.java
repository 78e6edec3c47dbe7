package com.hr.training.action;

import com.hr.TestContext;
import com.hr.profile.domain.Employee;
import com.hr.training.TrainingTestCase;
import com.hr.training.domain.Trcourseplan;
import com.hr.training.domain.Tremployeeplan;
import com.hr.training.domain.Trtype;

/**
 * The training request page: its lists (the types with the page, courses and plans by DWR) and
 * the administrator's own request, which goes to HR as his position has no superior.
 */
public class TrepAddTest extends TrainingTestCase {

	public void testAdministratorRequestsTraining() throws Exception {
		Trcourseplan plan = newPlan("申请" + tag);
		TrepAdd page = run("/training/trepAddInit.action", "success");
		assertEquals(ADMIN, page.getTr_Bean().getTrepEmpNo().getId());
		boolean listed = false;
		for (Trtype type : page.getTr_Bean().getTrTypeList()) {
			// |= keeps the flag true once the type is found.
			listed |= TYPE.equals(type.getTrtNo());
		}
		assertTrue(listed);

		TrepAdd dwr = TestContext.bean("trepAdd");
		// The DWR lists give each entry as "number@name".
		assertTrue(dwr.getTrType().contains(TYPE + "@内部培训"));
		assertTrue(dwr.getTrc(TYPE).contains(COURSE + "@新员工入职培训"));
		assertTrue(dwr.getAllTrcourse().contains(COURSE + "@新员工入职培训"));
		assertTrue(dwr.getTrcp(COURSE).contains(plan.getTrcpId() + "@申请" + tag));

		// Even a saved request returns "input". The message carries the new request number.
		TrepAdd add = run("/training/trepAdd.action", "input", "tr_Bean.empIds", ADMIN,
				"tr_Bean.trepTrcp.trcpId", plan.getTrcpId(), "tr_Bean.trepComments", "提升技能");
		Tremployeeplan trep = request(dao.loadObject(Employee.class, ADMIN, null), plan);
		assertEquals("[编号为" + trep.getTrpNo() + "的培训申请创建成功，并报送HR审批。]", add.getActionMessages().toString());
		// Status 2 with no next approver: the request went straight to HR.
		assertEquals(Integer.valueOf(2), trep.getTrpStatus());
		assertNull(trep.getTrpNextApprover());
		assertEquals("提升技能", trep.getTrpMemo());
	}
}
