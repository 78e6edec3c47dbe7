/*
 * Concrete column entity that adds only constructors delegating to BaseJsontable.
 */
package com.hr.json.domain;

import com.hr.json.domain.base.BaseJsontable;

public class Jsontable extends BaseJsontable {
	private static final long serialVersionUID = 1L;

	public Jsontable() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Jsontable(java.lang.String jsonId) {
		super(jsonId);
	}
}
