package com.hr.util;

/**
 * 简单的格式校验。
 */
public class GenericValidator {

	/**
	 * True when the text is one or more digits only ("0012" yes; "", "-1", "1.5" and null no).
	 */
	public static boolean isNumber(String str) {
		if (str == null || str.length() == 0) {
			return false;
		}
		for (int i = 0; i < str.length(); i++) {
			// isDigit accepts any Unicode decimal digit, not only 0-9.
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}
}
