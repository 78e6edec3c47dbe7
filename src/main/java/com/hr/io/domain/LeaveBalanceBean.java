/*
 * A plain holder with no logic: one imported leave-balance row whose properties
 * ICheckAndInsert.toObjects fills by property path from the template columns. Every amount is a
 * boxed Double and every date a Date, so a blank cell leaves null rather than zero. leaveTypeMean
 * is a primitive int, so it reads 0 until something sets it.
 */
package com.hr.io.domain;

import com.hr.profile.domain.Employee;

import java.util.Date;

/**
 * 假期余额导入的一行（ILeavebalance）。导入按列填写这些属性；假期种类以名称读入，
 * leaveTypeMean 是由名称换算出的代码（1 年假，5 带薪病假，0 未知）。
 */
public class LeaveBalanceBean {

	/** 员工，导入时只带员工编号（empDistinctNo） */
	private Employee lbEmpNo;

	/** 假期种类名称，例如"年假" */
	private String lbLeaveType;

	/** 假期种类代码，由 lbLeaveType 换算 */
	private int leaveTypeMean;

	/** 去年结转（天） */
	private Double lbBalForwardDay;

	/** 去年结转（小时） */
	private Double lbBalForwardHour;

	/** 结转截止日期 */
	private Date lbBalEndDate;

	/** 本年天数 */
	private Double lbDaysOfYear;

	/** 本年小时数 */
	private Double lbHoursOfYear;

	/** 待释放天数 */
	private Double lbDaysForRelease;

	/** 待释放小时数 */
	private Double lbHoursForRelease;

	/** 释放开始日期 */
	private Date lbReleaseStartDate;

	/** 其他天数 */
	private Double lbOtherDays;

	/** 备注 */
	private String lbComments;

	public Employee getLbEmpNo() {
		return lbEmpNo;
	}

	/**
	 * When a column path runs through lbEmpNo and this is null, setPath creates the Employee with
	 * its no-arg constructor and stores it here before writing the nested value.
	 */
	public void setLbEmpNo(Employee lbEmpNo) {
		this.lbEmpNo = lbEmpNo;
	}

	public String getLbLeaveType() {
		return lbLeaveType;
	}

	public void setLbLeaveType(String lbLeaveType) {
		this.lbLeaveType = lbLeaveType;
	}

	/**
	 * Being an int, this cannot tell "not yet converted" from code 0; both read as 0.
	 */
	public int getLeaveTypeMean() {
		return leaveTypeMean;
	}

	public void setLeaveTypeMean(int leaveTypeMean) {
		this.leaveTypeMean = leaveTypeMean;
	}

	/**
	 * Day and hour forms of each amount are separate properties; a template column fills only the
	 * one its path names, and the other stays null.
	 */
	public Double getLbBalForwardDay() {
		return lbBalForwardDay;
	}

	public void setLbBalForwardDay(Double lbBalForwardDay) {
		this.lbBalForwardDay = lbBalForwardDay;
	}

	public Double getLbBalForwardHour() {
		return lbBalForwardHour;
	}

	public void setLbBalForwardHour(Double lbBalForwardHour) {
		this.lbBalForwardHour = lbBalForwardHour;
	}

	/**
	 * setPath passes the cell value through ConvertUtils.convert with Date as the target type
	 * before calling this setter.
	 */
	public Date getLbBalEndDate() {
		return lbBalEndDate;
	}

	public void setLbBalEndDate(Date lbBalEndDate) {
		this.lbBalEndDate = lbBalEndDate;
	}

	public Double getLbDaysOfYear() {
		return lbDaysOfYear;
	}

	public void setLbDaysOfYear(Double lbDaysOfYear) {
		this.lbDaysOfYear = lbDaysOfYear;
	}

	public Double getLbHoursOfYear() {
		return lbHoursOfYear;
	}

	public void setLbHoursOfYear(Double lbHoursOfYear) {
		this.lbHoursOfYear = lbHoursOfYear;
	}

	public Double getLbDaysForRelease() {
		return lbDaysForRelease;
	}

	public void setLbDaysForRelease(Double lbDaysForRelease) {
		this.lbDaysForRelease = lbDaysForRelease;
	}

	public Double getLbHoursForRelease() {
		return lbHoursForRelease;
	}

	public void setLbHoursForRelease(Double lbHoursForRelease) {
		this.lbHoursForRelease = lbHoursForRelease;
	}

	public Date getLbReleaseStartDate() {
		return lbReleaseStartDate;
	}

	public void setLbReleaseStartDate(Date lbReleaseStartDate) {
		this.lbReleaseStartDate = lbReleaseStartDate;
	}

	public Double getLbOtherDays() {
		return lbOtherDays;
	}

	public void setLbOtherDays(Double lbOtherDays) {
		this.lbOtherDays = lbOtherDays;
	}

	public String getLbComments() {
		return lbComments;
	}

	public void setLbComments(String lbComments) {
		this.lbComments = lbComments;
	}
}
