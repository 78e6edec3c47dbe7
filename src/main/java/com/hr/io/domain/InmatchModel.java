/*
 * Concrete import-template entity; the name, kind, row class and ordered columns live in
 * BaseInmatchModel.
 */
package com.hr.io.domain;

import com.hr.io.domain.base.BaseInmatchModel;

/**
 * 导入模板
 */
public class InmatchModel extends BaseInmatchModel {
	private static final long serialVersionUID = 1L;

	public InmatchModel() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public InmatchModel(String id) {
		super(id);
	}
}
