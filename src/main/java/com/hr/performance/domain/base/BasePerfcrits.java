/*
 * Evaluation criterion with a name, description, criterion type, status and sort order, keyed by
 * the string pcId. Equality and hashing both rest on pcId alone, so two instances with the same id
 * are equal whatever their other fields hold. The hash is built once from the runtime class name
 * and the id, and then it is cached in a field.
 */
package com.hr.performance.domain.base;

import com.hr.base.BaseDomain;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfcrittype;

import java.io.Serializable;

public class BasePerfcrits extends BaseDomain  implements Serializable {

	private static final long serialVersionUID = 1L;

	//field
	public static String REF= "Perfcrits";
	public static String PROP_PC_ID= "pcId";
	public static String PROP_PC_NAME= "pcName";
	public static String PROP_PC_DESC= "pcDesc";
	public static String PROP_PC_PCT_ID= "pcPctId";
	public static String PROP_PC_STATUS= "pcStatus";
	public static String PROP_PC_SORT_ID= "pcSortId";

	//constructors
	public BasePerfcrits() {
		initialize();
	}

	public BasePerfcrits(String pcId) {
		setPcId(pcId);
		initialize();
	}

	/**
	 * Sets every field except pcDesc, which stays null. Fields are assigned directly, so
	 * overridden setters do not run here.
	 */
	public BasePerfcrits(
		String pcId,
		String pcName,
		Perfcrittype pcPctId,
		Integer pcStatus,
		Integer pcSortId) {
		this.pcId = pcId;
		this.pcName = pcName;
		this.pcPctId = pcPctId;
		this.pcStatus = pcStatus;
		this.pcSortId = pcSortId;
		initialize();
	}

	protected void initialize() {}

	/**
	 * Cached hash; Integer.MIN_VALUE means it has not been computed yet.
	 */
	private int hashCode = Integer.MIN_VALUE;

	 //fields 
	private String pcId;
	private String pcName;
	private String pcDesc;
	private Perfcrittype pcPctId;
	private Integer pcStatus;
	private Integer pcSortId;


	public String getPcId() {
		return pcId;
	}

	public void setPcId(String pcId) {
		this.pcId = pcId;
	}

	public String getPcName() {
		return pcName;
	}

	public void setPcName(String pcName) {
		this.pcName = pcName;
	}

	public String getPcDesc() {
		return pcDesc;
	}

	public void setPcDesc(String pcDesc) {
		this.pcDesc = pcDesc;
	}

	public Perfcrittype getPcPctId() {
		return pcPctId;
	}

	public void setPcPctId(Perfcrittype pcPctId) {
		this.pcPctId = pcPctId;
	}

	public Integer getPcStatus() {
		return pcStatus;
	}

	public void setPcStatus(Integer pcStatus) {
		this.pcStatus = pcStatus;
	}

	public Integer getPcSortId() {
		return pcSortId;
	}

	public void setPcSortId(Integer pcSortId) {
		this.pcSortId = pcSortId;
	}

	// end of basic fields getter/setter methods
	@Override
	public boolean equals(Object obj) {
		if (null == obj)
			return false;
		// Only Perfcrits instances can match. If either id is null the result is false, so an
		// object without an id is never equal to anything.
		if (!(obj instanceof Perfcrits))
			return false;
		else {
			Perfcrits perf = (Perfcrits) obj;
			if (null == this.getPcId() || null == perf.getPcId())
				return false;
			else if (this.getPcId().equals(perf.getPcId())) {
				return true;
			}
		}

		return false;
	}


	@Override
	public int hashCode() {
		// Without an id, the identity hash is returned and nothing is cached. With id "abc" (whose
		// hash is 96354), the string "<runtime class name>:96354" is hashed and stored. Changing
		// pcId afterwards does not change the result.
		if (Integer.MIN_VALUE == this.hashCode) {
			if (null == this.getPcId())
				return super.hashCode();
			else {
				String hashStr = this.getClass().getName() + ":"
						+ this.getPcId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}


}
