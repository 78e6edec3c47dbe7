/*
 * Concrete field-definition entity; its data type and property path live in BaseInmatchBasic.
 */
package com.hr.io.domain;

import com.hr.io.domain.base.BaseInmatchBasic;

/**
 * 导入字段定义
 */
public class InmatchBasic extends BaseInmatchBasic {
	private static final long serialVersionUID = 1L;

	public InmatchBasic() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public InmatchBasic(String id) {
		super(id);
	}
}
