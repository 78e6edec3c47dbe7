/*
 * Extends the base injury record with two apply dates and a name, which are held only in this
 * class. The three constructors forward to BaseEmpinjury and none of them sets the added fields,
 * so callers fill those through their setters.
 */
package com.hr.profile.domain;

import com.hr.profile.domain.base.BaseEmpinjury;

import java.util.Date;

/**
 * 
 * <code>Empinjury</code> 人员员工伤
 * 
 */
public class Empinjury extends BaseEmpinjury {

	private static final long serialVersionUID = 1L;

	//乙一申请日期,乙二申请日期,工伤名称
	private Date applyOneDate;
	private Date applyTwoDate;
	private String empinjuryName;
		
	public Date getApplyOneDate() {
		return applyOneDate;
	}

	public void setApplyOneDate(Date applyOneDate) {
		this.applyOneDate = applyOneDate;
	}

	public Date getApplyTwoDate() {
		return applyTwoDate;
	}

	public void setApplyTwoDate(Date applyTwoDate) {
		this.applyTwoDate = applyTwoDate;
	}

	public String getEmpinjuryName() {
		return empinjuryName;
	}

	public void setEmpinjuryName(String empinjuryName) {
		this.empinjuryName = empinjuryName;
	}

	public Empinjury() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Empinjury(java.lang.String einjId) {
		super(einjId);
	}

	/**
	 * Constructor for required fields
	 */
	public Empinjury(java.lang.String einjId, com.hr.profile.domain.Employee einjEmp,
			com.hr.profile.domain.Employee einjCreateBy,
			java.lang.Integer einjApplyStatus,
			java.util.Date einjCreateTime) {

		// Forwards the five required values to BaseEmpinjury in the order received.
		super(einjId, einjEmp, einjCreateBy, einjApplyStatus, einjCreateTime);
	}

}
