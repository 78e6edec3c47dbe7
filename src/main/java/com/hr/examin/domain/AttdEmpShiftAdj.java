/*
 * Persistent object that adds page-facing state to the base entity: a workflow instance, the
 * current employee number, a message returned to the page, next-approver text, an approval comment
 * and a display label for the status. Of these fields, only the status label is derived rather
 * than set directly. It has no setter and changes only inside the overridden setAesaStatus, so it
 * stays in step with the status only when the status goes through that setter.
 */
package com.hr.examin.domain;

import com.hr.base.ComonBeans;
import com.hr.base.wf.AbstractWorkflow;
import com.hr.examin.domain.base.BaseAttdEmpShiftAdj;

/**
 * AttdEmpShiftAdj Persistent Object
 */
public class AttdEmpShiftAdj extends BaseAttdEmpShiftAdj{
	//工作流实例
	private AbstractWorkflow workflow;
	//当前登录的员工
	private String currentEmpNo;
	//操作返回后给页面的消息
	private String errorMsg;
	
	private String aesaStatusMean;
	
	private String  nextApproverStr;
	private String aesaAppComment;
	
	public AttdEmpShiftAdj(){}
	public AttdEmpShiftAdj(String id){
		super(id);
	}

	
	public AbstractWorkflow getWorkflow() {
		return workflow;
	}
	public void setWorkflow(AbstractWorkflow workflow) {
		this.workflow = workflow;
	}
	public String getCurrentEmpNo() {
		return currentEmpNo;
	}
	public void setCurrentEmpNo(String currentEmpNo) {
		this.currentEmpNo = currentEmpNo;
	}
	
	public String getErrorMsg() {
		return errorMsg;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	
	/**
	 * Stores the status in the base class first, then looks up its label with
	 * ComonBeans.getParameterValue, using PROP_AESA_STATUS as the key and the status number as
	 * text, for example "2". The trimmed result becomes the label. A null status or a missing
	 * entry leaves the label null.
	 */
	@Override
	public void setAesaStatus(Integer aesaStatus) {
		super.setAesaStatus(aesaStatus);
		if (aesaStatus == null) {
			aesaStatusMean = null;
		} else {
			String status = ComonBeans.getParameterValue(
					PROP_AESA_STATUS, aesaStatus.toString());
			if (status != null) {
				aesaStatusMean = status.trim();
			} else {
				aesaStatusMean = null;
			}
		}
	}
	
	public String getAesaStatusMean() {
		return aesaStatusMean;
	}
	public String getNextApproverStr()
	{
		return nextApproverStr;
	}
	
	public void setNextApproverStr(String currentApprover)
	{
		this.nextApproverStr = currentApprover;
	}
	
	public String getAesaAppComment()
	{
		return aesaAppComment;
	}
	
	public void setAesaAppComment(String comment)
	{
		this.aesaAppComment = comment;
	}
}
