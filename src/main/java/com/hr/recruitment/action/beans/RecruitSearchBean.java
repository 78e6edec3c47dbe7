/*
 * Carries the criteria for a search over Recruitplan records and holds the matching list in
 * result. Each criterion is a separate nullable property: name and number text, an Employee, a
 * work location, an Integer status, a viewAll switch and two date ranges. The accessors only store
 * and return references, so no criterion is checked here; a start date later than its end date,
 * for example, is kept exactly as given.
 */
package com.hr.recruitment.action.beans;

import com.hr.profile.domain.Employee;
import com.hr.recruitment.domain.Recruitplan;

import java.util.Date;
import java.util.List;

public class RecruitSearchBean {

	private List<Recruitplan> result;

	private String emp;//招聘负责人名字缩写

	private String recpNo;//招聘编号

	private Employee empdept;

	/**
	 * startDate pairs with endDate as one range, and expectJoinStartDate pairs with
	 * expectJoinEndDate as another; each bound is a separate field, so either end of a range may
	 * be left null.
	 */
	private Date startDate;

	private Date endDate;
	
	//查询时用,非domain的真正属性
	private String empType;
	
	private String recpWorkLocation;

	/**
	 * Boxed Integer, so an unset status stays null instead of defaulting to 0.
	 */
	private  Integer recpStatus;

	private String viewAll;//我的招聘还是全部招聘
	
	private Date expectJoinStartDate;
	
	private Date expectJoinEndDate;

	public List<Recruitplan> getResult() {
		return result;
	}

	public void setResult(List<Recruitplan> result) {
		this.result = result;
	}

	public String getEmp() {
		return emp;
	}

	public void setEmp(String emp) {
		this.emp = emp;
	}

	public String getRecpNo() {
		return recpNo;
	}

	public void setRecpNo(String recpNo) {
		this.recpNo = recpNo;
	}

	public Employee getEmpdept() {
		return empdept;
	}

	public void setEmpdept(Employee empdept) {
		this.empdept = empdept;
	}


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

	public String getEmpType() {
		return empType;
	}

	public void setEmpType(String empType) {
		this.empType = empType;
	}

	public String getRecpWorkLocation() {
		return recpWorkLocation;
	}

	public void setRecpWorkLocation(String recpWorkLocation) {
		this.recpWorkLocation = recpWorkLocation;
	}

	public Integer getRecpStatus() {
		return recpStatus;
	}

	public void setRecpStatus(Integer recpStatus) {
		this.recpStatus = recpStatus;
	}

	public String getViewAll() {
		return viewAll;
	}

	public void setViewAll(String viewAll) {
		this.viewAll = viewAll;
	}

	public Date getExpectJoinStartDate() {
		return expectJoinStartDate;
	}

	public void setExpectJoinStartDate(Date expectJoinStartDate) {
		this.expectJoinStartDate = expectJoinStartDate;
	}

	public Date getExpectJoinEndDate() {
		return expectJoinEndDate;
	}

	public void setExpectJoinEndDate(Date expectJoinEndDate) {
		this.expectJoinEndDate = expectJoinEndDate;
	}

	
	
	
}
