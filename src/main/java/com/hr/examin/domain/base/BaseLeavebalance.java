package com.hr.examin.domain.base;

import com.hr.base.BaseDomain;
import com.hr.examin.domain.Leavebalance;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class of Leavebalance (假期余额): one row per employee, year and leave type.
 */
public abstract class BaseLeavebalance extends BaseDomain implements Serializable {

	public static String REF = "Leavebalance";
	public static String PROP_ID = "id";

	// constructors
	public BaseLeavebalance() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseLeavebalance(String id) {
		this.setId(id);
		initialize();
	}

	/**
	 * Constructor for required fields; they are set before initialize is called.
	 */
	public BaseLeavebalance(String id, Employee lbEmpNo, String lbYear) {
		// Employee and year are set before initialize runs, so an override of the hook can use
		// them.
		this.setId(id);
		this.setLbEmpNo(lbEmpNo);
		this.setLbYear(lbYear);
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
	private String id;

	// fields
	private String lbYear;
	private Integer lbLeaveType;
	private Integer lbStatus;
	/**
	 * Balances are Double, so sums use binary floating point: 0.1 + 0.2 gives 0.30000000000000004.
	 * Round before comparing or showing a balance.
	 */
	private Double lbBalForwardDay;
	private Double lbBalForwardHour;
	private Date lbBalEndDate;
	private Double lbDaysOfYear;
	private Double lbHoursOfYear;
	private Double lbDaysForRelease;
	private Double lbHoursForRelease;
	private Date lbReleaseStartDate;
	private Double lbOtherDays;
	private Double lbOtherHours;
	private String lbComments;

	// many to one
	private Employee lbEmpNo;

	/**
	 * Return the unique identifier of this class
	 */
	public String getId() {
		return id;
	}

	/**
	 * Set the unique identifier of this class
	 */
	public void setId(String id) {
		this.id = id;
		// Resetting the cache makes the next hashCode use the new id. An object already held in a
		// hash-based collection is not found there after its id changes.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 年度
	 */
	public String getLbYear() {
		return lbYear;
	}

	public void setLbYear(String lbYear) {
		this.lbYear = lbYear;
	}

	/**
	 * 假期种类: 1 年假, 5 带薪病假
	 */
	public Integer getLbLeaveType() {
		return lbLeaveType;
	}

	public void setLbLeaveType(Integer lbLeaveType) {
		this.lbLeaveType = lbLeaveType;
	}

	/**
	 * 状态: 导入新建的余额为 1
	 */
	public Integer getLbStatus() {
		return lbStatus;
	}

	public void setLbStatus(Integer lbStatus) {
		this.lbStatus = lbStatus;
	}

	/**
	 * 去年结转（天）
	 */
	public Double getLbBalForwardDay() {
		return lbBalForwardDay;
	}

	public void setLbBalForwardDay(Double lbBalForwardDay) {
		this.lbBalForwardDay = lbBalForwardDay;
	}

	/**
	 * 去年结转（小时）
	 */
	public Double getLbBalForwardHour() {
		return lbBalForwardHour;
	}

	public void setLbBalForwardHour(Double lbBalForwardHour) {
		this.lbBalForwardHour = lbBalForwardHour;
	}

	/**
	 * 去年结转的到期日
	 */
	public Date getLbBalEndDate() {
		return lbBalEndDate;
	}

	public void setLbBalEndDate(Date lbBalEndDate) {
		this.lbBalEndDate = lbBalEndDate;
	}

	/**
	 * 本年份与（天）
	 */
	public Double getLbDaysOfYear() {
		return lbDaysOfYear;
	}

	public void setLbDaysOfYear(Double lbDaysOfYear) {
		this.lbDaysOfYear = lbDaysOfYear;
	}

	/**
	 * 本年份与（小时）
	 */
	public Double getLbHoursOfYear() {
		return lbHoursOfYear;
	}

	public void setLbHoursOfYear(Double lbHoursOfYear) {
		this.lbHoursOfYear = lbHoursOfYear;
	}

	/**
	 * 本年可释放（天），为空时取本年份与
	 */
	public Double getLbDaysForRelease() {
		return lbDaysForRelease;
	}

	public void setLbDaysForRelease(Double lbDaysForRelease) {
		this.lbDaysForRelease = lbDaysForRelease;
	}

	/**
	 * 本年可释放（小时），为空时取本年份与
	 */
	public Double getLbHoursForRelease() {
		return lbHoursForRelease;
	}

	public void setLbHoursForRelease(Double lbHoursForRelease) {
		this.lbHoursForRelease = lbHoursForRelease;
	}

	/**
	 * 休假启用日
	 */
	public Date getLbReleaseStartDate() {
		return lbReleaseStartDate;
	}

	public void setLbReleaseStartDate(Date lbReleaseStartDate) {
		this.lbReleaseStartDate = lbReleaseStartDate;
	}

	/**
	 * 本年法定（天）
	 */
	public Double getLbOtherDays() {
		return lbOtherDays;
	}

	public void setLbOtherDays(Double lbOtherDays) {
		this.lbOtherDays = lbOtherDays;
	}

	/**
	 * 本年法定（小时）
	 */
	public Double getLbOtherHours() {
		return lbOtherHours;
	}

	public void setLbOtherHours(Double lbOtherHours) {
		this.lbOtherHours = lbOtherHours;
	}

	/**
	 * 备注
	 */
	public String getLbComments() {
		return lbComments;
	}

	public void setLbComments(String lbComments) {
		this.lbComments = lbComments;
	}

	/**
	 * 员工
	 */
	public Employee getLbEmpNo() {
		return lbEmpNo;
	}

	public void setLbEmpNo(Employee lbEmpNo) {
		this.lbEmpNo = lbEmpNo;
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
		if (!(obj instanceof Leavebalance))
			return false;
		else {
			Leavebalance other = (Leavebalance) obj;
			// Without an id on both sides the objects are unequal. Two unsaved balances therefore
			// never match unless they are the same instance.
			if (null == this.getId() || null == other.getId())
				return false;
			else
				return (this.getId().equals(other.getId()));
		}
	}

	@Override
	public int hashCode() {
		// A computed hash that is itself Integer.MIN_VALUE looks like "not yet computed", so it is
		// recomputed on every call; the result stays the same.
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id the superclass hash is returned and not cached, so the hash changes
			// once an id is assigned. Add a balance to hash sets only after its id is set.
			if (null == this.getId())
				return super.hashCode();
			else {
				// The hash is that of the class name, a colon and the id's hash code. For the id
				// "A" the string ends in ":65", since "A".hashCode() is 65.
				String hashStr = Leavebalance.class.getName() + ":" + this.getId().hashCode();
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
