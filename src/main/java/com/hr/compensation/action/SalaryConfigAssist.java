/*
 * Carries one row of the salary configuration export: the employee's descriptive fields, followed
 * by a list of salary amounts in the order of the account items. It only holds values that are set
 * and read through its accessors, and the list is stored as passed in.
 */
package com.hr.compensation.action;

import java.math.BigDecimal;
import java.util.List;

/**
 * 员工薪资配置导出（ExportSalaryConfig）的一行：员工的基本信息，以及按帐套项目顺序排列的薪资金额。
 */
public class SalaryConfigAssist {

	/** 员工编号 */
	private String empNo;
	/**
	 * Employee name.
	 */
	private String empName;
	/** 部门 */
	private String empDept;
	/** 员工类型 */
	private String empType;
	/** 工作地点 */
	private String empLocation;
	/** 员工状态，导出时不能为空 */
	private Integer empStatus;
	/** 银行账号 */
	private String empCount;
	/** 所属银行 */
	private String empBankName;
	/** 成本中心 */
	private String costCenter;
	/** 薪酬等级 */
	private String salaryLevel;
	/** 下派上级 */
	private String acceptName;
	/** 薪资金额，依次写入第 11 列之后，null 写为 0 */
	private List<BigDecimal> list;

	public String getEmpNo() {
		return empNo;
	}

	public void setEmpNo(String empNo) {
		this.empNo = empNo;
	}

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public String getEmpDept() {
		return empDept;
	}

	public void setEmpDept(String empDept) {
		this.empDept = empDept;
	}

	public String getEmpType() {
		return empType;
	}

	public void setEmpType(String empType) {
		this.empType = empType;
	}

	public String getEmpLocation() {
		return empLocation;
	}

	public void setEmpLocation(String empLocation) {
		this.empLocation = empLocation;
	}

	public Integer getEmpStatus() {
		return empStatus;
	}

	public void setEmpStatus(Integer empStatus) {
		this.empStatus = empStatus;
	}

	public String getEmpCount() {
		return empCount;
	}

	public void setEmpCount(String empCount) {
		this.empCount = empCount;
	}

	public String getEmpBankName() {
		return empBankName;
	}

	public void setEmpBankName(String empBankName) {
		this.empBankName = empBankName;
	}

	public String getCostCenter() {
		return costCenter;
	}

	public void setCostCenter(String costCenter) {
		this.costCenter = costCenter;
	}

	public String getSalaryLevel() {
		return salaryLevel;
	}

	public void setSalaryLevel(String salaryLevel) {
		this.salaryLevel = salaryLevel;
	}

	public String getAcceptName() {
		return acceptName;
	}

	public void setAcceptName(String acceptName) {
		this.acceptName = acceptName;
	}

	/**
	 * Returns the stored list itself; its order is the column order used when exporting.
	 */
	public List<BigDecimal> getList() {
		return list;
	}

	public void setList(List<BigDecimal> list) {
		this.list = list;
	}
}
