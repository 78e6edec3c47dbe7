/*
 * Sign-in account domain object; BaseUserinfo holds its fields, and its id is the employee's id.
 */
package com.hr.security.domain;

import com.hr.security.domain.base.BaseUserinfo;

/**
 * 系统用户
 */
public class Userinfo extends BaseUserinfo {

	private static final long serialVersionUID = 1L;

	public Userinfo() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Userinfo(String id) {
		super(id);
	}
}
