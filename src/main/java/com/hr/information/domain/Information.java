/*
 * Entity for one information item (a notice or news); its id, fields, equality and hashing all
 * come from BaseInformation.
 */
package com.hr.information.domain;

import com.hr.information.domain.base.BaseInformation;

/**
 * <code>Information</code> 信息（公告、新闻）
 */
public class Information extends BaseInformation {
	private static final long serialVersionUID = 1L;

	public Information() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Information(String id) {
		super(id);
	}
}
