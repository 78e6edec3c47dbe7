/*
 * Links one leave request to one overtime request with the hours and days used between them; every
 * field and accessor comes from the base class.
 */
package com.hr.examin.domain;

import com.hr.examin.domain.base.BaseOvertimetxused;

import java.math.BigDecimal;

public class Overtimetxused extends BaseOvertimetxused {

	private static final long serialVersionUID = 1L;

	/** default constructor */
	public Overtimetxused() {
	}

	/** minimal constructor */
	public Overtimetxused(String otuId) {
		super(otuId);
	}

	/** full constructor */
	public Overtimetxused(String otuId, Leaverequest otuLrId,
			Overtimerequest otuOrId, BigDecimal otuHours, BigDecimal otuDays) {
		super(otuId, otuLrId, otuOrId, otuHours, otuDays);
	}
}
