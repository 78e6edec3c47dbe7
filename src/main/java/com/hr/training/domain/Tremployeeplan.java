/*
 * Extends BaseTremployeeplan with a workflow reference, current employee and position numbers, and
 * a status meaning that follows the status code. The overriding setTrpStatus looks up that meaning
 * through ComonBeans.getParameterValue under PROP_TRP_STATUS each time the status is set.
 * trpStatusMean has no setter and changes only there.
 */
package com.hr.training.domain;

import com.hr.base.ComonBeans;
import com.hr.base.wf.AbstractWorkflow;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Location;
import com.hr.profile.domain.Employee;
import com.hr.training.domain.base.BaseTremployeeplan;

import java.math.BigDecimal;
import java.util.Date;

/**Tremployeeplan对象*/
public class Tremployeeplan extends BaseTremployeeplan {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Only stored and returned by its accessors; nothing else in this class reads it.
	 */
	private AbstractWorkflow workflow;
	/**
	 * Derived from trpStatus inside setTrpStatus. It is null whenever the status was last set to
	 * null.
	 */
	private String trpStatusMean;
	private String currentEmpNo;
	private String currentPosNo;
	
	/**constructor*/
	public Tremployeeplan() {
		super();
	}
	
	/**constructor*/
	public Tremployeeplan(String trpId) {
		super(trpId);
	}

	/**constructor*/
	public Tremployeeplan(String trpId, Integer trpNo, Department trpTraineeDept, Location trpTraineeLocation, Employee trpCreateBy, Employee trpTraineeNo, Trcourseplan trpTrcp, Employee trpLastChangeBy, Integer trpStatus, Date trpCreateTime, Date trpLastChangeTime, String trpNextApprover, String trpSecurityNo, BigDecimal trpScore, String trpMemo) {
		super(trpId, trpNo, trpTraineeDept, trpTraineeLocation, trpCreateBy, trpTraineeNo, trpTrcp, trpLastChangeBy, trpStatus, trpCreateTime, trpLastChangeTime, trpNextApprover, trpSecurityNo, trpScore, trpMemo);
	}

	public AbstractWorkflow getWorkflow() {
		return workflow;
	}

	public void setWorkflow(AbstractWorkflow workflow) {
		this.workflow = workflow;
	}

	public String getTrpStatusMean() {
		return trpStatusMean;
	}

	public String getCurrentEmpNo() {
		return currentEmpNo;
	}
	public void setCurrentEmpNo(String currentEmpNo) {
		this.currentEmpNo = currentEmpNo;
	}
	public String getCurrentPosNo() {
		return currentPosNo;
	}
	public void setCurrentPosNo(String currentPosNo) {
		this.currentPosNo = currentPosNo;
	}
	
	
	/**
	 * Stores the code through the base setter first, then refreshes the meaning. A null status
	 * clears it; otherwise the integer becomes its decimal string (for example 2 becomes "2"),
	 * which is looked up as a parameter value under PROP_TRP_STATUS.
	 */
	@Override
	public void setTrpStatus(Integer trpStatus) {
		super.setTrpStatus(trpStatus);
		if (trpStatus == null) {
			trpStatusMean = null;
		} else {
			trpStatusMean = ComonBeans.getParameterValue(PROP_TRP_STATUS, trpStatus.toString());
		}
	}
}
