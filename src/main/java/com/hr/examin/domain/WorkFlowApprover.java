/*
 * Adds one text field to the base approver record, a next-approver description, which is stored
 * and returned unchanged.
 */
package com.hr.examin.domain;

import com.hr.examin.domain.base.BaseWorkFlowApprover;

public class WorkFlowApprover extends BaseWorkFlowApprover {
	
	private String nextApproverDesc;

	public String getNextApproverDesc() {
		return nextApproverDesc;
	}

	public void setNextApproverDesc(String nextApproverDesc) {
		this.nextApproverDesc = nextApproverDesc;
	}
	
}
