/*
 * Works out attendance-month date ranges from the sys.examin.month.sum setting, and does minute
 * arithmetic on shift session strings. All period methods go through getPeriod, which ends a month
 * on the day before the next month's start as given by getPeriodStart; getExaminMonth finds the
 * month whose period holds a date. Session methods turn "H:mm-H:mm" lists into pairs of minutes
 * counted from midnight of the attendance date with parseSegments, and often sort and merge them
 * with normalize. They then work on those pairs and write the result back with formatSegments.
 * Dates become minute offsets from that midnight through minutesFrom, so next-day times exceed
 * 1440. The class keeps no mutable state.
 */
package com.hr.examin.bo;

import com.hr.base.Constants;
import com.hr.examin.action.beans.Minutes;
import com.hr.examin.domain.Attendshift;
import com.hr.examin.domain.Empshift;
import com.hr.examin.domain.Leavetype;
import com.hr.examin.domain.Overtimerequest;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.DateUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * 考勤日期与班次时段的工具。
 * <p>
 * 考勤期间：系统参数 sys.examin.month.sum 形如 "1-1"，"-" 后为考勤月开始的日子，"-" 前为 1 时考勤月
 * 从本月的这一天开始，为 0 时从上月的这一天开始；考勤月到下一个考勤月开始的前一天为止。例如 "1-1" 为
 * 自然月，"0-26" 时 2012-03 的考勤月为 2012-02-26 到 2012-03-25，"1-26" 时为 2012-03-26 到
 * 2012-04-25。参数为空或没有 "-" 时按 "1-1"。
 * <p>
 * 班次时段(attsSession 等)：逗号分隔的 "开始-结束" 时段，如 "08:00-12:00,13:00-17:00"，时间为距考勤日期
 * 0 点的时分，超过 24 点的为次日（如 "22:00-30:00" 到次日 6 点）。
 */
public class ExaminDateUtil {

	/** 统计周期：年（报表的 selectType） */
	public static final String SHOW_YEAR = "year";

	/**
	 * selectType value that groups three attendance months; halfYear groups six.
	 */
	private static final String SHOW_QUARTER = "quarter";

	private static final String SHOW_HALF_YEAR = "halfYear";

	/** 每天的默认工作小时数 */
	private static final double DEFAULT_HOURS_PER_DAY = 8.0;

	/** 一个时段 "H:mm-H:mm" */
	private static final Pattern SEGMENT = Pattern.compile("(\\d{1,2}):(\\d{2})\\s*-\\s*(\\d{1,2}):(\\d{2})");

	/** 时段中能写出的最大分钟数(99:59) */
	private static final int MAX_MINUTES = 99 * 60 + 59;

	// ------------------------------------------------------------ 考勤期间

	/**
	 * date 所在考勤月的起止日期。
	 * @param config sys.examin.month.sum
	 * @return {开始日期, 结束日期}
	 */
	public static Date[] getDateArray(Date date, String config) {
		// Finds which attendance month the date falls in, which can differ from its calendar
		// month, then returns that month's bounds.
		int[] ym = getExaminMonth(date, config);
		return getPeriod(ym[0], ym[1], config);
	}

	/**
	 * 考勤月 yearMonth（"yyyy-MM"，也可为 "yyyy-MM-dd" 或 "yyyyMM"）的起止日期。
	 * @return {开始日期, 结束日期}
	 */
	public static Date[] getDateArray(String yearMonth, String config) {
		// Any day part of "yyyy-MM-dd" is ignored, so the result is the whole attendance month.
		int[] ym = parseYearMonth(yearMonth);
		return getPeriod(ym[0], ym[1], config);
	}

	/**
	 * 按统计周期划分 [startDate, endDate]：首项为第一个周期开始的前一天，其后依次为各周期的结束日期。
	 * 周期由考勤月组成：月为1个，季度为3个，半年为6个，年为12个（按考勤月的月份对齐到季度、半年、年）。
	 * @param selectType "month"、"quarter"、"halfYear"、"year"
	 * @param monthSum sys.examin.month.sum；不给时按自然月
	 */
	public static Date[] getDateArray(String selectType, Date startDate, Date endDate, String... monthSum) {
		// Only the first vararg is read; null or none gives natural months through parseMonthSum's
		// default.
		String config = monthSum != null && monthSum.length > 0 ? monthSum[0] : null;
		// Any other selectType, including "month" or null, gives one attendance month per period.
		int step = 1;
		if (SHOW_QUARTER.equals(selectType)) {
			step = 3;
		} else if (SHOW_HALF_YEAR.equals(selectType)) {
			step = 6;
		} else if (SHOW_YEAR.equals(selectType)) {
			step = 12;
		}
		int[] first = getExaminMonth(startDate, config);
		// A null endDate or one before startDate collapses the range to the start month, so
		// exactly one period is produced.
		int[] last = getExaminMonth(endDate == null || endDate.before(startDate) ? startDate : endDate, config);
		// Months are counted as year*12 + (month-1), so stepping crosses years by integer
		// division; 2012-03 is 24146, and 24146/12 = 2012, 24146%12+1 = 3.
		int firstIndex = first[0] * 12 + first[1] - 1;
		// Moves back to the start of the quarter, half or year; with step 3 and month 5, (5-1)%3 =
		// 1, so the index moves back to April.
		firstIndex -= (first[1] - 1) % step;
		int lastIndex = last[0] * 12 + last[1] - 1;

		List<Date> result = new ArrayList<Date>();
		// The first entry is the day before the first period starts, so each later entry, paired
		// with the one before it, bounds a period exclusive of the earlier date.
		result.add(DateUtil.dateAdd(getPeriod(firstIndex / 12, firstIndex % 12 + 1, config)[0], -1));
		// Each period's end is its last month, index+step-1, so the final period can reach past
		// endDate's month. Example: quarter, natural months, 2012-02-10 to 2012-05-01 gives
		// 2011-12-31, 2012-03-31, 2012-06-30.
		for (int index = firstIndex; index <= lastIndex; index += step) {
			int groupEnd = index + step - 1;
			result.add(getPeriod(groupEnd / 12, groupEnd % 12 + 1, config)[1]);
		}
		return result.toArray(new Date[result.size()]);
	}

	/**
	 * date 所在考勤月的起止日期。
	 */
	public static Date[] getExaminDateInMonth(Date date, String config) {
		return getDateArray(date, config);
	}

	/**
	 * date 所在考勤季度（其考勤月所在的季度的三个考勤月）的起止日期。
	 */
	public static Date[] getExaminDateInQuarter(Date date, String config) {
		int[] ym = getExaminMonth(date, config);
		// Quarters follow the attendance month's number: month 5 gives (4)/3*3+1 = 4, so April to
		// June, and firstMonth+2 never exceeds 12.
		int firstMonth = (ym[1] - 1) / 3 * 3 + 1;
		Date start = getPeriod(ym[0], firstMonth, config)[0];
		Date end = getPeriod(ym[0], firstMonth + 2, config)[1];
		return new Date[] { start, end };
	}

	/**
	 * date 所属的考勤月 {年, 月}。
	 */
	private static int[] getExaminMonth(Date date, String config) {
		// Drops the time part, so comparing against the midnight period bounds includes both end
		// days.
		Date day = DateUtil.convDateTimeToDate(date);
		int year = DateUtil.getYear(day);
		int month = DateUtil.getMonth(day);
		// Starts from the calendar month and moves one month per step, at most three steps. With
		// "1-26", 2012-03-10 is before March's start 03-26, so it moves to February (02-26 to
		// 03-25). With "0-26", 2012-03-27 is after March's end 03-25, so it moves to April.
		for (int i = 0; i < 3; i++) {
			Date[] period = getPeriod(year, month, config);
			if (day.before(period[0])) {
				month--;
			} else if (day.after(period[1])) {
				month++;
			} else {
				break;
			}
			// Keeps month within 1..12 after a step.
			if (month < 1) {
				month = 12;
				year--;
			} else if (month > 12) {
				month = 1;
				year++;
			}
		}
		return new int[] { year, month };
	}

	/**
	 * 考勤月 year-month 的起止日期；month 可超出 1..12（按年进位）。
	 */
	private static Date[] getPeriod(int year, int month, String config) {
		Date start = getPeriodStart(year, month, config);
		// The end is the day before the next month's start; month+1 may be 13, which the lenient
		// Calendar in getPeriodStart rolls into January of the next year.
		Date end = DateUtil.dateAdd(getPeriodStart(year, month + 1, config), -1);
		return new Date[] { start, end };
	}

	private static Date getPeriodStart(int year, int month, String config) {
		int[] conf = parseMonthSum(config);
		Calendar cal = Calendar.getInstance();
		// clear() zeroes the time fields that getInstance filled with the current time, so the
		// start is exactly midnight.
		cal.clear();
		cal.set(year, month - 1, 1);
		// Flag 0 starts the attendance month in the previous calendar month, for example "0-26"
		// for 2012-03 starts on 2012-02-26.
		if (conf[0] == 0) {
			cal.add(Calendar.MONTH, -1);
		}
		// The start day is capped at the month's length: "1-31" starts February on the 28th or
		// 29th.
		int day = Math.min(conf[1], cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		cal.set(Calendar.DAY_OF_MONTH, day);
		return cal.getTime();
	}

	/**
	 * sys.examin.month.sum 解析为 {月标志(0 上月, 1 本月), 开始日}。
	 */
	private static int[] parseMonthSum(String config) {
		// Default {1, 1} is the natural calendar month.
		int[] result = { 1, 1 };
		if (StringUtils.isBlank(config) || config.indexOf("-") < 0) {
			return result;
		}
		String[] parts = config.trim().split("-");
		// Any first part other than "0" keeps "this month".
		if ("0".equals(parts[0].trim())) {
			result[0] = 0;
		}
		// Only one- or two-digit days of at least 1 are taken, so "00" and three-digit values keep
		// day 1; values up to 99 are later capped at the month's length.
		if (parts.length > 1 && parts[1].trim().matches("\\d{1,2}")) {
			int day = Integer.parseInt(parts[1].trim());
			if (day >= 1) {
				result[1] = day;
			}
		}
		return result;
	}

	/**
	 * Input without "-" must hold at least six digits as yyyyMM; shorter or non-numeric text
	 * throws.
	 */
	private static int[] parseYearMonth(String yearMonth) {
		String text = yearMonth.trim();
		String[] parts = text.split("-");
		if (parts.length >= 2) {
			return new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) };
		}
		return new int[] { Integer.parseInt(text.substring(0, 4)), Integer.parseInt(text.substring(4, 6)) };
	}

	// ------------------------------------------------------------ 系统参数

	/**
	 * 假期种类是否按天申请(ltApplyByDay 为 1)。
	 */
	public static boolean applyLRByDay(Leavetype lt) {
		// Null type, null flag or any value other than 1 all give false.
		return lt != null && lt.getLtApplyByDay() != null && lt.getLtApplyByDay().intValue() == 1;
	}

	/**
	 * 每天的默认工作小时数（8小时），用于天与小时的换算。
	 */
	public static double getDefaultHoursPerDay() {
		return DEFAULT_HOURS_PER_DAY;
	}

	/**
	 * 考勤时间精确到的分钟数（参数 sys.examin.exact.minute，取第一个非空值逗号前的部分）；
	 * 不是1到60的整数时为1。
	 */
	public static int getStepMin(String... stepMinStr) {
		// Only the first non-blank argument is checked: "15,30" gives 15, while "0", "75" or text
		// stop the search and give 1.
		if (stepMinStr != null) {
			for (String value : stepMinStr) {
				if (StringUtils.isBlank(value)) {
					continue;
				}
				String first = value.split(",")[0].trim();
				if (first.matches("^[1-9]\\d?$") && Integer.parseInt(first) <= 60) {
					return Integer.parseInt(first);
				}
				break;
			}
		}
		return 1;
	}

	/**
	 * 加班单按刷卡时间确认的默认方式（参数 sys.examin.ot.match）：0 按申请时间，1 按上班卡，2 按下班卡；
	 * 没有设置或不是这三个值时为 0。
	 */
	public static int getOtMatch() {
		// Reads the setting on every call; surrounding spaces are allowed.
		String value = DatabaseSysConfigManager.getInstance().getProperty("sys.examin.ot.match");
		if (value != null && value.trim().matches("[012]")) {
			return Integer.parseInt(value.trim());
		}
		return 0;
	}

	/**
	 * 班次折算的出勤天数：attsSessionDay 为各时段的天数，逗号分隔（如 "0.5,0.5"），合计即为班次的天数；
	 * 为空时为1天。
	 */
	public static double getWorkingDays(String attsSessionDay) {
		// A blank value or any part that is not a number gives 1 day; "0.5,0.5" gives 1.0.
		double[] days = parseSessionDays(attsSessionDay);
		if (days == null) {
			return 1.0;
		}
		double total = 0.0;
		for (double day : days) {
			total += day;
		}
		return total;
	}

	// ------------------------------------------------------------ 分钟、小时、天的换算

	/**
	 * 分钟数按精确分钟数 stepMin 取整后换算为小时（两位小数）；isRoundUp 为 true 时不足一个 stepMin 的
	 * 部分进为一个 stepMin，否则舍去。
	 */
	public static BigDecimal convertMin2Hour(int minutes, int stepMin, boolean isRoundUp) {
		// A step of zero or less is treated as 1. The rounded minutes are divided by 60 to two
		// decimals, half up, so 50 minutes is 0.83.
		int step = stepMin > 0 ? stepMin : 1;
		int mins = Minutes.formatMinute(minutes, step, isRoundUp);
		return new BigDecimal(mins).divide(new BigDecimal(60), 2, RoundingMode.HALF_UP);
	}

	/**
	 * 小时数按班次换算为天数：班次的工作小时数对应班次的出勤天数；班次没有工作小时数时按每天默认小时数。
	 */
	public static BigDecimal convertHourToDay(BigDecimal hours, Attendshift as) {
		if (hours == null) {
			return new BigDecimal(0);
		}
		// Days = hours × shift days ÷ shift working hours, to four decimals: 4 hours on an 8-hour
		// shift with "0.5,0.5" is 0.5. Missing, zero or negative working hours fall back to the
		// 8-hour default.
		if (as != null && as.getAttsWorkingHour() != null && as.getAttsWorkingHour().signum() > 0) {
			BigDecimal days = BigDecimal.valueOf(getWorkingDays(as.getAttsSessionDay()));
			return hours.multiply(days).divide(as.getAttsWorkingHour(), 4, RoundingMode.HALF_UP);
		}
		return hours.divide(BigDecimal.valueOf(getDefaultHoursPerDay()), 4, RoundingMode.HALF_UP);
	}

	// ------------------------------------------------------------ 班次时段

	/**
	 * 弹性班次的时间调整：班次的最后一个时段延后弹性小时数（上班可推迟多少，下班也随之推迟多少），
	 * 以便选择请假时间时能选到最晚的下班时间。不是弹性班次或没有弹性小时数时不变。
	 */
	public static void changeAttendShift(Attendshift as) {
		// Changes the given Attendshift's session in place.
		if (as == null || !Constants.IS_ELASTIC_SHIFT.equals(as.getAttsElasticShift())) {
			return;
		}
		int elasticMins = toMinutes(as.getAttsElasticHour());
		// Segments keep their written order, so "last" is the last one written, not the latest
		// one.
		List<int[]> segs = parseSegments(as.getAttsSession());
		if (elasticMins <= 0 || segs.isEmpty()) {
			return;
		}
		int[] lastSeg = segs.get(segs.size() - 1);
		// "09:00-12:00,13:00-18:00" with 1.0 elastic hours becomes "09:00-12:00,13:00-19:00"; the
		// end is capped at 99:59.
		lastSeg[1] = Math.min(lastSeg[1] + elasticMins, MAX_MINUTES);
		as.setAttsSession(formatSegments(segs));
	}

	/**
	 * 弹性班次的弹性时段：从班次开始起弹性小时数的一段（如 "09:00-18:00" 弹性1小时为 "09:00-10:00"）；
	 * 班次为空或弹性小时数不大于0时为 null。
	 */
	public static String getElasticShift(String session, BigDecimal elasticHour) {
		// Hours become whole minutes by rounding, so 1.5 is 90.
		int elasticMins = toMinutes(elasticHour);
		List<int[]> segs = normalize(parseSegments(session));
		if (elasticMins <= 0 || segs.isEmpty()) {
			return null;
		}
		int start = segs.get(0)[0];
		List<int[]> result = new ArrayList<int[]>();
		result.add(new int[] { start, Math.min(start + elasticMins, MAX_MINUTES) });
		return formatSegments(result);
	}

	/**
	 * 请假时间 [startDate, endDate] 在考勤日期 shiftDate 的班次中所占的时间。
	 * @return {分钟数, 小时数, 天数}；不在班次中时都为0。小时数按班次的工作小时数折算(全部时段为工作小时数)，
	 *         天数按各时段的天数(attsSessionDay)折算。
	 */
	public static double[] daysInShift(Date startDate, Date endDate, Date shiftDate, Attendshift as) {
		// Every early exit returns {0, 0, 0}.
		double[] result = { 0, 0, 0 };
		if (as == null || startDate == null || endDate == null || shiftDate == null) {
			return result;
		}
		// Left unmerged so segment i lines up with the i-th value of attsSessionDay.
		List<int[]> segs = parseSegments(as.getAttsSession());
		if (segs.isEmpty()) {
			return result;
		}
		Date day = DateUtil.convDateTimeToDate(shiftDate);
		// Offsets can be negative for times before the shift date, or above 1440 for next-day
		// times.
		int from = minutesFrom(day, startDate);
		int to = minutesFrom(day, endDate);
		int totalMins = 0;
		int overlapMins = 0;
		double days = 0.0;
		double[] segDays = parseSessionDays(as.getAttsSessionDay());
		// Per-segment days apply only when the number of day values equals the number of segments;
		// otherwise days are prorated over the whole shift.
		boolean daysBySegment = segDays != null && segDays.length == segs.size();
		for (int i = 0; i < segs.size(); i++) {
			int[] seg = segs.get(i);
			int len = seg[1] - seg[0];
			// Overlap of [from, to] with the segment, floored at 0 when they do not meet.
			int overlap = Math.max(0, Math.min(to, seg[1]) - Math.max(from, seg[0]));
			totalMins += len;
			overlapMins += overlap;
			if (daysBySegment && len > 0) {
				// Example: "08:00-12:00,13:00-17:00", "0.5,0.5", leave 10:00-15:00 overlaps 120
				// minutes in each segment, so days are 0.5*120/240 + 0.5*120/240 = 0.5.
				days += segDays[i] * overlap / len;
			}
		}
		if (overlapMins == 0 || totalMins == 0) {
			return result;
		}
		if (!daysBySegment) {
			// For example, with a blank attsSessionDay and 240 of 480 minutes taken, days are 1 ×
			// 240/480 = 0.5.
			days = getWorkingDays(as.getAttsSessionDay()) * overlapMins / totalMins;
		}
		double hours = overlapMins / 60.0;
		if (as.getAttsWorkingHour() != null && as.getAttsWorkingHour().signum() > 0) {
			// With 8 working hours, 240 of 480 minutes gives 4 hours whatever the clock length of
			// the segments.
			hours = as.getAttsWorkingHour().doubleValue() * overlapMins / totalMins;
		}
		result[0] = overlapMins;
		// Hours and days are rounded half up to four decimals.
		result[1] = round(hours);
		result[2] = round(days);
		return result;
	}

	/**
	 * 时间在排班的班次中的位置：0 不在任何时段中，1 为某时段的开始，2 在时段中间，3 为某时段的结束。
	 * 请假的开始时间可为1或2，结束时间可为2或3。
	 */
	public static int isTimeInShift(Date time, Empshift es) {
		if (time == null || es == null || es.getEmpshiftShiftNo() == null) {
			return 0;
		}
		// Segments are not merged, so in "08:00-12:00,12:00-17:00" the time 12:00 is both an end
		// and a start and gives 2.
		List<int[]> segs = parseSegments(es.getEmpshiftShiftNo().getAttsSession());
		// Minutes are counted from the scheduled day's midnight, so a next-day time matches a
		// ">24:00" session.
		int m = minutesFrom(DateUtil.convDateTimeToDate(es.getEmpshiftDate()), time);
		boolean isStart = false;
		boolean isEnd = false;
		for (int[] seg : segs) {
			// A time strictly inside any segment returns 2 at once.
			if (m > seg[0] && m < seg[1]) {
				return 2;
			}
			if (m == seg[0]) {
				isStart = true;
			}
			if (m == seg[1]) {
				isEnd = true;
			}
		}
		if (isStart && isEnd) {
			return 2;
		}
		if (isStart) {
			return 1;
		}
		if (isEnd) {
			return 3;
		}
		return 0;
	}

	/**
	 * 时间是班次的第几个时段（从0起）的开始(mode 0)或结束(mode 1)；都不是时为 -1。
	 */
	public static int getSegmentInShift(Date time, Date esDate, Attendshift as, int mode) {
		if (time == null || esDate == null || as == null) {
			return -1;
		}
		List<int[]> segs = parseSegments(as.getAttsSession());
		int m = minutesFrom(DateUtil.convDateTimeToDate(esDate), time);
		for (int i = 0; i < segs.size(); i++) {
			// Any mode other than 0 compares segment ends; the first match in written order wins.
			if (segs.get(i)[mode == 0 ? 0 : 1] == m) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 班次在考勤日期的上班时间(第一个时段的开始)和下班时间(最后一个时段的结束)；班次为空时都为考勤日期0点。
	 */
	public static Date[] getShiftArr(Date shiftDate, String session) {
		Date day = DateUtil.convDateTimeToDate(shiftDate);
		// Merged and sorted, so the result runs from the earliest start to the latest end;
		// "22:00-30:00" ends at 06:00 the next day.
		List<int[]> segs = normalize(parseSegments(session));
		if (segs.isEmpty()) {
			return new Date[] { day, day };
		}
		return new Date[] { toDate(day, segs.get(0)[0]), toDate(day, segs.get(segs.size() - 1)[1]) };
	}

	/**
	 * 班次的上班时间和下班时间的文字("HH:mm")；班次为空时都为 null。
	 * @param inDay true 时次日的时间写为当天的钟点(如 "26:00" 写为 "02:00")
	 */
	public static String[] getShiftArr(String session, boolean inDay) {
		List<int[]> segs = normalize(parseSegments(session));
		if (segs.isEmpty()) {
			return new String[] { null, null };
		}
		int start = segs.get(0)[0];
		int end = segs.get(segs.size() - 1)[1];
		if (inDay) {
			// Taking the value modulo 1440 turns "22:00-30:00" into "22:00" and "06:00".
			start = start % (24 * 60);
			end = end % (24 * 60);
		}
		return new String[] { formatMinutes(start), formatMinutes(end) };
	}

	/**
	 * 两个班次合起来的最早上班时间和最晚下班时间；空的班次不计，都为空时为考勤日期0点。
	 */
	public static Date[] getShiftArrs(Date shiftDate, String session1, String session2) {
		List<int[]> segs = parseSegments(session1);
		// parseSegments always returns a new list, so both shifts can be collected in one list and
		// merged.
		segs.addAll(parseSegments(session2));
		segs = normalize(segs);
		Date day = DateUtil.convDateTimeToDate(shiftDate);
		if (segs.isEmpty()) {
			return new Date[] { day, day };
		}
		return new Date[] { toDate(day, segs.get(0)[0]), toDate(day, segs.get(segs.size() - 1)[1]) };
	}

	/**
	 * 班次各时段之间的空档（午休、请假切去的时段等），如 "08:00-12:00,13:00-17:00" 为 "12:00-13:00"；
	 * 没有空档时为 ""。
	 */
	public static String getShiftSpaceArr(String session) {
		List<int[]> segs = normalize(parseSegments(session));
		List<int[]> spaces = new ArrayList<int[]>();
		// Gaps come from merged segments, so touching or overlapping segments leave no gap, and
		// unsorted input is sorted first.
		for (int i = 1; i < segs.size(); i++) {
			spaces.add(new int[] { segs.get(i - 1)[1], segs.get(i)[0] });
		}
		return formatSegments(spaces);
	}

	/**
	 * 时间段 [onDutyTime, offDutyTime] 写成考勤日期 shiftDate 的时段，如 "08:50-18:10"。
	 */
	public static String getOneShift(Date onDutyTime, Date offDutyTime, Date shiftDate) {
		Date day = DateUtil.convDateTimeToDate(shiftDate);
		// Both ends are clipped to 0..99:59; an end at or before the start gives "".
		int start = clip(minutesFrom(day, onDutyTime));
		int end = clip(minutesFrom(day, offDutyTime));
		List<int[]> segs = new ArrayList<int[]>();
		if (end > start) {
			segs.add(new int[] { start, end });
		}
		return formatSegments(segs);
	}

	/**
	 * 时间段 [startDate, endDate] 与考勤日期 shiftDate 的班次时段重叠的分钟数。
	 */
	public static int minutesInShift(Date startDate, Date endDate, Date shiftDate, String session) {
		return minutesInShift(startDate, endDate, shiftDate, session, null);
	}

	/**
	 * 同上；elasticHour 大于0时为弹性：开始时间晚于班次开始的部分（不超过弹性小时数）使整个班次相应延后，
	 * 即弹性时间内的晚到不算作不在班次中。
	 */
	public static int minutesInShift(Date startDate, Date endDate, Date shiftDate, String session,
			BigDecimal elasticHour) {
		if (startDate == null || endDate == null || shiftDate == null) {
			return 0;
		}
		List<int[]> segs = normalize(parseSegments(session));
		if (segs.isEmpty()) {
			return 0;
		}
		Date day = DateUtil.convDateTimeToDate(shiftDate);
		int from = minutesFrom(day, startDate);
		int to = minutesFrom(day, endDate);
		int shift = 0;
		int elasticMins = toMinutes(elasticHour);
		// The offset is taken only from the first segment's start. For "09:00-18:00" with 1
		// elastic hour, a 09:30 start shifts by 30 minutes, an 11:00 start by the cap of 60, and a
		// start at or before 09:00 by nothing.
		if (elasticMins > 0 && from > segs.get(0)[0]) {
			shift = Math.min(elasticMins, from - segs.get(0)[0]);
		}
		int minutes = 0;
		for (int[] seg : segs) {
			// Each segment is moved by the same offset before its overlap with [from, to] is
			// added.
			minutes += Math.max(0, Math.min(to, seg[1] + shift) - Math.max(from, seg[0] + shift));
		}
		return minutes;
	}

	/**
	 * 从班次时段中切去请假时间 [lrStartDate, lrEndDate]，返回剩余的时段；全部切去时为 ""，班次为 null 时为 null。
	 */
	public static String getSessionCut(Date shiftDate, Date lrStartDate, Date lrEndDate, String session) {
		if (session == null) {
			return null;
		}
		if (lrStartDate == null || lrEndDate == null) {
			// Without leave bounds the session is returned unchanged and unmerged.
			return session;
		}
		Date day = DateUtil.convDateTimeToDate(shiftDate);
		int from = minutesFrom(day, lrStartDate);
		int to = minutesFrom(day, lrEndDate);
		List<int[]> segs = normalize(parseSegments(session));
		List<int[]> result = new ArrayList<int[]>();
		for (int[] seg : segs) {
			// Segments the leave does not touch are kept as they are; a touched segment keeps only
			// the parts before and after the leave. "08:00-12:00,13:00-17:00" cut by 10:00-14:00
			// gives "08:00-10:00,14:00-17:00".
			if (to <= seg[0] || from >= seg[1]) {
				result.add(seg);
				continue;
			}
			if (seg[0] < from) {
				result.add(new int[] { seg[0], from });
			}
			if (to < seg[1]) {
				result.add(new int[] { to, seg[1] });
			}
		}
		return formatSegments(result);
	}

	/**
	 * 班次加上考勤日期为 shiftDate 的加班单的加班时段（合并重叠的部分）。没有加班单时原样返回。
	 */
	public static String getNewAsWithOR(String session, Date shiftDate, List<Overtimerequest> orList) {
		if (orList == null || orList.isEmpty()) {
			return session;
		}
		Date day = DateUtil.convDateTimeToDate(shiftDate);
		List<int[]> segs = parseSegments(session);
		boolean added = false;
		for (Overtimerequest or : orList) {
			// Only requests with all three dates and the same attendance day count.
			if (or.getOrShiftDate() == null || or.getOrStartDate() == null || or.getOrEndDate() == null
					|| DateUtil.compareTwoDay(or.getOrShiftDate(), day) != 0) {
				continue;
			}
			// Clipped to 0..99:59 so the times can be written as a session.
			int start = clip(minutesFrom(day, or.getOrStartDate()));
			int end = clip(minutesFrom(day, or.getOrEndDate()));
			if (end > start) {
				segs.add(new int[] { start, end });
				added = true;
			}
		}
		// When no request adds a segment, the input string comes back unmerged; otherwise touching
		// parts merge, so "08:00-17:00" plus 17:00-20:00 gives "08:00-20:00".
		if (!added) {
			return session;
		}
		return formatSegments(normalize(segs));
	}

	/**
	 * 实际出勤的时段：班次时段中在上下班时间 [onDutyTime, offDutyTime] 之内的部分；班次为空时为上下班时间本身。
	 */
	public static String getSessionShort(Date shiftDate, Date onDutyTime, Date offDutyTime, String session) {
		if (StringUtils.isBlank(session)) {
			return getOneShift(onDutyTime, offDutyTime, shiftDate);
		}
		Date day = DateUtil.convDateTimeToDate(shiftDate);
		int from = minutesFrom(day, onDutyTime);
		int to = minutesFrom(day, offDutyTime);
		List<int[]> result = new ArrayList<int[]>();
		// Each merged segment is cut to [on, off]: "08:00-12:00,13:00-17:00" with 08:50 and 16:10
		// gives "08:50-12:00,13:00-16:10".
		for (int[] seg : normalize(parseSegments(session))) {
			int start = Math.max(from, seg[0]);
			int end = Math.min(to, seg[1]);
			if (end > start) {
				result.add(new int[] { start, end });
			}
		}
		return formatSegments(result);
	}

	/**
	 * 把时段对应到次日：各时段提前24小时，0点之前的部分去掉（如 "24:00-30:00" 为 "00:00-06:00"）。
	 */
	public static String adjSessionToNextDate(String session) {
		List<int[]> result = new ArrayList<int[]>();
		for (int[] seg : parseSegments(session)) {
			// Subtracts 24 hours, starts below 0 become 0, and segments ending by midnight are
			// dropped, so "22:00-30:00" gives "00:00-06:00".
			int start = Math.max(0, seg[0] - 24 * 60);
			int end = seg[1] - 24 * 60;
			if (end > start) {
				result.add(new int[] { start, end });
			}
		}
		return formatSegments(result);
	}

	// ------------------------------------------------------------ 内部

	/**
	 * 解析时段；结束早于开始的时段按跨到次日处理，长度为0的时段去掉。
	 */
	private static List<int[]> parseSegments(String session) {
		List<int[]> result = new ArrayList<int[]>();
		if (StringUtils.isBlank(session)) {
			return result;
		}
		// find() takes every segment in the text, so any separator between segments is accepted;
		// hours may go up to 99.
		Matcher m = SEGMENT.matcher(session);
		while (m.find()) {
			int start = Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2));
			int end = Integer.parseInt(m.group(3)) * 60 + Integer.parseInt(m.group(4));
			// "22:00-06:00" becomes 1320 to 1800 minutes, while equal ends make an empty segment
			// that is dropped.
			if (end < start) {
				end += 24 * 60;
			}
			if (end > start) {
				result.add(new int[] { start, end });
			}
		}
		return result;
	}

	/**
	 * 按开始时间排序并合并重叠或相接的时段。
	 */
	private static List<int[]> normalize(List<int[]> segs) {
		List<int[]> sorted = new ArrayList<int[]>(segs);
		Collections.sort(sorted, new Comparator<int[]>() {
			public int compare(int[] a, int[] b) {
				return a[0] != b[0] ? (a[0] < b[0] ? -1 : 1) : (a[1] < b[1] ? -1 : (a[1] == b[1] ? 0 : 1));
			}
		});
		List<int[]> result = new ArrayList<int[]>();
		for (int[] seg : sorted) {
			// "<=" also merges segments that only touch, such as 12:00 ending where 12:00 starts.
			if (!result.isEmpty() && seg[0] <= result.get(result.size() - 1)[1]) {
				int[] lastSeg = result.get(result.size() - 1);
				lastSeg[1] = Math.max(lastSeg[1], seg[1]);
			} else {
				result.add(new int[] { seg[0], seg[1] });
			}
		}
		return result;
	}

	/**
	 * An empty list gives "".
	 */
	private static String formatSegments(List<int[]> segs) {
		StringBuilder sb = new StringBuilder();
		for (int[] seg : segs) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(formatMinutes(seg[0])).append("-").append(formatMinutes(seg[1]));
		}
		return sb.toString();
	}

	private static String formatMinutes(int minutes) {
		// Hours are not wrapped, so 1800 minutes prints as "30:00".
		return String.format("%02d:%02d", minutes / 60, minutes % 60);
	}

	/**
	 * 各时段的天数；为空或无法解析时为 null。
	 */
	private static double[] parseSessionDays(String attsSessionDay) {
		// One bad number makes the whole result null, so callers fall back to whole-shift
		// proration.
		if (StringUtils.isBlank(attsSessionDay)) {
			return null;
		}
		String[] parts = attsSessionDay.split(",");
		double[] result = new double[parts.length];
		for (int i = 0; i < parts.length; i++) {
			try {
				result[i] = Double.parseDouble(parts[i].trim());
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return result;
	}

	/**
	 * time 距考勤日期 day 0点的分钟数（time 在 day 之前时为负数）。
	 */
	private static int minutesFrom(Date day, Date time) {
		long diff = time.getTime() - day.getTime();
		// floor counts a time seconds before midnight as -1, not 0; seconds are dropped toward the
		// earlier minute.
		return (int) Math.floor(diff / 60000.0);
	}

	private static Date toDate(Date day, int minutes) {
		return DateUtil.dateTimeAdd(day, minutes, Calendar.MINUTE);
	}

	private static int clip(int minutes) {
		// Limits minutes to 0..99:59, the range a session string can hold.
		return Math.max(0, Math.min(minutes, MAX_MINUTES));
	}

	private static int toMinutes(BigDecimal hours) {
		if (hours == null) {
			return 0;
		}
		// Rounded to the nearest minute: 0.25 hours is 15.
		return (int) Math.round(hours.doubleValue() * 60);
	}

	private static double round(double value) {
		// Half-up rounding to four decimals, done through BigDecimal.valueOf.
		return BigDecimal.valueOf(value).setScale(4, RoundingMode.HALF_UP).doubleValue();
	}
}
