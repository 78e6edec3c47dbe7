/*
 * Domain object for the company using the system; BaseClient holds the fields, and the client
 * number is the id.
 */
package com.hr.security.domain;

import com.hr.security.domain.base.BaseClient;

/**
 * 客户
 */
public class Client extends BaseClient {

	private static final long serialVersionUID = 1L;

	public Client() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Client(String id) {
		super(id);
	}
}
