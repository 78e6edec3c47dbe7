/*
 * Extends BaseTrorg with a single free-text info field; the constructors only forward the id, or
 * the id and name, to the base class.
 */
package com.hr.training.domain;

import com.hr.training.domain.base.BaseTrorg;

/**TrOrg对象*/
public class TrOrg extends BaseTrorg {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts null; no constructor sets it.
	 */
	private String info;
	/**constructor*/
	public TrOrg() {
		super();
	}
	
	/**constructor*/
	public TrOrg(String troId) {
		super(troId);
	}

	/**constructor*/
	public TrOrg(String troId, String troName) {
		super(troId, troName);
	}
	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
