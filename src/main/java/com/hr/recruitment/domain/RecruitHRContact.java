/*
 * HR contact entity that adds to BaseRecruitHRContact a communication text, a contact person name,
 * a start and end date, a candidate channel id, and the contact and creation times held as
 * strings. Every added member is a plain getter or setter with no logic, and none of them reads or
 * writes base-class state. The two time strings are kept apart from any Date value in this class;
 * nothing here converts between them.
 */
package com.hr.recruitment.domain;

import com.hr.recruitment.domain.base.BaseRecruitHRContact;

import java.util.Date;

public class RecruitHRContact extends BaseRecruitHRContact {
	private static final long serialVersionUID = 1L;
	/**
	 * 沟通内容
	 */
	private String communication;

	public String getCommunication() {
		return communication;
	}

	public void setCommunication(String communication) {
		this.communication = communication;
	}

	/**
	 * A static accessor that returns the serialVersionUID constant, 1L.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}


	private String empName; //沟通人员
	
	/**
	 * startDate and endDate are independent of the other fields; this class neither checks nor
	 * uses their order.
	 */
	private Date startDate;
	
	private Date endDate;
	
	private String applierChannelId;//候选人渠道id
	
	private String rehcContactTimeStr;//沟通时间 
	
	private String rehcCreateTimeStr;//创建时间 
	
	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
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

	public String getApplierChannelId() {
		return applierChannelId;
	}

	public void setApplierChannelId(String applierChannelId) {
		this.applierChannelId = applierChannelId;
	}

	public String getRehcContactTimeStr() {
		return rehcContactTimeStr;
	}

	public void setRehcContactTimeStr(String rehcContactTimeStr) {
		this.rehcContactTimeStr = rehcContactTimeStr;
	}

	public String getRehcCreateTimeStr() {
		return rehcCreateTimeStr;
	}

	public void setRehcCreateTimeStr(String rehcCreateTimeStr) {
		this.rehcCreateTimeStr = rehcCreateTimeStr;
	}

	
	
}
