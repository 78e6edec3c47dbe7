/*
 * Salary account item entity that adds esaiDataSeqStr, the item number text read during import, to
 * the numeric esaiDataSeq of the base.
 */
package com.hr.compensation.domain;

import com.hr.compensation.domain.base.BaseEmpsalaryacctitems;

/**
 * 薪资帐套项目
 */
public class Empsalaryacctitems extends BaseEmpsalaryacctitems {
	private static final long serialVersionUID = 1L;

	/** 导入时读入的项目编号，格式 A+序号（例如 A1、A2），不保存 */
	private String esaiDataSeqStr;

	public Empsalaryacctitems() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Empsalaryacctitems(String id) {
		super(id);
	}

	/**
	 * The text is kept as given, such as "A3". Nothing here turns it into esaiDataSeq.
	 */
	public String getEsaiDataSeqStr() {
		return esaiDataSeqStr;
	}

	public void setEsaiDataSeqStr(String esaiDataSeqStr) {
		this.esaiDataSeqStr = esaiDataSeqStr;
	}
}
