/*
 * Leave type entity; fields come from BaseLeavetype, and this class only adds the constructors.
 */
package com.hr.examin.domain;

import com.hr.examin.domain.base.BaseLeavetype;

/**
 * 假期种类
 */
public class Leavetype extends BaseLeavetype {

	private static final long serialVersionUID = 1L;

	public Leavetype() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Leavetype(String ltNo) {
		// The leave type number ltNo is the primary key.
		super(ltNo);
	}
}
