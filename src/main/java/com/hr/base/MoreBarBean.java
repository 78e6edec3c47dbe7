/*
 * Holds one group of a multi-group bar chart: the group label and its bar values, in the order
 * they are drawn.
 */
package com.hr.base;

import java.util.List;

/**
 * @ClassName: MoreBarBean
 * @Description: 多组柱图中的一组柱：组名及每个柱的值
 */
public class MoreBarBean {

	private String text;
	/**
	 * Stored as the caller passed it; later changes to that list show up here.
	 */
	private List<Object> values;

	public MoreBarBean(String text, List<Object> values) {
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
