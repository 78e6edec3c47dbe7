/*
 * Salary account version entity. The fields, equality by id and the cached hash live in
 * BaseEmpsalaryacctversion; this class adds only constructors.
 */
package com.hr.compensation.domain;

import com.hr.compensation.domain.base.BaseEmpsalaryacctversion;

/**
 * 薪资帐套版本
 */
public class Empsalaryacctversion extends BaseEmpsalaryacctversion {
	private static final long serialVersionUID = 1L;

	public Empsalaryacctversion() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Empsalaryacctversion(String id) {
		super(id);
	}
}
