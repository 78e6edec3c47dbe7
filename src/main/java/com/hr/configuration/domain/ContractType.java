package com.hr.configuration.domain;

import com.hr.configuration.domain.base.BaseContractType;

/**
 * <code>ContractType</code> 合同种类
 */
public class ContractType extends BaseContractType {
	/**
	 * A fixed serialVersionUID keeps serialized copies readable after recompiling.
	 */
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public ContractType() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public ContractType(String id) {
		super(id);
	}

	/* [CONSTRUCTOR MARKER END] */

}
