package com.hr.report.action.recruitment.support;

/**
 * Holds one result row: an applier type label and its count, a boxed Integer that stays null until
 * it is set.
 */
public class RecruitmentReportByApplierBean {
	private String applierType;
	private Integer count;
	public String getApplierType() {
		return applierType;
	}
	public void setApplierType(String applierType) {
		this.applierType = applierType;
	}
	public Integer getCount() {
		return count;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
	

}
