/*
 * Criteria entity over BasePerfcrits that can be sorted by its sort id through the raw, untyped
 * Comparable interface.
 */
package com.hr.performance.domain;

import com.hr.performance.domain.base.BasePerfcrits;

public class Perfcrits extends BasePerfcrits implements Comparable {
	private static final long serialVersionUID = 1L;

	public Perfcrits() {
	}

	public Perfcrits(String pcId) {
		super(pcId);
	}

	public Perfcrits(String pcId, String pcName, Perfcrittype pcPctId, Integer pcStatus,
			Integer pcSortId) {
		super(pcId, pcName, pcPctId, pcStatus, pcSortId);
	}

	// 按 pcSortId 从小到大排序
	@Override
	public int compareTo(Object o) {
		// Raw Comparable lets any Object reach this method, so a non-Perfcrits argument is
		// rejected with a ClassCastException that carries its class name. A null argument fails
		// the instanceof test and then throws NullPointerException at getClass.
		if(!(o instanceof Perfcrits)) {
			throw new ClassCastException(o.getClass().getName());
		}
		
		Perfcrits perfcrits = (Perfcrits) o;
		// Integer.compareTo unboxes the other sort id, so both sides must have a non-null
		// pcSortId. For example, sort ids 1 and 3 give a negative result, which puts this item
		// first.
		return this.getPcSortId().compareTo(perfcrits.getPcSortId());
	}
}
