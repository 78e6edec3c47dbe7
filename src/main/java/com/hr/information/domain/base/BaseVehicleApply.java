/*
 * Holds one vehicle application as a plain bean: a start and end date, an integer status, a
 * comment and audit stamps, linked to a vehicle record and to employees as applicant, creator and
 * last changer. Being abstract, it is only created through a subclass, and it stores and returns
 * values with no behaviour of its own.
 */
package com.hr.information.domain.base;

import com.hr.base.BaseDomain;
import com.hr.information.domain.VehicleManage;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.util.Date;

public abstract class BaseVehicleApply extends BaseDomain implements
		Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * REF names the entity; each PROP_ value below spells the exact field name as text, so
	 * renaming a field means updating its string too.
	 */
	public static String REF = "VehicleApply";
	public static String PROP_VEA_ID = "veaId";
	public static String PROP_VEA_VEM_ID = "veaVemId";
	public static String PROP_VEA_START_DATE = "veaStartDate";
	public static String PROP_VEA_END_DATE = "veaEndDate";
	public static String PROP_VEA_STATUS = "veaStatus";
	public static String PROP_VEA_APPLY_EMP = "veaApplyEmp";
	public static String PROP_VEA_COMMENT = "veaComment";
	public static String PROP_VEA_CREATE_BY = "veaCreateBy";
	public static String PROP_VEA_CREATE_TIME = "veaCreateTime";
	public static String PROP_VEA_LAST_CHANGE_BY = "veaLastChangeBy";
	public static String PROP_VEA_LAST_CHANGE_TIME = "veaLastChangeTime";

	// fields
	private String veaId;
	/**
	 * Start and end are stored as given; nothing here checks that start precedes end or that
	 * either is set.
	 */
	private Date veaStartDate;
	private Date veaEndDate;
	/**
	 * Status is a boxed Integer, so it stays null until set; its codes are not defined in this
	 * class.
	 */
	private Integer veaStatus;
	private String veaComment;
	private Date veaCreateTime;
	private Date veaLastChangeTime;
	/**
	 * Despite the Id suffix, this holds the whole VehicleManage object, not its key string.
	 */
	private VehicleManage veaVemId;
	private Employee veaApplyEmp;
	/**
	 * Creator and last changer are Employee objects paired with the timestamps above; this class
	 * never fills them in itself.
	 */
	private Employee veaCreateBy;
	private Employee veaLastChangeBy;

	public String getVeaId() {
		return veaId;
	}

	public void setVeaId(String veaId) {
		this.veaId = veaId;
	}

	/**
	 * Date getters return the stored object itself, so a caller that mutates it alters this
	 * record.
	 */
	public Date getVeaStartDate() {
		return veaStartDate;
	}

	public void setVeaStartDate(Date veaStartDate) {
		this.veaStartDate = veaStartDate;
	}

	public Date getVeaEndDate() {
		return veaEndDate;
	}

	public void setVeaEndDate(Date veaEndDate) {
		this.veaEndDate = veaEndDate;
	}

	public Integer getVeaStatus() {
		return veaStatus;
	}

	public void setVeaStatus(Integer veaStatus) {
		this.veaStatus = veaStatus;
	}

	public Date getVeaCreateTime() {
		return veaCreateTime;
	}

	public void setVeaCreateTime(Date veaCreateTime) {
		this.veaCreateTime = veaCreateTime;
	}

	public Date getVeaLastChangeTime() {
		return veaLastChangeTime;
	}

	public void setVeaLastChangeTime(Date veaLastChangeTime) {
		this.veaLastChangeTime = veaLastChangeTime;
	}

	public VehicleManage getVeaVemId() {
		return veaVemId;
	}

	public void setVeaVemId(VehicleManage veaVemId) {
		this.veaVemId = veaVemId;
	}

	public Employee getVeaApplyEmp() {
		return veaApplyEmp;
	}

	public void setVeaApplyEmp(Employee veaApplyEmp) {
		this.veaApplyEmp = veaApplyEmp;
	}

	public Employee getVeaCreateBy() {
		return veaCreateBy;
	}

	public void setVeaCreateBy(Employee veaCreateBy) {
		this.veaCreateBy = veaCreateBy;
	}

	public String getVeaComment() {
		return veaComment;
	}

	public void setVeaComment(String veaComment) {
		this.veaComment = veaComment;
	}

	public Employee getVeaLastChangeBy() {
		return veaLastChangeBy;
	}

	public void setVeaLastChangeBy(Employee veaLastChangeBy) {
		this.veaLastChangeBy = veaLastChangeBy;
	}
}
