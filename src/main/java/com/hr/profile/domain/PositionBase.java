package com.hr.profile.domain;

import com.hr.profile.domain.base.BasePositionBase;

/**
 * <code>PositionBase</code> 岗位
 */
public class PositionBase extends BasePositionBase {
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public PositionBase() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public PositionBase(String id) {
		// Sets only the id through the base class. Every other field stays unset.
		super(id);
	}

	/* [CONSTRUCTOR MARKER END] */

}
