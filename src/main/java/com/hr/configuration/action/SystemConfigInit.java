/*
 * Static helpers pick a configuration value or fall back to a default; execute only returns
 * "success".
 */
package com.hr.configuration.action;

import com.hr.base.BaseAction;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SystemConfigInit extends BaseAction {

	private static final long serialVersionUID = 1L;

	public String execute() throws Exception {
		return "success";
	}

	/**
	 * A blank or whitespace-only param returns value unchanged, e.g. "  " gives value.
	 */
	public static String getValue(String param, String value) {
		if (param != null && !param.trim().equals("")) {
			return param;
		}

		return value;
	}

	public static String getValue(Map<String, String> dbMap, String key, String defaultValue) {
		String param = StringUtils.defaultIfEmpty(dbMap.get(key), defaultValue);
		return param;
	}

	/**
	 * An empty stored value with an empty default yields null; non-integer text such as "abc"
	 * prints the stack trace and also yields null.
	 */
	public static Integer getIntValue(Map<String, String> dbMap, String key, String defaultValue) {
		String param = StringUtils.defaultIfEmpty(dbMap.get(key), defaultValue);
		try {
			if (StringUtils.isEmpty(param)) {
				return null;
			} else {
				return Integer.parseInt(param);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
