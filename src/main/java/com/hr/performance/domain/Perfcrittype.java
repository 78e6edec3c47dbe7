/*
 * Criteria type entity over BasePerfcrittype that adds one free-text info field.
 */
package com.hr.performance.domain;

import com.hr.performance.domain.base.BasePerfcrittype;

public class Perfcrittype extends BasePerfcrittype {
	private static final long serialVersionUID = 1L;

	public Perfcrittype() {
	}

	public Perfcrittype(String pctId) {
		super(pctId);
	}

	public Perfcrittype(String pctId, String pctName,
			String pctDesc, Integer pctSortId) {
		super(pctId, pctName, pctSortId);
	}

	/**
	 * info lives only in this subclass, outside the base fields, and stays null until setInfo is
	 * called.
	 */
	private String info;

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
	
	
}
