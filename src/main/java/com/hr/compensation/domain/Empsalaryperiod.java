/*
 * Salary period entity that adds only a serial id and two constructors; the second hands the
 * primary key to BaseEmpsalaryperiod.
 */
package com.hr.compensation.domain;

import com.hr.compensation.domain.base.BaseEmpsalaryperiod;

/**
 * 薪资期间（发放状态）
 */
public class Empsalaryperiod extends BaseEmpsalaryperiod {
	private static final long serialVersionUID = 1L;

	public Empsalaryperiod() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Empsalaryperiod(String id) {
		super(id);
	}
}
