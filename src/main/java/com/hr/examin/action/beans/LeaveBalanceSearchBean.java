/*
 * Holds search criteria as mutable properties: a year, a department number and an employee string.
 */
package com.hr.examin.action.beans;

public class LeaveBalanceSearchBean {
	/**
	 * This is a primitive int, so an unset year reads as 0.
	 */
	private int Year;
	private String depNo;
	private String emp;
	
	

	public int getYear() {
		return Year;
	}
	public void setYear(int year) {
		Year = year;
	}
	public String getDepNo() {
		return depNo;
	}
	public void setDepNo(String depNo) {
		this.depNo = depNo;
	}
	public String getEmp() {
		return emp;
	}
	public void setEmp(String emp) {
		this.emp = emp;
	}
	
	
}
