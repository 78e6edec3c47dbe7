/*
 * Declares one report query over a year range and a month name.
 */
package com.hr.report.bo;

import java.util.List;

public interface IExaminReportBo {
	public List getAlltendMlyObjects(String yearStart, String yearEnd,
			String monthName );
}
