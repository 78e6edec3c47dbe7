/*
 * Monthly attendance entity; fields and accessors come from BaseAttendmonthly, and this class only
 * adds constructors.
 */
package com.hr.examin.domain;

import com.hr.examin.domain.base.BaseAttendmonthly;

/**
 * 月考勤汇总
 */
public class Attendmonthly extends BaseAttendmonthly {

	private static final long serialVersionUID = 1L;

	public Attendmonthly() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Attendmonthly(String id) {
		super(id);
	}
}
