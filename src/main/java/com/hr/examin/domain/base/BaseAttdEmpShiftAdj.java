/*
 * Holds one employee shift-adjustment record as a mutable bean. It keeps plain values: a number,
 * the shift date, a reason, the next approver, a status, timestamps and a security number. It also
 * links to the old and new Attendshift and to the Employee objects for the subject, creator and
 * last changer. Both constructors run initialize, which stores a fresh random UUID string in
 * aesaSecurityNo; every other field stays null until a setter fills it.
 */
package com.hr.examin.domain.base;

import com.hr.base.BaseDomain;
import com.hr.examin.domain.Attendshift;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

public abstract class BaseAttdEmpShiftAdj extends BaseDomain implements Serializable {

	/**
	 * Each PROP_ string equals the Java field name it labels, so PROP_AESA_OLD_SHIFT_NO is
	 * "aesaOldShift", the Attendshift reference, not a separate number.
	 */
	public static String REF = "AttdEmpShiftAdj";
	public static String PROP_AESA_ID = "id";
	public static String PROP_AESA_NO = "aesaNo";
	public static String PROP_AESA_EMP_NO = "aesaEmpNo";
	public static String PROP_AESA_SHIFT_DATE = "aesaShiftDate";
	public static String PROP_AESA_OLD_SHIFT_NO = "aesaOldShift";
	public static String PROP_AESA_NEW_SHIFT_NO = "aesaNewShift";
	public static String PROP_AESA_REASON = "aesaReason";
	public static String PROP_AESA_NEXT_APPROVER = "aesaNextApprover";
	public static String PROP_AESA_STATUS = "aesaStatus";
	public static String PROP_AESA_CREATE_BY = "aesaCreateBy";
	public static String PROP_AESA_CREATE_TIME = "aesaCreateTime";
	public static String PROP_AESA_LAST_CHANGE_BY = "aesaLastChangeBy";
	public static String PROP_AESA_LAST_CHANGE_TIME = "aesaLastChangeTime";
	public static String PROP_AESA_SECURITY_NO = "aesaSecurityNo";

	public BaseAttdEmpShiftAdj() {
		initialize();
	}

	/**
	 * The id is set before initialize runs; initialize does not read or change it.
	 */
	public BaseAttdEmpShiftAdj(String id) {
		setId(id);
		initialize();
	}

	/**
	 * Both constructors call this, so an override runs before the subclass's own field
	 * initializers and constructor body. Each new instance gets its own randomly generated value.
	 */
	protected void initialize() {
		aesaSecurityNo = UUID.randomUUID().toString();
	}

	private String id;

	/**
	 * Boxed and Date types let null mean unset. No setter checks its argument, and the Date
	 * setters keep the caller's instance, so later changes to that Date show up here.
	 */
	private Integer aesaNo;
	private Date aesaShiftDate;
	private String aesaReason;
	private String aesaNextApprover;
	private Integer aesaStatus;
	private Date aesaCreateTime;
	private Date aesaLastChangeTime;
	private String aesaSecurityNo;

	/**
	 * These hold whole objects, not keys; getters return the same references, so edits made
	 * through them change what this record points at.
	 */
	private Attendshift aesaOldShift;
	private Attendshift aesaNewShift;
	private Employee aesaEmpNo;
	private Employee aesaCreateBy;
	private Employee aesaLastChangeBy;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Integer getAesaNo() {
		return aesaNo;
	}

	public void setAesaNo(Integer aesaNo) {
		this.aesaNo = aesaNo;
	}

	public Date getAesaShiftDate() {
		return aesaShiftDate;
	}

	public void setAesaShiftDate(Date aesaShiftDate) {
		this.aesaShiftDate = aesaShiftDate;
	}

	public String getAesaReason() {
		return aesaReason;
	}

	public void setAesaReason(String aesaReason) {
		this.aesaReason = aesaReason;
	}

	public String getAesaNextApprover() {
		return aesaNextApprover;
	}

	public void setAesaNextApprover(String aesaNextApprover) {
		this.aesaNextApprover = aesaNextApprover;
	}

	public Integer getAesaStatus() {
		return aesaStatus;
	}

	public void setAesaStatus(Integer aesaStatus) {
		this.aesaStatus = aesaStatus;
	}

	public Date getAesaCreateTime() {
		return aesaCreateTime;
	}

	public void setAesaCreateTime(Date aesaCreateTime) {
		this.aesaCreateTime = aesaCreateTime;
	}

	public Date getAesaLastChangeTime() {
		return aesaLastChangeTime;
	}

	public void setAesaLastChangeTime(Date aesaLastChangeTime) {
		this.aesaLastChangeTime = aesaLastChangeTime;
	}

	public String getAesaSecurityNo() {
		return aesaSecurityNo;
	}

	/**
	 * Overwrites the UUID set by initialize; passing null leaves no security number.
	 */
	public void setAesaSecurityNo(String aesaSecurityNo) {
		this.aesaSecurityNo = aesaSecurityNo;
	}

	public Attendshift getAesaOldShift() {
		return aesaOldShift;
	}

	public void setAesaOldShift(Attendshift aesaOldShift) {
		this.aesaOldShift = aesaOldShift;
	}

	public Attendshift getAesaNewShift() {
		return aesaNewShift;
	}

	public void setAesaNewShift(Attendshift aesaNewShift) {
		this.aesaNewShift = aesaNewShift;
	}

	public Employee getAesaEmpNo() {
		return aesaEmpNo;
	}

	public void setAesaEmpNo(Employee aesaEmpNo) {
		this.aesaEmpNo = aesaEmpNo;
	}

	public Employee getAesaCreateBy() {
		return aesaCreateBy;
	}

	public void setAesaCreateBy(Employee aesaCreateBy) {
		this.aesaCreateBy = aesaCreateBy;
	}

	public Employee getAesaLastChangeBy() {
		return aesaLastChangeBy;
	}

	public void setAesaLastChangeBy(Employee aesaLastChangeBy) {
		this.aesaLastChangeBy = aesaLastChangeBy;
	}

}
