/*
 * Carries one overtime request. Persistent fields come from the base class. The fields added here
 * hold the workflow engine, the approval comment, overnight and eligibility flags with their
 * prompt texts, up to three start, end and hour slots, selected employee ids and names, and print
 * sign-off data. getOrStatusMean is the only computed member: on each call it resolves the numeric
 * status to text through a parameter lookup. Every other accessor stores or returns its value
 * unchanged.
 */
package com.hr.examin.domain;

import com.hr.base.ComonBeans;
import com.hr.base.wf.AbstractWorkflow;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Location;
import com.hr.examin.domain.base.BaseOvertimerequest;
import com.hr.profile.domain.Employee;

import java.math.BigDecimal;
import java.util.Date;

public class Overtimerequest extends BaseOvertimerequest {

	private static final long serialVersionUID = 1L;

	private AbstractWorkflow workflow;// 加班申请的流程引擎

	private String orStatusMean;// 状态描述

	private String nextApproverStr;// 下一个审批人

	/**
	 * The Integer flags set to 0 here are never null on a new object, so unboxing them cannot
	 * throw unless a caller sets null.
	 */
	private Integer startOvernight = 0;// 开始时间是否跨隔夜
	private Integer endOvernight = 0;// 结束时间是否跨隔夜

	private String orAppComment; // 审核流程action使用 审核意见

	/**
	 * Unlike the zero-initialised flags, this Boolean and otMatch start as null, so unboxing
	 * either before it is set throws NullPointerException.
	 */
	private Boolean isTiaoxiu;// 是否是调休
	/**
	 * Held as a BigDecimal, unlike the text time fields of Leaverequest; null until set.
	 */
	private BigDecimal usedTime;// 已用于加班的时间
	private Integer orOvernight = 0;// 加班跨隔夜
	private Integer otMatch;// 与加班类型匹配
	/**
	 * Three parallel slots numbered 0 to 2, each a start date, an end date and an hour total. The
	 * class does not check that a slot's end follows its start or that its total matches the span.
	 */
	private Date startDate0;

	private Date endDate0;
	private BigDecimal totalHour0;
	private Date startDate1;
	private Date endDate1;
	private BigDecimal totalHour1;
	private Date startDate2;
	private Date endDate2;
	private BigDecimal totalHour2;
	private String errorMsg;

	private String currentEmpNo;// 当前登录用户

	/**
	 * Text forms of the dates, kept beside the base class's Date fields; nothing here keeps the
	 * two in step.
	 */
	private String orStartDateStr; // 申请加班起始日期
	private String orEndDateStr;

	/**
	 * Each Integer flag is paired with a String prompt; the flags start at 0 while the prompts
	 * start null.
	 */
	private Integer isDeductHour = 0; // 是否扣时长
	private String hourDeductMatch; // 扣时长匹配 提示
	private Integer isCanBu = 0; // 是否能补休
	private String examinOtCanBu; // 是否能补休提示
	private Integer isHoursAddition = 0; // 是否按小时补休
	private String examinOtHoursAddition; // 是否按小时补休提示

	// 员工编号
	private String empIds;
	// 员工姓名
	private String empNames;

	/**
	 * A primitive int, so it reads 0 until set; no range is enforced.
	 */
	private int stepMin;
	
	/**
	 * Print sign-off pairs. Unlike Leaverequest, there is no pair here for a superior department
	 * manager.
	 */
	private String printApplyOper;
	private String printApplyOperTime;
	private String printDeptManagerOper;
	private String printDeptManagerOperTime;
	
	private String printHROper;
	private String printHROperTime;
	
	public String getPrintHROper() {
		return printHROper;
	}

	public void setPrintHROper(String printHROper) {
		this.printHROper = printHROper;
	}

	public String getPrintHROperTime() {
		return printHROperTime;
	}

	public void setPrintHROperTime(String printHROperTime) {
		this.printHROperTime = printHROperTime;
	}

	/** default constructor */
	public Overtimerequest() {
	}

	/** minimal constructor */
	public Overtimerequest(String orId) {
		// Sets only the identifier through the base class.
		super(orId);
	}

	/** full constructor */
	public Overtimerequest(String orId, Overtimetype orOtNo,
			Department orEmpDept, Employee orEmpNo, Location orEmpLocationNo,
			Integer orNo, String orReason, Date orStartDateApply,
			Date orEndDateApply, BigDecimal orTotalHoursApply,
			BigDecimal orHoursDeductApply, Date orStartDate, Date orEndDate,
			BigDecimal orTotalHours, BigDecimal orHoursDeduct, Integer orStatus,
			Date orCreateTime, Date orLastChangeTime) {
		// Forwards every argument to the base constructor in the same order. The ...Apply date and
		// hour values and the plain ones are passed separately and are not reconciled here.
		super(orId, orOtNo, orEmpDept, orEmpNo, orEmpLocationNo, orNo,
				orReason, orStartDateApply, orEndDateApply, orTotalHoursApply,
				orHoursDeductApply, orStartDate, orEndDate, orTotalHours,
				orHoursDeduct, orStatus, orCreateTime, orLastChangeTime);
	}

	/**
	 * Stored only; this class never invokes the engine.
	 */
	public AbstractWorkflow getWorkflow() {
		return workflow;
	}

	public void setWorkflow(AbstractWorkflow workflow) {
		this.workflow = workflow;
	}

	/**
	 * Passes PROP_OR_STATUS and the status number, as a string, to ComonBeans.getParameterValue,
	 * then trims a non-null result and stores it in orStatusMean before returning it. A null
	 * getOrStatus() makes toString throw NullPointerException. For a status of 1 the key is "1": a
	 * result " x " becomes "x", and no entry gives null.
	 */
	public String getOrStatusMean() {
		String status = ComonBeans.getParameterValue(PROP_OR_STATUS, this
				.getOrStatus().toString());
		if (status != null) {
			orStatusMean = status.trim();
		} else {
			orStatusMean = null;
		}
		return orStatusMean;
	}

	public String getNextApproverStr() {
		return nextApproverStr;
	}

	public void setNextApproverStr(String nextApproverStr) {
		this.nextApproverStr = nextApproverStr;
	}

	public Integer getStartOvernight() {
		return startOvernight;
	}

	public void setStartOvernight(Integer startOvernight) {
		this.startOvernight = startOvernight;
	}

	public Integer getEndOvernight() {
		return endOvernight;
	}

	public void setEndOvernight(Integer endOvernight) {
		this.endOvernight = endOvernight;
	}

	public String getOrAppComment() {
		return orAppComment;
	}

	public void setOrAppComment(String orAppComment) {
		this.orAppComment = orAppComment;
	}

	public Boolean getIsTiaoxiu() {
		return isTiaoxiu;
	}

	public void setIsTiaoxiu(Boolean isTiaoxiu) {
		this.isTiaoxiu = isTiaoxiu;
	}

	public BigDecimal getUsedTime() {
		return usedTime;
	}

	public void setUsedTime(BigDecimal usedTime) {
		this.usedTime = usedTime;
	}

	public Integer getOrOvernight() {
		return orOvernight;
	}

	public void setOrOvernight(Integer orOvernight) {
		this.orOvernight = orOvernight;
	}

	public Integer getOtMatch() {
		return otMatch;
	}

	public void setOtMatch(Integer otMatch) {
		this.otMatch = otMatch;
	}

	public Date getStartDate0() {
		return startDate0;
	}

	public void setStartDate0(Date startDate0) {
		this.startDate0 = startDate0;
	}

	public Date getEndDate0() {
		return endDate0;
	}

	public void setEndDate0(Date endDate0) {
		this.endDate0 = endDate0;
	}

	public BigDecimal getTotalHour0() {
		return totalHour0;
	}

	public void setTotalHour0(BigDecimal totalHour0) {
		this.totalHour0 = totalHour0;
	}

	public Date getStartDate1() {
		return startDate1;
	}

	public void setStartDate1(Date startDate1) {
		this.startDate1 = startDate1;
	}

	public Date getEndDate1() {
		return endDate1;
	}

	public void setEndDate1(Date endDate1) {
		this.endDate1 = endDate1;
	}

	public BigDecimal getTotalHour1() {
		return totalHour1;
	}

	public void setTotalHour1(BigDecimal totalHour1) {
		this.totalHour1 = totalHour1;
	}

	public Date getStartDate2() {
		return startDate2;
	}

	public void setStartDate2(Date startDate2) {
		this.startDate2 = startDate2;
	}

	public Date getEndDate2() {
		return endDate2;
	}

	public void setEndDate2(Date endDate2) {
		this.endDate2 = endDate2;
	}

	public BigDecimal getTotalHour2() {
		return totalHour2;
	}

	public void setTotalHour2(BigDecimal totalHour2) {
		this.totalHour2 = totalHour2;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * A value set here lasts only until the next getOrStatusMean call, which recomputes it.
	 */
	public void setOrStatusMean(String orStatusMean) {
		this.orStatusMean = orStatusMean;
	}

	public String getCurrentEmpNo() {
		return currentEmpNo;
	}

	public void setCurrentEmpNo(String currentEmpNo) {
		this.currentEmpNo = currentEmpNo;
	}

	public String getOrStartDateStr() {
		return orStartDateStr;
	}

	public void setOrStartDateStr(String orStartDateStr) {
		this.orStartDateStr = orStartDateStr;
	}

	public String getOrEndDateStr() {
		return orEndDateStr;
	}

	public void setOrEndDateStr(String orEndDateStr) {
		this.orEndDateStr = orEndDateStr;
	}

	public Integer getIsDeductHour() {
		return isDeductHour;
	}

	public void setIsDeductHour(Integer isDeductHour) {
		this.isDeductHour = isDeductHour;
	}

	public String getHourDeductMatch() {
		return hourDeductMatch;
	}

	public void setHourDeductMatch(String hourDeductMatch) {
		this.hourDeductMatch = hourDeductMatch;
	}

	public Integer getIsCanBu() {
		return isCanBu;
	}

	public void setIsCanBu(Integer isCanBu) {
		this.isCanBu = isCanBu;
	}

	public String getExaminOtCanBu() {
		return examinOtCanBu;
	}

	public void setExaminOtCanBu(String examinOtCanBu) {
		this.examinOtCanBu = examinOtCanBu;
	}

	public Integer getIsHoursAddition() {
		return isHoursAddition;
	}

	public void setIsHoursAddition(Integer isHoursAddition) {
		this.isHoursAddition = isHoursAddition;
	}

	public String getExaminOtHoursAddition() {
		return examinOtHoursAddition;
	}

	public void setExaminOtHoursAddition(String examinOtHoursAddition) {
		this.examinOtHoursAddition = examinOtHoursAddition;
	}

	public String getEmpIds() {
		return empIds;
	}

	public void setEmpIds(String empIds) {
		this.empIds = empIds;
	}

	public String getEmpNames() {
		return empNames;
	}

	public void setEmpNames(String empNames) {
		this.empNames = empNames;
	}

	public int getStepMin() {
		return stepMin;
	}

	public void setStepMin(int stepMin) {
		this.stepMin = stepMin;
	}

	public String getPrintApplyOper() {
		return printApplyOper;
	}

	public void setPrintApplyOper(String printApplyOper) {
		this.printApplyOper = printApplyOper;
	}

	public String getPrintApplyOperTime() {
		return printApplyOperTime;
	}

	public void setPrintApplyOperTime(String printApplyOperTime) {
		this.printApplyOperTime = printApplyOperTime;
	}

	public String getPrintDeptManagerOper() {
		return printDeptManagerOper;
	}

	public void setPrintDeptManagerOper(String printDeptManagerOper) {
		this.printDeptManagerOper = printDeptManagerOper;
	}

	public String getPrintDeptManagerOperTime() {
		return printDeptManagerOperTime;
	}

	public void setPrintDeptManagerOperTime(String printDeptManagerOperTime) {
		this.printDeptManagerOperTime = printDeptManagerOperTime;
	}


}
