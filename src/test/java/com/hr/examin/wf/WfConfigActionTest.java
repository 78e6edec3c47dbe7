/*
 * Tests the approver settings a position keeps for each kind of request, through the config and
 * update actions for leave, recruitment and training. The leave page lists three settings in a
 * fixed order: leave at 0, overtime at 1 and shift changes at 2. A setting with no saved row shows
 * a null id. Each update is checked by opening the list again in a new request, which needs
 * positionId set again. The tests show the indicator values: 0 saves final approval without a
 * limit, and 1 saves conditional final approval, which needs a limit. The value 2 saves nothing,
 * and on an existing recruitment row it deletes that row.
 */
package com.hr.examin.wf;

import com.hr.base.wf.leaverequest.ExaminWfConfigAction;
import com.hr.base.wf.recruitrequest.RecWfConfigAction;
import com.hr.base.wf.trainrequest.TrWfConfigAction;
import com.hr.examin.ExaminTestCase;
import com.hr.examin.action.beans.WorkFlowApproverBean;
import com.hr.examin.domain.WorkFlowApprover;
import com.hr.profile.domain.Position;

import java.util.List;

/**
 * The approver settings of a position: for leave, overtime and shift changes, for recruitment
 * plans and for training requests.
 */
public class WfConfigActionTest extends ExaminTestCase {

	/**
	 * A new position with no holder and no superior for each test; setUp puts its id on the first
	 * request.
	 */
	private Position pos;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		pos = position(unique("审批岗位"), null, null);
		request.setParameter("positionId", pos.getId());
	}

	/**
	 * Checks that the item at index i has the given type before returning its setting, so a change
	 * in the item order fails here.
	 */
	private WorkFlowApprover flow(List<WorkFlowApproverBean> items, int i, String type) {
		assertEquals(type, items.get(i).getWorkFlowType());
		return items.get(i).getWorkFlow();
	}

	public void testLeaveOvertimeAndShiftApproversAreSet() throws Exception {
		adminPartTime(pos);
		ExaminWfConfigAction action = (ExaminWfConfigAction) run("/examin/examinWfConfigAction.action", "success");
		assertEquals(3, action.getItems().size());
		assertNull(flow(action.getItems(), 2, "attdempshiftadj").getId());
		// Before anything is saved, the leave row shows indicator 2, the value that saves no row.
		assertEquals(2, flow(action.getItems(), 0, "leaverequest").getWorkFlowApproverInd().intValue());
		assertEquals("系统管理员(admin)", action.getParttimeEmp());

		// new rows are posted with an empty id, as the page has them
		request.setParameter("workFlow1.id", "");
		request.setParameter("workFlow1.workFlowApproverType", "leaverequest");
		request.setParameter("workFlow1.workFlowApproverInd", "1");
		request.setParameter("workFlow1.workFlowLimit", "3");
		request.setParameter("workFlow3.id", "");
		// Overtime gets no id parameter, and with indicator 2 it is not saved at all.
		request.setParameter("workFlow2.workFlowApproverType", "overtimerequest");
		request.setParameter("workFlow2.workFlowApproverInd", "2");
		request.setParameter("workFlow3.workFlowApproverType", "attdempshiftadj");
		request.setParameter("workFlow3.workFlowApproverInd", "0");
		run("/examin/examinWfConfigUpdate.action", "success");
		// The update forwards back to the config page itself.
		assertEquals("/examin/examinWfConfig.jsp", response.getForwardedUrl());

		nextRequest();
		request.setParameter("positionId", pos.getId());
		List<WorkFlowApproverBean> items = ((ExaminWfConfigAction) run("/examin/examinWfConfigAction.action", "success")).getItems();
		assertEquals(3.0, flow(items, 0, "leaverequest").getWorkFlowLimit().doubleValue());
		// The overtime setting posted with 2 has no row, while the shift setting posted with 0 was
		// saved.
		assertNull("不参与的加班审批没有保存", flow(items, 1, "overtimerequest").getId());
		WorkFlowApprover shift = flow(items, 2, "attdempshiftadj");
		assertNotNull(shift.getId());
		assertEquals(0, shift.getWorkFlowApproverInd().intValue());
	}

	public void testConditionalFinalApprovalNeedsALimit() throws Exception {
		request.setParameter("workFlow1.workFlowApproverType", "leaverequest");
		request.setParameter("workFlow1.workFlowApproverInd", "1");
		// Indicator 1 without a limit gives the error even though the result is success, and no
		// row is saved, as the list below shows.
		ExaminWfConfigAction action = (ExaminWfConfigAction) run("/examin/examinWfConfigUpdate.action", "success");
		assertEquals("[请假有条件终审时审批额度不能为空！]", action.getActionErrors().toString());

		nextRequest();
		request.setParameter("positionId", pos.getId());
		List<WorkFlowApproverBean> items = ((ExaminWfConfigAction) run("/examin/examinWfConfigAction.action", "success")).getItems();
		assertNull(flow(items, 0, "leaverequest").getId());

		// final approval in any case needs no limit, and the list still opens with it
		nextRequest();
		finalApprover(pos, "leaverequest");
		nextRequest();
		request.setParameter("positionId", pos.getId());
		items = ((ExaminWfConfigAction) run("/examin/examinWfConfigAction.action", "success")).getItems();
		// Final approval saved by finalApprover shows indicator 0 and opens with no limit.
		assertEquals(0, flow(items, 0, "leaverequest").getWorkFlowApproverInd().intValue());
	}

	public void testRecruitmentApproverIsSetAndRemoved() throws Exception {
		request.setParameter("workFlow1.workFlowApproverType", "recruitrequest");
		request.setParameter("workFlow1.workFlowApproverInd", "0");
		run("/examin/recWfConfigUpdate.action", "success");
		nextRequest();
		request.setParameter("positionId", pos.getId());
		RecWfConfigAction action = (RecWfConfigAction) run("/examin/recWfConfigAction.action", "success");
		WorkFlowApprover wf = flow(action.getItems(), 0, "recruitrequest");
		assertNotNull(wf.getId());

		nextRequest();
		request.setParameter("positionId", pos.getId());
		request.setParameter("workFlow1.id", wf.getId());
		request.setParameter("workFlow1.workFlowApproverType", "recruitrequest");
		// Changing the saved recruitment row to 2 deletes it, so the reloaded item has a null id
		// again.
		request.setParameter("workFlow1.workFlowApproverInd", "2");
		run("/examin/recWfConfigUpdate.action", "success");
		nextRequest();
		request.setParameter("positionId", pos.getId());
		action = (RecWfConfigAction) run("/examin/recWfConfigAction.action", "success");
		assertNull("不参与即删除", flow(action.getItems(), 0, "recruitrequest").getId());
	}

	public void testTrainingApproverIsSet() throws Exception {
		request.setParameter("workFlow1.workFlowApproverType", "trainrequest");
		request.setParameter("workFlow1.workFlowApproverInd", "1");
		request.setParameter("workFlow1.workFlowLimit", "0");
		run("/examin/trWfConfigUpdate.action", "success");
		nextRequest();
		request.setParameter("positionId", pos.getId());
		TrWfConfigAction action = (TrWfConfigAction) run("/examin/trWfConfigAction.action", "success");
		// The training page has a single item, and the saved row names the position as its
		// approver.
		assertEquals(1, action.getItems().size());
		WorkFlowApprover wf = flow(action.getItems(), 0, "trainrequest");
		assertEquals(1, wf.getWorkFlowApproverInd().intValue());
		assertEquals(pos.getId(), wf.getWorkFlowApproverId());
	}
}
