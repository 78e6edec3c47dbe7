/*
 * Holds values for a resume page as mutable properties: one Recruitappplan, a list of
 * Recruitapplier, a list of Recruitappplan, and the strings planNames and planIds. Each setter
 * stores the given reference without copying or checking it, so a list passed in stays shared with
 * the caller.
 */
package com.hr.recruitment.action.beans;

import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitappplan;

import java.util.List;

public class RecruitResumeBean {
	
	private Recruitappplan appplan;
	
	private List<Recruitapplier> applierList;

	private List<Recruitappplan> appplanList;
	
	/**
	 * planNames and planIds are single strings, not lists; nothing here splits or checks them.
	 */
	private String planNames;
	
	private String planIds;
	


	public List<Recruitapplier> getApplierList() {
		return applierList;
	}

	public void setApplierList(List<Recruitapplier> applierList) {
		this.applierList = applierList;
	}

	public String getPlanIds() {
		return planIds;
	}

	public void setPlanIds(String planIds) {
		this.planIds = planIds;
	}

	public String getPlanNames() {
		return planNames;
	}

	public void setPlanNames(String planNames) {
		this.planNames = planNames;
	}

	public List<Recruitappplan> getAppplanList() {
		return appplanList;
	}

	public void setAppplanList(List<Recruitappplan> appplanList) {
		this.appplanList = appplanList;
	}

	public Recruitappplan getAppplan() {
		return appplan;
	}

	public void setAppplan(Recruitappplan appplan) {
		this.appplan = appplan;
	}
	
	

}
