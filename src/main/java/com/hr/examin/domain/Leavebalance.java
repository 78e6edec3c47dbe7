/*
 * Persistent object that keeps the balance fields from its base and adds plain values that callers
 * fill in: used and usable totals, a legal usable total, last year's used total, a by-day flag and
 * an employee id. Nothing here computes these values. Each one is only read or written through its
 * getter and setter, so the doubles stay 0.0 and the flag stays false until a caller sets them.
 */
package com.hr.examin.domain;

import com.hr.examin.domain.base.BaseLeavebalance;
import com.hr.profile.domain.Employee;

/**
 * Leavebalance Persistent Object
 */
public class Leavebalance extends BaseLeavebalance {

	private static final long serialVersionUID = 1L;


	private double usedTotal;
	private double canUseTotal;
	private double legalCanUseTotal;
	private double lastYearUsedTotal;
	private boolean applyLRByDay;
	private String empId;

	public Leavebalance() {
	}

	public Leavebalance(String lbId) {
		super(lbId);
	}

	/**
	 * Passes the id, employee and year string unchanged to the base constructor. The added totals
	 * keep their defaults.
	 */
	public Leavebalance(String lbId, Employee lbEmpNo, String lbYear) {
		super(lbId, lbEmpNo, lbYear);
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public double getUsedTotal() {
		return usedTotal;
	}

	public void setUsedTotal(double usedTotal) {
		this.usedTotal = usedTotal;
	}

	public double getCanUseTotal() {
		return canUseTotal;
	}

	public void setCanUseTotal(double canUseTotal) {
		this.canUseTotal = canUseTotal;
	}

	public boolean isApplyLRByDay() {
		return applyLRByDay;
	}

	public void setApplyLRByDay(boolean applyLRByDay) {
		this.applyLRByDay = applyLRByDay;
	}

	public double getLegalCanUseTotal() {
		return legalCanUseTotal;
	}

	public void setLegalCanUseTotal(double legalCanUseTotal) {
		this.legalCanUseTotal = legalCanUseTotal;
	}

	public double getLastYearUsedTotal() {
		return lastYearUsedTotal;
	}

	public void setLastYearUsedTotal(double lastYearUsedTotal) {
		this.lastYearUsedTotal = lastYearUsedTotal;
	}
}
