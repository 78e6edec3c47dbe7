/*
 * Punch record entity; all fields and accessors come from BaseAttdoriginaldata, and this class
 * only adds constructors.
 */
package com.hr.examin.domain;

import com.hr.examin.domain.base.BaseAttdoriginaldata;

/**
 * 考勤原始打卡记录
 */
public class Attdoriginaldata extends BaseAttdoriginaldata {

	private static final long serialVersionUID = 1L;

	public Attdoriginaldata() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Attdoriginaldata(String aodId) {
		// Sets only the key; every other field stays null.
		super(aodId);
	}
}
