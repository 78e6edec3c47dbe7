package com.hr.util;

import com.hr.configuration.domain.Location;
import com.hr.examin.domain.Leavecalendar;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.Period;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 通用小工具：数值舍入、工龄/年龄、工作日、编码转换等。
 */
public class MyTools {

	/** Type flag asking for a BigDecimal value (e.g. when reading decrypted salary columns). */
	public static final String BIGDECIMAL = "BigDecimal";

	/**
	 * Joins the items with the separator char; null items show as "".
	 */
	public static String arrayToStr(Object[] items, char separator) {
		if (items == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			if (i > 0) {
				sb.append(separator);
			}
			sb.append(items[i] == null ? "" : items[i].toString());
		}
		return sb.toString();
	}

	/**
	 * Rounds half up to the given number of decimals: round(2.345, 2) is 2.35, round(7.5, 0) is 8.
	 */
	public static double round(double value, int scale) {
		// valueOf takes the double's shortest decimal text, so 2.345 is exactly 2.345 here and
		// rounds to 2.35.
		return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * Rounds down to the given number of decimals: floor(1.99, 0) is 1.0, floor(-0.5, 0) is -1.0.
	 */
	public static double floor(double value, int scale) {
		// ROUND_FLOOR goes toward negative infinity, not toward zero.
		return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_FLOOR).doubleValue();
	}

	/**
	 * @return a random id of 32 hex digits
	 */
	public static String getUUID() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	/**
	 * 周岁：the whole years from the birth date to today; null gives null.
	 */
	public static Integer getAge(Date birthDate) {
		if (birthDate == null) {
			return null;
		}
		// A birth date after today gives a negative age.
		return Period.between(toLocalDate(birthDate), LocalDate.now()).getYears();
	}

	/**
	 * 年限（档案统计用）：the years from startDate to endDate as a decimal, whole months counted as
	 * twelfths, e.g. 3 years 6 months gives 3.5. A null startDate gives 0.
	 */
	public static float getWorkYearProfile(Date startDate, Date endDate) {
		if (startDate == null || endDate == null) {
			return 0f;
		}
		Period p = Period.between(toLocalDate(startDate), toLocalDate(endDate));
		// Leftover days are dropped: 3 years 6 months 29 days gives 3.5; an end before the start
		// gives a negative value.
		return p.getYears() + p.getMonths() / 12f;
	}

	/**
	 * 工龄（薪资、年假用）：the service from startDate to endDate, both days included, as
	 * years + months / 100; 4 years 11 months gives 4.11. Remaining days make one more month when
	 * they reach leaveDigit days (null or 0: remaining days are dropped). Service ending before
	 * it starts gives a negative value; a null date gives 0.
	 */
	public static Double getWorkYearSalary(Date startDate, Date endDate, Integer leaveDigit) {
		if (startDate == null || endDate == null) {
			return 0.0;
		}
		LocalDate start = toLocalDate(startDate);
		// Adding a day counts the end date: January 1 to December 31 is one full year.
		LocalDate end = toLocalDate(endDate).plusDays(1);
		int sign = 1;
		// Swapping keeps the Period positive, so months / 12 and months % 12 share a sign; the
		// sign is put back at the end.
		if (end.isBefore(start)) {
			LocalDate tmp = start;
			start = end;
			end = tmp;
			sign = -1;
		}
		Period p = Period.between(start, end);
		int months = p.getYears() * 12 + p.getMonths();
		// With leaveDigit 15, 4 years 10 months 20 days counts 59 months.
		if (leaveDigit != null && leaveDigit.intValue() > 0 && p.getDays() >= leaveDigit.intValue()) {
			months++;
		}
		// Months become hundredths, not twelfths: 59 months gives 4 + 0.11 = 4.11, and 10 months
		// gives 0.1, the same double as 0.10.
		BigDecimal value = BigDecimal.valueOf(months / 12).add(BigDecimal.valueOf(months % 12, 2));
		return sign * value.doubleValue();
	}

	/**
	 * 工作日天数 from startDate to endDate, both included. Monday to Friday are working days
	 * unless the calendar says otherwise for that day: an entry with lcSign 1 marks a day off,
	 * lcSign 0 a working day. Entries without a location apply to every location, others only to
	 * the given one. An end before the start gives 0.
	 */
	public static int getWorkDays(Date startDate, Date endDate, List<Leavecalendar> calendars, Location location) {
		Map<LocalDate, Boolean> special = new HashMap<LocalDate, Boolean>();
		if (calendars != null) {
			for (Leavecalendar lc : calendars) {
				if (lc.getLcDate() == null || lc.getLcSign() == null) {
					continue;
				}
				Location lcLocation = lc.getLcLocationNo();
				// An entry tied to a location is skipped when no location is given.
				if (lcLocation != null && (location == null || !lcLocation.getId().equals(location.getId()))) {
					continue;
				}
				// A later entry for the same date replaces an earlier one; any lcSign other than 0
				// marks a day off.
				special.put(toLocalDate(lc.getLcDate()), Boolean.valueOf(lc.getLcSign().intValue() == 0));
			}
		}
		int days = 0;
		LocalDate end = toLocalDate(endDate);
		for (LocalDate d = toLocalDate(startDate); !d.isAfter(end); d = d.plusDays(1)) {
			Boolean working = special.get(d);
			if (working == null) {
				// ISO numbering: Monday is 1 and Friday 5.
				working = Boolean.valueOf(d.getDayOfWeek().getValue() <= 5);
			}
			if (working.booleanValue()) {
				days++;
			}
		}
		return days;
	}

	/**
	 * For editing a .properties file: turns its unicode escapes (\\uXXXX) into the characters.
	 */
	public static String unicode2gbk(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		int i = 0;
		while (i < text.length()) {
			char c = text.charAt(i);
			if (c == '\\' && i + 1 < text.length() && text.charAt(i + 1) == 'u' && isHex(text, i + 2)) {
				// The four hex digits give one UTF-16 unit; a character outside the BMP comes as
				// two escapes and is rebuilt from both.
				sb.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
				i += 6;
			} else if (c == '\\' && i + 1 < text.length()) {
				// keeps other escapes (e.g. "\\\\" or "\\:") as they are
				sb.append(c).append(text.charAt(i + 1));
				i += 2;
			} else {
				sb.append(c);
				i++;
			}
		}
		return sb.toString();
	}

	/**
	 * The reverse of unicode2gbk: every non-ASCII character becomes a \\uXXXX escape, as a
	 * .properties file needs.
	 */
	public static String gbk2unicode(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c > 0x7f) {
				// Lowercase hex; a character outside the BMP is two chars and becomes two escapes.
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	private static boolean isHex(String text, int from) {
		if (from + 4 > text.length()) {
			return false;
		}
		for (int i = from; i < from + 4; i++) {
			if (Character.digit(text.charAt(i), 16) < 0) {
				return false;
			}
		}
		return true;
	}

	/** Works for java.sql.Date too, whose toInstant() is unsupported. */
	private static LocalDate toLocalDate(Date date) {
		// The default time zone decides the day, so it is the local calendar day of the instant.
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return LocalDate.of(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
	}
}
