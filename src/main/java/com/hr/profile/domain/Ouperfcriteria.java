package com.hr.profile.domain;

import com.hr.profile.domain.base.BaseOuperfcriteria;

/**
 * <code>Ouperfcriteria</code> 团队绩效考评标准
 */
public class Ouperfcriteria extends BaseOuperfcriteria {
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Ouperfcriteria() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Ouperfcriteria(String id) {
		// Sets only the id through the base class. Every other field stays unset.
		super(id);
	}

	/* [CONSTRUCTOR MARKER END] */

}
