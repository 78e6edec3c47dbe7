/*
 * Criterion type with a name, description and sort order, keyed by the string pctId. Each PROP_
 * string gives the matching field's name as text.
 */
package com.hr.performance.domain.base;

import com.hr.base.BaseDomain;

import java.io.Serializable;

public class BasePerfcrittype extends BaseDomain  implements Serializable {
	public static String REF= "Perfcrittype";
	public static String PROP_PCT_ID= "pctId";
	public static String PROP_PCT_NAME= "pctName";
	public static String PROP_PCT_DESC= "pctDesc";
	public static String PROP_PCT_SORT_ID= "pctSortId";

	//fields
	private String pctId;
	private String pctName;
	private String pctDesc;
	private Integer pctSortId;

	//constructors
	public BasePerfcrittype() {
		initialize();
	}
	public BasePerfcrittype(String pctId)
	{
		setPctId(pctId);
		initialize();
	}
	/**
	 * Goes through the setters, so a subclass that overrides them sees these values. pctDesc is
	 * left null. The explicit super() call is what Java would insert anyway.
	 */
	public BasePerfcrittype(
			String pctId,
			String pctName,
			Integer pctSortId)
	{
		super();
		setPctId(pctId);
		setPctName(pctName);
		setPctSortId(pctSortId);
		initialize();
	}
	/**
	 * Empty hook that every constructor calls last, after the id and any other arguments are
	 * stored.
	 */
	protected void initialize()	{	}

	//getter/setter
	public String getPctId() {
		return pctId;
	}
	public void setPctId(String pctId) {
		this.pctId = pctId;
	}
	public String getPctName() {
		return pctName;
	}
	public void setPctName(String pctName) {
		this.pctName = pctName;
	}
	public String getPctDesc() {
		return pctDesc;
	}
	public void setPctDesc(String pctDesc) {
		this.pctDesc = pctDesc;
	}
	public Integer getPctSortId() {
		return pctSortId;
	}
	public void setPctSortId(Integer pctSortId) {
		this.pctSortId = pctSortId;
	}


}
