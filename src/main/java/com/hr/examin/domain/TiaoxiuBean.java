/*
 * Holds one export row for time-off-in-lieu data: an employee and a table of strings, set and read
 * through plain accessors.
 */
package com.hr.examin.domain;

import com.hr.profile.domain.Employee;

/**
 * 调休导出的一行（不映射）：员工及其调休数据表格。
 */
public class TiaoxiuBean {

	private Employee emp;
	/**
	 * 每月一行：[0] 月份，[1] 工作日加班、[2] 休息日加班、[3] 节假日加班的调休，
	 * 各为"已用-剩余-浪费"三个数
	 */
	private String[][] result;

	public Employee getEmp() {
		return emp;
	}

	public void setEmp(Employee emp) {
		this.emp = emp;
	}

	public String[][] getResult() {
		return result;
	}

	/**
	 * Keeps the caller's array itself without copying it, so later changes to that array show up
	 * here.
	 */
	public void setResult(String[][] result) {
		this.result = result;
	}
}
