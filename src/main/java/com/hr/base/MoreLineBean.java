/*
 * Holds one line of a multi-line chart: the line label and its point values, in order along the
 * axis.
 */
package com.hr.base;

import java.util.List;

/**
 * @ClassName: MoreLineBean
 * @Description: 多条折线图中的一条线：线名及每个点的值
 */
public class MoreLineBean {

	private String text;
	/**
	 * Stored as the caller passed it; later changes to that list show up here.
	 */
	private List<Object> values;

	public MoreLineBean(String text, List<Object> values) {
		super();
		this.text = text;
		this.values = values;
	}

	public String getText() {
		return this.text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public List<Object> getValues() {
		return this.values;
	}

	public void setValues(List<Object> values) {
		this.values = values;
	}

}
