/*
 * Concrete template-column entity; fields, equality and hashing all come from BaseInmatch.
 */
package com.hr.io.domain;

import com.hr.io.domain.base.BaseInmatch;

/**
 * 导入模板列
 */
public class Inmatch extends BaseInmatch {
	private static final long serialVersionUID = 1L;

	public Inmatch() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Inmatch(String id) {
		super(id);
	}
}
