package com.hr.profile.domain;

import com.hr.profile.domain.base.BaseEmphistorytrain;

/**
 * <code>Emphistorytrain</code>  人员培训历史
 */
public class Emphistorytrain extends BaseEmphistorytrain{

	/**
	 * Behaviour comes wholly from the base class; constructors only forward.
	 */
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Emphistorytrain() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Emphistorytrain(java.lang.String ehtId) {
		super(ehtId);
	}
	/* [CONSTRUCTOR MARKER END] */

}
