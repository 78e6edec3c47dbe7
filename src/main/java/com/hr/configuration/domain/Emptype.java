package com.hr.configuration.domain;

import com.hr.configuration.domain.base.BaseEmptype;

/**
 * <code>Emptype</code> 用工形式
 */
public class Emptype extends BaseEmptype {
	/**
	 * A fixed serialVersionUID keeps serialized copies readable after recompiling.
	 */
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Emptype() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Emptype(String id) {
		super(id);
	}

	/* [CONSTRUCTOR MARKER END] */

}
