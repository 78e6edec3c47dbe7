/*
 * Holds one row of the approval-configuration page: a position, the kind of request document as a
 * string, and the approval settings for that pair, each read and written through plain getters and
 * setters.
 */
package com.hr.examin.action.beans;

import com.hr.examin.domain.WorkFlowApprover;
import com.hr.profile.domain.Position;

/**
 * 审批配置页面的一行：一个岗位对一种单据的审批配置。
 */
public class WorkFlowApproverBean {

	private Position position; // 岗位
	private String workFlowType; // 单据种类：leaverequest, overtimerequest, attdempshiftadj, trainrequest, recruitrequest
	private WorkFlowApprover workFlow; // 审批配置

	public Position getPosition() {
		return position;
	}

	public void setPosition(Position position) {
		this.position = position;
	}

	public String getWorkFlowType() {
		return workFlowType;
	}

	public void setWorkFlowType(String workFlowType) {
		this.workFlowType = workFlowType;
	}

	public WorkFlowApprover getWorkFlow() {
		return workFlow;
	}

	public void setWorkFlow(WorkFlowApprover workFlow) {
		this.workFlow = workFlow;
	}
}
