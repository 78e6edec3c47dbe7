package com.hr.profile.domain.base;

import com.hr.base.BaseDomain;
import com.hr.profile.domain.Emphistorytrain;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class of Emphistorytrain (人员培训历史).
 */
public abstract class BaseEmphistorytrain extends BaseDomain implements Serializable {

	public static String REF = "Emphistorytrain";

	// constructors
	public BaseEmphistorytrain() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmphistorytrain(String ehtId) {
		// The id is set before initialize(), so an overriding hook already sees it.
		this.setEhtId(ehtId);
		initialize();
	}

	/**
	 * Empty hook called last by every constructor; subclasses override it to set defaults.
	 */
	protected void initialize() {
	}

	/** Cached hash; Integer.MIN_VALUE until it is computed from the id. */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String ehtId;

	// fields
	private String ehtCreateBy;
	private Date ehtCreateDate;
	private String ehtLastChangeBy;
	private Date ehtLastChangeTime;

	// many to one
	private Employee employee;

	/**
	 * Return the unique identifier of this class
	 */
	public String getEhtId() {
		return ehtId;
	}

	/**
	 * Set the unique identifier of this class
	 */
	public void setEhtId(String ehtId) {
		this.ehtId = ehtId;
		// Resetting the cache forces a new hash from the new id. An object already placed in a
		// HashSet or HashMap is lost there after this call.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 创建人（员工id）
	 */
	public String getEhtCreateBy() {
		return ehtCreateBy;
	}

	public void setEhtCreateBy(String ehtCreateBy) {
		this.ehtCreateBy = ehtCreateBy;
	}

	/**
	 * 创建时间
	 */
	public Date getEhtCreateDate() {
		return ehtCreateDate;
	}

	public void setEhtCreateDate(Date ehtCreateDate) {
		this.ehtCreateDate = ehtCreateDate;
	}

	/**
	 * 最后修改人（员工id）
	 */
	public String getEhtLastChangeBy() {
		return ehtLastChangeBy;
	}

	public void setEhtLastChangeBy(String ehtLastChangeBy) {
		this.ehtLastChangeBy = ehtLastChangeBy;
	}

	/**
	 * 最后修改时间
	 */
	public Date getEhtLastChangeTime() {
		return ehtLastChangeTime;
	}

	public void setEhtLastChangeTime(Date ehtLastChangeTime) {
		this.ehtLastChangeTime = ehtLastChangeTime;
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
		if (!(obj instanceof Emphistorytrain))
			return false;
		else {
			Emphistorytrain other = (Emphistorytrain) obj;
			// Without ids on both sides, only the same instance compares equal.
			if (null == this.getEhtId() || null == other.getEhtId())
				return false;
			else
				return (this.getEhtId().equals(other.getEhtId()));
		}
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// With no id, the value is neither cached nor the same as the one computed after an id
			// is assigned.
			if (null == this.getEhtId())
				return super.hashCode();
			else {
				// Example: id "abc" (hash 96354) gives
				// "com.hr.profile.domain.Emphistorytrain:96354". The class name makes equal ids of
				// different entity types usually hash differently.
				String hashStr = Emphistorytrain.class.getName() + ":" + this.getEhtId().hashCode();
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
