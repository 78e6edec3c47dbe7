/*
 * Holds one employee registration record: a String key, qualification and register numbers with
 * their dates, chart number, comments, attachment, examined, change and reminder values, and three
 * Employee references for the subject, creator and last changer. Of its three constructors, the
 * no-arg and key-only ones call the overridable initialize() hook. The required-fields constructor
 * assigns fields directly and does not call initialize(). Unlike BaseEmpprize, it neither extends
 * BaseDomain nor implements Serializable.
 */
package com.hr.profile.domain.base;

/**
 * 员工登记
 */
public class BaseEmpregistry {

	/**
	 * REF names the entity. Each PROP_EREG_ constant holds the exact name of one property of this
	 * class, spelled as in the field declarations.
	 */
	public static String REF						= "Empregistry";

	// 数据库字段
	public static String PROP_EREG_ID		 		= "eregId";
	public static String PROP_EREG_EMP_NO 			= "eregEmpNo";
	public static String PROP_EREG_SPECIALITY		= "eregSpeciality";
	public static String PROP_EREG_QUALIFY_NO 		= "eregQualifyNo";
	public static String PROP_EREG_QUALIFY_DATE 	= "eregQualifyDate";
	public static String PROP_EREG_REGISTER_NO 		= "eregRegisterNo";
	public static String PROP_EREG_REGISTER_DATE 	= "eregRegisterDate";
	public static String PROP_EREG_CHART_NO			= "eregChartNo";
	public static String PROP_EREG_COMMENTS 		= "eregComments";
	public static String PROP_EREG_ATTACHMENT		= "eregAttachment";
	public static String PROP_EREG_EXAMINED_DATE 	= "eregExaminedDate";
	public static String PROP_EREG_CHANGE_DATE 		= "eregChangeDate";
	/**
	 * Names eregRemind, an Integer property, so its value may be null rather than zero.
	 */
	public static String PROP_EREG_REMIND	 		= "eregRemind";
	public static String PROP_EREG_CREATE_BY 		= "eregCreateBy";
	public static String PROP_EREG_CREATE_TIME 		= "eregCreateTime";
	public static String PROP_EREG_LAST_CHANGE_BY = "eregLastChangeBy";
	public static String PROP_EREG_LAST_CHANGE_TIME = "eregLastChangeTime";
	
	/**
	 * constructors
	 */
	public BaseEmpregistry () {
		// Every field is still null at this point, so an overriding initialize() sees an empty
		// object.
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmpregistry (java.lang.String eregId) {
		// The key is assigned before initialize() runs, so a subclass hook can already read
		// getEregId().
		this.eregId = eregId;
		initialize();
	}

	/**
	 * Constructor for required fields
	 */
	public BaseEmpregistry (
		java.lang.String eregId,
		com.hr.profile.domain.Employee eregEmpNo,
		java.lang.String eregSpeciality,
		java.lang.String eregQualifyNo,
		java.util.Date eregQualifyDate,
		java.lang.String eregRegisterNo,
		java.util.Date eregRegisterDate,
		java.lang.String eregChartNo,
		java.lang.String eregComments,
		java.lang.String eregAttachment,
		com.hr.profile.domain.Employee eregCreateBy,
		java.util.Date eregCreateTime,
		com.hr.profile.domain.Employee eregLastChangeBy,
		java.util.Date eregLastChangeTime) {

		// This constructor never calls initialize(), so a subclass that relies on that hook must
		// not depend on this path. It leaves eregExaminedDate, eregChangeDate and eregRemind null,
		// because they are not among its parameters.
		this.eregId = eregId;
		this.eregEmpNo = eregEmpNo;
		this.eregSpeciality = eregSpeciality;
		this.eregQualifyNo = eregQualifyNo;
		this.eregQualifyDate = eregQualifyDate;
		this.eregRegisterNo = eregRegisterNo;
		this.eregRegisterDate = eregRegisterDate;
		this.eregChartNo = eregChartNo;
		this.eregComments = eregComments;
		this.eregAttachment = eregAttachment;
		this.eregCreateBy = eregCreateBy;
		this.eregCreateTime = eregCreateTime;
		this.eregLastChangeBy = eregLastChangeBy;
		this.eregLastChangeTime = eregLastChangeTime;
	}

	/**
	 * Empty hook for subclasses. It is called from the first two constructors after any key has
	 * been set.
	 */
	protected void initialize () {}


	// primary key
	private java.lang.String eregId;

	// fields
	private java.lang.String eregSpeciality;
	private java.lang.String eregQualifyNo;
	private java.util.Date eregQualifyDate;
	private java.lang.String eregRegisterNo;
	private java.util.Date eregRegisterDate;
	private java.lang.String eregChartNo;
	private java.lang.String eregComments;
	private java.lang.String eregAttachment;
	private java.util.Date eregExaminedDate;
	private java.util.Date eregChangeDate;
	/**
	 * A boxed Integer, so an unset reminder is null rather than 0. Callers that unbox it must
	 * handle null.
	 */
	private java.lang.Integer eregRemind;
	private java.util.Date eregCreateTime;
	private java.util.Date eregLastChangeTime;

	// many to one
	private com.hr.profile.domain.Employee eregEmpNo;
	private com.hr.profile.domain.Employee eregCreateBy;
	private com.hr.profile.domain.Employee eregLastChangeBy;

	public java.lang.String getEregId() {
		return eregId;
	}

	public void setEregId(java.lang.String eregId) {
		this.eregId = eregId;
	}

	public com.hr.profile.domain.Employee getEregEmpNo() {
		return eregEmpNo;
	}

	public void setEregEmpNo(com.hr.profile.domain.Employee eregEmpNo) {
		this.eregEmpNo = eregEmpNo;
	}

	public java.lang.String getEregSpeciality() {
		return eregSpeciality;
	}

	public void setEregSpeciality(java.lang.String eregSpeciality) {
		this.eregSpeciality = eregSpeciality;
	}

	public java.lang.String getEregQualifyNo() {
		return eregQualifyNo;
	}

	public void setEregQualifyNo(java.lang.String eregQualifyNo) {
		this.eregQualifyNo = eregQualifyNo;
	}

	public java.util.Date getEregQualifyDate() {
		return eregQualifyDate;
	}

	public void setEregQualifyDate(java.util.Date eregQualifyDate) {
		this.eregQualifyDate = eregQualifyDate;
	}

	public java.lang.String getEregRegisterNo() {
		return eregRegisterNo;
	}

	public void setEregRegisterNo(java.lang.String eregRegisterNo) {
		this.eregRegisterNo = eregRegisterNo;
	}

	public java.util.Date getEregRegisterDate() {
		return eregRegisterDate;
	}

	public void setEregRegisterDate(java.util.Date eregRegisterDate) {
		this.eregRegisterDate = eregRegisterDate;
	}

	public java.lang.String getEregChartNo() {
		return eregChartNo;
	}

	public void setEregChartNo(java.lang.String eregChartNo) {
		this.eregChartNo = eregChartNo;
	}

	public java.lang.String getEregComments() {
		return eregComments;
	}

	public void setEregComments(java.lang.String eregComments) {
		this.eregComments = eregComments;
	}

	public java.lang.String getEregAttachment() {
		return eregAttachment;
	}

	public void setEregAttachment(java.lang.String eregAttachment) {
		this.eregAttachment = eregAttachment;
	}

	public java.util.Date getEregExaminedDate() {
		return eregExaminedDate;
	}

	public void setEregExaminedDate(java.util.Date eregExaminedDate) {
		this.eregExaminedDate = eregExaminedDate;
	}

	public java.util.Date getEregChangeDate() {
		return eregChangeDate;
	}

	public void setEregChangeDate(java.util.Date eregChangeDate) {
		this.eregChangeDate = eregChangeDate;
	}

	public java.lang.Integer getEregRemind() {
		return eregRemind;
	}

	public void setEregRemind(java.lang.Integer eregRemind) {
		this.eregRemind = eregRemind;
	}

	public com.hr.profile.domain.Employee getEregCreateBy() {
		return eregCreateBy;
	}

	public void setEregCreateBy(com.hr.profile.domain.Employee eregCreateBy) {
		this.eregCreateBy = eregCreateBy;
	}

	public java.util.Date getEregCreateTime() {
		return eregCreateTime;
	}

	public void setEregCreateTime(java.util.Date eregCreateTime) {
		this.eregCreateTime = eregCreateTime;
	}

	public com.hr.profile.domain.Employee getEregLastChangeBy() {
		return eregLastChangeBy;
	}

	public void setEregLastChangeBy(com.hr.profile.domain.Employee eregLastChangeBy) {
		this.eregLastChangeBy = eregLastChangeBy;
	}

	public java.util.Date getEregLastChangeTime() {
		return eregLastChangeTime;
	}

	public void setEregLastChangeTime(java.util.Date eregLastChangeTime) {
		this.eregLastChangeTime = eregLastChangeTime;
	}
}
