/*
 * Checks DateUtil's differences, additions, month-end conversions, day comparisons and reminder
 * window, using fixed times parsed by at. The cases sit on month ends, the turn of the year or the
 * leap day of 2012, where off-by-one results would show.
 */
package com.hr.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/**
 * The date arithmetic that leave, overtime and attendance rest on.
 */
public class DateUtilTest {

	private static Date at(String text) {
		return DateUtil.parseDateByFormat(text, "yyyy-MM-dd HH:mm");
	}

	@Test
	public void dayDifferenceCountsCalendarDaysAndIgnoresTheTime() {
		// 23:00 to 01:00 is two hours yet counts as one day, because only the calendar dates are
		// compared. An end on the day before gives -1.
		assertEquals(1, DateUtil.dateDiff(at("2012-02-28 23:00"), at("2012-02-29 01:00"), Calendar.DATE));
		assertEquals(2, DateUtil.dateDiff(at("2012-02-28 01:00"), at("2012-03-01 00:30"), Calendar.DATE));
		assertEquals(-1, DateUtil.dateDiff(at("2013-01-01 00:00"), at("2012-12-31 23:59"), Calendar.DATE));
	}

	@Test
	public void hourAndMinuteDifferencesCountElapsedTimeCutTowardsZero() {
		// 08:30 to 16:29 is 7 hours 59 minutes, so HOUR gives 7 and MINUTE gives 479.
		assertEquals(7, DateUtil.dateDiff(at("2012-03-01 08:30"), at("2012-03-01 16:29"), Calendar.HOUR));
		assertEquals(479, DateUtil.dateDiff(at("2012-03-01 08:30"), at("2012-03-01 16:29"), Calendar.MINUTE));
		assertEquals(35, DateUtil.dateTimeDiff("08:30", "09:05", Calendar.MINUTE));
	}

	@Test
	public void addingMonthsKeepsTheDayWhereTheMonthAllows() {
		// January 31 plus one month lands on February 29, the last day of February in the leap
		// year 2012.
		assertEquals(at("2012-02-29 00:00"), DateUtil.yearMonthAdd(at("2012-01-31 00:00"), 1, Calendar.MONTH));
		assertEquals(at("2012-03-01 02:00"), DateUtil.dateTimeAdd(at("2012-02-29 18:00"), 8, Calendar.HOUR));
		assertEquals("2012-03-01", DateUtil.dateTimeAdd("2012-02-29", 1, Calendar.DATE));
	}

	@Test
	public void monthEndsFollowLeapYears() {
		assertEquals(at("2012-02-29 00:00"), DateUtil.convYMToMonEnd("201202"));
		assertEquals(at("2013-02-28 00:00"), DateUtil.convYMToMonEnd("201302"));
		assertEquals("201202", DateUtil.convDateToYM(at("2012-02-29 13:00")));
	}

	@Test
	public void compareAndRangeWorkOnWholeDays() {
		// The result is 1 where the second date is the next day, and 0 for two times on the same
		// day.
		assertEquals(1, DateUtil.compareTwoDay(at("2012-03-01 23:00"), at("2012-03-02 00:00")));
		assertEquals(0, DateUtil.compareTwoDay(at("2012-03-01 23:00"), at("2012-03-01 00:00")));
		// Only days count: 23:59 on the 31st lies inside a range ending at 00:00 that day.
		assertTrue(DateUtil.dateInRange(at("2012-03-31 23:59"), at("2012-03-01 12:00"), at("2012-03-31 00:00")));
		assertFalse(DateUtil.dateInRange(at("2012-04-01 00:00"), at("2012-03-01 00:00"), at("2012-03-31 00:00")));
	}

	@Test
	public void reminderWindowIncludesBothEnds() {
		Date base = at("2012-03-01 10:00");
		// With a 15-day window from March 1, the 16th is reminded and the 17th is not. With the
		// last argument 1, the base day itself is not.
		assertTrue(DateUtil.isDateRemind(at("2012-03-16 00:00"), base, 15, 0));
		assertFalse(DateUtil.isDateRemind(at("2012-03-17 00:00"), base, 15, 0));
		assertFalse(DateUtil.isDateRemind(at("2012-03-01 00:00"), base, 15, 1));
	}
}
