package com.hr.util;

/**
 * 参数名转换。
 */
public class ParamUtils {

	/**
	 * Turns a property name into its column name: camel case becomes lower case words joined by
	 * underscores, e.g. "recaName" gives "reca_name" and "userID" gives "user_id". Null gives
	 * null.
	 */
	public static String lowerParam(String param) {
		if (param == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(param.length() + 4);
		for (int i = 0; i < param.length(); i++) {
			char c = param.charAt(i);
			if (Character.isUpperCase(c) && i > 0) {
				char prev = param.charAt(i - 1);
				boolean nextLower = i + 1 < param.length() && Character.isLowerCase(param.charAt(i + 1));
				// An underscore goes before an upper case letter after a lower case letter or
				// digit, or one that starts a word after an acronym: "IDCard" gives "id_card".
				if (Character.isLowerCase(prev) || Character.isDigit(prev)
						|| (Character.isUpperCase(prev) && nextLower)) {
					sb.append('_');
				}
			}
			sb.append(Character.toLowerCase(c));
		}
		return sb.toString();
	}
}
