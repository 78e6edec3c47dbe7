/*
 * Carries training-related values: start and end dates, enrollment start and end dates, comments,
 * an employee, the selected type, course plan and course, lists of types and log entries, and an
 * error text with a flag. Each field has one getter and one setter that store or return it
 * directly. There are no checks, no required order of calls and no logic beyond that.
 */
package com.hr.training.action.bean;

import com.hr.configuration.domain.Syslog;
import com.hr.profile.domain.Employee;
import com.hr.training.domain.Trcourse;
import com.hr.training.domain.Trcourseplan;
import com.hr.training.domain.Trtype;

import java.util.Date;
import java.util.List;

public class TrainFormBean {

	/**
	 * The four Date fields keep the caller's instance itself, so changing a Date after setting it
	 * also changes what the getter returns.
	 */
	private Date trepStartDate;
	private Date trepEndDate;
	private Date trepEnrollStartDate;
	private Date trepEnrollEndDate;
	private String trepComments;
	private Employee trepEmpNo;
	private String empIds;
	private List<Trtype> trTypeList;
	
	private List<Syslog> logList;
	private Trtype trtType;
	private Trcourseplan trepTrcp;
	
	private Trcourse trc;
	private String currentEmpNo;
	/**
	 * Backing field for getErrors and setErrors. The setter's parameter is named errors, so it can
	 * assign this field without using this.
	 */
	private String Errors;
	/**
	 * Starts false and changes only through setHasError; setErrors leaves it unchanged.
	 */
	private boolean hasError=false;
	

	public Date getTrepStartDate() {
		return trepStartDate;
	}
	public void setTrepStartDate(Date trepStartDate) {
		this.trepStartDate = trepStartDate;
	}
	public Date getTrepEndDate() {
		return trepEndDate;
	}
	public void setTrepEndDate(Date trepEndDate) {
		this.trepEndDate = trepEndDate;
	}
	public Date getTrepEnrollStartDate() {
		return trepEnrollStartDate;
	}
	public void setTrepEnrollStartDate(Date trepEnrollStartDate) {
		this.trepEnrollStartDate = trepEnrollStartDate;
	}
	public Date getTrepEnrollEndDate() {
		return trepEnrollEndDate;
	}
	public void setTrepEnrollEndDate(Date trepEnrollEndDate) {
		this.trepEnrollEndDate = trepEnrollEndDate;
	}
	public String getTrepComments() {
		return trepComments;
	}
	public void setTrepComments(String trepComments) {
		this.trepComments = trepComments;
	}
	public Employee getTrepEmpNo() {
		return trepEmpNo;
	}
	public void setTrepEmpNo(Employee trepEmpNo) {
		this.trepEmpNo = trepEmpNo;
	}
	public String getEmpIds() {
		return empIds;
	}
	public void setEmpIds(String empIds) {
		this.empIds = empIds;
	}
	public List<Syslog> getLogList() {
		return logList;
	}
	public void setLogList(List<Syslog> logList) {
		this.logList = logList;
	}
	public String getErrors() {
		return Errors;
	}
	public void setErrors(String errors) {
		Errors = errors;
	}
	public boolean isHasError() {
		return hasError;
	}
	public void setHasError(boolean hasError) {
		this.hasError = hasError;
	}
	public Trcourseplan getTrepTrcp() {
		return trepTrcp;
	}
	public void setTrepTrcp(Trcourseplan trepTrcp) {
		this.trepTrcp = trepTrcp;
	}
	public List<Trtype> getTrTypeList() {
		return trTypeList;
	}
	public void setTrTypeList(List<Trtype> trTypeList) {
		this.trTypeList = trTypeList;
	}
	public Trcourse getTrc() {
		return trc;
	}
	public void setTrc(Trcourse trc) {
		this.trc = trc;
	}
	public Trtype getTrtType() {
		return trtType;
	}
	public void setTrtType(Trtype trtType) {
		this.trtType = trtType;
	}
	public String getCurrentEmpNo() {
		return currentEmpNo;
	}
	public void setCurrentEmpNo(String currentEmpNo) {
		this.currentEmpNo = currentEmpNo;
	}

	
}
