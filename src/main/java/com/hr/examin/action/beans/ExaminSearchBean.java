/*
 * Plain holder that carries the search criteria and the result list for attendance documents;
 * every field starts null and is read and written only through its accessors.
 */
package com.hr.examin.action.beans;

import java.util.Date;
import java.util.List;

/**
 * 考勤单据（调班单等）的查询条件与查询结果。没有填写的条件不参与查询。
 */
public class ExaminSearchBean {

	private String no; // 单据编号
	private String emp; // 员工姓名或工号
	private String reason; // 原因
	/**
	 * Both dates are stored as the caller's own Date objects, so changing one afterwards also
	 * changes the criteria held here.
	 */
	private Date startDate; // 日期起
	private Date endDate; // 日期止
	private Integer status; // 单据状态
	/**
	 * Raw List, so the element type is unchecked; it stays null until setResult is called.
	 */
	private List result; // 查询结果

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getEmp() {
		return emp;
	}

	public void setEmp(String emp) {
		this.emp = emp;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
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

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public List getResult() {
		return result;
	}

	public void setResult(List result) {
		this.result = result;
	}
}
