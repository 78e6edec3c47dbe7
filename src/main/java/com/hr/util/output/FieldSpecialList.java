package com.hr.util.output;

import com.hr.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds column lists whose columns depend on the data, such as one column per day.
 */
public class FieldSpecialList {

	/**
	 * One text column per day from startDate to endDate, both included. Column i shows element i
	 * of the list property listName ("workHourStr[0]", "workHourStr[1]", ...) under the heading
	 * "MM-dd" of its day.
	 */
	public static List<FieldOperate> getMonthList(Date startDate, Date endDate, String listName, int colWidth) {
		List<FieldOperate> result = new ArrayList<FieldOperate>();
		// Plus one because both ends count: from the 1st to the 3rd gives 3 columns. A count of
		// zero or less gives an empty list.
		int days = DateUtil.getDateDiffByDay(startDate, endDate) + 1;
		for (int i = 0; i < days; i++) {
			Date day = DateUtil.dateAdd(startDate, i);
			// The heading has no year, so a range longer than a year repeats headings.
			result.add(new FieldOperate(listName + "[" + i + "]", DateUtil.formatDateToS(day, "MM-dd"), "string",
					null, colWidth));
		}
		return result;
	}
}
