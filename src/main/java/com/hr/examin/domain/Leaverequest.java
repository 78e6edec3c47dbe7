/*
 * Carries one leave request. The persistent fields and constructors come from the base class. The
 * fields declared here hold the workflow engine, the overtime records to update or delete along
 * with the request, display strings for times and balances, and the approver names and times shown
 * on a printed form. Only getLrStatusMean computes anything: on each call it turns the stored
 * numeric status into text through a parameter lookup. Every other member stores and returns
 * values as given, with no checks or copies.
 */
package com.hr.examin.domain;

import com.hr.base.ComonBeans;
import com.hr.base.wf.AbstractWorkflow;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Location;
import com.hr.examin.domain.base.BaseLeaverequest;
import com.hr.profile.domain.Employee;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class Leaverequest extends BaseLeaverequest {

	private static final long serialVersionUID = 1L;

	/**
	 * These primitive fields default to false and 0.0 when never set, while the String and object
	 * fields below start as null.
	 */
	private boolean applyLRByDay;// 是否是按天申请假单
	private double hoursPerDay;// 一天多少小时

	/**
	 * getLrStatusMean overwrites this on every call, so it only caches the last lookup and is not
	 * independent state.
	 */
	private String lrStatusMean;// 假单状态

	/**
	 * Only stored and returned here; this class never invokes the engine itself.
	 */
	private AbstractWorkflow workflow;// 假单申请的流程引擎

	/**
	 * The three list setters keep the caller's list reference, so later changes to that list show
	 * through the getter. Each list is null until set.
	 */
	private List<Overtimerequest> updateOvertimerequestList;

	private List<Overtimetxused> updateOvertimetxusedList;

	private List<Overtimetxused> deleteOvertimetxUsedList;

	private String nextApproverStr;// 下一个审批人
	/**
	 * Times, totals and balances are kept as text rather than numbers, so any arithmetic on them
	 * needs parsing first. totalTime may hold days or hours, while the next two fields fix the
	 * unit.
	 */
	private String startTime;// 开始时间
	private String endTime;// 结束时间
	private String totalTime;// 总共时候，天或者小时
	private String totalHourTime;// 总共时候,小时
	private String totalDayTime;// 总共时候,天
	private String useableTime;// 可用时间
	private String usedTime;// 已用时间
	private String remainTime;// 剩余时间

	private String lrAppComment; // 审核流程action使用 审核意见

	private String currentEmpNo;// 当前登录用户

	private String lrStartApmDesc; // 开始时间上下午
	private String lrEndApmDesc; // 结束时间上下午

	/**
	 * Shift objects for the start and end points, held apart from the base class's date fields;
	 * both are null until set.
	 */
	private Attendshift startAttendShift; // 开始时间所在公休日 或者震荡班次
	private Attendshift endAttendShift; // 结束时间所在公休日 或者震荡班次

	private String lrStartDateTime; // 开始日期时间
	private String lrEndDateTime; // 结束日期时间

	private String lastType;// 上级结束本次是否加属
	private String errorMsg;
	
	/**
	 * Operator and time pairs for each sign-off shown on a printout: one pair for the applicant
	 * and one per approval level. All are plain text, and no format is enforced here.
	 */
	private String printApplyOper;
	private String printApplyOperTime;
	private String printDeptManagerOper;
	private String printDeptManagerOperTime;
	private String printSupDeptManagerOper;
	private String printSupDeptManagerOperTime;
	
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
	public Leaverequest() {
	}

	/** minimal constructor */
	public Leaverequest(String lrId) {
		// Sets only the identifier through the base class; every field declared here stays null or
		// at its default.
		super(lrId);
	}

	/** full constructor */
	public Leaverequest(String lrId, Department lrEmpDept, Leavetype lrLtNo,
			Employee lrEmpNo, Location lrEmpLocationNo, Integer lrNo,
			String lrReason, Date lrStartDate, Date lrStartShiftDate,
			String lrStartDesc, Date lrEndDate, Date lrEndShiftDate,
			String lrEndDesc, BigDecimal lrTotalHours, Integer lrStatus,
			Date lrCreateTime, Date lrLastChangeTime) {
		// Forwards all arguments to the base constructor in the same order; the fields declared in
		// this class are left at their defaults.
		super(lrId, lrEmpDept, lrLtNo, lrEmpNo, lrEmpLocationNo, lrNo, lrReason,
				lrStartDate, lrStartShiftDate, lrStartDesc, lrEndDate,
				lrEndShiftDate, lrEndDesc, lrTotalHours, lrStatus, lrCreateTime,
				lrLastChangeTime);
	}

	public boolean isApplyLRByDay() {
		return applyLRByDay;
	}

	public void setApplyLRByDay(boolean applyLRByDay) {
		this.applyLRByDay = applyLRByDay;
	}

	public double getHoursPerDay() {
		return hoursPerDay;
	}

	public void setHoursPerDay(double hoursPerDay) {
		this.hoursPerDay = hoursPerDay;
	}

	public AbstractWorkflow getWorkflow() {
		return workflow;
	}

	public void setWorkflow(AbstractWorkflow workflow) {
		this.workflow = workflow;
	}

	/**
	 * Builds the status text by passing the base class constant PROP_LR_STATUS and the status
	 * number, as a string, to ComonBeans.getParameterValue. The status must be set, because a null
	 * getLrStatus() makes toString throw NullPointerException. For a status of 3 the lookup key is
	 * "3", and a result such as " text " is trimmed to "text".
	 */
	public String getLrStatusMean() {
		String status = ComonBeans.getParameterValue(PROP_LR_STATUS,
				this.getLrStatus().toString());
				// A missing entry stores and returns null instead of failing, so callers must
				// handle a null description.
				if (status != null) {
					lrStatusMean = status.trim();
				} else {
					lrStatusMean = null;
				}
		return lrStatusMean;
	}

	public List<Overtimerequest> getUpdateOvertimerequestList() {
		return updateOvertimerequestList;
	}

	public void setUpdateOvertimerequestList(
			List<Overtimerequest> updateOvertimerequestList) {
		this.updateOvertimerequestList = updateOvertimerequestList;
	}

	public List<Overtimetxused> getUpdateOvertimetxusedList() {
		return updateOvertimetxusedList;
	}

	public void setUpdateOvertimetxusedList(
			List<Overtimetxused> updateOvertimetxusedList) {
		this.updateOvertimetxusedList = updateOvertimetxusedList;
	}

	public List<Overtimetxused> getDeleteOvertimetxUsedList() {
		return deleteOvertimetxUsedList;
	}

	public void setDeleteOvertimetxUsedList(
			List<Overtimetxused> deleteOvertimetxUsedList) {
		this.deleteOvertimetxUsedList = deleteOvertimetxUsedList;
	}

	public String getNextApproverStr() {
		return nextApproverStr;
	}

	public void setNextApproverStr(String nextApproverStr) {
		this.nextApproverStr = nextApproverStr;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getTotalHourTime() {
		return totalHourTime;
	}

	public void setTotalHourTime(String totalHourTime) {
		this.totalHourTime = totalHourTime;
	}

	public String getTotalDayTime() {
		return totalDayTime;
	}

	public void setTotalDayTime(String totalDayTime) {
		this.totalDayTime = totalDayTime;
	}

	public String getUseableTime() {
		return useableTime;
	}

	public void setUseableTime(String useableTime) {
		this.useableTime = useableTime;
	}

	public String getUsedTime() {
		return usedTime;
	}

	public void setUsedTime(String usedTime) {
		this.usedTime = usedTime;
	}

	public String getRemainTime() {
		return remainTime;
	}

	public void setRemainTime(String remainTime) {
		this.remainTime = remainTime;
	}

	/**
	 * A value set here is replaced on the next getLrStatusMean call, which recomputes it from the
	 * status.
	 */
	public void setLrStatusMean(String lrStatusMean) {
		this.lrStatusMean = lrStatusMean;
	}

	public String getLrAppComment() {
		return lrAppComment;
	}

	public void setLrAppComment(String lrAppComment) {
		this.lrAppComment = lrAppComment;
	}

	public String getCurrentEmpNo() {
		return currentEmpNo;
	}

	public void setCurrentEmpNo(String currentEmpNo) {
		this.currentEmpNo = currentEmpNo;
	}

	public String getLrStartApmDesc() {
		return lrStartApmDesc;
	}

	public void setLrStartApmDesc(String lrStartApmDesc) {
		this.lrStartApmDesc = lrStartApmDesc;
	}

	public String getLrEndApmDesc() {
		return lrEndApmDesc;
	}

	public void setLrEndApmDesc(String lrEndApmDesc) {
		this.lrEndApmDesc = lrEndApmDesc;
	}

	public Attendshift getStartAttendShift() {
		return startAttendShift;
	}

	public void setStartAttendShift(Attendshift startAttendShift) {
		this.startAttendShift = startAttendShift;
	}

	public Attendshift getEndAttendShift() {
		return endAttendShift;
	}

	public void setEndAttendShift(Attendshift endAttendShift) {
		this.endAttendShift = endAttendShift;
	}

	public String getLrStartDateTime() {
		return lrStartDateTime;
	}

	public void setLrStartDateTime(String lrStartDateTime) {
		this.lrStartDateTime = lrStartDateTime;
	}

	public String getLrEndDateTime() {
		return lrEndDateTime;
	}

	public void setLrEndDateTime(String lrEndDateTime) {
		this.lrEndDateTime = lrEndDateTime;
	}

	public String getLastType() {
		return lastType;
	}

	public void setLastType(String lastType) {
		this.lastType = lastType;
	}

	public String getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(String totalTime) {
		this.totalTime = totalTime;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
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

	public String getPrintSupDeptManagerOper() {
		return printSupDeptManagerOper;
	}

	public void setPrintSupDeptManagerOper(String printSupDeptManagerOper) {
		this.printSupDeptManagerOper = printSupDeptManagerOper;
	}

	public String getPrintSupDeptManagerOperTime() {
		return printSupDeptManagerOperTime;
	}

	public void setPrintSupDeptManagerOperTime(
			String printSupDeptManagerOperTime) {
		this.printSupDeptManagerOperTime = printSupDeptManagerOperTime;
	}
}
