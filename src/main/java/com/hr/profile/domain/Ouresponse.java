package com.hr.profile.domain;

import com.hr.profile.domain.base.BaseOuresponse;

/**
 * <code>Ouresponse</code> 团队岗位角色
 */
public class Ouresponse extends BaseOuresponse {
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Ouresponse() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Ouresponse(String id) {
		// Sets only the id through the base class. All other fields stay unset.
		super(id);
	}

	/* [CONSTRUCTOR MARKER END] */

}
