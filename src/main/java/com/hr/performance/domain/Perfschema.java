/*
 * Scheme entity that supplies only a no-argument constructor and an id constructor over
 * BasePerfschema.
 */
package com.hr.performance.domain;

import com.hr.performance.domain.base.BasePerfschema;

public class Perfschema extends BasePerfschema {
	private static final long serialVersionUID = 1L;

	public Perfschema() {
	}

	public Perfschema(String psId) {
		super(psId);
	}
	
	
}
