package com.hr.profile.domain;

import com.hr.profile.domain.base.BaseEmpreward;

/**
 * <code>Empreward</code> 员工奖惩记录
 */
public class Empreward extends BaseEmpreward {
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Empreward() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Empreward(String id) {
		// Sets only the id through the base class. All other fields stay unset.
		super(id);
	}

	/* [CONSTRUCTOR MARKER END] */

}
