/*
 * Domain object linking a position to a department it manages for one module; BaseAuthorityPos
 * holds every field.
 */
package com.hr.security.domain;

import com.hr.security.domain.base.BaseAuthorityPos;

/**
 * 岗位的管辖部门
 */
public class AuthorityPos extends BaseAuthorityPos {

	private static final long serialVersionUID = 1L;

	public AuthorityPos() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public AuthorityPos(String id) {
		super(id);
	}
}
