/*
 * Holds one bar's value as an untyped Object, set by the constructor or setter.
 */
package com.hr.base;

/**
 * @ClassName: BarBean
 * @Description: 柱状对象
 */
public class BarBean {

	private Object top;

	public BarBean(Object top) {
		super();
		this.top = top;
	}

	public Object getTop() {
		return this.top;
	}

	public void setTop(Object top) {
		this.top = top;
	}

}
