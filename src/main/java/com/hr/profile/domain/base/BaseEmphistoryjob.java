/*
 * Holds one row of an employee's job history: company, position, dates, description, the owning
 * Employee, and who created and last changed it and when. As with the other base domain classes,
 * identity rests only on ehjId. equals and hashCode both use it, and hashCode caches its value
 * until setEhjId resets the cache.
 */
package com.hr.profile.domain.base;

import com.hr.base.BaseDomain;
import com.hr.profile.domain.Emphistoryjob;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class of Emphistoryjob (人员工作历史).
 */
public abstract class BaseEmphistoryjob extends BaseDomain implements Serializable {

	public static String REF = "Emphistoryjob";
	public static String PROP_EMPLOYEE = "employee";
	/**
	 * Unlike the education history class, this one has a constant for the id property, so queries
	 * can filter on ehjId by name.
	 */
	public static String PROP_EHJ_ID = "ehjId";
	public static String PROP_EHJ_COMPANY = "ehjCompany";
	public static String PROP_EHJ_POSITION = "ehjPosition";
	public static String PROP_EHJ_DATE_START = "ehjDateStart";
	public static String PROP_EHJ_DATE_END = "ehjDateEnd";
	public static String PROP_EHJ_DESCRIPTION = "ehjDescription";
	public static String PROP_EHJ_LAST_CHANGE_TIME = "ehjLastChangeTime";

	// constructors
	public BaseEmphistoryjob() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmphistoryjob(String ehjId) {
		// The id is assigned before initialize, so a subclass override of the hook can rely on it.
		this.setEhjId(ehjId);
		initialize();
	}

	/**
	 * This empty hook is run by both constructors. Subclasses can override it to preset field
	 * values.
	 */
	protected void initialize() {
	}

	/** Cached hash; Integer.MIN_VALUE until it is computed from the id. */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String ehjId;

	// fields
	private String ehjCompany;
	private String ehjPosition;
	private Date ehjDateStart;
	private Date ehjDateEnd;
	private String ehjDescription;
	/**
	 * The four creation and last-change fields have no PROP_ constants, although the last-change
	 * time has one.
	 */
	private String ehjCreateBy;
	private Date ehjCreateDate;
	private String ehjLastChangeBy;
	private Date ehjLastChangeTime;

	// many to one
	private Employee employee;

	/**
	 * Return the unique identifier of this class
	 */
	public String getEhjId() {
		return ehjId;
	}

	/**
	 * Set the unique identifier of this class
	 */
	public void setEhjId(String ehjId) {
		this.ehjId = ehjId;
		// The reset forces the next hashCode call to use the new id. If the id changes while the
		// object is in a HashSet or HashMap key, it stays filed under the old hash.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 公司
	 */
	public String getEhjCompany() {
		return ehjCompany;
	}

	public void setEhjCompany(String ehjCompany) {
		this.ehjCompany = ehjCompany;
	}

	/**
	 * 职位
	 */
	public String getEhjPosition() {
		return ehjPosition;
	}

	public void setEhjPosition(String ehjPosition) {
		this.ehjPosition = ehjPosition;
	}

	/**
	 * 开始日期
	 */
	public Date getEhjDateStart() {
		return ehjDateStart;
	}

	public void setEhjDateStart(Date ehjDateStart) {
		this.ehjDateStart = ehjDateStart;
	}

	/**
	 * 结束日期
	 */
	public Date getEhjDateEnd() {
		return ehjDateEnd;
	}

	public void setEhjDateEnd(Date ehjDateEnd) {
		this.ehjDateEnd = ehjDateEnd;
	}

	/**
	 * 工作描述
	 */
	public String getEhjDescription() {
		return ehjDescription;
	}

	public void setEhjDescription(String ehjDescription) {
		this.ehjDescription = ehjDescription;
	}

	/**
	 * 创建人（员工id）
	 */
	public String getEhjCreateBy() {
		return ehjCreateBy;
	}

	public void setEhjCreateBy(String ehjCreateBy) {
		this.ehjCreateBy = ehjCreateBy;
	}

	/**
	 * 创建时间
	 */
	public Date getEhjCreateDate() {
		return ehjCreateDate;
	}

	public void setEhjCreateDate(Date ehjCreateDate) {
		this.ehjCreateDate = ehjCreateDate;
	}

	/**
	 * 最后修改人（员工id）
	 */
	public String getEhjLastChangeBy() {
		return ehjLastChangeBy;
	}

	public void setEhjLastChangeBy(String ehjLastChangeBy) {
		this.ehjLastChangeBy = ehjLastChangeBy;
	}

	/**
	 * 最后修改时间
	 */
	public Date getEhjLastChangeTime() {
		return ehjLastChangeTime;
	}

	public void setEhjLastChangeTime(Date ehjLastChangeTime) {
		this.ehjLastChangeTime = ehjLastChangeTime;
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
		// Hibernate proxies are subclasses of Emphistoryjob, so they pass this check and are
		// compared by id.
		if (!(obj instanceof Emphistoryjob))
			return false;
		else {
			Emphistoryjob other = (Emphistoryjob) obj;
			// A null id on either side gives false, so unsaved rows are never equal to each other.
			if (null == this.getEhjId() || null == other.getEhjId())
				return false;
			else
				return (this.getEhjId().equals(other.getEhjId()));
		}
	}

	@Override
	public int hashCode() {
		// Integer.MIN_VALUE means no hash has been cached yet.
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id, the superclass hash is returned and not cached. The value therefore
			// changes when an id is later set.
			if (null == this.getEhjId())
				return super.hashCode();
			else {
				// For an id "B", "B".hashCode() is 66, giving the string
				// "com.hr.profile.domain.Emphistoryjob:66", whose hash is cached.
				String hashStr = Emphistoryjob.class.getName() + ":" + this.getEhjId().hashCode();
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
