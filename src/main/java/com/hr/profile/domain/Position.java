package com.hr.profile.domain;

import com.hr.profile.domain.base.BasePosition;

/**
 * <code>Position</code> 职位
 */
public class Position extends BasePosition {
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Position() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Position(String id) {
		// Sets only the id through the base class. All other fields stay unset.
		super(id);
	}

	/* [CONSTRUCTOR MARKER END] */

}
