/*
 * Extends the base application-plan entity with a start and end date that carry an interview-time
 * range between page and query code. Both constructors just hand off to the base class.
 */
package com.hr.recruitment.domain;

import com.hr.recruitment.domain.base.BaseRecruitappplan;

import java.util.Date;

/**
 * 应聘者的应聘计划（应聘者与招聘需求的关联，记录面试进度）。reapPhase：100 初选（推荐时写入），
 * 200-203 面试阶段，300 需求已关闭。
 */
public class Recruitappplan extends BaseRecruitappplan {

	private static final long serialVersionUID = 1L;

	/**
	 * 面试时间查询范围的起止日期，只用于页面查询，不保存。
	 */
	private Date startDate;

	private Date endDate;

	public Recruitappplan() {
		super();
	}

	/**
	 * 只带主键，用于引用已存在的应聘计划。
	 */
	public Recruitappplan(String reapId) {
		super(reapId);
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
}
