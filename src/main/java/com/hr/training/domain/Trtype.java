/*
 * Concrete training-type entity; both constructors only delegate to BaseTrtype.
 */
package com.hr.training.domain;

import com.hr.training.domain.base.BaseTrtype;

/**Trtype对象*/
public class Trtype extends BaseTrtype {
	private static final long serialVersionUID = 1L;

	/**constructor*/
	public Trtype() {
		super();
	}

	/**constructor*/
	public Trtype(String trtNo) {
		super(trtNo);
	}
}
