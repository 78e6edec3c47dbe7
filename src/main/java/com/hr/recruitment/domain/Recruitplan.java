/*
 * Extends the recruit plan base entity with extra state for screens and workflow: an attached
 * workflow, an interviewer list to update, the current employee and position numbers,
 * next-approver text, option lists of locations and employee types, interviewer strings, an error
 * message and comments. Setting the status code also fills a readable status label. The
 * number-name label is rebuilt from the plan number and name on each read.
 */
package com.hr.recruitment.domain;

import com.hr.base.ComonBeans;
import com.hr.base.wf.AbstractWorkflow;
import com.hr.configuration.domain.Emptype;
import com.hr.configuration.domain.Location;
import com.hr.recruitment.domain.base.BaseRecruitplan;

import java.util.List;

public class Recruitplan extends BaseRecruitplan {
	private static final long serialVersionUID = 1L;
	
	private AbstractWorkflow workflow;
	private List<RecruitplanInterviewer> updateInterviewList;
	
	/**
	 * Readable label for the status code; it has no setter of its own and changes only through
	 * setRecpStatus, so it follows the code.
	 */
	private String recpStatusMean;
	public Recruitplan () {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Recruitplan (java.lang.String id) {
		super(id);
	}

	/**
	 * Constructor for required fields
	 */
	public Recruitplan (
		java.lang.String id,
		com.hr.configuration.domain.Location recpWorkLocation,
		com.hr.profile.domain.Employee recpLastChangeBy,
		com.hr.configuration.domain.Department recpDepartmentNo,
		com.hr.profile.domain.PositionBase recpPbNo,
		com.hr.profile.domain.Employee recpCreateBy,
		com.hr.configuration.domain.Emptype recpType,
		java.lang.String recpNo,
		java.util.Date recpStartDate,
		java.lang.Integer recpNumberExpect,
		java.lang.Integer recpStatus,
		java.util.Date recpCreateTime,
		java.util.Date recpLastChangeTime) {

		super (
			id,
			recpWorkLocation,
			recpLastChangeBy,
			recpDepartmentNo,
			recpPbNo,
			recpCreateBy,
			recpType,
			recpNo,
			recpStartDate,
			recpNumberExpect,
			recpStatus,
			recpCreateTime,
			recpLastChangeTime);
	}
	
	private String currentEmpNo;
	private String currentPosNo;
	private String nextApproverStr;
	public String[] getDepts() {
		return depts;
	}

	public void setDepts(String[] depts) {
		this.depts = depts;
	}

	private List<Location> locList;
	private List<Emptype> empTypeList;
	private String recpInters;
	private String recpInterOrders;
	private String errorMsg;
	
	private String recpComments;
	
	private String noName;
	
	private String[] depts;

	public AbstractWorkflow getWorkflow() {
		return workflow;
	}

	public List<RecruitplanInterviewer> getUpdateInterviewList() {
		return updateInterviewList;
	}

	public void setUpdateInterviewList(
			List<RecruitplanInterviewer> updateInterviewList) {
		this.updateInterviewList = updateInterviewList;
	}

	public String getRecpStatusMean() {
		return recpStatusMean;
	}

	/**
	 * Overrides the base setter so the code and its label move together: the code is stored first,
	 * then a null code clears the label. Any other code is looked up under the status property key
	 * using its decimal text, so status 2 is looked up as "2". A lookup with no result also clears
	 * the label, and a found label has surrounding spaces trimmed.
	 */
	public void setRecpStatus(Integer recpStatus) {
		super.setRecpStatus(recpStatus);
		if(recpStatus==null)
			recpStatusMean=null;
		else{
			String status=ComonBeans.getParameterValue(PROP_RECP_STATUS, recpStatus.toString());
			if(status!=null)
				recpStatusMean=status.trim();
			else recpStatusMean=null;
		}	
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

	public String getCurrentPosNo() {
		return currentPosNo;
	}

	public void setCurrentPosNo(String currentPosNo) {
		this.currentPosNo = currentPosNo;
	}

	public String getNextApproverStr() {
		return nextApproverStr;
	}

	public void setNextApproverStr(String nextApproverStr) {
		this.nextApproverStr = nextApproverStr;
	}

	public List<Location> getLocList() {
		return locList;
	}

	public void setLocList(List<Location> locList) {
		this.locList = locList;
	}

	public List<Emptype> getEmpTypeList() {
		return empTypeList;
	}

	public void setEmpTypeList(List<Emptype> empTypeList) {
		this.empTypeList = empTypeList;
	}

	public String getRecpInters() {
		return recpInters;
	}

	public void setRecpInters(String recpInters) {
		this.recpInters = recpInters;
	}

	public String getRecpInterOrders() {
		return recpInterOrders;
	}

	public void setRecpInterOrders(String recpInterOrders) {
		this.recpInterOrders = recpInterOrders;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getRecpComments() {
		return recpComments;
	}

	public void setRecpComments(String recpComments) {
		this.recpComments = recpComments;
	}

	/**
	 * Built on each call from the plan number and name joined by a hyphen, so "RP01" and "Sales"
	 * give "RP01-Sales"; a null part shows as "null". The value stored by setNoName is never
	 * returned here.
	 */
	public String getNoName() {
		return getRecpNo()+"-"+getRecpName();
	}

	public void setNoName(String noName) {
		this.noName = noName;
	}

}
