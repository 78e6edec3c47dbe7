package com.hr.training.action.bean;

import java.util.List;

/**
 * Search criteria of the training request lists (my trainings, department and HR approval), and
 * the page of requests found, which ITremployeeplanBO.searchEmpPlan puts into result.
 */
public class TrainingSearchBean {
	/** Employee name or number, partly matched */
	private String emp;
	/** Course number (trcNo) */
	private String trcNo;
	/** Instructor id (trinsId) */
	private String trinsId;
	/** Request status (trpStatus); null or 0 for every status */
	private Integer statu;
	/** Requests found */
	private List result;

	public String getEmp() {
		return emp;
	}
	public void setEmp(String emp) {
		this.emp = emp;
	}
	public String getTrcNo() {
		return trcNo;
	}
	public void setTrcNo(String trcNo) {
		this.trcNo = trcNo;
	}
	public String getTrinsId() {
		return trinsId;
	}
	public void setTrinsId(String trinsId) {
		this.trinsId = trinsId;
	}
	/**
	 * Null and 0 both mean every status, so 0 cannot be used to search for status 0.
	 */
	public Integer getStatu() {
		return statu;
	}
	public void setStatu(Integer statu) {
		this.statu = statu;
	}
	/**
	 * Raw List. Null until searchEmpPlan fills it.
	 */
	public List getResult() {
		return result;
	}
	public void setResult(List result) {
		this.result = result;
	}
}
