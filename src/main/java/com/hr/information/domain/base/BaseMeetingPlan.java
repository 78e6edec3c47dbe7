/*
 * Holds one meeting plan: its name, the MeetingRoom booked, a start and an end each split into a
 * Date and a separate hour string, the agenda, an Integer status, an attachment, an Integer notice
 * value, and the applying, creating and last-changing Employees with times. It has no id-based
 * equals() or hashCode() and no initialize() hook. Its id is mpId, a plain string with no cache to
 * reset.
 */
package com.hr.information.domain.base;

import com.hr.base.BaseDomain;
import com.hr.information.domain.MeetingRoom;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.util.Date;

/**
 * 会议计划 entity.
 * 
 */
public abstract class BaseMeetingPlan extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each PROP_ constant spells a field name, e.g. PROP_MP_MR_ID "mpMrId" for the field holding
	 * the MeetingRoom object.
	 */
	static public String REF = "MeetingPlan";
	public static String PROP_MP_ID = "mpId";
	public static String PROP_MP_NAME = "mpName";
	public static String PROP_MP_MR_ID = "mpMrId";
	public static String PROP_MP_START_DATE = "mpStartDate";
	public static String PROP_MP_START_HOUR = "mpStartHour";
	public static String PROP_MP_END_DATE = "mpEndDate";
	public static String PROP_MP_END_HOUR = "mpEndHour";
	public static String PROP_MP_AGENDA = "mpAgenda";
	public static String PROP_MP_STATUS = "mpStatus";
	public static String PROP_MP_ATTACHMENT = "mpAttachment";
	public static String PROP_MP_NOTICE = "mpNotice";
	public static String PROP_MP_APPLY_EMP = "mpApplyEmp";
	public static String PROP_MP_CREATE_BY = "mpCreateBy";
	public static String PROP_MP_CREATE_TIME = "mpCreateTime";
	public static String PROP_MP_LAST_CHANGE_BY = "mpLastChangeBy";
	public static String PROP_MP_LAST_CHANGE_TIME = "mpLastChangeTime";

	/**
	 * Every field is an object reference, so any field not yet set reads as null.
	 */
	private String mpId;
	private String mpName;
	/**
	 * Start and end are each kept as a Date plus a separate hour String. These are independent
	 * fields, and nothing here combines or checks them, so an end before the start is accepted.
	 */
	private Date mpStartDate;
	private String mpStartHour;
	private Date mpEndDate;
	private String mpEndHour;
	private String mpAgenda;
	/**
	 * mpStatus and mpNotice are Integer objects, so either stays null until set.
	 */
	private Integer mpStatus;
	private String mpAttachment;
	private Integer mpNotice;
	private Date mpCreateTime;
	private Date mpLastChangeTime;
	private Employee mpCreateBy;
	private Employee mpLastChangeBy;
	/**
	 * Despite the Id suffix, mpMrId holds the MeetingRoom object itself, not its key.
	 */
	private MeetingRoom mpMrId;
	/**
	 * mpApplyEmp is a separate Employee from mpCreateBy; setting one does not set the other.
	 */
	private Employee mpApplyEmp;
	// constructors
	public BaseMeetingPlan() {
		// Only the superclass constructor runs, so all fields of this class start null.
		super();
	}

	public String getMpId() {
		return mpId;
	}

	public void setMpId(String mpId) {
		this.mpId = mpId;
	}

	public String getMpName() {
		return mpName;
	}

	public void setMpName(String mpName) {
		this.mpName = mpName;
	}

	public Date getMpStartDate() {
		return mpStartDate;
	}

	public void setMpStartDate(Date mpStartDate) {
		this.mpStartDate = mpStartDate;
	}

	public String getMpStartHour() {
		return mpStartHour;
	}

	public void setMpStartHour(String mpStartHour) {
		this.mpStartHour = mpStartHour;
	}

	public Date getMpEndDate() {
		return mpEndDate;
	}

	public void setMpEndDate(Date mpEndDate) {
		this.mpEndDate = mpEndDate;
	}

	public String getMpEndHour() {
		return mpEndHour;
	}

	public void setMpEndHour(String mpEndHour) {
		this.mpEndHour = mpEndHour;
	}

	public String getMpAgenda() {
		return mpAgenda;
	}

	public void setMpAgenda(String mpAgenda) {
		this.mpAgenda = mpAgenda;
	}

	public String getMpAttachment() {
		return mpAttachment;
	}

	public void setMpAttachment(String mpAttachment) {
		this.mpAttachment = mpAttachment;
	}

	public Integer getMpNotice() {
		return mpNotice;
	}

	public void setMpNotice(Integer mpNotice) {
		this.mpNotice = mpNotice;
	}

	public Date getMpCreateTime() {
		return mpCreateTime;
	}

	public void setMpCreateTime(Date mpCreateTime) {
		this.mpCreateTime = mpCreateTime;
	}

	public Date getMpLastChangeTime() {
		return mpLastChangeTime;
	}

	public void setMpLastChangeTime(Date mpLastChangeTime) {
		this.mpLastChangeTime = mpLastChangeTime;
	}

	public Employee getMpCreateBy() {
		return mpCreateBy;
	}

	public void setMpCreateBy(Employee mpCreateBy) {
		this.mpCreateBy = mpCreateBy;
	}

	public Employee getMpLastChangeBy() {
		return mpLastChangeBy;
	}

	public void setMpLastChangeBy(Employee mpLastChangeBy) {
		this.mpLastChangeBy = mpLastChangeBy;
	}

	public MeetingRoom getMpMrId() {
		return mpMrId;
	}

	public void setMpMrId(MeetingRoom mpMrId) {
		this.mpMrId = mpMrId;
	}

	public Integer getMpStatus() {
		return mpStatus;
	}

	public void setMpStatus(Integer mpStatus) {
		this.mpStatus = mpStatus;
	}

	public Employee getMpApplyEmp() {
		return mpApplyEmp;
	}

	public void setMpApplyEmp(Employee mpApplyEmp) {
		this.mpApplyEmp = mpApplyEmp;
	}
	
	
}
