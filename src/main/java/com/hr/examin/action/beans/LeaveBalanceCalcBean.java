/*
 * Gathers, for one leave balance, the leave-type settings, the balance figures, the leave requests
 * and a release cut-off date into one mutable object for a balance calculation. The constructor
 * copies the settings and takes either the hour-based or the day-based balance fields from the
 * balance record, turning nulls into numbers. The constructor does not fill the usage and result
 * fields (used, usable, remaining, release time). They start at 0.0, and whatever code performs
 * the calculation writes them through setters.
 */
package com.hr.examin.action.beans;

import com.hr.examin.domain.Leavebalance;
import com.hr.examin.domain.Leaverequest;
import com.hr.examin.domain.Leavetype;
import com.hr.profile.domain.Employee;

import java.util.Date;
import java.util.List;

public class LeaveBalanceCalcBean {
	private Integer ltApplyByDay;
	private Integer ltSpecialCat;
	private String ltReleaseMethod;
	private Integer ltReleaseRounding;
	private Employee lbEmpNo; 
	private String lbYear;
	/**
	 * The carried-forward, yearly, to-release and other amounts are in hours or in days, matching
	 * the unit the constructor picks from ltApplyByDay.
	 */
	private double LbBalForward;
	private Date lbBalEndDate;
	private double lbOfYear;
	private double lbForRelease;
	private Date lbReleaseStartDate;
	private double lbOther;
	/**
	 * The request list is held by reference, not copied.
	 */
	private List<Leaverequest> lrList;
	private Date releaseCutDate;
	/**
	 * The constructor never sets these result fields, so they read as 0.0 until a caller sets
	 * them.
	 */
	private double usedLastYear;
	private double usableLastYear;
	private double releaseTime;
	private double usedThisYear;
	private double usableThisYear;
	private double remainTime;
	private double remainOther;
	private double usedTime;
	private double usableTime;
	
	/**
	 * Requires non-null lt and lb, because their getters are called unconditionally;
	 * lt.getLtApplyByDay() is unboxed for the comparison, so a null value there throws
	 * NullPointerException.
	 */
	public LeaveBalanceCalcBean(
			Leavetype lt, 
			Leavebalance lb,
			List<Leaverequest> lrList,
			Date releaseCutDate){
		
		this.setLtApplyByDay(lt.getLtApplyByDay());
		this.setLtSpecialCat(lt.getLtSpecialCat());
		this.setLtReleaseMethod(lt.getLtReleaseMethod());
		this.setLtReleaseRounding(lt.getLtReleaseRounding());
		this.setLbEmpNo(lb.getLbEmpNo());
		this.setLbYear(lb.getLbYear());
		this.setLbReleaseStartDate(lb.getLbReleaseStartDate());
		this.setReleaseCutDate(releaseCutDate);
		this.setLbBalEndDate(lb.getLbBalEndDate());
		this.setLrList(lrList);
		
		// A value of 0 selects the hour fields and any other value selects the day fields, so both
		// units share the same lb* properties.
		if (lt.getLtApplyByDay() == 0) {
			// Each null amount becomes 0.0, so the primitive fields always hold a number.
			this.setLbBalForward(lb.getLbBalForwardHour() == null
					? new Double(0.0) : lb.getLbBalForwardHour());
			this.setLbOfYear(lb.getLbHoursOfYear() == null
					? new Double(0.0) :lb.getLbHoursOfYear());
			// A null to-release amount falls back to the yearly amount, which is why lbOfYear must
			// be set on the line above; for example, 80 hours of year with no hours for release
			// gives an lbForRelease of 80.
			this.setLbForRelease(lb.getLbHoursForRelease() == null
					? getLbOfYear() : lb.getLbHoursForRelease());
			this.setLbOther(lb.getLbOtherHours() == null
					? new Double(0.0) : lb.getLbOtherHours());
		} else {
			// The day branch applies the same defaults as the hour branch: nulls become 0.0, and a
			// null days-for-release falls back to days of year.
			this.setLbBalForward(lb.getLbBalForwardDay() == null 
					? new Double(0.0) : lb.getLbBalForwardDay());
			this.setLbOfYear(lb.getLbDaysOfYear() == null
					? new Double(0.0) :lb.getLbDaysOfYear());
			this.setLbForRelease(lb.getLbDaysForRelease() == null
					? getLbOfYear() : lb.getLbDaysForRelease());
			this.setLbOther(lb.getLbOtherDays() == null
					? new Double(0.0) : lb.getLbOtherDays());
		}
	}

	public Integer getLtApplyByDay() {
		return ltApplyByDay;
	}

	public void setLtApplyByDay(Integer ltApplyByDay) {
		this.ltApplyByDay = ltApplyByDay;
	}

	public Integer getLtSpecialCat() {
		return ltSpecialCat;
	}

	public void setLtSpecialCat(Integer ltSpecialCat) {
		this.ltSpecialCat = ltSpecialCat;
	}

	public String getLtReleaseMethod() {
		return ltReleaseMethod;
	}

	public void setLtReleaseMethod(String ltReleaseMethod) {
		this.ltReleaseMethod = ltReleaseMethod;
	}

	public Integer getLtReleaseRounding() {
		return ltReleaseRounding;
	}

	public void setLtReleaseRounding(Integer ltReleaseRounding) {
		this.ltReleaseRounding = ltReleaseRounding;
	}
	
	public double getLbBalForward() {
		return LbBalForward;
	}

	public void setLbBalForward(double lbBalForward) {
		LbBalForward = lbBalForward;
	}

	public Date getLbBalEndDate() {
		return lbBalEndDate;
	}

	public void setLbBalEndDate(Date lbBalEndDate) {
		this.lbBalEndDate = lbBalEndDate;
	}

	public Employee getLbEmpNo() {
		return lbEmpNo;
	}

	public void setLbEmpNo(Employee lbEmpNo) {
		this.lbEmpNo = lbEmpNo;
	}

	public String getLbYear() {
		return lbYear;
	}

	public void setLbYear(String lbYear) {
		this.lbYear = lbYear;
	}

	public Date getLbReleaseStartDate() {
		return lbReleaseStartDate;
	}
	
	public void setLbReleaseStartDate(Date lbReleaseStartDate) {
		this.lbReleaseStartDate = lbReleaseStartDate;
	}

	public double getLbOfYear() {
		return lbOfYear;
	}

	public void setLbOfYear(double lbOfYear) {
		this.lbOfYear = lbOfYear;
	}

	public double getLbForRelease() {
		return lbForRelease;
	}

	public void setLbForRelease(double lbForRelease) {
		this.lbForRelease = lbForRelease;
	}

	public double getLbOther() {
		return lbOther;
	}

	public void setLbOther(double lbOther) {
		this.lbOther = lbOther;
	}

	public double getUsedLastYear() {
		return usedLastYear;
	}

	public void setUsedLastYear(double usedLastYear) {
		this.usedLastYear = usedLastYear;
	}

	public double getUsableLastYear() {
		return usableLastYear;
	}

	public void setUsableLastYear(double usableLastYear) {
		this.usableLastYear = usableLastYear;
	}

	public List<Leaverequest> getLrList() {
		return lrList;
	}

	public void setLrList(List<Leaverequest> lrList) {
		this.lrList = lrList;
	}

	public Date getReleaseCutDate() {
		return releaseCutDate;
	}

	public void setReleaseCutDate(Date releaseCutDate) {
		this.releaseCutDate = releaseCutDate;
	}

	public double getReleaseTime() {
		return releaseTime;
	}

	public void setReleaseTime(double releaseTime) {
		this.releaseTime = releaseTime;
	}

	public double getUsedThisYear() {
		return usedThisYear;
	}

	public void setUsedThisYear(double usedThisYear) {
		this.usedThisYear = usedThisYear;
	}

	public double getUsableThisYear() {
		return usableThisYear;
	}

	public void setUsableThisYear(double usableThisYear) {
		this.usableThisYear = usableThisYear;
	}

	public double getRemainTime() {
		return remainTime;
	}

	public void setRemainTime(double remainTime) {
		this.remainTime = remainTime;
	}

	public double getRemainOther() {
		return remainOther;
	}

	public void setRemainOther(double remainOther) {
		this.remainOther = remainOther;
	}

	public double getUsedTime() {
		return usedTime;
	}

	public void setUsedTime(double usedTime) {
		this.usedTime = usedTime;
	}

	public double getUsableTime() {
		return usableTime;
	}

	public void setUsableTime(double usableTime) {
		this.usableTime = usableTime;
	}
}
