/*
 * Meeting plan entity: the mapped fields come from BaseMeetingPlan, and this class adds three
 * attendee strings used only by the pages.
 */
package com.hr.information.domain;

import com.hr.information.domain.base.BaseMeetingPlan;

//会议计划。mpStatus：0 待HR审核，1 已批准（或无需审核），2 已拒绝
public class MeetingPlan extends BaseMeetingPlan {

	private static final long serialVersionUID = 1L;

	/**
	 * 参会人员，只用于页面显示和提交，不保存在本表（保存在 MeetingPlanEmp）。
	 */
	private String empIds;//参会人员id，分号分隔
	/**
	 * Kept apart from empIds; nothing in this class keeps the two in step.
	 */
	private String empNames;//参会人员姓名
	/**
	 * Stored as given; this class does not split the string or check its separators.
	 */
	private String empNoIdName;//参会人员“id#@工号#@姓名”，多人以 $@ 分隔，供页面的人员选择框回显

	public String getEmpIds() {
		return empIds;
	}

	public void setEmpIds(String empIds) {
		this.empIds = empIds;
	}

	public String getEmpNames() {
		return empNames;
	}

	public void setEmpNames(String empNames) {
		this.empNames = empNames;
	}

	public String getEmpNoIdName() {
		return empNoIdName;
	}

	public void setEmpNoIdName(String empNoIdName) {
		this.empNoIdName = empNoIdName;
	}
}
