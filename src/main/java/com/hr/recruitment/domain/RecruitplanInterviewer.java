/*
 * Interviewer row of a recruit plan: rows order by their sort id, and the interviewer's employee
 * id and name are read through from the linked employee.
 */
package com.hr.recruitment.domain;

import com.hr.recruitment.domain.base.BaseRecruitplanInterviewer;

public class RecruitplanInterviewer extends BaseRecruitplanInterviewer {

	public RecruitplanInterviewer() {
		super();
	}

	/**
	 * Orders by sort id ascending; an argument of any other type throws ClassCastException
	 * carrying that type's name.
	 */
	public int compareTo(Object o) {
		if (o instanceof RecruitplanInterviewer) {
			RecruitplanInterviewer recpInter = (RecruitplanInterviewer) o;
			return this.getSortId().compareTo(recpInter.getSortId());
		}
		throw new ClassCastException(o.getClass().getName());
	}

	public RecruitplanInterviewer(java.lang.String id) {
		super(id);
	}

	/**
	 * The key of this record (repiId), under the name the services use.
	 */
	public String getId() {
		return getRepiId();
	}
	
	private String interviewerEmpId;
	private String interviewerEmpName;

	/**
	 * Reloads the cached id from the linked employee on every call, so a value given to the setter
	 * is replaced at the next read.
	 */
	public String getInterviewerEmpId() {
		interviewerEmpId = this.getRepiInterviewer().getId();
		return interviewerEmpId;
	}

	public void setInterviewerEmpId(String interviewerEmpId) {
		this.interviewerEmpId = interviewerEmpId;
	}

	public String getInterviewerEmpName() {
		interviewerEmpName = this.getRepiInterviewer().getEmpName();
		return interviewerEmpName;
	}

	public void setInterviewerEmpName(String interviewerEmpName) {
		this.interviewerEmpName = interviewerEmpName;
	}

}
