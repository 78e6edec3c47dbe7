/*
 * Carries the salary report's extra search criteria on top of the shared report bean: the chosen
 * salary item id and the compute method.
 */
package com.hr.report.action.compensation;

import com.hr.base.BaseReportBean;

public class EmpSalaryBean extends BaseReportBean {

	private String salaryItemId;
	private String computeMethod;//计算方式

	public String getSalaryItemId() {
		return salaryItemId;
	}

	public void setSalaryItemId(String salaryItemId) {
		this.salaryItemId = salaryItemId;
	}

	public String getComputeMethod() {
		return computeMethod;
	}

	public void setComputeMethod(String computeMethod) {
		this.computeMethod = computeMethod;
	}
	
}
