/*
 * Scheme-criteria entity over BasePerfschemacrits with no fields of its own. Its PROP_PSC_CLASS
 * key is also what Perfplanscore uses to decode score types.
 */
package com.hr.performance.domain;

import com.hr.performance.domain.base.BasePerfschemacrits;

public class Perfschemacrits extends BasePerfschemacrits {
	private static final long serialVersionUID = 1L;

	public Perfschemacrits() {
	}

	public Perfschemacrits(String pscId) {
		super(pscId);
	}


	/**
	 * Passes id, scheme, sequence, criterion, class and allow values to the base constructor
	 * unchanged and in the same order.
	 */
	public Perfschemacrits(

			String pscId,

			Perfschema pscPs,

			Integer pscDataSeq,

			Perfcrits pscPc,

			Integer pscClass,

			Integer pscAllowPpe) {

		super(

				pscId,

				pscPs,

				pscDataSeq,

				pscPc,

				pscClass,

				pscAllowPpe);

	}
}
