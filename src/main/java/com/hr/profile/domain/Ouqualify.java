package com.hr.profile.domain;

import com.hr.profile.domain.base.BaseOuqualify;

/**
 * Adds nothing to its base class; every constructor passes its arguments straight to the matching
 * base constructor.
 */
public class Ouqualify extends BaseOuqualify {
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Ouqualify() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Ouqualify(java.lang.String id) {
		super(id);
	}

	/**
	 * Constructor for required fields
	 */
	public Ouqualify(java.lang.String id, java.lang.String ouqName,
			java.lang.Integer ouqSortId) {
		super(id, ouqName, ouqSortId);
	}

	/* [CONSTRUCTOR MARKER END] */

}
