/*
 * Holds one employee's assigned shift for one date, linking an Employee and an Attendshift
 * together with who created and last changed the entry and when. Accessors only read or store
 * fields, with no checks, so callers must fill the audit fields themselves.
 */
package com.hr.examin.domain.base;

import com.hr.base.BaseDomain;
import com.hr.examin.domain.Attendshift;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class of Empshift (员工排班): the shift of one employee on one date.
 */
public abstract class BaseEmpshift extends BaseDomain implements Serializable {

	public static String REF = "Empshift";
	public static String PROP_ID = "id";
	public static String PROP_EMPSHIFT_EMP_NO = "empshiftEmpNo";
	public static String PROP_EMPSHIFT_DATE = "empshiftDate";
	public static String PROP_EMPSHIFT_SHIFT_NO = "empshiftShiftNo";
	public static String PROP_EMPSHIFT_CREATE_BY = "empshiftCreateBy";
	public static String PROP_EMPSHIFT_CREATE_TIME = "empshiftCreateTime";
	public static String PROP_EMPSHIFT_LAST_CHANGE_BY = "empshiftLastChangeBy";
	public static String PROP_EMPSHIFT_LAST_CHANGE_TIME = "empshiftLastChangeTime";

	// constructors
	public BaseEmpshift() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmpshift(String id) {
		this.setId(id);
		initialize();
	}

	/**
	 * Called last by both constructors, after the id when one is given; it does nothing here, and
	 * an override runs before a subclass's own field initializers.
	 */
	protected void initialize() {
	}

	// primary key
	private String id;

	// fields
	private Employee empshiftEmpNo;
	private Date empshiftDate;
	/**
	 * Holds the whole Attendshift, so its periods and hours are reached through it rather than
	 * copied into this entry.
	 */
	private Attendshift empshiftShiftNo;
	/**
	 * Unlike the employee field, creator and last changer are plain strings rather than Employee
	 * references.
	 */
	private String empshiftCreateBy;
	private Date empshiftCreateTime;
	private String empshiftLastChangeBy;
	private Date empshiftLastChangeTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 员工
	 */
	public Employee getEmpshiftEmpNo() {
		return empshiftEmpNo;
	}

	public void setEmpshiftEmpNo(Employee empshiftEmpNo) {
		this.empshiftEmpNo = empshiftEmpNo;
	}

	/**
	 * 排班日期
	 */
	public Date getEmpshiftDate() {
		return empshiftDate;
	}

	public void setEmpshiftDate(Date empshiftDate) {
		// Stores the caller's Date object itself, not a copy, so mutating that object afterwards
		// also moves this entry's date.
		this.empshiftDate = empshiftDate;
	}

	/**
	 * 班次；为空表示休息
	 */
	public Attendshift getEmpshiftShiftNo() {
		return empshiftShiftNo;
	}

	public void setEmpshiftShiftNo(Attendshift empshiftShiftNo) {
		this.empshiftShiftNo = empshiftShiftNo;
	}

	/**
	 * 创建人的员工编号
	 */
	public String getEmpshiftCreateBy() {
		return empshiftCreateBy;
	}

	public void setEmpshiftCreateBy(String empshiftCreateBy) {
		this.empshiftCreateBy = empshiftCreateBy;
	}

	/**
	 * 创建时间
	 */
	public Date getEmpshiftCreateTime() {
		return empshiftCreateTime;
	}

	public void setEmpshiftCreateTime(Date empshiftCreateTime) {
		this.empshiftCreateTime = empshiftCreateTime;
	}

	/**
	 * 最后修改人的员工编号
	 */
	public String getEmpshiftLastChangeBy() {
		return empshiftLastChangeBy;
	}

	public void setEmpshiftLastChangeBy(String empshiftLastChangeBy) {
		this.empshiftLastChangeBy = empshiftLastChangeBy;
	}

	/**
	 * 最后修改时间
	 */
	public Date getEmpshiftLastChangeTime() {
		return empshiftLastChangeTime;
	}

	public void setEmpshiftLastChangeTime(Date empshiftLastChangeTime) {
		this.empshiftLastChangeTime = empshiftLastChangeTime;
	}

}
