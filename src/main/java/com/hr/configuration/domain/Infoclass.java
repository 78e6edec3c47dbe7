package com.hr.configuration.domain;

import com.hr.configuration.domain.base.BaseInfoclass;

/**
 * <code>Infoclass</code> 信息类别
 */
public class Infoclass extends BaseInfoclass {
	/**
	 * A fixed serialVersionUID keeps serialized copies readable after recompiling.
	 */
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Infoclass() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Infoclass(String id) {
		super(id);
	}

	/* [CONSTRUCTOR MARKER END] */

}
