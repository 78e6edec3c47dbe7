/*
 * Holds one attendance shift period as a mutable bean with an id, a year-month string and an
 * integer status, all null until set. Both constructors call initialize, which does nothing here,
 * so a subclass override is the only setup; the id constructor sets the id first.
 */
package com.hr.examin.domain.base;

import com.hr.base.BaseDomain;

import java.io.Serializable;

public abstract class BaseAttendShiftPeriod extends BaseDomain implements Serializable {

	public static String REF = "AttendShiftPeriod";
	public static String PROP_ATTS_ID = "id";
	public static String PROP_ATTS_YEARMONTH = "attsYearMonth";
	public static String PROP_ATTS_STATUS = "attsStatus";

	public BaseAttendShiftPeriod() {
		initialize();
	}

	public BaseAttendShiftPeriod(String id) {
		setId(id);
		initialize();
	}

	protected void initialize() {}

	private String id;

	/**
	 * Kept as free text; no format is checked on set.
	 */
	private String attsYearMonth;
	private Integer attsStatus;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAttsYearMonth() {
		return attsYearMonth;
	}

	public void setAttsYearMonth(String attsYearMonth) {
		this.attsYearMonth = attsYearMonth;
	}

	public Integer getAttsStatus() {
		return attsStatus;
	}

	public void setAttsStatus(Integer attsStatus) {
		this.attsStatus = attsStatus;
	}

}
