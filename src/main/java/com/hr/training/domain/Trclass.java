/*
 * Extends BaseTrclass with one info field. The constructors pass only the id, or the id and name,
 * to the base class.
 */
package com.hr.training.domain;

import com.hr.training.domain.base.BaseTrclass;

/**TrClass对象*/
public class Trclass extends BaseTrclass {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts null and is set only through setInfo.
	 */
	private String info;
	/**constructor*/
	public Trclass() {
		super();
	}
	
	/**constructor*/
	public Trclass(String trclId) {
		super(trclId);
	}

	/**constructor*/
	public Trclass(String trclId, String trclName) {
		super(trclId, trclName);
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
