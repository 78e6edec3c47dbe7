/*
 * Accumulates one employee's monthly counts of suppers, lunches and taxis, split into workday and
 * holiday where tracked, along with a list of work-hour strings. Callers increment a counter once
 * per qualifying day through the Add1 methods and read the totals through the getters. The setters
 * overwrite a count outright.
 */
package com.hr.examin.support;

import com.hr.profile.domain.Employee;

import java.util.ArrayList;
import java.util.List;

public class AttendDailyToMonth {
	/**
	 * Starts as a fresh Employee rather than null, so getEmpObj returns null only after
	 * setEmpObj(null).
	 */
	private Employee  empObj = new Employee();
	private int suppersInWorkDay = 0;
	private int suppersInHoliay = 0;
	private int lunchsInHoliay = 0;
	/**
	 * Unlike its siblings, this counter is set in the constructor, but it still starts at zero.
	 */
	private int lunchsInWorkDay;
	private int taxisInWorkDay = 0;
	
	private List<String> workHourStr;
	
	public AttendDailyToMonth(){
		lunchsInWorkDay = 0;
		// The list is created empty, so callers can add to the list returned by getWorkHourStr
		// without a null check.
		workHourStr = new ArrayList<String>();
	}
	
	public void suppersInHoliayAdd1(){
		suppersInHoliay++;
	}
	public void suppersInWorkDayAdd1(){
		suppersInWorkDay++;
	}
	public void lunchsInWorkDayAdd1(){
		lunchsInWorkDay++;
	}
	public void taxisInWorkDayAdd1(){
		taxisInWorkDay++;
	}
	public void lunchsInHoliayAdd1(){
		lunchsInHoliay++;
	}

	public Employee getEmpObj() {
		return empObj;
	}

	public void setEmpObj(Employee empObj) {
		this.empObj = empObj;
	}
	public int getSuppersInWorkDay() {
		return suppersInWorkDay;
	}
	public void setSuppersInWorkDay(int suppersInWorkDay) {
		this.suppersInWorkDay = suppersInWorkDay;
	}
	public int getSuppersInHoliay() {
		return suppersInHoliay;
	}
	public void setSuppersInHoliay(int suppersInHoliay) {
		this.suppersInHoliay = suppersInHoliay;
	}

	public int getLunchsInHoliay() {
		return lunchsInHoliay;
	}

	public void setLunchsInHoliay(int lunchsInHoliay) {
		this.lunchsInHoliay = lunchsInHoliay;
	}

	public int getTaxisInWorkDay() {
		return taxisInWorkDay;
	}

	public void setTaxisInWorkDay(int taxisInWorkDay) {
		this.taxisInWorkDay = taxisInWorkDay;
	}

	public List<String> getWorkHourStr() {
		return workHourStr;
	}

	public void setWorkHourStr(List<String> workHourStr) {
		this.workHourStr = workHourStr;
	}

	public int getLunchsInWorkDay() {
		return lunchsInWorkDay;
	}

	public void setLunchsInWorkDay(int lunchsInWorkDay) {
		this.lunchsInWorkDay = lunchsInWorkDay;
	}


}
