package com.hr.configuration.domain;

import com.hr.configuration.domain.base.BaseLocation;

/**
 * <code>Location</code> 工作地点
 */
public class Location extends BaseLocation {
	/**
	 * A fixed serialVersionUID keeps serialized copies readable after recompiling.
	 */
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Location() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Location(String id) {
		super(id);
	}

	/* [CONSTRUCTOR MARKER END] */

}
