/*
 * Scheme type entity over BasePerfschematype that adds one free-text info field.
 */
package com.hr.performance.domain;

import com.hr.performance.domain.base.BasePerfschematype;

public class Perfschematype extends BasePerfschematype {
	private static final long serialVersionUID = 1L;

	public Perfschematype() {
	}

	public Perfschematype(String pstId) {
		super(pstId);
	}

	/**
	 * Kept only in this subclass and null until setInfo is called.
	 */
	private String info;

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
	
	
}
