/*
 * Holds one scheduled run of a course: its number, status, dates, fees, hours and places, plus the
 * linked course, coordinator, instructor, institution and training form. The PROP_ constants are
 * the property names TrcourseplanBOImpl and TremployeeplanBOImpl build criteria paths from, e.g.
 * PROP_TRCP_COURSE_NO plus ".trcNo" to pick a course's plans, and "trcp." plus
 * PROP_TRCP_START_DATE for the report date range. Each constructor sets what it is given and then
 * calls initialize, an empty hook for subclasses. Setters store values as given, with no checks.
 */
package com.hr.training.domain.base;

import com.hr.base.BaseDomain;
import com.hr.profile.domain.Employee;
import com.hr.training.domain.TrInstructor;
import com.hr.training.domain.TrOrg;
import com.hr.training.domain.Trclass;
import com.hr.training.domain.Trcourse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 培训课程计划。
 */
public abstract class BaseTrcourseplan extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String REF = "Trcourseplan";
	/**
	 * Must match the field name, because the request queries compare PROP_TRP_TRCP + "." +
	 * PROP_TRCP_ID, i.e. trpTrcp.trcpId, against a plan id.
	 */
	public static String PROP_TRCP_ID = "trcpId";
	/**
	 * This is not the key: several plans may share a number, which is why checkTrcpNo joins every
	 * matching id.
	 */
	public static String PROP_TRCP_NO = "trcpNo";
	public static String PROP_TRCP_COURSE_NO = "trcpCourseNo";
	public static String PROP_TRCP_STATUS = "trcpStatus";
	public static String PROP_TRCP_DEPT_LIMIT = "trcpDeptLimit";
	public static String PROP_TRCP_BUDGET_YEAR = "trcpBudgetYear";
	public static String PROP_TRCP_BUDGET_FEE = "trcpBudgetFee";
	public static String PROP_TRCP_TRAVEL_FEE = "trcpTravelFee";
	public static String PROP_TRCP_ACTUAL_FEE = "trcpActualFee";
	public static String PROP_TRCP_BUDGET_HOUR = "trcpBudgetHour";
	public static String PROP_TRCP_ATTENDEE_NO = "trcpAttendeeNo";
	public static String PROP_TRCP_START_DATE = "trcpStartDate";
	public static String PROP_TRCP_END_DATE = "trcpEndDate";
	public static String PROP_TRCP_ENROLL_START_DATE = "trcpEnrollStartDate";
	public static String PROP_TRCP_ENROLL_END_DATE = "trcpEnrollEndDate";
	public static String PROP_TRCP_LOCATION = "trcpLocation";
	public static String PROP_TRCP_COMMENTS = "trcpComments";
	public static String PROP_TRCP_COORDINATOR = "trcpCoordinator";
	public static String PROP_TRCP_TRINS_ID = "trcpTrinsId";
	public static String PROP_TRCP_TRO_ID = "trcpTroId";
	public static String PROP_TRCP_TRCL_ID = "trcpTrclId";
	public static String PROP_TRCP_CREATE_BY = "trcpCreateBy";
	public static String PROP_TRCP_CREATE_TIME = "trcpCreateTime";
	public static String PROP_TRCP_LAST_CHANGE_BY = "trcpLastChangeBy";
	public static String PROP_TRCP_LAST_CHANGE_TIME = "trcpLastChangeTime";

	// constructors
	public BaseTrcourseplan() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseTrcourseplan(String trcpId) {
		// Key-only constructor; every other field stays null.
		this.setTrcpId(trcpId);
		initialize();
	}

	/**
	 * Constructor for required fields
	 */
	public BaseTrcourseplan(String trcpId, String trcpNo, Employee trcpCreateBy, Trcourse trcpCourseNo, Employee trcpLastChangeBy, BigDecimal trcpBudgetHour, Date trcpStartDate, Date trcpEndDate, Integer trcpStatus, Date trcpCreateTime, Date trcpLastChangeTime) {
		// trcpId may be empty here. TrcourseplanBOImpl.saveOrupdate later turns an empty id into
		// null so that Hibernate inserts the plan.
		this.setTrcpId(trcpId);
		this.setTrcpNo(trcpNo);
		this.setTrcpCreateBy(trcpCreateBy);
		this.setTrcpCourseNo(trcpCourseNo);
		this.setTrcpLastChangeBy(trcpLastChangeBy);
		this.setTrcpBudgetHour(trcpBudgetHour);
		this.setTrcpStartDate(trcpStartDate);
		this.setTrcpEndDate(trcpEndDate);
		this.setTrcpStatus(trcpStatus);
		this.setTrcpCreateTime(trcpCreateTime);
		this.setTrcpLastChangeTime(trcpLastChangeTime);
		initialize();
	}

	/**
	 * Hook for subclasses, called last by every constructor.
	 */
	protected void initialize() {
	}

	private String trcpId; // 主键
	private String trcpNo; // 课程计划编号
	/**
	 * Holds the Trcourse entity itself; the course's trcNo is reached through this association.
	 */
	private Trcourse trcpCourseNo; // 课程
	/**
	 * TrcourseplanBOImpl.getTrcpByTrc compares this with the int it is given, boxed as an Integer.
	 */
	private Integer trcpStatus; // 状态：1 开放报名，0 关闭
	private String trcpDeptLimit; // 开放的部门id，逗号分隔；空为不限
	private Integer trcpBudgetYear; // 预算年度
	/**
	 * Fees use BigDecimal so amounts keep exact decimal digits, e.g. 0.1 plus 0.2 gives exactly
	 * 0.3.
	 */
	private BigDecimal trcpBudgetFee; // 预算费用
	private BigDecimal trcpTravelFee; // 差旅费用
	private BigDecimal trcpActualFee; // 实际费用
	/**
	 * Hours are BigDecimal too, so a value such as 1.5 is stored exactly.
	 */
	private BigDecimal trcpBudgetHour; // 课时
	/**
	 * TremployeeplanBOImpl.countAppliedAmount gives the number of requests in a place-holding
	 * status on a plan.
	 */
	private Integer trcpAttendeeNo; // 人数上限
	/**
	 * The report queries filter on this date, so a plan falls in the period in which it starts,
	 * whatever its end date.
	 */
	private Date trcpStartDate; // 培训开始日期
	private Date trcpEndDate; // 培训结束日期
	private Date trcpEnrollStartDate; // 报名开始日期
	private Date trcpEnrollEndDate; // 报名截止日期
	private String trcpLocation; // 培训地点
	private String trcpComments; // 备注（最长255）
	private Employee trcpCoordinator; // 协调人
	/**
	 * The request list filters on this through the trins alias, and the instructor report filters
	 * through trcpTrinsId.trinsId.
	 */
	private TrInstructor trcpTrinsId; // 讲师
	private TrOrg trcpTroId; // 培训机构
	private Trclass trcpTrclId; // 培训形式
	private Employee trcpCreateBy;
	private Date trcpCreateTime;
	private Employee trcpLastChangeBy;
	private Date trcpLastChangeTime;

	public String getTrcpId() {
		return trcpId;
	}

	/**
	 * Also written by TrcourseplanBOImpl.saveOrupdate when it clears an empty id to null.
	 */
	public void setTrcpId(String trcpId) {
		this.trcpId = trcpId;
	}

	public String getTrcpNo() {
		return trcpNo;
	}

	public void setTrcpNo(String trcpNo) {
		this.trcpNo = trcpNo;
	}

	public Trcourse getTrcpCourseNo() {
		return trcpCourseNo;
	}

	public void setTrcpCourseNo(Trcourse trcpCourseNo) {
		this.trcpCourseNo = trcpCourseNo;
	}

	public Integer getTrcpStatus() {
		return trcpStatus;
	}

	public void setTrcpStatus(Integer trcpStatus) {
		this.trcpStatus = trcpStatus;
	}

	public String getTrcpDeptLimit() {
		return trcpDeptLimit;
	}

	public void setTrcpDeptLimit(String trcpDeptLimit) {
		this.trcpDeptLimit = trcpDeptLimit;
	}

	public Integer getTrcpBudgetYear() {
		return trcpBudgetYear;
	}

	public void setTrcpBudgetYear(Integer trcpBudgetYear) {
		this.trcpBudgetYear = trcpBudgetYear;
	}

	public BigDecimal getTrcpBudgetFee() {
		return trcpBudgetFee;
	}

	public void setTrcpBudgetFee(BigDecimal trcpBudgetFee) {
		this.trcpBudgetFee = trcpBudgetFee;
	}

	public BigDecimal getTrcpTravelFee() {
		return trcpTravelFee;
	}

	public void setTrcpTravelFee(BigDecimal trcpTravelFee) {
		this.trcpTravelFee = trcpTravelFee;
	}

	public BigDecimal getTrcpActualFee() {
		return trcpActualFee;
	}

	public void setTrcpActualFee(BigDecimal trcpActualFee) {
		this.trcpActualFee = trcpActualFee;
	}

	public BigDecimal getTrcpBudgetHour() {
		return trcpBudgetHour;
	}

	public void setTrcpBudgetHour(BigDecimal trcpBudgetHour) {
		this.trcpBudgetHour = trcpBudgetHour;
	}

	public Integer getTrcpAttendeeNo() {
		return trcpAttendeeNo;
	}

	public void setTrcpAttendeeNo(Integer trcpAttendeeNo) {
		this.trcpAttendeeNo = trcpAttendeeNo;
	}

	public Date getTrcpStartDate() {
		return trcpStartDate;
	}

	public void setTrcpStartDate(Date trcpStartDate) {
		this.trcpStartDate = trcpStartDate;
	}

	public Date getTrcpEndDate() {
		return trcpEndDate;
	}

	public void setTrcpEndDate(Date trcpEndDate) {
		this.trcpEndDate = trcpEndDate;
	}

	public Date getTrcpEnrollStartDate() {
		return trcpEnrollStartDate;
	}

	public void setTrcpEnrollStartDate(Date trcpEnrollStartDate) {
		this.trcpEnrollStartDate = trcpEnrollStartDate;
	}

	public Date getTrcpEnrollEndDate() {
		return trcpEnrollEndDate;
	}

	public void setTrcpEnrollEndDate(Date trcpEnrollEndDate) {
		this.trcpEnrollEndDate = trcpEnrollEndDate;
	}

	public String getTrcpLocation() {
		return trcpLocation;
	}

	public void setTrcpLocation(String trcpLocation) {
		this.trcpLocation = trcpLocation;
	}

	public String getTrcpComments() {
		return trcpComments;
	}

	public void setTrcpComments(String trcpComments) {
		this.trcpComments = trcpComments;
	}

	public Employee getTrcpCoordinator() {
		return trcpCoordinator;
	}

	public void setTrcpCoordinator(Employee trcpCoordinator) {
		this.trcpCoordinator = trcpCoordinator;
	}

	public TrInstructor getTrcpTrinsId() {
		return trcpTrinsId;
	}

	public void setTrcpTrinsId(TrInstructor trcpTrinsId) {
		this.trcpTrinsId = trcpTrinsId;
	}

	public TrOrg getTrcpTroId() {
		return trcpTroId;
	}

	public void setTrcpTroId(TrOrg trcpTroId) {
		this.trcpTroId = trcpTroId;
	}

	public Trclass getTrcpTrclId() {
		return trcpTrclId;
	}

	public void setTrcpTrclId(Trclass trcpTrclId) {
		this.trcpTrclId = trcpTrclId;
	}

	public Employee getTrcpCreateBy() {
		return trcpCreateBy;
	}

	public void setTrcpCreateBy(Employee trcpCreateBy) {
		this.trcpCreateBy = trcpCreateBy;
	}

	public Date getTrcpCreateTime() {
		return trcpCreateTime;
	}

	public void setTrcpCreateTime(Date trcpCreateTime) {
		this.trcpCreateTime = trcpCreateTime;
	}

	public Employee getTrcpLastChangeBy() {
		return trcpLastChangeBy;
	}

	public void setTrcpLastChangeBy(Employee trcpLastChangeBy) {
		this.trcpLastChangeBy = trcpLastChangeBy;
	}

	public Date getTrcpLastChangeTime() {
		return trcpLastChangeTime;
	}

	public void setTrcpLastChangeTime(Date trcpLastChangeTime) {
		this.trcpLastChangeTime = trcpLastChangeTime;
	}

}
