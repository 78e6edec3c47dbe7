/*
 * Each instance is a plain mutable record for one employee on one date, with no logic of its own.
 * Scalar totals are replaced through setters, while the six summary maps are handed out by
 * reference so the calculating code puts entries straight into them; only orHoursMap can also be
 * replaced. Hours and days are kept in parallel fields and maps. Leave time is split three ways,
 * into ordinary leave, out of office and business travel, each with its own pair of fields.
 */
package com.hr.examin.support;

import com.hr.profile.domain.Employee;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 员工某天的考勤结果（只在内存中，不映射）：由 AttendDailyHandler 根据班次、刷卡记录、请假单和加班单算出。
 * 时长和天数从 0 开始、分钟数从 0 开始、各分类汇总表从空表开始，计算时直接在其上累加；
 * 报表按属性名（如 "leaveHours"、"absentDays"）反射读取这些数值。
 */
public class AttendDailyMemory {

	/** 员工 */
	private Employee empObj;
	/**
	 * These three copy identifying values next to empObj; nothing here keeps them in step with it,
	 * so set them together.
	 */
	private String empId;
	private String empName;
	private String empDistinctNo;
	/** 考勤日期 */
	private Date examinDate;

	/** 班次名称；没有班次只有加班时为"加班" */
	private String shiftName;
	/** 应上班时间（如 "08:00"） */
	private String oughtOnDutyTime;
	/** 应下班时间（如 "17:00"） */
	private String oughtOffDutyTime;
	/** 实际上班时间（首次刷卡） */
	private Date onDutyTime;
	/** 实际下班时间（末次刷卡） */
	private Date offDutyTime;
	/** 实际考勤时段（上下班刷卡与班次相交的时段），没有完整的上下班时间时为空 */
	private String newAttdSession;

	/** 应出勤小时、天数 */
	private BigDecimal oughtDutyHours = new BigDecimal(0);
	/**
	 * Zero is created with scale 0, so after adding 0.5 the scale becomes 1. Compare such totals
	 * with compareTo, because new BigDecimal(0).equals(new BigDecimal("0.0")) is false.
	 */
	private BigDecimal oughtDutyDays = new BigDecimal(0);
	/** 实际工作分钟数 */
	private int actWorkMins;
	/** 弹性班次实际加班分钟数 */
	private int actOTMins;

	/** 迟到、早退分钟数 */
	private Integer lateMinutes = Integer.valueOf(0);
	/**
	 * Minutes start at Integer 0 rather than null, so callers can unbox and add without a null
	 * test unless a setter has stored null.
	 */
	private Integer earlyMinutes = Integer.valueOf(0);
	/** 缺勤小时、天数 */
	private BigDecimal absentHours = new BigDecimal(0);
	private BigDecimal absentDays = new BigDecimal(0);

	/** 请假（不含出差、外出）小时、天数 */
	private BigDecimal leaveHours = new BigDecimal(0);
	/**
	 * Out-of-office and travel time are counted in the fields below instead of here, so adding
	 * leaveHours, outHours and workTravelHours gives the day's combined leave time.
	 */
	private BigDecimal leaveDays = new BigDecimal(0);
	/** 外出（假种特殊类别 9）小时、天数 */
	private BigDecimal outHours = new BigDecimal(0);
	private BigDecimal outDays = new BigDecimal(0);
	/** 出差（假种特殊类别 8）小时、天数 */
	private BigDecimal workTravelHours = new BigDecimal(0);
	private BigDecimal workTravelDays = new BigDecimal(0);
	/** 按假种特殊类别（Leavetype.ltSpecialCat）汇总的请假小时、天数 */
	private Map<Integer, BigDecimal> leaveHoursMap = new HashMap<Integer, BigDecimal>();
	/**
	 * An absent key means no leave of that category, so readers should treat a null from get as
	 * zero. Totals are built by adding to the existing entry: 2 then 1.5 gives 3.5 under key 1.
	 */
	private Map<Integer, BigDecimal> leaveDaysMap = new HashMap<Integer, BigDecimal>();
	/** 按假种编号（Leavetype.ltNo）汇总的请假小时、天数（不含出差、外出） */
	private Map<String, BigDecimal> leaveHoursMap1 = new HashMap<String, BigDecimal>();
	/**
	 * Keyed by the leave type number rather than the category code, so two types that share a
	 * special category still get separate entries here.
	 */
	private Map<String, BigDecimal> leaveDaysMap1 = new HashMap<String, BigDecimal>();

	/** 加班小时数；overtime1Hours 为其中不转调休的部分 */
	private BigDecimal overtimeHours = new BigDecimal(0);
	/**
	 * overtime1Hours is a part of overtimeHours, so it should not exceed it. The difference is the
	 * time that goes to compensatory leave: 3 overtime hours with 1 not converted leaves 2.
	 */
	private BigDecimal overtime1Hours = new BigDecimal(0);
	/** 按加班类别（Overtimetype.otType）汇总的加班小时；or1HoursMap 为其中不转调休的部分 */
	private Map<String, BigDecimal> orHoursMap = new HashMap<String, BigDecimal>();
	/**
	 * Both maps are keyed by the otType strings of Overtimetype, so the same key in each gives the
	 * total hours and the non-converted hours for that category.
	 */
	private Map<String, BigDecimal> or1HoursMap = new HashMap<String, BigDecimal>();

	/** 首末两次刷卡中补卡的次数 */
	private BigDecimal attdPatchCardTimes = new BigDecimal(0);
	/** 异常说明（如"迟到,早退"），正常时为空 */
	private String comments;
	/** 异常时页面显示的颜色 */
	private String displayColor;

	public Employee getEmpObj() {
		return empObj;
	}

	public void setEmpObj(Employee empObj) {
		this.empObj = empObj;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public String getEmpDistinctNo() {
		return empDistinctNo;
	}

	public void setEmpDistinctNo(String empDistinctNo) {
		this.empDistinctNo = empDistinctNo;
	}

	public Date getExaminDate() {
		return examinDate;
	}

	public void setExaminDate(Date examinDate) {
		this.examinDate = examinDate;
	}

	public String getShiftName() {
		return shiftName;
	}

	public void setShiftName(String shiftName) {
		this.shiftName = shiftName;
	}

	public String getOughtOnDutyTime() {
		return oughtOnDutyTime;
	}

	public void setOughtOnDutyTime(String oughtOnDutyTime) {
		this.oughtOnDutyTime = oughtOnDutyTime;
	}

	public String getOughtOffDutyTime() {
		return oughtOffDutyTime;
	}

	public void setOughtOffDutyTime(String oughtOffDutyTime) {
		this.oughtOffDutyTime = oughtOffDutyTime;
	}

	public Date getOnDutyTime() {
		return onDutyTime;
	}

	public void setOnDutyTime(Date onDutyTime) {
		this.onDutyTime = onDutyTime;
	}

	public Date getOffDutyTime() {
		return offDutyTime;
	}

	public void setOffDutyTime(Date offDutyTime) {
		this.offDutyTime = offDutyTime;
	}

	public String getNewAttdSession() {
		return newAttdSession;
	}

	public void setNewAttdSession(String newAttdSession) {
		this.newAttdSession = newAttdSession;
	}

	public BigDecimal getOughtDutyHours() {
		return oughtDutyHours;
	}

	public void setOughtDutyHours(BigDecimal oughtDutyHours) {
		this.oughtDutyHours = oughtDutyHours;
	}

	public BigDecimal getOughtDutyDays() {
		return oughtDutyDays;
	}

	public void setOughtDutyDays(BigDecimal oughtDutyDays) {
		this.oughtDutyDays = oughtDutyDays;
	}

	public int getActWorkMins() {
		return actWorkMins;
	}

	public void setActWorkMins(int actWorkMins) {
		this.actWorkMins = actWorkMins;
	}

	public int getActOTMins() {
		return actOTMins;
	}

	public void setActOTMins(int actOTMins) {
		this.actOTMins = actOTMins;
	}

	public Integer getLateMinutes() {
		return lateMinutes;
	}

	public void setLateMinutes(Integer lateMinutes) {
		this.lateMinutes = lateMinutes;
	}

	public Integer getEarlyMinutes() {
		return earlyMinutes;
	}

	public void setEarlyMinutes(Integer earlyMinutes) {
		this.earlyMinutes = earlyMinutes;
	}

	public BigDecimal getAbsentHours() {
		return absentHours;
	}

	public void setAbsentHours(BigDecimal absentHours) {
		this.absentHours = absentHours;
	}

	public BigDecimal getAbsentDays() {
		return absentDays;
	}

	public void setAbsentDays(BigDecimal absentDays) {
		this.absentDays = absentDays;
	}

	public BigDecimal getLeaveHours() {
		return leaveHours;
	}

	public void setLeaveHours(BigDecimal leaveHours) {
		this.leaveHours = leaveHours;
	}

	public BigDecimal getLeaveDays() {
		return leaveDays;
	}

	public void setLeaveDays(BigDecimal leaveDays) {
		this.leaveDays = leaveDays;
	}

	public BigDecimal getOutHours() {
		return outHours;
	}

	public void setOutHours(BigDecimal outHours) {
		this.outHours = outHours;
	}

	public BigDecimal getOutDays() {
		return outDays;
	}

	public void setOutDays(BigDecimal outDays) {
		this.outDays = outDays;
	}

	public BigDecimal getWorkTravelHours() {
		return workTravelHours;
	}

	public void setWorkTravelHours(BigDecimal workTravelHours) {
		this.workTravelHours = workTravelHours;
	}

	public BigDecimal getWorkTravelDays() {
		return workTravelDays;
	}

	public void setWorkTravelDays(BigDecimal workTravelDays) {
		this.workTravelDays = workTravelDays;
	}

	/**
	 * Returns the live map, not a copy. Entries added through it go straight into this record, and
	 * there is no setter to replace it.
	 */
	public Map<Integer, BigDecimal> getLeaveHoursMap() {
		return leaveHoursMap;
	}

	public Map<Integer, BigDecimal> getLeaveDaysMap() {
		return leaveDaysMap;
	}

	public Map<String, BigDecimal> getLeaveHoursMap1() {
		return leaveHoursMap1;
	}

	public Map<String, BigDecimal> getLeaveDaysMap1() {
		return leaveDaysMap1;
	}

	public BigDecimal getOvertimeHours() {
		return overtimeHours;
	}

	public void setOvertimeHours(BigDecimal overtimeHours) {
		this.overtimeHours = overtimeHours;
	}

	public BigDecimal getOvertime1Hours() {
		return overtime1Hours;
	}

	public void setOvertime1Hours(BigDecimal overtime1Hours) {
		this.overtime1Hours = overtime1Hours;
	}

	public Map<String, BigDecimal> getOrHoursMap() {
		return orHoursMap;
	}

	/**
	 * Replacing the map drops everything already put into the old one, and any reference obtained
	 * earlier from getOrHoursMap keeps pointing at the old map.
	 */
	public void setOrHoursMap(Map<String, BigDecimal> orHoursMap) {
		this.orHoursMap = orHoursMap;
	}

	public Map<String, BigDecimal> getOr1HoursMap() {
		return or1HoursMap;
	}

	public BigDecimal getAttdPatchCardTimes() {
		return attdPatchCardTimes;
	}

	/**
	 * Only the first and last punches are counted, so the value lies between 0 and 2: both punches
	 * patched gives 2.
	 */
	public void setAttdPatchCardTimes(BigDecimal attdPatchCardTimes) {
		this.attdPatchCardTimes = attdPatchCardTimes;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getDisplayColor() {
		return displayColor;
	}

	public void setDisplayColor(String displayColor) {
		this.displayColor = displayColor;
	}
}
