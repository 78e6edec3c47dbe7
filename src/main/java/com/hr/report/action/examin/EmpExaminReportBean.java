/*
 * Holds attendance report search criteria on top of the shared report bean: the summary parameter,
 * attendance type, shift counting mode, whether to count by working time, shift names and the
 * shift selection mode. Each is a plain string field with a getter and setter.
 */
package com.hr.report.action.examin;

import com.hr.base.BaseReportBean;

public class EmpExaminReportBean extends BaseReportBean {
	
	private String  summaryParameter; // 汇总参数
	private String  lrTypeParameter;   // 考勤类型
	private String  shiftType;   // 班次统计方式
	private String  scheduleOrTime;   // 是否按劳动时间统计
	private String scheduleNames ; //班次名称
	private String selectWay ; //班次选择方式
	
	/**
	 * The sub-department ids accessors are overridden to read and write the inherited subDeptIds
	 * field directly.
	 */
	@Override
	public String[] getSubDeptIds() {
		return subDeptIds;
	}
	@Override
	public void setSubDeptIds(String[] subDeptIds) {
		this.subDeptIds = subDeptIds;
	}
	public String getSummaryParameter() {
		return summaryParameter;
	}
	public void setSummaryParameter(String summaryParameter) {
		this.summaryParameter = summaryParameter;
	}
	public String getLrTypeParameter() {
		return lrTypeParameter;
	}
	public void setLrTypeParameter(String lrTypeParameter) {
		this.lrTypeParameter = lrTypeParameter;
	}
	public String getShiftType() {
		return shiftType;
	}
	public void setShiftType(String shiftType) {
		this.shiftType = shiftType;
	}
	public String getScheduleOrTime() {
		return scheduleOrTime;
	}
	public void setScheduleOrTime(String scheduleOrTime) {
		this.scheduleOrTime = scheduleOrTime;
	}
	public String getScheduleNames() {
		return scheduleNames;
	}
	public void setScheduleNames(String scheduleNames) {
		this.scheduleNames = scheduleNames;
	}
	public String getSelectWay() {
		return selectWay;
	}
	public void setSelectWay(String selectWay) {
		this.selectWay = selectWay;
	}  
	
	
}
