/*
 * Carries search state for recruitment reports on top of BaseReportBean: a list of table header
 * labels, channel or plan ids and their names held as single strings, and one separate channel id.
 */
package com.hr.report.action.recruitment.support;

import com.hr.base.BaseReportBean;

import java.util.List;

public class RecruitmentReportBean extends BaseReportBean {
	
	//表头
	private List<String> head;
	//渠道或计划Id 可多个
	private String channelOrPlanIds;
	//渠道名称或计划名称
	private String channelOrPlanNames;
	
	//某一个渠道
	private String channelId;
	
	public List<String> getHead() {
		return head;
	}
	public void setHead(List<String> head) {
		this.head = head;
	}
	public String getChannelOrPlanIds() {
		return channelOrPlanIds;
	}
	public void setChannelOrPlanIds(String channelOrPlanIds) {
		this.channelOrPlanIds = channelOrPlanIds;
	}
	public String getChannelOrPlanNames() {
		return channelOrPlanNames;
	}
	public void setChannelOrPlanNames(String channelOrPlanNames) {
		this.channelOrPlanNames = channelOrPlanNames;
	}
	public String getChannelId() {
		return channelId;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	
	}
