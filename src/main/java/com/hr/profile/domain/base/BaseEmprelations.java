/*
 * Holds one related-person record attached to an employee: name, relationship, birthday with a
 * reminder flag, workplace, position, contact details and last-change time, plus a reference to
 * the owning Employee. Identity is the String erelId: equals compares it, hashCode caches a value
 * derived from it, and setErelId clears that cache. equals only accepts instances of Emprelations.
 */
package com.hr.profile.domain.base;

import com.hr.base.BaseDomain;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Emprelations;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class of Emprelations (人员员工关系).
 */
public abstract class BaseEmprelations extends BaseDomain implements Serializable {

	/**
	 * PROP_ values are property names of the fields below; PROP_EREL_EMPLOYEE is "employee", the
	 * owning Employee reference rather than a key value.
	 */
	public static String REF = "Emprelations";
	public static String PROP_EREL_EMPLOYEE = "employee";
	public static String PROP_EREL_ERELNAME = "erelName";
	public static String PROP_EREL_ERELRELATIONSHIP = "erelRelationship";
	public static String PROP_EREL_ERELBIRTHDAY = "erelBirthday";
	public static String PROP_EREL_ERELBIRTHDAYREMIND = "erelBirthdayRemind";
	public static String PROP_EREL_ERELCOMPANY = "erelCompany";
	public static String PROP_EREL_ERELPOSTION = "erelPosition";
	public static String PROP_EREL_ERELCONTACTINFO = "erelContactInfo";
	public static String PROP_EREL_ERELLASTCHANGETIME = "erelLastChangeTime";

	// constructors
	public BaseEmprelations() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmprelations(String erelId) {
		// The key is set before initialize runs, so an override of initialize can read getErelId.
		this.setErelId(erelId);
		initialize();
	}

	protected void initialize() {
	}

	/** Cached hash; Integer.MIN_VALUE until it is computed from the id. */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String erelId;

	// fields
	private String erelName;
	private String erelRelationship;
	private Date erelBirthday;
	/**
	 * Integer and may be null. Only the value 1 is documented, so test it with a null check or
	 * equals, not by unboxing directly.
	 */
	private Integer erelBirthdayRemind;
	private String erelCompany;
	private String erelPosition;
	private String erelContactInfo;
	private Date erelLastChangeTime;

	// many to one
	private Employee employee;

	/**
	 * Return the unique identifier of this class
	 */
	public String getErelId() {
		return erelId;
	}

	/**
	 * Set the unique identifier of this class
	 */
	public void setErelId(String erelId) {
		this.erelId = erelId;
		// Clearing the cache makes the next hashCode rebuild it from the new key; objects already
		// in a hash-based collection become unreachable there if their key changes.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 联系人姓名
	 */
	public String getErelName() {
		return erelName;
	}

	public void setErelName(String erelName) {
		this.erelName = erelName;
	}

	/**
	 * 与员工的关系
	 */
	public String getErelRelationship() {
		return erelRelationship;
	}

	public void setErelRelationship(String erelRelationship) {
		this.erelRelationship = erelRelationship;
	}

	/**
	 * 生日
	 */
	public Date getErelBirthday() {
		return erelBirthday;
	}

	public void setErelBirthday(Date erelBirthday) {
		this.erelBirthday = erelBirthday;
	}

	/**
	 * 生日提醒: 1 提醒
	 */
	public Integer getErelBirthdayRemind() {
		return erelBirthdayRemind;
	}

	public void setErelBirthdayRemind(Integer erelBirthdayRemind) {
		this.erelBirthdayRemind = erelBirthdayRemind;
	}

	/**
	 * 工作单位
	 */
	public String getErelCompany() {
		return erelCompany;
	}

	public void setErelCompany(String erelCompany) {
		this.erelCompany = erelCompany;
	}

	/**
	 * 职务
	 */
	public String getErelPosition() {
		return erelPosition;
	}

	public void setErelPosition(String erelPosition) {
		this.erelPosition = erelPosition;
	}

	/**
	 * 联系方式
	 */
	public String getErelContactInfo() {
		return erelContactInfo;
	}

	public void setErelContactInfo(String erelContactInfo) {
		this.erelContactInfo = erelContactInfo;
	}

	/**
	 * 最后修改时间
	 */
	public Date getErelLastChangeTime() {
		return erelLastChangeTime;
	}

	public void setErelLastChangeTime(Date erelLastChangeTime) {
		this.erelLastChangeTime = erelLastChangeTime;
	}

	/**
	 * 所属员工
	 */
	public Employee getEmployee() {
		return employee;
	}

	public void setEmployee(Employee employee) {
		this.employee = employee;
	}

	/**
	 * Two objects are equal when both have an id and the ids match; the getters are used so that
	 * Hibernate proxies compare correctly.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (!(obj instanceof Emprelations))
			return false;
		else {
			Emprelations other = (Emprelations) obj;
			// Two distinct objects without keys are never equal.
			if (null == this.getErelId() || null == other.getErelId())
				return false;
			else
				return (this.getErelId().equals(other.getErelId()));
		}
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// With no key, the superclass hash is returned uncached.
			if (null == this.getErelId())
				return super.hashCode();
			else {
				// For key "A" (String hash 65), this hashes
				// "com.hr.profile.domain.Emprelations:65".
				String hashStr = Emprelations.class.getName() + ":" + this.getErelId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}

	@Override
	public String toString() {
		// The fields above do not appear in this output.
		return super.toString();
	}

}
