/*
 * Salary account set entity that adds only constructors to BaseEmpsalaryacct, which keeps the
 * fields, id-based equality and the cached hash.
 */
package com.hr.compensation.domain;

import com.hr.compensation.domain.base.BaseEmpsalaryacct;

/**
 * 薪资帐套
 */
public class Empsalaryacct extends BaseEmpsalaryacct {
	private static final long serialVersionUID = 1L;

	public Empsalaryacct() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Empsalaryacct(String id) {
		super(id);
	}
}
