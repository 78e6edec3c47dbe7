/*
 * Adds a start date and an end date to BaseEmprelations; both constructors simply delegate upward
 * and leave the two dates null.
 */
package com.hr.profile.domain;

import com.hr.profile.domain.base.BaseEmprelations;

import java.util.Date;

/**
 * 
 * <code>Emprelations</code> 人员员工关系
 * 
 */
public class Emprelations extends BaseEmprelations{

	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Emprelations() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Emprelations(java.lang.String erelId) {
		super(erelId);
	}
	/**
	 * Declared after the constructors, yet as fields without initializers they are simply null
	 * before any constructor body runs.
	 */
	private Date eprStartDate; // 起始日期
	private Date eprEndDate; // 截止日期
	
	
	public Date getEprStartDate() {
		return eprStartDate;
	}

	public void setEprStartDate(Date eprStartDate) {
		this.eprStartDate = eprStartDate;
	}

	public Date getEprEndDate() {
		return eprEndDate;
	}

	public void setEprEndDate(Date eprEndDate) {
		this.eprEndDate = eprEndDate;
	}
	
   
}
