package com.hr.profile.domain;

import com.hr.profile.domain.base.BaseEmphistoryjob;

/**
 * <code>Emphistoryjob</code> 人员工作历史
 */
public class Emphistoryjob extends BaseEmphistoryjob{

	/**
	 * Behaviour comes wholly from the base class; constructors only forward.
	 */
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Emphistoryjob() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Emphistoryjob(java.lang.String ehjId) {
		super(ehjId);
	}
	/* [CONSTRUCTOR MARKER END] */


}
