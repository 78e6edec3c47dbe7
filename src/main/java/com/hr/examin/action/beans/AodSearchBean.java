/*
 * Carries a set of search criteria as plain mutable properties, with no validation or logic beyond
 * getters and setters.
 */
package com.hr.examin.action.beans;

import java.util.Date;

public class AodSearchBean {

	/**
	 * The date range is stored as given; nothing here checks that startDate precedes endDate or
	 * that either one is set.
	 */
	private Date startDate;
	private Date endDate;
	/**
	 * The hour bounds are primitive floats, so an unset bound reads as 0 rather than null, unlike
	 * the Integer status fields below.
	 */
	private float beginHour;
	private float endHour;
	private String deptNo;
	/**
	 * The single deptNo and the deptNos array are kept separately, and setting one leaves the
	 * other unchanged; the array is held by reference.
	 */
	private String[] deptNos;
	private String emp;
	private String aodTtdMachineNo;
	private String aodMemo;
	/**
	 * These are Integer, so unlike the float hours they can be null when never set.
	 */
	private Integer aodNightStatus;
	private Integer aodStatus;
	
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public float getBeginHour() {
		return beginHour;
	}
	public void setBeginHour(float beginHour) {
		this.beginHour = beginHour;
	}
	public float getEndHour() {
		return endHour;
	}
	public void setEndHour(float endHour) {
		this.endHour = endHour;
	}
	public String getDeptNo() {
		return deptNo;
	}
	public void setDeptNo(String deptNo) {
		this.deptNo = deptNo;
	}
	public String[] getDeptNos() {
		return deptNos;
	}
	public void setDeptNos(String[] deptNos) {
		this.deptNos = deptNos;
	}
	public String getEmp() {
		return emp;
	}
	public void setEmp(String emp) {
		this.emp = emp;
	}
	public String getAodTtdMachineNo() {
		return aodTtdMachineNo;
	}
	public void setAodTtdMachineNo(String aodTtdMachineNo) {
		this.aodTtdMachineNo = aodTtdMachineNo;
	}
	public String getAodMemo() {
		return aodMemo;
	}
	public void setAodMemo(String aodMemo) {
		this.aodMemo = aodMemo;
	}
	public Integer getAodNightStatus() {
		return aodNightStatus;
	}
	public void setAodNightStatus(Integer aodNightStatus) {
		this.aodNightStatus = aodNightStatus;
	}
	public Integer getAodStatus() {
		return aodStatus;
	}
	public void setAodStatus(Integer aodStatus) {
		this.aodStatus = aodStatus;
	}
}
