/*
 * Holds one slice of a pie chart: its name, its numeric value and the caption shown on the chart.
 */
package com.hr.base;

/**
 * @ClassName: PieBean
 * @Description: 饼图中的一项
 */
public class PieBean {

	private String label;	//显示在饼图上的文字（名称和百分比）
	private String text;	//项的名称
	/**
	 * A Double, so a slice may have no value at all.
	 */
	private Double value;	//项的值

	public String getLabel() {
		return this.label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getText() {
		return this.text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Double getValue() {
		return this.value;
	}

	public void setValue(Double value) {
		this.value = value;
	}

}
