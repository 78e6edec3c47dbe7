package com.hr.performance.domain.base;

import com.hr.base.BaseDomain;

/**
 * BasePerfschemacrits entity provides the base persistence definition of the
 * Perfschemacrits entity. 
 */
public class BasePerfschemacrits extends BaseDomain implements java.io.Serializable {
    /* [CONSTRUCTOR MARKER BEGIN] */
    public BasePerfschemacrits () {
        // initialize() runs last in every constructor, so a subclass override sees any fields the
        // constructor was given already set.
        initialize();
    }
    
    /**
     * Constructor for primary key
     */
    public BasePerfschemacrits (java.lang.String pscId) {
        // The key is assigned directly, not through setPscId, so an overriding setter is not
        // called during construction.
        this.pscId = pscId;
        initialize();
    }

    /**
     * Constructor for required fields
     */
    public BasePerfschemacrits (
        java.lang.String pscId,
        com.hr.performance.domain.Perfschema pscPsId,
        java.lang.Integer pscDataSeq,
        com.hr.performance.domain.Perfcrits pscPcId,
        java.lang.Integer pscClass,
        java.lang.Integer pscAllowPpe) {
        // Formula and percentage are not among the required fields and stay null until set.
        this.pscId = pscId;
        this.pscPsId = pscPsId;
        this.pscDataSeq = pscDataSeq;
        this.pscPcId = pscPcId;
        this.pscClass = pscClass;
        this.pscAllowPpe = pscAllowPpe;
        initialize();
    }
    
    /**
     * An empty hook for subclasses; it is called once at the end of each constructor and does
     * nothing here.
     */
    protected void initialize () {}
    
    /* [CONSTRUCTOR MARKER END] */


    /* [INSTANCE VARIABLE MARKER BEGIN] */
	public static String REF = "Perfschemacrits";
	/**
	 * These hold the property names as strings for use in queries by name. They are public and not
	 * final, so any code can reassign them, and a query built from a changed constant would name
	 * the wrong property.
	 */
	public static String PROP_PSC_ID = "pscId";
	public static String PROP_PSC_PS_ID = "pscPsId";
	public static String PROP_PSC_DATA_SEQ = "pscDataSeq";
	public static String PROP_PSC_PC_ID = "pscPcId";
	public static String PROP_PSC_CLASS = "pscClass";
	public static String PROP_PSC_ALLOW_PPE = "pscAllowPpe";
	/**
	 * Formula and percentage have property names here, but no constructor takes them.
	 */
	public static String PROP_PSC_FORMULA = "pscFormula";
	public static String PROP_PSC_PERCENTAGE = "pscPercentage";

	// primary key
	private java.lang.String pscId;

	// fields
	private com.hr.performance.domain.Perfschema pscPsId;
	/**
	 * The Integer wrapper types let these fields be null, and null stands for a column that has no
	 * value.
	 */
	private java.lang.Integer pscDataSeq;
	private com.hr.performance.domain.Perfcrits pscPcId;
	private java.lang.Integer pscClass;
	private java.lang.Integer pscAllowPpe;
	private java.lang.String pscFormula;
	/**
	 * BigDecimal holds the percentage as an exact decimal, so stored values are not rounded the
	 * way a double would round them.
	 */
	private java.math.BigDecimal pscPercentage;
    /* [INSTANCE VARIABLE MARKER END] */


	/**
	 * Return the unique identifier of this class
     */
	public java.lang.String getPscId () {
		return pscId;
	}

	/**
	 * Set the unique identifier of this class
	 * @param pscId the new ID
	 */
	public void setPscId (java.lang.String pscId) {
		this.pscId = pscId;
	}




	/**
	 * Return the value associated with the column: psc_ps_id
	 */
	public com.hr.performance.domain.Perfschema getPscPsId () {
		return pscPsId;
	}

	/**
	 * Set the value related to the column: psc_ps_id
	 * @param pscPsId the psc_ps_id value
	 */
	public void setPscPsId (com.hr.performance.domain.Perfschema pscPsId) {
		// The referenced Perfschema object is stored as given and is not copied, so a later change
		// to that object shows through this entity.
		this.pscPsId = pscPsId;
	}


	/**
	 * Return the value associated with the column: psc_data_seq
	 */
	public java.lang.Integer getPscDataSeq () {
		return pscDataSeq;
	}

	/**
	 * Set the value related to the column: psc_data_seq
	 * @param pscDataSeq the psc_data_seq value
	 */
	public void setPscDataSeq (java.lang.Integer pscDataSeq) {
		this.pscDataSeq = pscDataSeq;
	}


	/**
	 * Return the value associated with the column: psc_pc_id
	 */
	public com.hr.performance.domain.Perfcrits getPscPcId () {
		return pscPcId;
	}

	/**
	 * Set the value related to the column: psc_pc_id
	 * @param pscPcId the psc_pc_id value
	 */
	public void setPscPcId (com.hr.performance.domain.Perfcrits pscPcId) {
		// The referenced Perfcrits object is stored as given, so a later change to that object
		// shows through this entity too.
		this.pscPcId = pscPcId;
	}


	/**
	 * Return the value associated with the column: psc_class
	 */
	public java.lang.Integer getPscClass () {
		return pscClass;
	}

	/**
	 * Set the value related to the column: psc_class
	 * @param pscClass the psc_class value
	 */
	public void setPscClass (java.lang.Integer pscClass) {
		this.pscClass = pscClass;
	}


	/**
	 * Return the value associated with the column: psc_allow_ppe
	 */
	public java.lang.Integer getPscAllowPpe () {
		return pscAllowPpe;
	}

	/**
	 * Set the value related to the column: psc_allow_ppe
	 * @param pscAllowPpe the psc_allow_ppe value
	 */
	public void setPscAllowPpe (java.lang.Integer pscAllowPpe) {
		this.pscAllowPpe = pscAllowPpe;
	}


	/**
	 * Return the value associated with the column: psc_formula
	 */
	public java.lang.String getPscFormula () {
		return pscFormula;
	}

	/**
	 * Set the value related to the column: psc_formula
	 * @param pscFormula the psc_formula value
	 */
	public void setPscFormula (java.lang.String pscFormula) {
		this.pscFormula = pscFormula;
	}


	/**
	 * Return the value associated with the column: psc_percentage
	 */
	public java.math.BigDecimal getPscPercentage () {
		return pscPercentage;
	}

	/**
	 * Set the value related to the column: psc_percentage
	 * @param pscPercentage the psc_percentage value
	 */
	public void setPscPercentage (java.math.BigDecimal pscPercentage) {
		this.pscPercentage = pscPercentage;
	}


}
