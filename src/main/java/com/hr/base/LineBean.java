/*
 * Pairs a value with its x-axis labels, both untyped Objects, set in the constructor and
 * replaceable through the setters.
 */
package com.hr.base;

public class LineBean {

	private Object value;
	private Object xlabels;

	public LineBean(Object value, Object xlabels) {
		super();
		this.value = value;
		this.xlabels = xlabels;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public Object getXlabels() {
		return xlabels;
	}

	public void setXlabels(Object xlabels) {
		this.xlabels = xlabels;
	}

}
