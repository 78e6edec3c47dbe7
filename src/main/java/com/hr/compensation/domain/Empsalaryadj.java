/*
 * Salary adjustment entity that adds only constructors to BaseEmpsalaryadj, which holds the
 * employee, status, effective date and id-based equality.
 */
package com.hr.compensation.domain;

import com.hr.compensation.domain.base.BaseEmpsalaryadj;

/**
 * 调薪记录
 */
public class Empsalaryadj extends BaseEmpsalaryadj {
	private static final long serialVersionUID = 1L;

	public Empsalaryadj() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Empsalaryadj(String id) {
		super(id);
	}
}
