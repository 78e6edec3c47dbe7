package com.hr.configuration.domain;

import com.hr.configuration.domain.base.BaseSyslog;

/**
 * <code>Syslog</code> 系统日志
 */
public class Syslog extends BaseSyslog {
	/**
	 * A fixed serialVersionUID keeps serialized copies readable after recompiling.
	 */
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Syslog() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Syslog(String id) {
		super(id);
	}

	/* [CONSTRUCTOR MARKER END] */

}
