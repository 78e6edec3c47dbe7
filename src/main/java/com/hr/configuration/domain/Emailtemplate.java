package com.hr.configuration.domain;

import com.hr.configuration.domain.base.BaseEmailtemplate;

/**
 * <code>Emailtemplate</code> 邮件模板
 */
public class Emailtemplate extends BaseEmailtemplate {
	/**
	 * A fixed serialVersionUID keeps serialized copies readable after recompiling.
	 */
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Emailtemplate() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Emailtemplate(String id) {
		super(id);
	}

	/* [CONSTRUCTOR MARKER END] */

}
