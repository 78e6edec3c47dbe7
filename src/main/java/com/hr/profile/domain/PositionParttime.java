package com.hr.profile.domain;

/**
 * Adds nothing to its base class; both constructors pass their arguments straight to the base.
 */
public class PositionParttime extends BasePositionParttime {
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public PositionParttime() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public PositionParttime(java.lang.String id) {
		super(id);
	}

	/* [CONSTRUCTOR MARKER END] */

}
