package com.hr.examin.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.Location;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class for the Leavecalendar domain object: a day that the calendar of one location (or of
 * every location) marks as a day off or a working day, against the usual weekday rule.
 */
public abstract class BaseLeavecalendar extends BaseDomain implements Serializable {

	public static String REF = "Leavecalendar";
	public static String PROP_ID = "id";
	public static String PROP_LC_DATE = "lcDate";
	public static String PROP_LC_SIGN = "lcSign";
	public static String PROP_LC_LOCATION_NO = "lcLocationNo";

	// constructors
	public BaseLeavecalendar() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseLeavecalendar(String id) {
		this.setId(id);
		initialize();
	}

	protected void initialize() {
	}

	private String id;
	private Date lcDate;
	/** 1 休息日，0 工作日 */
	private Integer lcSign;

	// many to one: null for every location
	private Location lcLocationNo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Date getLcDate() {
		return lcDate;
	}

	public void setLcDate(Date lcDate) {
		this.lcDate = lcDate;
	}

	/**
	 * Only 1 and 0 are defined. Compare with equals, since unboxing a null sign throws.
	 */
	public Integer getLcSign() {
		return lcSign;
	}

	public void setLcSign(Integer lcSign) {
		this.lcSign = lcSign;
	}

	/**
	 * A lookup for one location has to consider both the rows for that location and the rows with
	 * no location, which apply to every location.
	 */
	public Location getLcLocationNo() {
		return lcLocationNo;
	}

	public void setLcLocationNo(Location lcLocationNo) {
		this.lcLocationNo = lcLocationNo;
	}
}
