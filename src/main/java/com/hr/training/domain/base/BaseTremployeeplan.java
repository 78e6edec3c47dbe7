/*
 * Holds one employee's request to attend a course plan as it moves through an approval workflow:
 * who trains, their department and location at the time, the plan, the status and next approver, a
 * score and a memo. TremployeeplanBOImpl filters trpStatus with its STATUS_VALID and
 * STATUS_ATTENDED sets, joins trpTraineeNo, trpTraineeDept and trpTrcp under aliases, and orders
 * by trpNo. Every constructor calls the empty initialize hook last, and the setters store values
 * without checks.
 */
package com.hr.training.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Location;
import com.hr.profile.domain.Employee;
import com.hr.training.domain.Trcourseplan;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 员工培训申请，经工作流审批。状态码见 com.hr.base.Status，31 为已结束。
 */
public abstract class BaseTremployeeplan extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String REF = "Tremployeeplan";
	/**
	 * Each PROP_ name doubles as a Hibernate property path, e.g. PROP_TRP_TRCP + "." +
	 * PROP_TRCP_ID becomes trpTrcp.trcpId.
	 */
	public static String PROP_TRP_ID = "trpId";
	/**
	 * trpNo is an Integer, so ordering by it is numeric: 10 comes after 9, where a string sort
	 * would put "10" before "9".
	 */
	public static String PROP_TRP_NO = "trpNo";
	public static String PROP_TRP_TRAINEE_NO = "trpTraineeNo";
	public static String PROP_TRP_TRAINEE_DEPT = "trpTraineeDept";
	public static String PROP_TRP_TRAINEE_LOCATION = "trpTraineeLocation";
	public static String PROP_TRP_TRCP = "trpTrcp";
	public static String PROP_TRP_STATUS = "trpStatus";
	public static String PROP_TRP_NEXT_APPROVER = "trpNextApprover";
	public static String PROP_TRP_SECURITY_NO = "trpSecurityNo";
	public static String PROP_TRP_SCORE = "trpScore";
	public static String PROP_TRP_MEMO = "trpMemo";
	public static String PROP_TRP_CREATE_BY = "trpCreateBy";
	public static String PROP_TRP_CREATE_TIME = "trpCreateTime";
	public static String PROP_TRP_LAST_CHANGE_BY = "trpLastChangeBy";
	public static String PROP_TRP_LAST_CHANGE_TIME = "trpLastChangeTime";

	// constructors
	public BaseTremployeeplan() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseTremployeeplan(String trpId) {
		// Key-only constructor; every other field stays null.
		this.setTrpId(trpId);
		initialize();
	}

	/**
	 * Constructor for required fields
	 */
	public BaseTremployeeplan(String trpId, Integer trpNo, Department trpTraineeDept, Location trpTraineeLocation, Employee trpCreateBy, Employee trpTraineeNo, Trcourseplan trpTrcp, Employee trpLastChangeBy, Integer trpStatus, Date trpCreateTime, Date trpLastChangeTime, String trpNextApprover, String trpSecurityNo, BigDecimal trpScore, String trpMemo) {
		this.setTrpId(trpId);
		this.setTrpNo(trpNo);
		this.setTrpTraineeDept(trpTraineeDept);
		this.setTrpTraineeLocation(trpTraineeLocation);
		this.setTrpCreateBy(trpCreateBy);
		this.setTrpTraineeNo(trpTraineeNo);
		this.setTrpTrcp(trpTrcp);
		this.setTrpLastChangeBy(trpLastChangeBy);
		this.setTrpStatus(trpStatus);
		this.setTrpCreateTime(trpCreateTime);
		this.setTrpLastChangeTime(trpLastChangeTime);
		this.setTrpNextApprover(trpNextApprover);
		this.setTrpSecurityNo(trpSecurityNo);
		this.setTrpScore(trpScore);
		this.setTrpMemo(trpMemo);
		initialize();
	}

	/**
	 * Hook for subclasses, called last by every constructor.
	 */
	protected void initialize() {
	}

	private String trpId; // 主键（工作流创建时赋 UUID）
	/**
	 * For example, when the highest number is 7 the next request gets 8, and the request list
	 * sorts descending, so 8 shows first.
	 */
	private Integer trpNo; // 申请编号（最大编号+1）
	private Employee trpTraineeNo; // 参加培训的员工
	/**
	 * The reports join this field as the dept alias, so a request stays with the department
	 * recorded here even if the employee moves later.
	 */
	private Department trpTraineeDept; // 员工申请时的部门
	private Location trpTraineeLocation; // 员工申请时的地点
	private Trcourseplan trpTrcp; // 课程计划
	/**
	 * Reports count only 15 and 31, while place counting uses the six values in STATUS_VALID.
	 */
	private Integer trpStatus; // 状态（comombeans.properties 的 trpStatus）
	private String trpNextApprover; // 下一审批岗位id
	private String trpSecurityNo; // 邮件审批校验码
	/**
	 * An exact decimal that stays null until it is set.
	 */
	private BigDecimal trpScore; // 培训成绩
	private String trpMemo; // 申请备注
	private Employee trpCreateBy;
	private Date trpCreateTime;
	private Employee trpLastChangeBy;
	private Date trpLastChangeTime;

	public String getTrpId() {
		return trpId;
	}

	public void setTrpId(String trpId) {
		this.trpId = trpId;
	}

	public Integer getTrpNo() {
		// Returned as stored; no number is assigned here, so a new request has none until a caller
		// sets one.
		return trpNo;
	}

	public void setTrpNo(Integer trpNo) {
		this.trpNo = trpNo;
	}

	public Employee getTrpTraineeNo() {
		return trpTraineeNo;
	}

	public void setTrpTraineeNo(Employee trpTraineeNo) {
		this.trpTraineeNo = trpTraineeNo;
	}

	public Department getTrpTraineeDept() {
		return trpTraineeDept;
	}

	public void setTrpTraineeDept(Department trpTraineeDept) {
		this.trpTraineeDept = trpTraineeDept;
	}

	public Location getTrpTraineeLocation() {
		return trpTraineeLocation;
	}

	public void setTrpTraineeLocation(Location trpTraineeLocation) {
		this.trpTraineeLocation = trpTraineeLocation;
	}

	public Trcourseplan getTrpTrcp() {
		return trpTrcp;
	}

	public void setTrpTrcp(Trcourseplan trpTrcp) {
		this.trpTrcp = trpTrcp;
	}

	public Integer getTrpStatus() {
		return trpStatus;
	}

	public void setTrpStatus(Integer trpStatus) {
		this.trpStatus = trpStatus;
	}

	public String getTrpNextApprover() {
		return trpNextApprover;
	}

	public void setTrpNextApprover(String trpNextApprover) {
		this.trpNextApprover = trpNextApprover;
	}

	public String getTrpSecurityNo() {
		return trpSecurityNo;
	}

	public void setTrpSecurityNo(String trpSecurityNo) {
		this.trpSecurityNo = trpSecurityNo;
	}

	public BigDecimal getTrpScore() {
		return trpScore;
	}

	public void setTrpScore(BigDecimal trpScore) {
		this.trpScore = trpScore;
	}

	public String getTrpMemo() {
		return trpMemo;
	}

	public void setTrpMemo(String trpMemo) {
		this.trpMemo = trpMemo;
	}

	public Employee getTrpCreateBy() {
		return trpCreateBy;
	}

	public void setTrpCreateBy(Employee trpCreateBy) {
		this.trpCreateBy = trpCreateBy;
	}

	public Date getTrpCreateTime() {
		return trpCreateTime;
	}

	public void setTrpCreateTime(Date trpCreateTime) {
		this.trpCreateTime = trpCreateTime;
	}

	public Employee getTrpLastChangeBy() {
		return trpLastChangeBy;
	}

	public void setTrpLastChangeBy(Employee trpLastChangeBy) {
		this.trpLastChangeBy = trpLastChangeBy;
	}

	public Date getTrpLastChangeTime() {
		return trpLastChangeTime;
	}

	public void setTrpLastChangeTime(Date trpLastChangeTime) {
		this.trpLastChangeTime = trpLastChangeTime;
	}

}
