package com.hr.profile.domain;

import com.hr.profile.domain.base.BaseEmptransfer;

/**
 * <code>Emptransfer</code> 员工异动
 */
public class Emptransfer extends BaseEmptransfer {
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Emptransfer() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Emptransfer(String id) {
		// Sets only the id through the base class. Every other field stays unset.
		super(id);
	}

	/* [CONSTRUCTOR MARKER END] */

}
