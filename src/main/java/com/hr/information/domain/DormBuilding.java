/*
 * DormBuilding keeps all of its state in BaseDormBuilding and only supplies constructors. The
 * all-fields constructor passes its six values straight to the base in the order they are
 * declared.
 */
package com.hr.information.domain;

import com.hr.information.domain.base.BaseDormBuilding;

//公寓
public class DormBuilding extends BaseDormBuilding {

	private static final long serialVersionUID = 1L;

	/**
	 * Default Constructor
	 */
	public DormBuilding() {
		
	}

	/**
	 * Constructor for all fields
	 */
	public DormBuilding(java.lang.String id,
			java.lang.String DBname, java.lang.String DBaddress, java.lang.String DBdesc, java.lang.Integer DBfloorNos,java.lang.Integer DBSortId) {
		// Argument order must match the BaseDormBuilding constructor, because two Strings and then
		// two Integers sit next to each other and a swap would still compile.
		super(id, DBname, DBaddress, DBdesc, DBfloorNos,DBSortId);
	}
}
