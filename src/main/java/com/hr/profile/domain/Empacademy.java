/*
 * Adds a start date and an end date to the fields inherited from BaseEmpacademy; both are plain
 * holders that stay null until set, since nothing in this class assigns them.
 */
package com.hr.profile.domain;

import com.hr.profile.domain.base.BaseEmpacademy;

import java.util.Date;

/**
 * 
 * <code>Empacademy</code> 人员员社会兼职
 * 
 */
public class Empacademy extends BaseEmpacademy {

	private static final long serialVersionUID = 1L;
	private Date eacaDateStartDate;
	private Date eacaDateEndDate;
	
	public Date getEacaDateStartDate() {
		return eacaDateStartDate;
	}

	public void setEacaDateStartDate(Date eacaDateStartDate) {
		this.eacaDateStartDate = eacaDateStartDate;
	}

	public Date getEacaDateEndDate() {
		return eacaDateEndDate;
	}

	public void setEacaDateEndDate(Date eacaDateEndDate) {
		this.eacaDateEndDate = eacaDateEndDate;
	}

	

}
