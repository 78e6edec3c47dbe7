package com.hr.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;

/**
 * 日期工具类。
 * <p>
 * Integer "type" / "field" arguments are java.util.Calendar field constants: 1 = YEAR,
 * 2 = MONTH, 5 = DATE (days), 10 = HOUR, 11 = HOUR_OF_DAY, 12 = MINUTE, 13 = SECOND.
 * Dates without a time ("yyyy-MM-dd") are at 00:00:00.000 of that day.
 */
public class DateUtil {

	private static final String FORMAT_DATE = "yyyy-MM-dd";

	private static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

	/** Patterns tried, in this order, when a text date carries no pattern of its own. */
	private static final String[] FLEXIBLE_FORMATS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
			"yyyy-MM-dd", "HH:mm:ss", "HH:mm" };

	/**
	 * Compares the dates only (time ignored).
	 * @return 1 when date1 is a day before date2, -1 when it is after, 0 on the same day
	 */
	public static int compareTwoDay(Date date1, Date date2) {
		// Both sides are moved to midnight first, so only the days are compared.
		int diff = convDateTimeToDate(date1).compareTo(convDateTimeToDate(date2));
		// The sign is the reverse of compareTo: 1 means date1 is the earlier day.
		// compareTwoDay(2012-03-01 23:00, 2012-03-02 01:00) is 1.
		return diff < 0 ? 1 : (diff > 0 ? -1 : 0);
	}

	/**
	 * Compares two moments to the millisecond.
	 * @return 1 when time1 is earlier than time2, -1 when it is later, 0 when equal
	 */
	public static int compareTwoTime(Date time1, Date time2) {
		int diff = time1.compareTo(time2);
		return diff < 0 ? 1 : (diff > 0 ? -1 : 0);
	}

	/**
	 * 去掉时分秒：the same day at 00:00:00.000; null gives null.
	 */
	public static Date convDateTimeToDate(Date date) {
		if (date == null) {
			return null;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		clearTime(cal);
		return cal.getTime();
	}

	/**
	 * @return the year and month as "yyyyMM", e.g. 2012-03-15 gives "201203"
	 */
	public static String convDateToYM(Date date) {
		return formatDateToS(date, "yyyyMM");
	}

	/**
	 * @param yearMonth "yyyyMM"
	 * @return the last day of that month, at 00:00
	 */
	public static Date convYMToMonEnd(String yearMonth) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(convYMToMonFirst(yearMonth));
		// getActualMaximum follows the month's length: "201202" gives 2012-02-29, and "201302"
		// gives 2013-02-28.
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		return cal.getTime();
	}

	/**
	 * @param yearMonth "yyyyMM"
	 * @return the first day of that month, at 00:00
	 */
	public static Date convYMToMonFirst(String yearMonth) {
		// Missing day and time fields default to day 1 at 00:00.
		return parseDateByFormat(yearMonth, "yyyyMM");
	}

	/**
	 * @return the last day of the month given as "yyyyMM", at 00:00
	 */
	public static Date getLastDayOfMonth(String yearMonth) {
		return convYMToMonEnd(yearMonth);
	}

	/**
	 * Adds days, keeping the time of day. A negative count goes back.
	 */
	public static Date dateAdd(Date date, int days) {
		return dateTimeAdd(date, days, Calendar.DATE);
	}

	/**
	 * Adds an amount of a Calendar field, e.g. dateTimeAdd(d, 8, Calendar.HOUR) adds 8 hours and
	 * dateTimeAdd(d, -1, Calendar.MONTH) goes back one month. A null date gives null.
	 */
	public static Date dateTimeAdd(Date date, int amount, int field) {
		if (date == null) {
			return null;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(field, amount);
		return cal.getTime();
	}

	/**
	 * The text version of dateTimeAdd: the result has the same pattern as the input, e.g.
	 * ("2012-01-31", 1, Calendar.DATE) gives "2012-02-01".
	 */
	public static String dateTimeAdd(String date, int amount, int field) {
		String pattern = findFormat(date);
		if (pattern == null) {
			throw new IllegalArgumentException("Unparseable date: " + date);
		}
		Date result = dateTimeAdd(parseStrict(date.trim(), pattern), amount, field);
		return formatDateToS(result, pattern);
	}

	/**
	 * Adds years or months (field Calendar.YEAR or Calendar.MONTH), keeping the day where the
	 * month allows it: 2012-01-31 plus one month is 2012-02-29.
	 */
	public static Date yearMonthAdd(Date date, int amount, int field) {
		return dateTimeAdd(date, amount, field);
	}

	/**
	 * The difference date2 - date1 in units of a Calendar field. Calendar.DATE, MONTH, YEAR (and
	 * WEEK_OF_YEAR) count whole units between the two days, ignoring the time of day, so
	 * (2012-01-01 23:00, 2012-01-02 01:00, DATE) is 1. HOUR, MINUTE, SECOND and MILLISECOND
	 * count the elapsed time, truncated towards zero. Negative when date2 is before date1.
	 */
	public static int dateDiff(Date date1, Date date2, int field) {
		switch (field) {
		case Calendar.YEAR:
			// ChronoUnit counts only complete units. From 2012-01-31, 2012-02-29 is 0 months and
			// 2012-03-01 is 1.
			return (int) ChronoUnit.YEARS.between(toLocalDate(date1), toLocalDate(date2));
		case Calendar.MONTH:
			return (int) ChronoUnit.MONTHS.between(toLocalDate(date1), toLocalDate(date2));
		case Calendar.WEEK_OF_YEAR:
		case Calendar.WEEK_OF_MONTH:
			return (int) ChronoUnit.WEEKS.between(toLocalDate(date1), toLocalDate(date2));
		case Calendar.DATE:
		case Calendar.DAY_OF_YEAR:
		case Calendar.DAY_OF_WEEK:
			return (int) ChronoUnit.DAYS.between(toLocalDate(date1), toLocalDate(date2));
		case Calendar.HOUR:
		case Calendar.HOUR_OF_DAY:
			// Counts elapsed milliseconds, so across a daylight-saving change a calendar day may
			// count 23 or 25 hours.
			return (int) ((date2.getTime() - date1.getTime()) / (60L * 60 * 1000));
		case Calendar.MINUTE:
			return (int) ((date2.getTime() - date1.getTime()) / (60L * 1000));
		case Calendar.SECOND:
			return (int) ((date2.getTime() - date1.getTime()) / 1000L);
		case Calendar.MILLISECOND:
			return (int) (date2.getTime() - date1.getTime());
		default:
			throw new IllegalArgumentException("Unsupported Calendar field: " + field);
		}
	}

	/**
	 * dateDiff for text dates ("yyyy-MM-dd", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss").
	 */
	public static int dateDiff(String date1, String date2, int field) {
		return dateDiff(parseFlexible(date1), parseFlexible(date2), field);
	}

	/**
	 * The difference of two times of day ("HH:mm" or "HH:mm:ss", or full date texts) in units of
	 * a Calendar field, time2 - time1; e.g. ("08:30", "09:05", Calendar.MINUTE) gives 35.
	 */
	public static int dateTimeDiff(String time1, String time2, int field) {
		// A time alone parses to 1970-01-01 at that time. Pass two times of day or two full dates;
		// mixing them measures from 1970.
		return dateDiff(parseFlexible(time1), parseFlexible(time2), field);
	}

	/**
	 * @return the number of days from date1 to date2 (date2 - date1), times of day ignored
	 */
	public static int getDateDiffByDay(Date date1, Date date2) {
		return dateDiff(date1, date2, Calendar.DATE);
	}

	/**
	 * True when the day of date lies from startDate to endDate, both days included. A null
	 * bound gives false.
	 */
	public static boolean dateInRange(Date date, Date startDate, Date endDate) {
		if (date == null || startDate == null || endDate == null) {
			return false;
		}
		// compareTwoDay(a, b) >= 0 means a is not a later day than b. Together the two checks give
		// start <= date <= end.
		return compareTwoDay(startDate, date) >= 0 && compareTwoDay(date, endDate) >= 0;
	}

	/**
	 * 日期提醒：true when the day of date falls within the window that starts startOffset days
	 * after baseDate and ends days days after baseDate, both ends included. For example
	 * (date, today, 15, 0) checks today through today + 15.
	 */
	public static boolean isDateRemind(Date date, Date baseDate, Integer days, int startOffset) {
		if (date == null || baseDate == null || days == null) {
			return false;
		}
		// With baseDate 2012-03-01, startOffset 0 and days 15, this is true from 2012-03-01
		// through 2012-03-16. Time of day is ignored because dateInRange compares days.
		return dateInRange(date, dateAdd(baseDate, startOffset), dateAdd(baseDate, days));
	}

	/**
	 * @return "yyyy-MM-dd"; "" for null
	 */
	public static String formatDate(Date date) {
		return formatDateToS(date, FORMAT_DATE);
	}

	/**
	 * @return "yyyy-MM-dd HH:mm:ss"; "" for null
	 */
	public static String formatDateTime(Date date) {
		return formatDateToS(date, FORMAT_DATE_TIME);
	}

	/**
	 * Formats with a SimpleDateFormat pattern; "" for null.
	 */
	public static String formatDateToS(Date date, String pattern) {
		if (date == null) {
			return "";
		}
		// A new SimpleDateFormat on each call, because one instance must not be shared between
		// threads.
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * Re-formats a text date or time ("yyyy-MM-dd[ HH:mm[:ss]]" or "HH:mm[:ss]") with the given
	 * pattern, e.g. ("8:05", "HH:mm") gives "08:05". Blank gives "".
	 */
	public static String formatDateToS(String date, String pattern) {
		if (StringUtils.isBlank(date)) {
			return "";
		}
		return formatDateToS(parseFlexible(date), pattern);
	}

	/**
	 * @return today as "yyyy-MM-dd"
	 */
	public static String formatTodayDate() {
		return formatDate(new Date());
	}

	/**
	 * @return today (now) formatted with the pattern, e.g. "yyyy-MM"
	 */
	public static String formatTodayToS(String pattern) {
		return formatDateToS(new Date(), pattern);
	}

	/**
	 * Shows a leave start or end. With a shift's comma-separated session descriptions and a
	 * segment number it gives the day and that segment's description ("2012-03-01 上午");
	 * otherwise the day and time ("2012-03-01 08:30").
	 */
	public static String formatDateByApm(String sessionDesc, Date date, Integer apm) {
		if (StringUtils.isNotEmpty(sessionDesc) && apm != null) {
			String[] descs = sessionDesc.split(",");
			// apm is a 0-based index into the comma-separated list. An index out of range falls
			// back to the date-and-time format.
			if (apm.intValue() >= 0 && apm.intValue() < descs.length) {
				return formatDate(date) + " " + descs[apm.intValue()];
			}
		}
		return formatDateToS(date, "yyyy-MM-dd HH:mm");
	}

	/** @return the year, e.g. 2012 */
	public static int getYear(Date date) {
		return getField(date, Calendar.YEAR);
	}

	/** @return the month, 1 to 12 */
	public static int getMonth(Date date) {
		return getField(date, Calendar.MONTH) + 1;
	}

	/** @return the day of the month, 1 to 31 */
	public static int getDay(Date date) {
		return getField(date, Calendar.DAY_OF_MONTH);
	}

	/** @return the hour of the day, 0 to 23 */
	public static int getHour(Date date) {
		return getField(date, Calendar.HOUR_OF_DAY);
	}

	/** @return the minute, 0 to 59 */
	public static int getMinute(Date date) {
		return getField(date, Calendar.MINUTE);
	}

	/**
	 * @return a new calendar on the first day of cal's month, at 00:00
	 */
	public static Calendar getFirstDayInMonth(Calendar cal) {
		Calendar result = (Calendar) cal.clone();
		clearTime(result);
		result.set(Calendar.DAY_OF_MONTH, 1);
		return result;
	}

	/**
	 * @return a new calendar on the last day of cal's month, at 00:00
	 */
	public static Calendar getLastDayInMonth(Calendar cal) {
		Calendar result = getFirstDayInMonth(cal);
		result.set(Calendar.DAY_OF_MONTH, result.getActualMaximum(Calendar.DAY_OF_MONTH));
		return result;
	}

	/**
	 * @return a new calendar on December 31 of cal's year, at 00:00
	 */
	public static Calendar getLastDayInYear(Calendar cal) {
		Calendar result = (Calendar) cal.clone();
		clearTime(result);
		result.set(Calendar.MONTH, Calendar.DECEMBER);
		result.set(Calendar.DAY_OF_MONTH, 31);
		return result;
	}

	/** @return the first day of date's month, at 00:00 */
	public static Date getYearMonthFirstDay(Date date) {
		return getFirstDayInMonth(toCalendar(date)).getTime();
	}

	/** @return the last day of date's month, at 00:00 */
	public static Date getYearMonthEndDay(Date date) {
		return getLastDayInMonth(toCalendar(date)).getTime();
	}

	/** @return the first day of date's quarter (Jan 1, Apr 1, Jul 1 or Oct 1), at 00:00 */
	public static Date getQuarterFirstDay(Date date) {
		Calendar cal = getFirstDayInMonth(toCalendar(date));
		// Integer division takes the 0-based month down to its quarter's first month: May (4)
		// becomes 3, which is April.
		cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) / 3 * 3);
		return cal.getTime();
	}

	/** @return the first day of date's half year (Jan 1 or Jul 1), at 00:00 */
	public static Date getHalfYearFirstDay(Date date) {
		Calendar cal = getFirstDayInMonth(toCalendar(date));
		// The same for half years: August (7) becomes 6, which is July.
		cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) / 6 * 6);
		return cal.getTime();
	}

	/** @return January 1 of date's year, at 00:00 */
	public static Date getYearFirstDay(Date date) {
		return getYearFirstDay(getYear(date));
	}

	/** @return January 1 of the year, at 00:00 */
	public static Date getYearFirstDay(int year) {
		Calendar cal = Calendar.getInstance();
		// clear() zeroes the time and milliseconds. Without it they would keep the values of the
		// current moment.
		cal.clear();
		cal.set(year, Calendar.JANUARY, 1);
		return cal.getTime();
	}

	/** @return December 31 of date's year, at 00:00 */
	public static Date getYearEndDay(Date date) {
		return getYearEndDay(getYear(date));
	}

	/** @return December 31 of the year, at 00:00 */
	public static Date getYearEndDay(int year) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, Calendar.DECEMBER, 31);
		return cal.getTime();
	}

	/** @return January 1 of the year after the given one, at 00:00 */
	public static Date getNextYearFirstDay(int year) {
		return getYearFirstDay(year + 1);
	}

	/**
	 * Parses "yyyy-MM-dd".
	 * @throws IllegalArgumentException when the text is blank or not such a date
	 */
	public static Date parseDate(String date) {
		if (StringUtils.isBlank(date)) {
			throw new IllegalArgumentException("Empty date");
		}
		SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE);
		sdf.setLenient(false);
		Date result = sdf.parse(date.trim(), new ParsePosition(0));
		if (result == null) {
			throw new IllegalArgumentException("Unparseable date: " + date);
		}
		return result;
	}

	/**
	 * Parses with the pattern. A null or blank text gives null.
	 * @throws IllegalArgumentException when the text does not match the pattern
	 */
	public static Date parseDateByFormat(String date, String pattern) {
		if (StringUtils.isBlank(date)) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		sdf.setLenient(false);
		Date result = sdf.parse(date.trim(), new ParsePosition(0));
		if (result == null) {
			throw new IllegalArgumentException("Unparseable date: " + date + " (" + pattern + ")");
		}
		return result;
	}

	/**
	 * Parses with the pattern and never throws: a blank or unparseable text gives null.
	 */
	public static Date parseDateNoEx(String date, String pattern) {
		try {
			return parseDateByFormat(date, pattern);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/**
	 * Strict check-and-parse: the whole text must be a valid date in the pattern ("2012-13" or
	 * "2012-1x" for "yyyy-MM" give null). Never throws.
	 */
	public static Date parseDateStrNoEx(String date, String pattern) {
		if (StringUtils.isBlank(date)) {
			return null;
		}
		return parseStrict(date.trim(), pattern);
	}

	/**
	 * Parses "yyyy-MM-dd", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss" into a calendar.
	 * @throws IllegalArgumentException when the text is none of these
	 */
	public static Calendar parseDateTime(String dateTime) {
		return toCalendar(parseFlexible(dateTime));
	}

	/**
	 * The day of date at the given time. The hour may pass 23: hour 24 is 00:00 and hour 27 is
	 * 03:00 of the next day.
	 */
	public static Date parseDateTimeToD(Date date, int hour, int minute, int second) {
		Calendar cal = toCalendar(date);
		clearTime(cal);
		// Calendar is lenient by default, so an hour past 23 carries into the next day.
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, minute);
		cal.set(Calendar.SECOND, second);
		return cal.getTime();
	}

	/**
	 * jxl reads Excel dates as GMT. This returns the moment whose local date and time show the
	 * same fields as the GMT ones, so an Excel "2012-03-01 08:00" stays 2012-03-01 08:00 here.
	 */
	public static Date parseDateByFormatGMT(Date gmtDate) {
		if (gmtDate == null) {
			return null;
		}
		Calendar gmt = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		gmt.setTime(gmtDate);
		Calendar local = Calendar.getInstance();
		// Without clear() the current moment's milliseconds would remain until they are set below.
		local.clear();
		local.set(gmt.get(Calendar.YEAR), gmt.get(Calendar.MONTH), gmt.get(Calendar.DAY_OF_MONTH),
				gmt.get(Calendar.HOUR_OF_DAY), gmt.get(Calendar.MINUTE), gmt.get(Calendar.SECOND));
		// Calendar.set(y, m, d, h, mi, s) has no millisecond argument, so milliseconds are copied
		// separately.
		local.set(Calendar.MILLISECOND, gmt.get(Calendar.MILLISECOND));
		return local.getTime();
	}

	private static int getField(Date date, int field) {
		return toCalendar(date).get(field);
	}

	private static Calendar toCalendar(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}

	private static void clearTime(Calendar cal) {
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
	}

	/** Works for java.sql.Date too, whose toInstant() is unsupported. */
	private static LocalDate toLocalDate(Date date) {
		Calendar cal = toCalendar(date);
		// Fields are read in the default time zone, so the result is the local calendar day.
		return LocalDate.of(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
				cal.get(Calendar.DAY_OF_MONTH));
	}

	/** Non-lenient parse of the whole text; null when it does not match. */
	private static Date parseStrict(String date, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		// Non-lenient parsing rejects out-of-range fields, such as month 13 or February 30,
		// instead of rolling them over.
		sdf.setLenient(false);
		ParsePosition pos = new ParsePosition(0);
		Date result = sdf.parse(date, pos);
		// SimpleDateFormat stops at the first character it cannot use. Checking the position
		// rejects trailing text, such as "2012-01-01 08:00" against "yyyy-MM-dd".
		if (result == null || pos.getIndex() != date.length()) {
			return null;
		}
		return result;
	}

	/** The first of FLEXIBLE_FORMATS that parses the whole text, or null. */
	private static String findFormat(String date) {
		if (StringUtils.isBlank(date)) {
			return null;
		}
		// The first full match wins. dateTimeAdd formats its result with that same pattern, so the
		// output keeps the input's shape.
		for (String pattern : FLEXIBLE_FORMATS) {
			if (parseStrict(date.trim(), pattern) != null) {
				return pattern;
			}
		}
		return null;
	}

	private static Date parseFlexible(String date) {
		String pattern = findFormat(date);
		if (pattern == null) {
			throw new IllegalArgumentException("Unparseable date: " + date);
		}
		return parseStrict(date.trim(), pattern);
	}
}
