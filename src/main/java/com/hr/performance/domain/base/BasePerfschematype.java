package com.hr.performance.domain.base;

import com.hr.base.BaseDomain;

/**
 * BasePerfschematype entity provides the base persistence definition of the
 * Perfschematype entity. 
 */
public class BasePerfschematype extends BaseDomain {
	
	/* [CONSTRUCTOR MARKER BEGIN] */
	public BasePerfschematype () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BasePerfschematype (java.lang.String pstId) {
		// Unlike BasePerfschemacrits, the key goes through setPstId, so a subclass that overrides
		// the setter affects construction.
		setPstId(pstId);
		initialize();
	}
	
	/**
	 * An empty hook that runs last in both constructors, after pstId has been set.
	 */
	protected void initialize () {}
	
	/* [CONSTRUCTOR MARKER END] */


	/* [INSTANCE VARIABLE MARKER BEGIN] */
	public static String REF = "Perfschematype";
	/**
	 * These property-name constants are public and not final, so any code can reassign them.
	 */
	public static String PROP_PST_ID = "pstId";
	public static String PROP_PST_NAME = "pstName";
	public static String PROP_PST_DESC = "pstDesc";
	public static String PROP_PST_SORT_ID = "pstSortId";

	// primary key
	private java.lang.String pstId;

	// fields
	private java.lang.String pstName;
	private java.lang.String pstDesc;
	/**
	 * pstSortId is an Integer and can be null, so a comparison that unboxes it throws on a null
	 * value.
	 */
	private java.lang.Integer pstSortId;
	/* [INSTANCE VARIABLE MARKER END] */


	/**
	 * Return the unique identifier of this class
     */
	public java.lang.String getPstId () {
		return pstId;
	}

	/**
	 * Set the unique identifier of this class
	 * @param pstId the new ID
	 */
	public void setPstId (java.lang.String pstId) {
		this.pstId = pstId;
	}



	/**
	 * Return the value associated with the column: pst_name
	 */
	public java.lang.String getPstName () {
		return pstName;
	}

	/**
	 * Set the value related to the column: pst_name
	 * @param pstName the pst_name value
	 */
	public void setPstName (java.lang.String pstName) {
		this.pstName = pstName;
	}


	/**
	 * Return the value associated with the column: pst_desc
	 */
	public java.lang.String getPstDesc () {
		return pstDesc;
	}

	/**
	 * Set the value related to the column: pst_desc
	 * @param pstDesc the pst_desc value
	 */
	public void setPstDesc (java.lang.String pstDesc) {
		this.pstDesc = pstDesc;
	}


	/**
	 * Return the value associated with the column: pst_sort_id
	 */
	public java.lang.Integer getPstSortId () {
		return pstSortId;
	}

	/**
	 * Set the value related to the column: pst_sort_id
	 * @param pstSortId the pst_sort_id value
	 */
	public void setPstSortId (java.lang.Integer pstSortId) {
		this.pstSortId = pstSortId;
	}


}
