/*
 * Leave calendar entity; fields come from BaseLeavecalendar, and this class only adds
 * constructors.
 */
package com.hr.examin.domain;

import com.hr.examin.domain.base.BaseLeavecalendar;

/**
 * 假期日历
 */
public class Leavecalendar extends BaseLeavecalendar {

	private static final long serialVersionUID = 1L;

	public Leavecalendar() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Leavecalendar(String id) {
		super(id);
	}
}
