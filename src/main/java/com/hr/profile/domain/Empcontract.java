/*
 * Adds a toExpire count to the inherited contract fields; both constructors just delegate to
 * BaseEmpcontract.
 */
package com.hr.profile.domain;

import com.hr.profile.domain.base.BaseEmpcontract;

/**
 * <code>Empcontract</code> 人员合同
 */
public class Empcontract extends BaseEmpcontract{
	private static final long serialVersionUID = 1L;
	// 合同到期提醒（天）
	private Integer toExpire;

	public Empcontract() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Empcontract(java.lang.String ectId) {
		super(ectId);
	}

	/**
	 * Null unless setToExpire has been called; no constructor assigns it.
	 */
	public Integer getToExpire() {
		return toExpire;
	}

	public void setToExpire(Integer toExpire) {
		this.toExpire = toExpire;
	}


}
