package com.hr.configuration.domain;

import com.hr.configuration.domain.base.BaseJobgrade;

/**
 * <code>Jobgrade</code> 工资级别
 */
public class Jobgrade extends BaseJobgrade {
	/**
	 * A fixed serialVersionUID keeps serialized copies readable after recompiling.
	 */
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Jobgrade() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Jobgrade(String id) {
		super(id);
	}

	/* [CONSTRUCTOR MARKER END] */

}
