/*
 * Holds one department's row of the monthly pay summary. SalaryPaidBoImpl.findNeedApprovePaids
 * creates each row through newRow with zero totals, counts pays into empCount and adds the values
 * it reads from the pay columns into the four BigDecimal totals.
 */
package com.hr.compensation.action;

import java.math.BigDecimal;

/**
 * 薪资发放按部门的汇总（待审核页面的一行）：部门、发放人数、发放状态，以及基本工资、税前收入、
 * 所得税、税后收入四个项目种类的合计。
 */
public class SalaryPaidConverge {

	private String deptId;
	/**
	 * The caller's department map supplies this name for deptId, and it may be null; the summary
	 * sorts rows with a null name after the named ones.
	 */
	private String deptName;
	/** 发放人数 */
	private Integer empCount;
	/** 发放状态：0 已初始化，1 已提交，2 已审核，3 已封账；可为 null */
	private Integer espdStatus;
	/**
	 * The four totals start at BigDecimal.ZERO in newRow, and the summing code calls add on them
	 * directly, so they must not be null while a summary is being built.
	 */
	private BigDecimal basicSalary;
	private BigDecimal incomeBfTax;
	private BigDecimal tax;
	private BigDecimal incomeAfTax;

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public Integer getEmpCount() {
		return empCount;
	}

	public void setEmpCount(Integer empCount) {
		this.empCount = empCount;
	}

	public Integer getEspdStatus() {
		return espdStatus;
	}

	public void setEspdStatus(Integer espdStatus) {
		this.espdStatus = espdStatus;
	}

	public BigDecimal getBasicSalary() {
		return basicSalary;
	}

	public void setBasicSalary(BigDecimal basicSalary) {
		this.basicSalary = basicSalary;
	}

	public BigDecimal getIncomeBfTax() {
		return incomeBfTax;
	}

	public void setIncomeBfTax(BigDecimal incomeBfTax) {
		this.incomeBfTax = incomeBfTax;
	}

	public BigDecimal getTax() {
		return tax;
	}

	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}

	public BigDecimal getIncomeAfTax() {
		return incomeAfTax;
	}

	public void setIncomeAfTax(BigDecimal incomeAfTax) {
		this.incomeAfTax = incomeAfTax;
	}
}
