package com.hr.util.input;

import com.hr.util.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * Converts the text of an imported cell into the value of its column's data type. setFormat
 * sets the column; each toObject call then reports through getResultType how it went:
 * 0 converted, 1 converted by force or dropped (a warning), -1 not convertible (an error).
 * <p>
 * Data types (case ignored): "string" (the default), "integer", "decimal", "date". The format
 * is, for "date", the SimpleDateFormat pattern (default "yyyy-MM-dd"); for "decimal", the number
 * of decimals to round to (empty: kept as given); for "string", the greatest length (empty: no
 * limit). With detectError 1 a value that does not fit is an error (-1, null returned);
 * otherwise it is forced into shape where possible (a decimal for "integer" is rounded, a
 * too-long text is cut, other date layouts are tried) or dropped, with result type 1.
 */
public class StringToObject {

	private static final String[] OTHER_DATE_FORMATS = { "yyyy-MM-dd", "yyyy/MM/dd", "yyyy.MM.dd", "yyyyMMdd",
			"yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm" };

	private String dataType = "string";

	private String format;

	private boolean detectError;

	private int resultType;

	public void setFormat(String dataType, String format, Integer detectError) {
		// A blank type falls back to "string". Any other type is kept as typed, because toObject
		// compares it ignoring case.
		this.dataType = StringUtils.isBlank(dataType) ? "string" : dataType.trim();
		this.format = StringUtils.trimToNull(format);
		// Any value but 1, null included, means values are forced into shape rather than refused.
		this.detectError = detectError != null && detectError.intValue() == 1;
	}

	public String getDataType() {
		return dataType;
	}

	/**
	 * @return the outcome of the last toObject: 0 ok, 1 forced or dropped, -1 error
	 */
	public int getResultType() {
		return resultType;
	}

	/**
	 * @return the value of the column's type: String, Integer, BigDecimal or Date; null when
	 *         the text is empty or cannot be converted
	 */
	public Object toObject(String str) {
		// Reset on every call so an earlier outcome never carries over. Blank text gives null with
		// result type 0, not a warning.
		resultType = 0;
		if (StringUtils.isBlank(str)) {
			return null;
		}
		String text = str.trim();
		if ("integer".equalsIgnoreCase(dataType)) {
			return toInteger(text);
		}
		if ("decimal".equalsIgnoreCase(dataType)) {
			return toDecimal(text);
		}
		if ("date".equalsIgnoreCase(dataType)) {
			return toDate(text);
		}
		return toStr(text);
	}

	private Object toInteger(String text) {
		BigDecimal value = parseDecimal(text);
		if (value == null) {
			return fail();
		}
		try {
			// intValueExact throws both for a fraction ("2.5") and for a value outside the int
			// range.
			return Integer.valueOf(value.intValueExact());
		} catch (ArithmeticException e) {
			if (detectError) {
				return fail();
			}
			resultType = 1;
			// Rounds half away from zero: "2.5" gives 3 and "-2.5" gives -3, each with result type
			// 1.
			return Integer.valueOf(value.setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
		}
	}

	private Object toDecimal(String text) {
		BigDecimal value = parseDecimal(text);
		if (value == null) {
			return fail();
		}
		// isNumeric accepts digits only, so a format such as "-1" or "x" leaves the value as
		// given.
		if (format != null && StringUtils.isNumeric(format)) {
			int scale = Integer.parseInt(format);
			// With format "2", "1.005" (scale 3) becomes 1.01 with type 1. "1.5" passes unchanged
			// and is not padded to 1.50.
			if (value.scale() > scale) {
				if (detectError) {
					return fail();
				}
				resultType = 1;
				value = value.setScale(scale, BigDecimal.ROUND_HALF_UP);
			}
		}
		return value;
	}

	private Object toDate(String text) {
		String pattern = format == null ? "yyyy-MM-dd" : format;
		Date date = DateUtil.parseDateNoEx(text, pattern);
		if (date != null) {
			return date;
		}
		// With detectError the other layouts are never tried.
		if (detectError) {
			return fail();
		}
		// The first layout in OTHER_DATE_FORMATS that parses wins, so their order matters.
		for (String other : OTHER_DATE_FORMATS) {
			date = DateUtil.parseDateStrNoEx(text, other);
			if (date != null) {
				resultType = 1;
				return date;
			}
		}
		// When no layout fits, the value is dropped with a warning, not an error.
		resultType = 1;
		return null;
	}

	private Object toStr(String text) {
		// Here the format is a length: with "5", "abcdefg" gives "abcde" with type 1.
		if (format != null && StringUtils.isNumeric(format) && text.length() > Integer.parseInt(format)) {
			if (detectError) {
				return fail();
			}
			resultType = 1;
			return text.substring(0, Integer.parseInt(format));
		}
		return text;
	}

	/** Thousands separators are allowed ("1,234.5"); null when not a number. */
	private static BigDecimal parseDecimal(String text) {
		try {
			// Every comma is removed, so "1,2,3" also reads as 123.
			return new BigDecimal(text.replace(",", ""));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Not convertible: an error with detectError, else the value is dropped with a warning. */
	private Object fail() {
		resultType = detectError ? -1 : 1;
		return null;
	}
}
