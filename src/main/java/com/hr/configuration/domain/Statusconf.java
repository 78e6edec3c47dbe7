package com.hr.configuration.domain;

import com.hr.configuration.domain.base.BaseStatusconf;

/**
 * <code>Statusconf</code> 状态设置
 */
public class Statusconf extends BaseStatusconf {
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Statusconf() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Statusconf(StatusconfPK id) {
		// The key is composite: a table name plus a status number.
		super(id);
	}

	/* [CONSTRUCTOR MARKER END] */

}
