/*
 * Employee shift entity; all fields come from BaseEmpshift, and this class only adds constructors.
 */
package com.hr.examin.domain;

import com.hr.examin.domain.base.BaseEmpshift;

/**
 * 员工排班
 */
public class Empshift extends BaseEmpshift {

	private static final long serialVersionUID = 1L;

	public Empshift() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Empshift(String id) {
		super(id);
	}
}
