/*
 * Domain object for a guarded function; BaseAuthority holds its fields, and the id constructor
 * takes the authority number.
 */
package com.hr.security.domain;

import com.hr.security.domain.base.BaseAuthority;

/**
 * 权限
 */
public class Authority extends BaseAuthority {

	private static final long serialVersionUID = 1L;

	public Authority() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Authority(Integer id) {
		super(id);
	}
}
