/*
 * Holds one overtime request: the employee with the department and location recorded at request
 * time, the overtime type, what was applied for against what approval settled, the workflow state
 * and the hours that can become time off. The fields ending in Apply keep the employee's figures,
 * while orStartDate, orEndDate, orTotalHours and orHoursDeduct carry the values that may change
 * during approval. The class only stores values: nothing here computes hours, checks dates or
 * restricts status codes, so callers must keep related fields consistent. It defines no equals or
 * hashCode of its own and relies on the inherited behaviour.
 */
package com.hr.examin.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Location;
import com.hr.examin.domain.Overtimetype;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Base class of Overtimerequest (加班单). Like the leave request, a new document gets its id from
 * the workflow before the first save, so the mapping uses an assigned id.
 */
public abstract class BaseOvertimerequest extends BaseDomain implements Serializable {

	/**
	 * String names of the entity and its 29 properties, one per field including the key orId; they
	 * must match the field names when used in queries.
	 */
	public static String REF = "Overtimerequest";
	public static String PROP_OR_ID = "orId";
	public static String PROP_OR_OT_NO = "orOtNo";
	public static String PROP_OR_EMP_DEPT = "orEmpDept";
	public static String PROP_OR_EMP_NO = "orEmpNo";
	public static String PROP_OR_EMP_LOCATION_NO = "orEmpLocationNo";
	public static String PROP_OR_NO = "orNo";
	public static String PROP_OR_REASON = "orReason";
	public static String PROP_OR_START_DATE_APPLY = "orStartDateApply";
	public static String PROP_OR_END_DATE_APPLY = "orEndDateApply";
	public static String PROP_OR_TOTAL_HOURS_APPLY = "orTotalHoursApply";
	public static String PROP_OR_HOURS_DEDUCT_APPLY = "orHoursDeductApply";
	public static String PROP_OR_START_DATE = "orStartDate";
	public static String PROP_OR_END_DATE = "orEndDate";
	public static String PROP_OR_TOTAL_HOURS = "orTotalHours";
	public static String PROP_OR_HOURS_DEDUCT = "orHoursDeduct";
	public static String PROP_OR_STATUS = "orStatus";
	public static String PROP_OR_CREATE_TIME = "orCreateTime";
	public static String PROP_OR_LAST_CHANGE_TIME = "orLastChangeTime";
	public static String PROP_OR_SHIFT_DATE = "orShiftDate";
	public static String PROP_OR_CAN_BU = "orCanBu";
	public static String PROP_OR_HOURS_ADDITION = "orHoursAddition";
	public static String PROP_OR_TIAOXIU_HOURS = "orTiaoxiuHours";
	public static String PROP_OR_TIAOXIU_HOURS_REMAIN = "orTiaoxiuHoursRemain";
	public static String PROP_OR_TIAOXIU_EXPIRE = "orTiaoxiuExpire";
	public static String PROP_OR_ADD_LEVEL = "orAddLevel";
	public static String PROP_OR_NEXT_APPROVER = "orNextApprover";
	public static String PROP_OR_SECURITY_NO = "orSecurityNo";
	public static String PROP_OR_CREATE_BY = "orCreateBy";
	public static String PROP_OR_LAST_CHANGE_BY = "orLastChangeBy";

	// constructors
	public BaseOvertimerequest() {
		// Every field, orId included, starts null and no default is set here; because the id is
		// assigned rather than generated, orId must be set before the first save.
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseOvertimerequest(String orId) {
		this.setOrId(orId);
		initialize();
	}

	/**
	 * Full constructor; the values are set before initialize is called.
	 */
	public BaseOvertimerequest(String orId, Overtimetype orOtNo, Department orEmpDept, Employee orEmpNo,
			Location orEmpLocationNo, Integer orNo, String orReason, Date orStartDateApply,
			Date orEndDateApply, BigDecimal orTotalHoursApply, BigDecimal orHoursDeductApply,
			Date orStartDate, Date orEndDate, BigDecimal orTotalHours,
			BigDecimal orHoursDeduct, Integer orStatus, Date orCreateTime,
			Date orLastChangeTime) {
		// Values go through the setters rather than straight into the fields, so a subclass that
		// overrides a setter also sees constructor input.
		this.setOrId(orId);
		this.setOrOtNo(orOtNo);
		this.setOrEmpDept(orEmpDept);
		this.setOrEmpNo(orEmpNo);
		this.setOrEmpLocationNo(orEmpLocationNo);
		this.setOrNo(orNo);
		this.setOrReason(orReason);
		this.setOrStartDateApply(orStartDateApply);
		this.setOrEndDateApply(orEndDateApply);
		this.setOrTotalHoursApply(orTotalHoursApply);
		this.setOrHoursDeductApply(orHoursDeductApply);
		this.setOrStartDate(orStartDate);
		this.setOrEndDate(orEndDate);
		this.setOrTotalHours(orTotalHours);
		this.setOrHoursDeduct(orHoursDeduct);
		this.setOrStatus(orStatus);
		this.setOrCreateTime(orCreateTime);
		this.setOrLastChangeTime(orLastChangeTime);
		// initialize runs only after all 18 values are in place. The eleven fields from
		// orShiftDate to orLastChangeBy are not parameters and stay null until they are set
		// separately.
		initialize();
	}

	protected void initialize() {
	}

	// primary key
	private String orId;

	// fields
	private Overtimetype orOtNo;
	private Department orEmpDept;
	private Employee orEmpNo;
	private Location orEmpLocationNo;
	private Integer orNo;
	private String orReason;
	/**
	 * The applied times are kept apart from orStartDate and orEndDate, so changing the approved
	 * period leaves the employee's original request readable.
	 */
	private Date orStartDateApply;
	private Date orEndDateApply;
	private BigDecimal orTotalHoursApply;
	private BigDecimal orHoursDeductApply;
	private Date orStartDate;
	private Date orEndDate;
	/**
	 * Stored as given, never derived here: for a period from 18:00 to 21:00 with orHoursDeduct
	 * 0.5, the rule on its getter gives 3 - 0.5 = 2.5 hours.
	 */
	private BigDecimal orTotalHours;
	private BigDecimal orHoursDeduct;
	/**
	 * Holds one of the codes listed on its getter; the setter accepts any Integer, including null.
	 */
	private Integer orStatus;
	private Date orCreateTime;
	private Date orLastChangeTime;
	private Date orShiftDate;
	/**
	 * orCanBu and orHoursAddition use null to mean none, so readers must test for null before
	 * doing arithmetic on them.
	 */
	private BigDecimal orCanBu;
	private BigDecimal orHoursAddition;
	private BigDecimal orTiaoxiuHours;
	private BigDecimal orTiaoxiuHoursRemain;
	private Date orTiaoxiuExpire;
	private Integer orAddLevel;
	private String orNextApprover;
	private String orSecurityNo;
	/**
	 * orCreateBy and orLastChangeBy are Employee references separate from orEmpNo, so a request
	 * entered for someone else records both people.
	 */
	private Employee orCreateBy;
	private Employee orLastChangeBy;

	public String getOrId() {
		return orId;
	}

	public void setOrId(String orId) {
		this.orId = orId;
	}

	/**
	 * 加班种类
	 */
	public Overtimetype getOrOtNo() {
		return orOtNo;
	}

	public void setOrOtNo(Overtimetype orOtNo) {
		this.orOtNo = orOtNo;
	}

	/**
	 * 申请时员工所在的部门
	 */
	public Department getOrEmpDept() {
		return orEmpDept;
	}

	public void setOrEmpDept(Department orEmpDept) {
		this.orEmpDept = orEmpDept;
	}

	/**
	 * 加班员工
	 */
	public Employee getOrEmpNo() {
		return orEmpNo;
	}

	public void setOrEmpNo(Employee orEmpNo) {
		this.orEmpNo = orEmpNo;
	}

	/**
	 * 申请时员工所在的地区
	 */
	public Location getOrEmpLocationNo() {
		return orEmpLocationNo;
	}

	public void setOrEmpLocationNo(Location orEmpLocationNo) {
		this.orEmpLocationNo = orEmpLocationNo;
	}

	/**
	 * 加班单编号：新建时取已有最大编号+1
	 */
	public Integer getOrNo() {
		return orNo;
	}

	/**
	 * The caller applies the next-number rule described on the getter; this setter stores any
	 * value and checks no uniqueness.
	 */
	public void setOrNo(Integer orNo) {
		this.orNo = orNo;
	}

	/**
	 * 加班理由
	 */
	public String getOrReason() {
		return orReason;
	}

	public void setOrReason(String orReason) {
		this.orReason = orReason;
	}

	/**
	 * 申请的开始时间
	 */
	public Date getOrStartDateApply() {
		return orStartDateApply;
	}

	public void setOrStartDateApply(Date orStartDateApply) {
		this.orStartDateApply = orStartDateApply;
	}

	/**
	 * 申请的结束时间
	 */
	public Date getOrEndDateApply() {
		return orEndDateApply;
	}

	public void setOrEndDateApply(Date orEndDateApply) {
		this.orEndDateApply = orEndDateApply;
	}

	/**
	 * 申请的总小时数
	 */
	public BigDecimal getOrTotalHoursApply() {
		return orTotalHoursApply;
	}

	public void setOrTotalHoursApply(BigDecimal orTotalHoursApply) {
		this.orTotalHoursApply = orTotalHoursApply;
	}

	/**
	 * 申请的扣除小时数
	 */
	public BigDecimal getOrHoursDeductApply() {
		return orHoursDeductApply;
	}

	public void setOrHoursDeductApply(BigDecimal orHoursDeductApply) {
		this.orHoursDeductApply = orHoursDeductApply;
	}

	/**
	 * 开始时间（审批中可被调整）
	 */
	public Date getOrStartDate() {
		return orStartDate;
	}

	/**
	 * Changing the start or end time does not update orTotalHours; recompute it and set it after
	 * adjusting either date.
	 */
	public void setOrStartDate(Date orStartDate) {
		this.orStartDate = orStartDate;
	}

	/**
	 * 结束时间（审批中可被调整）
	 */
	public Date getOrEndDate() {
		return orEndDate;
	}

	public void setOrEndDate(Date orEndDate) {
		this.orEndDate = orEndDate;
	}

	/**
	 * 总小时数：结束减开始，再减去扣除小时数
	 */
	public BigDecimal getOrTotalHours() {
		return orTotalHours;
	}

	public void setOrTotalHours(BigDecimal orTotalHours) {
		this.orTotalHours = orTotalHours;
	}

	/**
	 * 扣除的小时数
	 */
	public BigDecimal getOrHoursDeduct() {
		return orHoursDeduct;
	}

	public void setOrHoursDeduct(BigDecimal orHoursDeduct) {
		this.orHoursDeduct = orHoursDeduct;
	}

	/**
	 * 状态：2 已提交, 5 正在审批, 14 总经理已批准, 15 HR备案, 16 HR调整, 21 已拒绝, 22 已作废
	 */
	public Integer getOrStatus() {
		return orStatus;
	}

	public void setOrStatus(Integer orStatus) {
		this.orStatus = orStatus;
	}

	/**
	 * 创建时间
	 */
	public Date getOrCreateTime() {
		return orCreateTime;
	}

	public void setOrCreateTime(Date orCreateTime) {
		this.orCreateTime = orCreateTime;
	}

	/**
	 * 最后修改时间
	 */
	public Date getOrLastChangeTime() {
		return orLastChangeTime;
	}

	public void setOrLastChangeTime(Date orLastChangeTime) {
		// No other setter updates this; set it together with orLastChangeBy whenever the request
		// changes.
		this.orLastChangeTime = orLastChangeTime;
	}

	/**
	 * 加班所属的排班日期
	 */
	public Date getOrShiftDate() {
		return orShiftDate;
	}

	public void setOrShiftDate(Date orShiftDate) {
		this.orShiftDate = orShiftDate;
	}

	/**
	 * 补休（与 orHoursDeduct 一样按小时计；为空表示不补休）
	 */
	public BigDecimal getOrCanBu() {
		return orCanBu;
	}

	public void setOrCanBu(BigDecimal orCanBu) {
		this.orCanBu = orCanBu;
	}

	/**
	 * 按小时追加的补休时数（为空表示没有）
	 */
	public BigDecimal getOrHoursAddition() {
		return orHoursAddition;
	}

	public void setOrHoursAddition(BigDecimal orHoursAddition) {
		this.orHoursAddition = orHoursAddition;
	}

	/**
	 * 可转调休的小时数；为空表示不是调休加班
	 */
	public BigDecimal getOrTiaoxiuHours() {
		return orTiaoxiuHours;
	}

	public void setOrTiaoxiuHours(BigDecimal orTiaoxiuHours) {
		// Setting this does not touch orTiaoxiuHoursRemain or orTiaoxiuExpire; the three values
		// are stored independently.
		this.orTiaoxiuHours = orTiaoxiuHours;
	}

	/**
	 * 剩余可用的调休小时数
	 */
	public BigDecimal getOrTiaoxiuHoursRemain() {
		return orTiaoxiuHoursRemain;
	}

	public void setOrTiaoxiuHoursRemain(BigDecimal orTiaoxiuHoursRemain) {
		this.orTiaoxiuHoursRemain = orTiaoxiuHoursRemain;
	}

	/**
	 * 调休过期日
	 */
	public Date getOrTiaoxiuExpire() {
		return orTiaoxiuExpire;
	}

	public void setOrTiaoxiuExpire(Date orTiaoxiuExpire) {
		this.orTiaoxiuExpire = orTiaoxiuExpire;
	}

	/**
	 * 补录的加班单需追加的审批级数，取自加班种类的 otAddLevel；0 为不追加
	 */
	public Integer getOrAddLevel() {
		return orAddLevel;
	}

	public void setOrAddLevel(Integer orAddLevel) {
		// Both zero and null can be stored. The getter names 0 as no extra levels, and the class
		// does not turn null into 0.
		this.orAddLevel = orAddLevel;
	}

	/**
	 * 下一审批人的岗位编号；为空时由HR审批
	 */
	public String getOrNextApprover() {
		return orNextApprover;
	}

	public void setOrNextApprover(String orNextApprover) {
		this.orNextApprover = orNextApprover;
	}

	/**
	 * 邮件审批链接的校验码
	 */
	public String getOrSecurityNo() {
		return orSecurityNo;
	}

	public void setOrSecurityNo(String orSecurityNo) {
		// The class neither generates nor checks this code; it only stores the value it is given.
		this.orSecurityNo = orSecurityNo;
	}

	/**
	 * 创建人
	 */
	public Employee getOrCreateBy() {
		return orCreateBy;
	}

	public void setOrCreateBy(Employee orCreateBy) {
		this.orCreateBy = orCreateBy;
	}

	/**
	 * 最后修改人
	 */
	public Employee getOrLastChangeBy() {
		return orLastChangeBy;
	}

	public void setOrLastChangeBy(Employee orLastChangeBy) {
		this.orLastChangeBy = orLastChangeBy;
	}

}
