/*
 * Abstract base bean for a work-injury record of an employee. It holds dates, an Integer
 * application status, organisation and result text, an attachment string, and three Employee links
 * for the injured person, the creator and the last editor. Unlike the other base beans it defines
 * identity itself: equals compares the ids of Empinjury instances, and hashCode derives a value
 * from the runtime class name and the id. That value is cached in a field that setId clears. Every
 * constructor sets its arguments first and calls the initialize hook last.
 */
package com.hr.profile.domain.base;

import com.hr.profile.domain.Empinjury;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.util.Date;

public abstract class BaseEmpinjury implements Serializable {

	public static String REF = "Empinjury";
	public static String PROP_EINJ_COMMENTS = "einjComments";
	public static String PROP_EINJ_ORGANIZATION = "einjOrganization";
	public static String PROP_EINJ_APPLY_DATE = "einjApplyDate";
	public static String PROP_EINJ_EMP = "einjEmp";
	public static String PROP_EINJ_LAST_CHANGE_BY = "einjLastChangeBy";
	public static String PROP_EINJ_APPLY_STATUS = "einjApplyStatus";
	public static String PROP_EINJ_LAST_CHANGE_TIME = "einjLastChangeTime";
	public static String PROP_EINJ_CREATE_BY = "einjCreateBy";
	public static String PROP_EINJ_CREATE_TIME = "einjCreateTime";
	public static String PROP_EINJ_RESULT = "einjResult";
	public static String PROP_EINJ_ATTACHMENT = "einjAttachment";
	public static String PROP_EINJ_INJURY_DATE = "einjInjuryDate";
	public static String PROP_EINJ_CURE_ORGANIZATION = "einjCureOrganization";
	public static String PROP_ID = "id";
	public static String PROP_EINJ_APPRAISAL_DATE="einjAppraisalDate";
	public static String PROP_EINJ_CERTIFICATE_NO="einjCertificateNo";
	

	// constructors
	public BaseEmpinjury() {
		// initialize runs last, so an override sees the constructor's arguments already set.
		// Because it is called from this constructor, an override in a subclass runs before that
		// subclass's own field initializers.
		initialize();
	}

	public BaseEmpinjury(String id) {
		this.setId(id);
		initialize();
	}
	/**
	 * Sets only the fields passed here, through their setters, so setId also clears the cached
	 * hash. All other fields stay null.
	 */
	public BaseEmpinjury(String id, Employee einjEmp, Employee einjCreateBy,Integer einjApplyStatus, Date einjCreateTime){
		this.setId(id);
		this.setEinjEmp(einjEmp);
		this.setEinjCreateBy(einjCreateBy);
		this.setEinjApplyStatus(einjApplyStatus);
		this.setEinjCreateTime(einjCreateTime);
		initialize();
	}

	/**
	 * Empty hook that subclasses may override to set defaults during construction.
	 */
	protected void initialize() {
	}

	/**
	 * Cached hash; Integer.MIN_VALUE means it has not been computed yet. hashCode checks for this
	 * value and setId restores it.
	 */
	private int hashCode = Integer.MIN_VALUE;
	// fields
	private String id;
	private Date einjInjuryDate;
	private Date einjApplyDate;
	private Date einjAppraisalDate;
	private String einjCertificateNo;
	private Integer einjApplyStatus;
	private String einjOrganization;
	private String einjCureOrganization;
	private String einjResult;
	private String einjComments;
	private Date einjCreateTime;
	private Date einjLastChangeTime;
	private String einjAttachment;

	// many to one
	private Employee einjEmp;
	private Employee einjLastChangeBy;
	private Employee einjCreateBy;

	public String getId() {
		return id;
	}

	/**
	 * Set the unique identifier of this class
	 */
	public void setId(String id) {
		this.id = id;
		// Clears the cached hash so the next hashCode call recomputes it from the new id. Without
		// this, an object would keep the hash of its old id.
		this.hashCode = Integer.MIN_VALUE;
	}

	public Date getEinjInjuryDate() {
		return einjInjuryDate;
	}

	/**
	 * 工伤日期
	 * 
	 * @param einjInjuryDate
	 */
	public void setEinjInjuryDate(Date einjInjuryDate) {
		this.einjInjuryDate = einjInjuryDate;
	}

	public Date getEinjApplyDate() {
		return einjApplyDate;
	}

	/**
	 * 申请日期
	 * 
	 * @param einjApplyDate
	 */
	public void setEinjApplyDate(Date einjApplyDate) {
		this.einjApplyDate = einjApplyDate;
	}
	
	public Date getEinjAppraisalDate() {
		return einjAppraisalDate;
	}

	/**
	 * [鉴定日期]
	 * 
	 * @param einjAppraisalDate
	 */
	public void setEinjAppraisalDate(Date einjAppraisalDate) {
		this.einjAppraisalDate = einjAppraisalDate;
	}

	/**
	 * @return the current value of the einjCertificateNo property
	 */
	public String getEinjCertificateNo() {
		return einjCertificateNo;
	}

	/**
	 * @param einjCertificateNo
	 *            the einjCertificateNo to set
	 */
	public void setEinjCertificateNo(String einjCertificateNo) {
		this.einjCertificateNo = einjCertificateNo;
	}

	public Integer getEinjApplyStatus() {
		return einjApplyStatus;
	}

	public void setEinjApplyStatus(Integer einjApplyStatus) {
		this.einjApplyStatus = einjApplyStatus;
	}

	public String getEinjOrganization() {
		return einjOrganization;
	}

	/**
	 * 工伤认定
	 * 
	 * @param einjOrganization
	 */
	public void setEinjOrganization(String einjOrganization) {
		this.einjOrganization = einjOrganization;
	}

	public String getEinjCureOrganization() {
		return einjCureOrganization;
	}

	/**
	 * 工伤治疗
	 * 
	 * @param einjCureOrganization
	 */
	public void setEinjCureOrganization(String einjCureOrganization) {
		this.einjCureOrganization = einjCureOrganization;
	}

	public String getEinjResult() {
		return einjResult;
	}

	/**
	 * 工伤结语
	 * 
	 * @param einjResult
	 *            the einjResult to set
	 */
	public void setEinjResult(String einjResult) {
		this.einjResult = einjResult;
	}
	
	public String getEinjComments() {
		return einjComments;
	}

	public void setEinjComments(String einjComments) {
		this.einjComments = einjComments;
	}
	
	public Date getEinjCreateTime() {
		return einjCreateTime;
	}

	/**
	 * 提交时间
	 * 
	 * @param einjCreateTime
	 */
	public void setEinjCreateTime(Date einjCreateTime) {
		this.einjCreateTime = einjCreateTime;
	}

	public Date getEinjLastChangeTime() {
		return einjLastChangeTime;
	}

	/**
	 * 最后修改时间
	 * 
	 * @param einjLastChangeTime
	 */
	public void setEinjLastChangeTime(Date einjLastChangeTime) {
		this.einjLastChangeTime = einjLastChangeTime;
	}

	public String getEinjAttachment() {
		return einjAttachment;
	}

	public void setEinjAttachment(String einjAttachment) {
		this.einjAttachment = einjAttachment;
	}

	public Employee getEinjEmp() {
		return einjEmp;
	}

	/**
	 * @param einjEmp
	 *            the einjEmp to set
	 */
	public void setEinjEmp(Employee einjEmp) {
		this.einjEmp = einjEmp;
	}

	public Employee getEinjLastChangeBy() {
		return einjLastChangeBy;
	}

	/**
	 * 最后修改人
	 * 
	 * @param einjLastChangeBy
	 *            the einjLastChangeBy to set
	 */
	public void setEinjLastChangeBy(Employee einjLastChangeBy) {
		this.einjLastChangeBy = einjLastChangeBy;
	}

	public Employee getEinjCreateBy() {
		return einjCreateBy;
	}

	/**
	 * 创建人
	 * 
	 * @param einjCreateBy
	 *            the einjCreateBy to set
	 */
	public void setEinjCreateBy(Employee einjCreateBy) {
		this.einjCreateBy = einjCreateBy;
	}

	@Override
	public boolean equals(Object obj) {
		if (null == obj)
			return false;
		// Only Empinjury instances can be equal, and both ids must be non-null. Two objects with
		// null ids, even the same object passed to itself, compare as unequal. Fields other than
		// the id play no part.
		if (!(obj instanceof Empinjury))
			return false;
		else {
			Empinjury empinjury = (Empinjury) obj;
			if (null == this.getId() || null == empinjury.getId())
				return false;
			else
				return (this.getId().equals(empinjury.getId()));
		}
	}

	@Override
	public int hashCode() {
		// Computed once per id and then cached. For runtime class com.hr.profile.domain.Empinjury
		// and id "7", whose String hash is 55, the string hashed is
		// "com.hr.profile.domain.Empinjury:55". With no id it falls back to Object's identity hash
		// and caches nothing, so the value changes once an id is set.
		if (Integer.MIN_VALUE == this.hashCode) {
			if (null == this.getId())
				return super.hashCode();
			else {
				String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}

	@Override
	public String toString() {
		// Uses Object's toString, which prints the class name and this class's hashCode in hex.
		// The text therefore depends on the id once one is set.
		return super.toString();
	}

}
