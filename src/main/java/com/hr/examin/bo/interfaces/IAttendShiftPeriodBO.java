/*
 * Contract for reading and saving the monthly shift-scheduling period, keyed by year and month.
 */
package com.hr.examin.bo.interfaces;

import com.hr.examin.domain.AttendShiftPeriod;

/**
 * 排班期间（按年月）。
 */
public interface IAttendShiftPeriodBO {

	/**
	 * 年月（"yyyyMM" 或 "yyyy-MM"）的排班期间，没有时为 null。
	 */
	public AttendShiftPeriod loadAttendShiftPeriod(String atts_yearmonth);

	public void saveOrUpdate(AttendShiftPeriod p);
}
