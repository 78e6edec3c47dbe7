/*
 * Contact-history entity that adds to BaseRecruitappcontact fields outside the base class:
 * interviewer name and id, interview time, plan id and number strings, a date range, contact
 * person name, communication and channel id, each with a plain getter and setter. The
 * four-argument constructor fills the base record from string input. It links a Recruitappplan by
 * id, parses the rate, stores the content, and stamps the given employee with the current time as
 * contact person, creator and last changer.
 */
package com.hr.recruitment.domain;

import com.hr.profile.domain.Employee;
import com.hr.recruitment.domain.base.BaseRecruitappcontact;

import java.util.Date;

/**
 * 沟通历史
 */
public class Recruitappcontact extends BaseRecruitappcontact {
	private static final long serialVersionUID = 1L;
	/**
	 *沟通内容
	 */
	private String info;
	/**
	 *面试官姓名
	 */
	private String interviewerName;
	/**
	 *面试官id
	 */
	private String interviewerId;
	/**
	 *面试时间
	 */
	private Date interviewTime;
	/**
	 *招聘职位
	 */
	private String recpPBName;
	/**
	 *招聘计划用id组成的字符串
	 */
	private String recpIdStr;
	/**
	 *招聘计划编号组成的字符串
	 */
	private String recpNoStr;
	/**
	 *开始日期
	 */
	private Date startDate;
	/**
	 *结束日期
	 */
	private Date endDate;
	/**
	 *沟通人员
	 */
	private String recacEmpName;
	/**
	 * 沟通内容
	 */
	private String communication;
	/**
	 * 候选人渠道id
	 */
	private String applierChannelId;
	
	
	/**
	 * @param recacReap          简历
	 * @param recacRate          质量评估
	 * @param recacContent       意图评估
	 * @param currEmp            沟通人
	 */
	public Recruitappcontact(String recacReap,String recacRate,String recacContent,Employee currEmp){
		// The first argument is used as a Recruitappplan id; that object carries only the id.
		this.setRecacReap(new Recruitappplan(recacReap));
		// "3" becomes 3; a null or non-numeric rate throws NumberFormatException before any later
		// field is set.
		this.setRecacRate(Integer.parseInt(recacRate));
		this.setRecacContent(recacContent);
		this.setRecacEmp(currEmp);
		// Each new Date() is a separate call, so the contact, create and change times can differ
		// by a few milliseconds.
		this.setRecacTime(new Date());
		this.setRecacCreateBy(currEmp);
		this.setRecacCreateTime(new Date());
		this.setRecacLastChangeBy(currEmp);
		this.setRecacLastChangeTime(new Date());
	}
	
	/**
	 * Leaves every base field unset, for callers that fill the record through setters.
	 */
	public Recruitappcontact() {
		super();
	}
	
	/**
	 * Sets only the id, which is enough to stand for an existing contact record.
	 */
	public Recruitappcontact(String id) {
		super(id);
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
	
	public String getInterviewerId() {
		return interviewerId;
	}

	public void setInterviewerId(String interviewerId) {
		this.interviewerId = interviewerId;
	}

	public String getInterviewerName() {
		return interviewerName;
	}

	public void setInterviewerName(String interviewerName) {
		this.interviewerName = interviewerName;
	}
	
	public String getRecpPBName() {
		return recpPBName;
	}

	public void setRecpPBName(String recpPBName) {
		this.recpPBName = recpPBName;
	}

	public Date getInterviewTime() {
		return interviewTime;
	}

	public void setInterviewTime(Date interviewTime) {
		this.interviewTime = interviewTime;
	}

	public String getRecpIdStr() {
		return recpIdStr;
	}

	public void setRecpIdStr(String recpIdStr) {
		this.recpIdStr = recpIdStr;
	}

	public String getRecpNoStr() {
		return recpNoStr;
	}

	public void setRecpNoStr(String recpNoStr) {
		this.recpNoStr = recpNoStr;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public String getRecacEmpName() {
		return recacEmpName;
	}
	public void setRecacEmpName(String recacEmpName) {
		this.recacEmpName = recacEmpName;
	}

	public String getCommunication() {
		return communication;
	}

	public void setCommunication(String communication) {
		this.communication = communication;
	}

	public String getApplierChannelId() {
		return applierChannelId;
	}

	public void setApplierChannelId(String applierChannelId) {
		this.applierChannelId = applierChannelId;
	}


	
	
}
