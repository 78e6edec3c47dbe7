package com.hr.profile.domain;

import com.hr.profile.domain.base.BaseEmpquit;

/**
 * <code>Empquit</code> 员工离职记录
 */
public class Empquit extends BaseEmpquit {
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Empquit() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Empquit(String id) {
		// Sets only the id through the base class. All other fields stay unset.
		super(id);
	}

	/* [CONSTRUCTOR MARKER END] */

}
