package com.hr.recruitment.domain.base;

import java.io.Serializable;

/**
 * Contact entry linking an applier, an application plan and an employee.
 */
public class BaseRecruitappcontact extends com.hr.base.BaseDomain implements Serializable {

	public static String REF = "Recruitappcontact";
	/**
	 * Several constants (recacRecaId, recacRecpId, recacCatNo, recacEmpName) have no matching
	 * field in this class, so queries that use them must not expect a property here.
	 */
	public static String PROP_ID = "id";
	public static String PROP_RECAC_RECA_ID = "recacRecaId";
	public static String PROP_RECAC_RECP_ID = "recacRecpId";
	public static String PROP_RECAC_CAT_NO = "recacCatNo";
	public static String PROP_RECAC_EMP_NAME = "recacEmpName";
	public static String PROP_RECAC_TYPE = "recacType";
	public static String PROP_RECAC_TIME = "recacTime";
	public static String PROP_RECAC_CONTENT = "recacContent";
	public static String PROP_RECAC_NOTE = "recacNote";
	public static String PROP_RECAC_RATE = "recacRate";
	public static String PROP_RECAC_CREATE_TIME = "recacCreateTime";
	public static String PROP_RECAC_CREATE_BY = "recacCreateBy";
	public static String PROP_RECAC_LAST_CHANGE_BY = "recacLastChangeBy";
	/**
	 * The constant name is spelled "TIEM" but its value is "recacLastChangeTime"; renaming the
	 * constant requires changing its callers.
	 */
	public static String PROP_RECAC_LAST_CHANGE_TIEM = "recacLastChangeTime";
	public static String PROP_RECAC_REAP = "recacReap";
	public static String PROP_RECAC_EMP = "recacEmp";
	public static String PROP_RECAC_PHASE = "recacPhase";
	public static String PROP_RECAC_RECA = "recacReca";


	public BaseRecruitappcontact () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseRecruitappcontact (java.lang.String id) {
		this.setId(id);
		initialize();
	}

	protected void initialize () {}



	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private java.lang.String id;

	// fields
	private java.lang.String recacType;
	private java.util.Date recacTime;
	private java.lang.String recacContent;
	private java.lang.Integer recacRate;
	private java.util.Date recacCreateTime;
	private java.util.Date recacLastChangeTime;
	
	private java.lang.String recacPhase;
	private java.lang.String  recacNote;

	private com.hr.recruitment.domain.Recruitappplan recacReap;
	private com.hr.profile.domain.Employee recacEmp;
	private com.hr.profile.domain.Employee recacCreateBy;
	private com.hr.profile.domain.Employee recacLastChangeBy;
	private com.hr.recruitment.domain.Recruitapplier recacReca;


	public java.lang.String getId () {
		return id;
	}

	/**
	 * Set the unique identifier of this class
	 * @param id the new ID
	 */
	public void setId (java.lang.String id) {
		this.id = id;
	}


	
	public java.lang.String getRecacType () {
		return recacType;
	}

	/**
	 * Set the contact type
	 * @param recacType the contact type
	 */
	public void setRecacType (java.lang.String recacType) {
		this.recacType = recacType;
	}






	/**
	 * Return the contact time
	 */
	public java.util.Date getRecacTime () {
		return recacTime;
	}

	/**
	 * Set the contact time
	 * @param recacTime the contact time
	 */
	public void setRecacTime (java.util.Date  recacTime) {
		this.recacTime = recacTime;
	}




	/**
	 * Return the contact content
	 */
	public java.lang.String getRecacContent () {
		return recacContent;
	}

	/**
	 * Set the contact content
	 * @param recacContent the contact content
	 */
	public void setRecacContent (java.lang.String recacContent) {
		this.recacContent = recacContent;
	}




	/**
	 * Return the rate
	 */
	public java.lang.Integer getRecacRate () {
		return recacRate;
	}

	/**
	 * Set the rate
	 * @param recacRate the rate
	 */
	public void setRecacRate (java.lang.Integer recacRate) {
		this.recacRate = recacRate;
	}



	/**
	 * Return the creation time
	 */
	public java.util.Date getRecacCreateTime () {
		return recacCreateTime;
	}

	/**
	 * Set the creation time
	 * @param recacCreateTime the creation time
	 */
	public void setRecacCreateTime (java.util.Date recacCreateTime) {
		this.recacCreateTime = recacCreateTime;
	}


	/**
	 * Return the last change time
	 */
	public java.util.Date getRecacLastChangeTime () {
		return recacLastChangeTime;
	}

	/**
	 * Set the last change time
	 * @param recacLastChangeTime the last change time
	 */
	public void setRecacLastChangeTime (java.util.Date recacLastChangeTime) {
		this.recacLastChangeTime = recacLastChangeTime;
	}


	/**
	 * Return the creator
	 */
	public com.hr.profile.domain.Employee getRecacCreateBy () {
		return recacCreateBy;
	}

	/**
	 * Set the creator
	 * @param recacCreateBy the creator
	 */
	public void setRecacCreateBy (com.hr.profile.domain.Employee recacCreateBy) {
		this.recacCreateBy = recacCreateBy;
	}




	/**
	 * Return the last changer
	 */
	public com.hr.profile.domain.Employee getRecacLastChangeBy () {
		return recacLastChangeBy;
	}

	/**
	 * Set the last changer
	 * @param recacLastChangeBy the last changer
	 */
	public void setRecacLastChangeBy (com.hr.profile.domain.Employee recacLastChangeBy) {
		this.recacLastChangeBy = recacLastChangeBy;
	}



	/**
	 * Return the application plan
	 */
	public com.hr.recruitment.domain.Recruitappplan getRecacReap () {
		return recacReap;
	}

	/**
	 * Set the application plan
	 * @param recacReap the application plan
	 */
	public void setRecacReap (com.hr.recruitment.domain.Recruitappplan recacReap) {
		this.recacReap = recacReap;
	}







	public com.hr.profile.domain.Employee getRecacEmp() {
		return recacEmp;
	}
	public void setRecacEmp(com.hr.profile.domain.Employee recacEmp) {
		this.recacEmp = recacEmp;
	}
	
	public java.lang.String getRecacPhase() {
		return recacPhase;
	}
	public void setRecacPhase(java.lang.String recacPhase) {
		this.recacPhase = recacPhase;
	}
	 
	public java.lang.String getRecacNote() {
		return recacNote;
	}
	public void setRecacNote(java.lang.String recacNote) {
		this.recacNote = recacNote;
	}

	/**
	 * Only the concrete Recruitappcontact type is accepted, so a plain base instance or another
	 * subclass is never equal. Both ids must be non-null and match.
	 */
	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof com.hr.recruitment.domain.Recruitappcontact)) return false;
		else {
			com.hr.recruitment.domain.Recruitappcontact recruitappcontact = (com.hr.recruitment.domain.Recruitappcontact) obj;
			if (null == this.getId() || null == recruitappcontact.getId()) return false;
			else return (this.getId().equals(recruitappcontact.getId()));
		}
	}

	/**
	 * Hash is cached once an id exists and comes from the class name and id; it does not follow
	 * later id changes. Before an id exists the inherited hash is used and nothing is cached.
	 */
	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			if (null == this.getId()) return super.hashCode();
			else {
				String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}


	/**
	 * Delegates to BaseDomain; no fields of this class are added to the text.
	 */
	public String toString () {
		return super.toString();
	}
	public com.hr.recruitment.domain.Recruitapplier getRecacReca() {
		return recacReca;
	}
	public void setRecacReca(com.hr.recruitment.domain.Recruitapplier recacReca) {
		this.recacReca = recacReca;
	}


}
