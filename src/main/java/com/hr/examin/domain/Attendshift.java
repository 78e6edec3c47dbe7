/*
 * Shift entity that adds one unmapped field, shiftDate, on top of the mapped fields from
 * BaseAttendshift.
 */
package com.hr.examin.domain;

import com.hr.examin.domain.base.BaseAttendshift;

/**
 * 班次。shiftDate 不映射，只在按时间取班次时带上排班日期（yyyy-MM-dd）给页面。
 */
public class Attendshift extends BaseAttendshift {

	private static final long serialVersionUID = 1L;

	/** 排班日期（yyyy-MM-dd），不映射 */
	private String shiftDate;

	public String getShiftDate() {
		return shiftDate;
	}

	/**
	 * Stores the string as given, without checking the yyyy-MM-dd format; it is never persisted.
	 */
	public void setShiftDate(String shiftDate) {
		this.shiftDate = shiftDate;
	}

	public Attendshift() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Attendshift(String id) {
		super(id);
	}
}
