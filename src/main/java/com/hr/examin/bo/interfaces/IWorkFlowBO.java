package com.hr.examin.bo.interfaces;

import com.hr.examin.domain.WorkFlowApprover;

import java.util.List;

/**
 * 岗位审批配置（WorkFlowApprover）：工作流查找审批岗位，配置页面维护各岗位的审批方式。
 */
public interface IWorkFlowBO {

	/**
	 * 取得 posIds 中各岗位对 flowType 单据的审批配置；posIds 为空时返回空列表。
	 * @param posIds 岗位编号
	 * @param flowType 单据种类：leaverequest, overtimerequest, attdempshiftadj, trainrequest, recruitrequest
	 */
	public List<WorkFlowApprover> getWfApproverByIds(String[] posIds, String flowType);

	/**
	 * 取得一个岗位对 types 中各种单据的审批配置。
	 */
	public List<WorkFlowApprover> getWorkFlowApprover(String positionId, String[] types);

	/**
	 * Adds one position's approval setting.
	 */
	public void addWorkFlowApprover(WorkFlowApprover workFlowApprover);

	/**
	 * Writes changes to a setting that is already saved.
	 */
	public void updateWorkFlowApprover(WorkFlowApprover workFlowApprover);

	/**
	 * Deletes the setting whose primary key is id.
	 */
	public void deleteWorkFlowApproverById(String id);
}
