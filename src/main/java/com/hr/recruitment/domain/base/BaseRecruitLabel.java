package com.hr.recruitment.domain.base;

import java.io.Serializable;

/**
 * Label that can be attached to appliers; identity is the id alone.
 */
public class BaseRecruitLabel extends com.hr.base.BaseDomain implements Serializable {

	public static String REF = "RecruitLabel";
	/**
	 * The id property is named "id", not "reclId", unlike the other constants.
	 */
	public static String PROP_RECL_ID = "id";
	public static String PROP_RECL_NAME = "recLabelName";
	public static String PROP_RECL_COMMENTS = "recLabelComments";
	public static String PROP_RECL_SORT_ID = "recLabelSortId";


	public BaseRecruitLabel () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseRecruitLabel (java.lang.String id) {
		this.setId(id);
	}

	/**
	 * Constructor for required fields
	 */
	public BaseRecruitLabel (
		java.lang.String id,
		java.lang.String recLabelName,
		java.lang.String recLabelComments) {

		this.setId(id);
		this.setRecLabelName(recLabelName);
		this.setRecLabelComments(recLabelComments);
	}

	protected void initialize () {}



	/**
	 * Integer.MIN_VALUE marks the hash as not yet computed.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private java.lang.String id;

	// fields
	private java.lang.String recLabelName;
	private java.lang.String recLabelComments;
	private java.lang.Integer recLabelSortId;

	// collections
	private java.util.Set<com.hr.recruitment.domain.Recruitapplier> recruitappliers;



	/**
	 * Return the unique identifier of this class
     */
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




	/**
	 * Return the label name
	 */
	public java.lang.String getRecLabelName () {
		return recLabelName;
	}

	/**
	 * Set the label name
	 * @param recLabelName the label name
	 */
	public void setRecLabelName (java.lang.String recLabelName) {
		this.recLabelName = recLabelName;
	}



	/**
	 * Return the label comments
	 */
	public java.lang.String getRecLabelComments () {
		return recLabelComments;
	}

	/**
	 * Set the label comments
	 * @param recLabelComments the label comments
	 */
	public void setRecLabelComments (java.lang.String recLabelComments) {
		this.recLabelComments = recLabelComments;
	}





	/**
	 * Return the label sort order
	 */
	public java.lang.Integer getRecLabelSortId () {
		return recLabelSortId;
	}

	/**
	 * Set the label sort order
	 * @param recLabelSortId the label sort order
	 */
	public void setRecLabelSortId (java.lang.Integer recLabelSortId) {
		this.recLabelSortId = recLabelSortId;
	}



	/**
	 * Return the appliers carrying this label
	 */
	public java.util.Set<com.hr.recruitment.domain.Recruitapplier> getRecruitappliers () {
		return recruitappliers;
	}

	/**
	 * Set the appliers carrying this label
	 * @param recruitappliers the recruitappliers collection
	 */
	public void setRecruitappliers (java.util.Set<com.hr.recruitment.domain.Recruitapplier> recruitappliers) {
		this.recruitappliers = recruitappliers;
	}




	/**
	 * Two labels are equal only when both have a non-null id and the ids match; an unsaved label
	 * is never equal to anything, even itself.
	 */
	public boolean equals (Object obj) {
		if (null == obj) return false;
		if (!(obj instanceof BaseRecruitLabel)) return false;
		else {
			BaseRecruitLabel recruitLabel = (BaseRecruitLabel) obj;
			if (null == this.getId() || null == recruitLabel.getId()) return false;
			else return (this.getId().equals(recruitLabel.getId()));
		}
	}

	public int hashCode () {
		// Once the id is set the hash is computed from the class name and id hash and then cached,
		// so changing the id later does not change the hash. Before an id exists the identity hash
		// is used and nothing is cached.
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
	 * Creates a TreeSet on first use, so Recruitapplier has to be Comparable or the add fails.
	 */
	public void addToRecruitappliers (com.hr.recruitment.domain.Recruitapplier recruitapplier) {
		if (null == getRecruitappliers()) setRecruitappliers(new java.util.TreeSet<com.hr.recruitment.domain.Recruitapplier>());
		getRecruitappliers().add(recruitapplier);
	}


}
