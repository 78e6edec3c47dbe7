package com.hr.configuration.domain;

import com.hr.configuration.domain.base.BaseJobTitle;

/**
 * <code>JobTitle</code> 职级
 */
public class JobTitle extends BaseJobTitle {
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public JobTitle() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public JobTitle(String id) {
		super(id);
	}

	/* [CONSTRUCTOR MARKER END] */

	/**
	 * 职级编号: the number of a job title is its id.
	 */
	public String getJobtitleNo() {
		// There is no separate number field, so the number always equals the id and changes with
		// setId.
		return getId();
	}

}
