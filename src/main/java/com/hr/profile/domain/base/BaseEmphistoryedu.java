/*
 * Holds one row of an employee's education history: school, major, degree, start and end dates,
 * comments, last-change time and the owning Employee. Identity rests only on eheId. equals
 * compares ids through the getters, and hashCode derives a value from the class name and the id's
 * hash, caching it until setEheId clears the cache.
 */
package com.hr.profile.domain.base;

import com.hr.base.BaseDomain;
import com.hr.profile.domain.Emphistoryedu;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class of Emphistoryedu (人员学历历史).
 */
public abstract class BaseEmphistoryedu extends BaseDomain implements Serializable {

	/**
	 * These property-name strings are for building queries. None of them names the id property
	 * eheId.
	 */
	public static String REF = "Emphistoryedu";
	public static String PROP_EMPLOYEE = "employee";
	public static String PROP_EHE_SCHOOL = "eheSchool";
	public static String PROP_EHE_MAJOR = "eheMajor";
	public static String PROP_EHE_DEGREE = "eheDegree";
	public static String PROP_EHE_DATE_START = "eheDateStart";
	public static String PROP_EHE_DATE_END = "eheDateEnd";
	public static String PROP_EHE_COMMENTS = "eheComments";
	public static String PROP_EHE_LAST_CHANGE_TIME = "eheLastChangeTime";

	// constructors
	public BaseEmphistoryedu() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmphistoryedu(String eheId) {
		// The id is set before initialize runs, so a subclass override of initialize already sees
		// it.
		this.setEheId(eheId);
		initialize();
	}

	/**
	 * This empty hook is called by both constructors. A subclass can override it to set default
	 * field values.
	 */
	protected void initialize() {
	}

	/** Cached hash; Integer.MIN_VALUE until it is computed from the id. */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String eheId;

	// fields
	private String eheSchool;
	private String eheMajor;
	private String eheDegree;
	private Date eheDateStart;
	private Date eheDateEnd;
	private String eheComments;
	private Date eheLastChangeTime;

	// many to one
	private Employee employee;

	/**
	 * Return the unique identifier of this class
	 */
	public String getEheId() {
		return eheId;
	}

	/**
	 * Set the unique identifier of this class
	 */
	public void setEheId(String eheId) {
		this.eheId = eheId;
		// Clearing the cache makes the next hashCode call use the new id. An object whose id
		// changes while it sits in a hash-based collection is then filed under its old hash.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 学校
	 */
	public String getEheSchool() {
		return eheSchool;
	}

	public void setEheSchool(String eheSchool) {
		this.eheSchool = eheSchool;
	}

	/**
	 * 专业
	 */
	public String getEheMajor() {
		return eheMajor;
	}

	public void setEheMajor(String eheMajor) {
		this.eheMajor = eheMajor;
	}

	/**
	 * 学历
	 */
	public String getEheDegree() {
		return eheDegree;
	}

	public void setEheDegree(String eheDegree) {
		this.eheDegree = eheDegree;
	}

	/**
	 * 开始日期
	 */
	public Date getEheDateStart() {
		return eheDateStart;
	}

	public void setEheDateStart(Date eheDateStart) {
		this.eheDateStart = eheDateStart;
	}

	/**
	 * 结束日期
	 */
	public Date getEheDateEnd() {
		return eheDateEnd;
	}

	public void setEheDateEnd(Date eheDateEnd) {
		this.eheDateEnd = eheDateEnd;
	}

	/**
	 * 备注
	 */
	public String getEheComments() {
		return eheComments;
	}

	public void setEheComments(String eheComments) {
		this.eheComments = eheComments;
	}

	/**
	 * 最后修改时间
	 */
	public Date getEheLastChangeTime() {
		return eheLastChangeTime;
	}

	public void setEheLastChangeTime(Date eheLastChangeTime) {
		this.eheLastChangeTime = eheLastChangeTime;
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
		if (!(obj instanceof Emphistoryedu))
			return false;
		else {
			Emphistoryedu other = (Emphistoryedu) obj;
			// Two unsaved objects with null ids are never equal, even with identical fields. Only
			// the same-instance check makes such an object equal to itself.
			if (null == this.getEheId() || null == other.getEheId())
				return false;
			else
				return (this.getEheId().equals(other.getEheId()));
		}
	}

	@Override
	public int hashCode() {
		// Integer.MIN_VALUE marks "not yet computed". A real hash that happens to equal it is just
		// recomputed on each call, with the same result.
		if (Integer.MIN_VALUE == this.hashCode) {
			// With no id, the superclass hash is returned and nothing is cached, so the value
			// changes once an id is assigned.
			if (null == this.getEheId())
				return super.hashCode();
			else {
				// For an id "A", "A".hashCode() is 65, so the string hashed and cached is
				// "com.hr.profile.domain.Emphistoryedu:65".
				String hashStr = Emphistoryedu.class.getName() + ":" + this.getEheId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}

	@Override
	public String toString() {
		return super.toString();
	}

}
