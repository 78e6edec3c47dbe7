/*
 * Holds one leave request: who asked and where they worked, the leave type, the start and end as
 * both exact times and shift dates, the period names and indexes for day-based requests, totals
 * with their holiday portions, workflow status and next approver, attachments, and audit fields.
 * Getters and setters only read and store fields, with no validation or derived values, so every
 * total and status is whatever the caller last set. Constructors set the given values first and
 * then call initialize, which does nothing here.
 */
package com.hr.examin.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Location;
import com.hr.examin.domain.Leavetype;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Base class of Leaverequest (请假单). The id is set by the caller before the first save (the
 * workflow gives new documents their id), so the mapping uses an assigned id.
 */
public abstract class BaseLeaverequest extends BaseDomain implements Serializable {

	public static String REF = "Leaverequest";
	/**
	 * The key property is lrId rather than id, so code naming the key by string must use this
	 * constant.
	 */
	public static String PROP_LR_ID = "lrId";
	public static String PROP_LR_EMP_DEPT = "lrEmpDept";
	public static String PROP_LR_LT_NO = "lrLtNo";
	public static String PROP_LR_EMP_NO = "lrEmpNo";
	public static String PROP_LR_EMP_LOCATION_NO = "lrEmpLocationNo";
	public static String PROP_LR_NO = "lrNo";
	public static String PROP_LR_REASON = "lrReason";
	public static String PROP_LR_START_DATE = "lrStartDate";
	public static String PROP_LR_START_SHIFT_DATE = "lrStartShiftDate";
	public static String PROP_LR_START_DESC = "lrStartDesc";
	public static String PROP_LR_END_DATE = "lrEndDate";
	public static String PROP_LR_END_SHIFT_DATE = "lrEndShiftDate";
	public static String PROP_LR_END_DESC = "lrEndDesc";
	public static String PROP_LR_TOTAL_HOURS = "lrTotalHours";
	public static String PROP_LR_STATUS = "lrStatus";
	public static String PROP_LR_CREATE_TIME = "lrCreateTime";
	public static String PROP_LR_LAST_CHANGE_TIME = "lrLastChangeTime";
	public static String PROP_LR_START_APM = "lrStartApm";
	public static String PROP_LR_END_APM = "lrEndApm";
	public static String PROP_LR_TOTAL_DAYS = "lrTotalDays";
	public static String PROP_LR_HOURS_DEDUCT = "lrHoursDeduct";
	public static String PROP_LR_DAYS_DEDUCT = "lrDaysDeduct";
	public static String PROP_LR_ADD_LEVEL = "lrAddLevel";
	public static String PROP_LR_NEXT_APPROVER = "lrNextApprover";
	public static String PROP_LR_SECURITY_NO = "lrSecurityNo";
	public static String PROP_LR_ATTACHMENT = "lrAttachment";
	public static String PROP_LR_POSTURE_ATTAC = "lrPostureAttac";
	public static String PROP_LR_CREATE_BY = "lrCreateBy";
	public static String PROP_LR_LAST_CHANGE_BY = "lrLastChangeBy";

	// constructors
	public BaseLeaverequest() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseLeaverequest(String lrId) {
		// Only the key is set; every other field starts null, including the Integer and BigDecimal
		// ones, so unboxing or arithmetic on them throws NullPointerException until they are
		// filled.
		this.setLrId(lrId);
		initialize();
	}

	/**
	 * Full constructor; the values are set before initialize is called.
	 */
	public BaseLeaverequest(String lrId, Department lrEmpDept, Leavetype lrLtNo, Employee lrEmpNo,
			Location lrEmpLocationNo, Integer lrNo, String lrReason, Date lrStartDate,
			Date lrStartShiftDate, String lrStartDesc, Date lrEndDate, Date lrEndShiftDate,
			String lrEndDesc, BigDecimal lrTotalHours, Integer lrStatus, Date lrCreateTime,
			Date lrLastChangeTime) {
		// Sets 17 of the 29 fields; lrStartApm, lrEndApm, lrTotalDays, both deduct amounts,
		// lrAddLevel, lrNextApprover, lrSecurityNo, both attachment names and both Employee audit
		// fields stay null.
		this.setLrId(lrId);
		this.setLrEmpDept(lrEmpDept);
		this.setLrLtNo(lrLtNo);
		this.setLrEmpNo(lrEmpNo);
		this.setLrEmpLocationNo(lrEmpLocationNo);
		this.setLrNo(lrNo);
		this.setLrReason(lrReason);
		this.setLrStartDate(lrStartDate);
		this.setLrStartShiftDate(lrStartShiftDate);
		this.setLrStartDesc(lrStartDesc);
		this.setLrEndDate(lrEndDate);
		this.setLrEndShiftDate(lrEndShiftDate);
		this.setLrEndDesc(lrEndDesc);
		this.setLrTotalHours(lrTotalHours);
		this.setLrStatus(lrStatus);
		this.setLrCreateTime(lrCreateTime);
		this.setLrLastChangeTime(lrLastChangeTime);
		// Runs after every value above is set, so an override can read and adjust them.
		initialize();
	}

	protected void initialize() {
	}

	// primary key
	private String lrId;

	// fields
	private Department lrEmpDept;
	private Leavetype lrLtNo;
	private Employee lrEmpNo;
	/**
	 * Department and location have their own fields instead of being read through lrEmpNo, so they
	 * keep whatever was set and do not follow later changes to that Employee.
	 */
	private Location lrEmpLocationNo;
	/**
	 * A number separate from the string key lrId; nothing in this class ties the two together.
	 */
	private Integer lrNo;
	private String lrReason;
	/**
	 * Each end of the period is stored twice, as the exact time and as the shift date it belongs
	 * to; nothing here keeps the pair consistent, so changing one needs its partner updated too.
	 */
	private Date lrStartDate;
	private Date lrStartShiftDate;
	private String lrStartDesc;
	private Date lrEndDate;
	private Date lrEndShiftDate;
	private String lrEndDesc;
	/**
	 * Compare these totals with compareTo, since BigDecimal equals also checks scale and treats
	 * 8.0 and 8.00 as different.
	 */
	private BigDecimal lrTotalHours;
	private Integer lrStatus;
	private Date lrCreateTime;
	private Date lrLastChangeTime;
	/**
	 * Indexes count from 0 into the shift's comma-separated periods: with periods
	 * 08:00-12:00,13:00-17:00, a start index of 1 means the leave begins with the 13:00-17:00
	 * period.
	 */
	private Integer lrStartApm;
	private Integer lrEndApm;
	private BigDecimal lrTotalDays;
	/**
	 * Per the notes on the totals, these amounts are part of lrTotalHours and lrTotalDays, not
	 * added on top: 24 total hours with 8 deducted leaves 16 hours on working days.
	 */
	private BigDecimal lrHoursDeduct;
	private BigDecimal lrDaysDeduct;
	private Integer lrAddLevel;
	private String lrNextApprover;
	private String lrSecurityNo;
	private String lrAttachment;
	private String lrPostureAttac;
	/**
	 * Kept apart from lrEmpNo, so the person who filed and the person on leave are separate
	 * fields.
	 */
	private Employee lrCreateBy;
	private Employee lrLastChangeBy;

	public String getLrId() {
		return lrId;
	}

	public void setLrId(String lrId) {
		this.lrId = lrId;
	}

	/**
	 * 申请时员工所在的部门
	 */
	public Department getLrEmpDept() {
		return lrEmpDept;
	}

	public void setLrEmpDept(Department lrEmpDept) {
		this.lrEmpDept = lrEmpDept;
	}

	/**
	 * 假期种类
	 */
	public Leavetype getLrLtNo() {
		return lrLtNo;
	}

	public void setLrLtNo(Leavetype lrLtNo) {
		this.lrLtNo = lrLtNo;
	}

	/**
	 * 请假员工
	 */
	public Employee getLrEmpNo() {
		return lrEmpNo;
	}

	public void setLrEmpNo(Employee lrEmpNo) {
		this.lrEmpNo = lrEmpNo;
	}

	/**
	 * 申请时员工所在的地区
	 */
	public Location getLrEmpLocationNo() {
		return lrEmpLocationNo;
	}

	public void setLrEmpLocationNo(Location lrEmpLocationNo) {
		this.lrEmpLocationNo = lrEmpLocationNo;
	}

	/**
	 * 请假单编号：新建时取已有最大编号+1
	 */
	public Integer getLrNo() {
		return lrNo;
	}

	public void setLrNo(Integer lrNo) {
		this.lrNo = lrNo;
	}

	/**
	 * 请假理由
	 */
	public String getLrReason() {
		return lrReason;
	}

	public void setLrReason(String lrReason) {
		this.lrReason = lrReason;
	}

	/**
	 * 开始时间（日期和时间）
	 */
	public Date getLrStartDate() {
		return lrStartDate;
	}

	/**
	 * Stores the caller's Date itself, so mutating that object later silently changes this
	 * request's start.
	 */
	public void setLrStartDate(Date lrStartDate) {
		this.lrStartDate = lrStartDate;
	}

	/**
	 * 开始时间所在的排班日期
	 */
	public Date getLrStartShiftDate() {
		return lrStartShiftDate;
	}

	public void setLrStartShiftDate(Date lrStartShiftDate) {
		this.lrStartShiftDate = lrStartShiftDate;
	}

	/**
	 * 按天请假时开始时段的名称（班次时段描述中的一段）
	 */
	public String getLrStartDesc() {
		return lrStartDesc;
	}

	public void setLrStartDesc(String lrStartDesc) {
		this.lrStartDesc = lrStartDesc;
	}

	/**
	 * 结束时间（日期和时间）
	 */
	public Date getLrEndDate() {
		return lrEndDate;
	}

	public void setLrEndDate(Date lrEndDate) {
		this.lrEndDate = lrEndDate;
	}

	/**
	 * 结束时间所在的排班日期
	 */
	public Date getLrEndShiftDate() {
		return lrEndShiftDate;
	}

	public void setLrEndShiftDate(Date lrEndShiftDate) {
		this.lrEndShiftDate = lrEndShiftDate;
	}

	/**
	 * 按天请假时结束时段的名称
	 */
	public String getLrEndDesc() {
		return lrEndDesc;
	}

	public void setLrEndDesc(String lrEndDesc) {
		this.lrEndDesc = lrEndDesc;
	}

	/**
	 * 总小时数（含节假日扣除的小时数）
	 */
	public BigDecimal getLrTotalHours() {
		return lrTotalHours;
	}

	public void setLrTotalHours(BigDecimal lrTotalHours) {
		this.lrTotalHours = lrTotalHours;
	}

	/**
	 * 状态：2 已提交, 5 正在审批, 14 总经理已批准, 15 HR备案, 16 HR调整, 21 已拒绝, 22 已作废
	 */
	public Integer getLrStatus() {
		return lrStatus;
	}

	public void setLrStatus(Integer lrStatus) {
		this.lrStatus = lrStatus;
	}

	/**
	 * 创建时间
	 */
	public Date getLrCreateTime() {
		return lrCreateTime;
	}

	public void setLrCreateTime(Date lrCreateTime) {
		this.lrCreateTime = lrCreateTime;
	}

	/**
	 * 最后修改时间
	 */
	public Date getLrLastChangeTime() {
		return lrLastChangeTime;
	}

	public void setLrLastChangeTime(Date lrLastChangeTime) {
		this.lrLastChangeTime = lrLastChangeTime;
	}

	/**
	 * 按天请假时开始时段在班次时段中的序号（0 起）
	 */
	public Integer getLrStartApm() {
		return lrStartApm;
	}

	public void setLrStartApm(Integer lrStartApm) {
		this.lrStartApm = lrStartApm;
	}

	/**
	 * 按天请假时结束时段在班次时段中的序号
	 */
	public Integer getLrEndApm() {
		return lrEndApm;
	}

	public void setLrEndApm(Integer lrEndApm) {
		this.lrEndApm = lrEndApm;
	}

	/**
	 * 总天数（含节假日扣除的天数）
	 */
	public BigDecimal getLrTotalDays() {
		return lrTotalDays;
	}

	public void setLrTotalDays(BigDecimal lrTotalDays) {
		this.lrTotalDays = lrTotalDays;
	}

	/**
	 * 假种包括节假日时，计入的节假日小时数
	 */
	public BigDecimal getLrHoursDeduct() {
		return lrHoursDeduct;
	}

	public void setLrHoursDeduct(BigDecimal lrHoursDeduct) {
		this.lrHoursDeduct = lrHoursDeduct;
	}

	/**
	 * 假种包括节假日时，计入的节假日天数
	 */
	public BigDecimal getLrDaysDeduct() {
		return lrDaysDeduct;
	}

	public void setLrDaysDeduct(BigDecimal lrDaysDeduct) {
		this.lrDaysDeduct = lrDaysDeduct;
	}

	/**
	 * 补录的请假单需追加的审批级数，取自假种的 ltAddLevel；0 为不追加
	 */
	public Integer getLrAddLevel() {
		return lrAddLevel;
	}

	public void setLrAddLevel(Integer lrAddLevel) {
		// Accepts any Integer, null included; nothing here copies it from the leave type, so
		// callers must do that when the type changes.
		this.lrAddLevel = lrAddLevel;
	}

	/**
	 * 下一审批人的岗位编号；为空时由HR审批
	 */
	public String getLrNextApprover() {
		return lrNextApprover;
	}

	public void setLrNextApprover(String lrNextApprover) {
		this.lrNextApprover = lrNextApprover;
	}

	/**
	 * 邮件审批链接的校验码
	 */
	public String getLrSecurityNo() {
		return lrSecurityNo;
	}

	public void setLrSecurityNo(String lrSecurityNo) {
		this.lrSecurityNo = lrSecurityNo;
	}

	/**
	 * 申请附件的文件名
	 */
	public String getLrAttachment() {
		return lrAttachment;
	}

	public void setLrAttachment(String lrAttachment) {
		this.lrAttachment = lrAttachment;
	}

	/**
	 * HR调整时上传的附件文件名
	 */
	public String getLrPostureAttac() {
		return lrPostureAttac;
	}

	public void setLrPostureAttac(String lrPostureAttac) {
		this.lrPostureAttac = lrPostureAttac;
	}

	/**
	 * 创建人
	 */
	public Employee getLrCreateBy() {
		return lrCreateBy;
	}

	public void setLrCreateBy(Employee lrCreateBy) {
		this.lrCreateBy = lrCreateBy;
	}

	/**
	 * 最后修改人
	 */
	public Employee getLrLastChangeBy() {
		return lrLastChangeBy;
	}

	/**
	 * Stores the reference only; nothing here updates lrLastChangeTime, so callers set both
	 * together.
	 */
	public void setLrLastChangeBy(Employee lrLastChangeBy) {
		this.lrLastChangeBy = lrLastChangeBy;
	}

}
