/*
 * Overtime type entity; fields come from BaseOvertimetype, and this class only adds the
 * constructors.
 */
package com.hr.examin.domain;

import com.hr.examin.domain.base.BaseOvertimetype;

/**
 * 加班种类
 */
public class Overtimetype extends BaseOvertimetype {

	private static final long serialVersionUID = 1L;

	public Overtimetype() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Overtimetype(String otNo) {
		// The overtime type number otNo is the primary key.
		super(otNo);
	}
}
