package com.hr.profile.domain;

import com.hr.profile.domain.base.BaseEmphistoryedu;

/**
 * <code>Emphistoryedu</code> 人员学历历史
 */
public class Emphistoryedu extends BaseEmphistoryedu{

	/**
	 * Behaviour comes wholly from the base class; constructors only forward.
	 */
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Emphistoryedu() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Emphistoryedu(java.lang.String eheId) {
		super(eheId);
	}
	/* [CONSTRUCTOR MARKER END] */


}
