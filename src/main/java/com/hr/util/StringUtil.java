package com.hr.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * 字符串工具类：消息格式化、拼接、数字判断、时间段运算等。
 */
public class StringUtil {

	/** A leading error code such as "FAIL:", "SUCC:", "NOPARAM:" or "noauth:". */
	private static final Pattern ERR_CODE = Pattern.compile("^[A-Za-z_]+:");

	/** One time segment "H:mm-H:mm"; hours may pass 24 for the next day, e.g. "22:00-30:00". */
	private static final Pattern SEGMENT = Pattern.compile("(\\d{1,2}):(\\d{2})\\s*-\\s*(\\d{1,2}):(\\d{2})");

	/**
	 * Only numbered placeholders are replaced; "{name}" or "{ 0 }" stay in the text.
	 */
	private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\d+)\\}");

	private static final Pattern NUMBER = Pattern.compile("^\\d+$");

	private static final Pattern FLOAT = Pattern.compile("^[-+]?(\\d+(\\.\\d*)?|\\.\\d+)$");

	/**
	 * 格式化消息：{0}, {1} ... in the pattern are replaced by the arguments in order. The pattern
	 * is the message text itself (no resource lookup), e.g. message("{0}必须填写！", "姓名") gives
	 * "姓名必须填写！". A placeholder without an argument stays as it is; a null argument gives
	 * "". Dates show as "yyyy-MM-dd" (or "yyyy-MM-dd HH:mm" when they carry a time), numbers
	 * without grouping or trailing zeros.
	 */
	public static String message(String pattern, Object... args) {
		if (pattern == null) {
			return null;
		}
		// With no arguments the pattern is returned untouched, placeholders included.
		if (args == null || args.length == 0) {
			return pattern;
		}
		StringBuilder sb = new StringBuilder();
		Matcher m = PLACEHOLDER.matcher(pattern);
		int last = 0;
		while (m.find()) {
			int index = Integer.parseInt(m.group(1));
			sb.append(pattern, last, m.start());
			if (index < args.length) {
				sb.append(argToString(args[index]));
			} else {
				// Keeps the placeholder text: message("{0}-{1}", "a") gives "a-{1}".
				sb.append(m.group());
			}
			last = m.end();
		}
		sb.append(pattern.substring(last));
		return sb.toString();
	}

	/**
	 * message() without the leading error code: "FAIL:{0}出错" with "A" gives "A出错".
	 */
	public static String messageNoErrCode(String pattern, Object... args) {
		String result = message(pattern, args);
		if (result == null) {
			return null;
		}
		// Only a code at the very start is removed: "FAIL:x:y" gives "x:y", and a Chinese prefix
		// before a colon stays.
		return ERR_CODE.matcher(result).replaceFirst("");
	}

	private static String argToString(Object arg) {
		if (arg == null) {
			return "";
		}
		if (arg instanceof Date) {
			Date date = (Date) arg;
			// A date equal to DateUtil.convDateTimeToDate of itself prints without a time; any
			// other prints with hours and minutes.
			if (date.equals(DateUtil.convDateTimeToDate(date))) {
				return DateUtil.formatDate(date);
			}
			return DateUtil.formatDateToS(date, "yyyy-MM-dd HH:mm");
		}
		if (arg instanceof BigDecimal) {
			// Trailing zeros stay ("2.50"), but no exponent is shown.
			return ((BigDecimal) arg).toPlainString();
		}
		if (arg instanceof Double || arg instanceof Float) {
			// valueOf goes through Double.toString, so 0.1 gives "0.1" and 100.0 gives "100". A
			// Float is widened first, so 1.1f gives "1.100000023841858".
			return BigDecimal.valueOf(((Number) arg).doubleValue()).stripTrailingZeros().toPlainString();
		}
		return arg.toString();
	}

	/**
	 * Appends add to src with the separator between them. No separator is put when src is empty
	 * or ends with an HTML line break (a heading such as "...员工：&lt;br&gt;").
	 */
	public static String addConcatStr(String src, String separator, Object add) {
		String addStr = add == null ? "" : add.toString();
		if (StringUtils.isEmpty(src)) {
			return addStr;
		}
		String lower = src.toLowerCase();
		// Compared in lower case, so "<BR>" also counts; "<br />" with a space does not.
		if (lower.endsWith("<br>") || lower.endsWith("<br/>")) {
			return src + addStr;
		}
		return src + separator + addStr;
	}

	/**
	 * Joins the items with the separator; null or empty gives "".
	 */
	public static String concatStr(Collection<?> items, String separator) {
		if (items == null) {
			return "";
		}
		// A null item is joined as an empty string.
		return StringUtils.join(items, separator);
	}

	/**
	 * Joins the items with the separator; null or empty gives "".
	 */
	public static String concatStr(Object[] items, String separator) {
		if (items == null) {
			return "";
		}
		return StringUtils.join(items, separator);
	}

	/**
	 * For an HQL/SQL "in (...)" list: 'a','b','c'. The values are not escaped here.
	 */
	public static String splitForIn(Collection<String> values) {
		if (values == null) {
			return "";
		}
		return splitForIn(values.toArray(new String[values.size()]));
	}

	/**
	 * For an HQL/SQL "in (...)" list: 'a','b','c'. The values are not escaped here.
	 */
	public static String splitForIn(String[] values) {
		if (values == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(",");
			}
			// Values go in as they are; a null item gives 'null'.
			sb.append("'").append(values[i]).append("'");
		}
		return sb.toString();
	}

	/**
	 * The items of arr1 that are also in arr2, in arr1's order without repeats; null when
	 * either is null or nothing is shared.
	 */
	public static String[] intersect(String[] arr1, String[] arr2) {
		if (arr1 == null || arr2 == null) {
			return null;
		}
		Set<String> other = new LinkedHashSet<String>(Arrays.asList(arr2));
		Set<String> result = new LinkedHashSet<String>();
		for (String s : arr1) {
			if (other.contains(s)) {
				result.add(s);
			}
		}
		if (result.isEmpty()) {
			return null;
		}
		return result.toArray(new String[result.size()]);
	}

	/**
	 * arr1 followed by the items of arr2; a null array counts as empty.
	 */
	public static String[] merge1D(String[] arr1, String... arr2) {
		List<String> result = new ArrayList<String>();
		if (arr1 != null) {
			result.addAll(Arrays.asList(arr1));
		}
		if (arr2 != null) {
			result.addAll(Arrays.asList(arr2));
		}
		return result.toArray(new String[result.size()]);
	}

	/**
	 * True when the text is one or more digits only ("030" yes; "-3", "1.5", "" and null no).
	 */
	public static boolean isNumber(String str) {
		return str != null && NUMBER.matcher(str).matches();
	}

	/**
	 * True when the text is a decimal number such as "12", "-3.5" or "0.25".
	 */
	public static boolean isFloat(String str) {
		// Surrounding spaces are allowed; "5." and ".5" pass, "1e3" and "1,000" do not.
		return str != null && FLOAT.matcher(str.trim()).matches();
	}

	/**
	 * isFloat with a sign rule: sign &gt; 0 asks for a number &gt;= 0, sign &lt; 0 for a number
	 * &lt;= 0, 0 for any.
	 */
	public static boolean isFloat(String str, int sign) {
		if (!isFloat(str)) {
			return false;
		}
		// "-0" has sign 0, so it passes both sign rules.
		int s = new BigDecimal(str.trim()).signum();
		if (sign > 0) {
			return s >= 0;
		}
		if (sign < 0) {
			return s <= 0;
		}
		return true;
	}

	/**
	 * True for a mobile number: 11 digits starting with 1, e.g. "13812345678"; a fixed line such
	 * as "021-12345678" and null are not.
	 */
	public static boolean isMobile(String str) {
		return str != null && str.trim().matches("^1\\d{10}$");
	}

	/**
	 * Formats with two decimals ("#0.00"); null gives "".
	 */
	public static String formatBDToS(BigDecimal value) {
		return formatBDToS(value, "#0.00");
	}

	/**
	 * Formats with a DecimalFormat pattern such as "#0" or "#0.00"; null gives "".
	 */
	public static String formatBDToS(BigDecimal value, String pattern) {
		if (value == null) {
			return "";
		}
		// A new DecimalFormat each call, with the default locale's symbols and half-even rounding:
		// 2.345 gives "2.34".
		return new DecimalFormat(pattern).format(value);
	}

	/**
	 * A configured integer: the value when it matches the regular expression, else the default.
	 * For example ("30", "^[1-9]\\d*$", 120) gives 30 and (null, ..., 120) gives 120.
	 */
	public static int getDbConfInt(String value, String regex, int defaultValue) {
		if (value == null || !value.trim().matches(regex)) {
			return defaultValue;
		}
		// The regex must admit only texts Integer.parseInt can read; anything else it lets through
		// throws NumberFormatException.
		return Integer.parseInt(value.trim());
	}

	/**
	 * A configured text: the value when it matches the regular expression, else the default.
	 */
	public static String getDbConfString(String value, String regex, String defaultValue) {
		if (value == null || !value.trim().matches(regex)) {
			return defaultValue;
		}
		return value.trim();
	}

	/**
	 * 时间段相减：the parts of the segments in source ("8:00-12:00,13:00-17:00") not covered by
	 * any segment in cut. Hours past 24 are the next day ("24:00-48:00"). For example
	 * ("8:00-12:00,13:00-17:00", "11:00-14:00") gives "8:00-11:00,14:00-17:00". The result
	 * uses the source's separator and hour style; nothing left gives "". A blank cut returns
	 * source unchanged.
	 */
	public static String cutSegments(String source, String cut) {
		if (StringUtils.isBlank(source) || StringUtils.isBlank(cut)) {
			// A null source comes back as null.
			return source;
		}
		List<int[]> remain = parseSegments(source);
		// Each cut segment is taken out of every remaining piece in turn. A cut inside a piece
		// splits it in two, and one covering it removes it. Pieces keep source order and are not
		// merged or sorted.
		for (int[] c : parseSegments(cut)) {
			List<int[]> next = new ArrayList<int[]>();
			for (int[] s : remain) {
				// Touching is not overlapping: cutting 12:00-13:00 leaves 8:00-12:00 whole.
				if (c[1] <= s[0] || c[0] >= s[1]) {
					next.add(s);
					continue;
				}
				if (s[0] < c[0]) {
					next.add(new int[] { s[0], c[0] });
				}
				if (c[1] < s[1]) {
					next.add(new int[] { c[1], s[1] });
				}
			}
			remain = next;
		}

		String separator = ",";
		Matcher m = SEGMENT.matcher(source);
		// The separator is the trimmed text between the first two source segments, e.g. ";" for
		// "8:00-12:00; 13:00-17:00". A single segment or only spaces between them give ",".
		if (m.find()) {
			int end = m.end();
			if (m.find()) {
				String between = source.substring(end, m.start()).trim();
				if (between.length() > 0) {
					separator = between;
				}
			}
		}
		// Two-digit hours are used when any hour in source has a leading zero, such as "08:00".
		boolean padHour = Pattern.compile("(^|[^\\d])0\\d:").matcher(source).find();
		StringBuilder sb = new StringBuilder();
		for (int[] s : remain) {
			if (sb.length() > 0) {
				sb.append(separator);
			}
			sb.append(formatMinutes(s[0], padHour)).append("-").append(formatMinutes(s[1], padHour));
		}
		return sb.toString();
	}

	private static List<int[]> parseSegments(String segments) {
		List<int[]> result = new ArrayList<int[]>();
		Matcher m = SEGMENT.matcher(segments);
		while (m.find()) {
			// Minutes from the start of the day: "30:00" is 1800.
			int start = Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2));
			int end = Integer.parseInt(m.group(3)) * 60 + Integer.parseInt(m.group(4));
			// A segment not ending after its start, such as "12:00-8:00", is dropped.
			if (end > start) {
				result.add(new int[] { start, end });
			}
		}
		return result;
	}

	private static String formatMinutes(int minutes, boolean padHour) {
		// Hours past 24 print as they are: 1500 minutes give "25:00".
		return String.format(padHour ? "%02d:%02d" : "%d:%02d", minutes / 60, minutes % 60);
	}

	/**
	 * Decodes a base64 image and writes it to path + fileName + ".jpg" (path ends with a
	 * separator). A blank code writes nothing.
	 * @return true when the file was written
	 */
	public static boolean GenerateImage(String path, String fileName, String base64Code) throws IOException {
		if (StringUtils.isBlank(base64Code)) {
			return false;
		}
		// The MIME decoder skips line breaks and other characters outside the base64 alphabet; bad
		// padding throws IllegalArgumentException.
		byte[] bytes = Base64.getMimeDecoder().decode(base64Code);
		// An existing file of that name is overwritten.
		OutputStream out = new FileOutputStream(new File(path + fileName + ".jpg"));
		try {
			out.write(bytes);
		} finally {
			// Closed even when the write fails; a partly written file is left in place.
			out.close();
		}
		return true;
	}
}
