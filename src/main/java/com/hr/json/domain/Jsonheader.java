/*
 * Concrete header entity that adds only constructors delegating to BaseJsonheader.
 */
package com.hr.json.domain;

import com.hr.json.domain.base.BaseJsonheader;

public class Jsonheader extends BaseJsonheader {
	private static final long serialVersionUID = 1L;

	public Jsonheader() {
		super();
	}
	
	/**
	 * Constructor for primary key
	 */
	public Jsonheader(java.lang.String jsonhId) {
		super(jsonhId);
	}
}
