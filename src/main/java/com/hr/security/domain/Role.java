/*
 * Role domain object; BaseRole holds its fields, including the grant string that permission checks
 * parse.
 */
package com.hr.security.domain;

import com.hr.security.domain.base.BaseRole;

/**
 * 角色
 */
public class Role extends BaseRole {

	private static final long serialVersionUID = 1L;

	public Role() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Role(Integer id) {
		super(id);
	}
}
