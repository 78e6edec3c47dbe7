package com.hr.util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * A list page's last search kept in the HTTP session (under the name held by the session
 * attribute "currAction"): the submitted search parameters, the sort order and the page shown,
 * so that returning to the list repeats the same search.
 */
public class SearchBox implements Serializable {

	private static final long serialVersionUID = 1L;

	/** parameter name (e.g. "searchBean.ppStatus") to its first submitted value */
	private final Map<String, String> parameters = new HashMap<String, String>();

	private final String orderStr;

	private final int currentPage;

	private final int pageSize;

	/**
	 * @param parameterMap the request's parameters (as HttpServletRequest.getParameterMap gives
	 *            them); the first value of each is kept
	 * @param orderStr the list's sort order, e.g. "empName-up"
	 * @param currentPage the page shown
	 * @param pageSize the rows per page
	 */
	public SearchBox(Map<String, String[]> parameterMap, String orderStr, int currentPage, int pageSize) {
		if (parameterMap != null) {
			for (Map.Entry<String, String[]> entry : parameterMap.entrySet()) {
				String[] values = entry.getValue();
				// Only the first value of a multi-valued parameter is kept. A parameter with no
				// values is stored as null, which getParameter cannot tell from one never
				// submitted.
				this.parameters.put(entry.getKey(), values == null || values.length == 0 ? null : values[0]);
			}
		}
		this.orderStr = orderStr;
		this.currentPage = currentPage;
		this.pageSize = pageSize;
	}

	/**
	 * @return the submitted value; null when the parameter was not submitted
	 */
	public String getParameter(String name) {
		return parameters.get(name);
	}

	/**
	 * @return the submitted value as a number; null when it is missing, empty or not a number
	 */
	public Integer getIntegerParameter(String name) {
		String value = getParameter(name);
		// A value of spaces only counts as missing.
		if (StringUtils.isBlank(value)) {
			return null;
		}
		try {
			// Trimmed, so " 12 " gives 12; a number beyond the int range also gives null.
			return Integer.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public String getOrderStr() {
		return orderStr;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}
}
