/*
 * Adds a start and end date pair to BaseEmpprize; no constructor sets either field, and each stays
 * null until its setter runs.
 */
package com.hr.profile.domain;

import com.hr.profile.domain.base.BaseEmpprize;

import java.util.Date;

/**
 * 
 * <code>Empprize</code> 员工奖励
 * 
 */
public class Empprize extends BaseEmpprize{

	private static final long serialVersionUID = 1L;
	private Date eprStartDate;//发放日期起
	private Date eprEndDate;//发放日期至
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
