/*
 * Salary item definition entity that adds only constructors to BaseEmpsalarydatadef; the second
 * passes esddId up as the primary key.
 */
package com.hr.compensation.domain;

import com.hr.compensation.domain.base.BaseEmpsalarydatadef;

/**
 * 薪资项目定义
 */
public class Empsalarydatadef extends BaseEmpsalarydatadef {
	private static final long serialVersionUID = 1L;

	public Empsalarydatadef() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Empsalarydatadef(String esddId) {
		super(esddId);
	}
}
