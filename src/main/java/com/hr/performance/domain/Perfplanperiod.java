/*
 * Plan period entity over BasePerfplanperiod, extended with display strings. These are an info
 * text, a class name, text forms of several start and end date pairs, a status name, and counts of
 * total, unfinished and finished plans. None of these fields are derived from the base Date values
 * here; nothing formats or recomputes them, so whatever loads a period must fill them. The
 * five-argument constructor forwards id, name, class and the two dates unchanged.
 */
package com.hr.performance.domain;

import com.hr.performance.domain.base.BasePerfplanperiod;

import java.util.Date;

public class Perfplanperiod extends BasePerfplanperiod {
	private static final long serialVersionUID = 1L;

	public Perfplanperiod() {
	}

	public Perfplanperiod(String pppId) {
		super(pppId);
	}

	public Perfplanperiod(String pppId, String pppName,
			String pppClass, Date pppStartDate, Date pppEndDate) {
		super(pppId, pppName, pppClass, pppStartDate, pppEndDate);
	}
	
	/** 说明信息 */
	private String info = "";

	/**
	 * info starts as an empty string rather than null, so this returns "" until set, although
	 * setInfo(null) can still make it null.
	 */
	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
	
	/** 绩效计划期间的类型名称 */
	private String pppClassName;
	/** 各期间的起止时间 */
	private String pppStartDateAttr;
	/**
	 * The Attr fields pair up as start and end texts for the period, the pppPlan, the pppA and the
	 * ppps ranges. As plain strings, no date parsing and no start-before-end check happens on
	 * them.
	 */
	private String pppEndDateAttr;
	private String pppPlanStartDateAttr;
	private String pppPlanEndDateAttr;
	private String pppAStartDateAttr;
	private String pppAEndDateAttr;
	private String pppsStartDateAttr;
	private String pppsEndDateAttr;

	/** 绩效计划期间的状态名称 */
	private String pppStatusName;
	
	/** 不同状态的计划数目 */
	private Integer pppTotalNumber;
	/**
	 * The counts are nullable Integers; nothing here checks that unfinished plus finished equals
	 * total.
	 */
	private Integer pppUnfinishedNumber;
	private Integer pppFinishedNumber;
	

	public String getPppClassName() {
		return pppClassName;
	}

	public void setPppClassName(String pppClassName) {
		this.pppClassName = pppClassName;
	}

	public String getPppStartDateAttr() {
		return pppStartDateAttr;
	}

	/**
	 * Setting this text leaves the base start Date unchanged, and vice versa.
	 */
	public void setPppStartDateAttr(String pppStartDateAttr) {
		this.pppStartDateAttr = pppStartDateAttr;
	}

	public String getPppEndDateAttr() {
		return pppEndDateAttr;
	}

	public void setPppEndDateAttr(String pppEndDateAttr) {
		this.pppEndDateAttr = pppEndDateAttr;
	}

	public String getPppPlanStartDateAttr() {
		return pppPlanStartDateAttr;
	}

	public void setPppPlanStartDateAttr(String pppPlanStartDateAttr) {
		this.pppPlanStartDateAttr = pppPlanStartDateAttr;
	}

	public String getPppPlanEndDateAttr() {
		return pppPlanEndDateAttr;
	}

	public void setPppPlanEndDateAttr(String pppPlanEndDateAttr) {
		this.pppPlanEndDateAttr = pppPlanEndDateAttr;
	}

	public String getPppAStartDateAttr() {
		return pppAStartDateAttr;
	}

	public void setPppAStartDateAttr(String pppAStartDateAttr) {
		this.pppAStartDateAttr = pppAStartDateAttr;
	}

	public String getPppAEndDateAttr() {
		return pppAEndDateAttr;
	}

	public void setPppAEndDateAttr(String pppAEndDateAttr) {
		this.pppAEndDateAttr = pppAEndDateAttr;
	}

	public String getPppsStartDateAttr() {
		return pppsStartDateAttr;
	}

	public void setPppsStartDateAttr(String pppsStartDateAttr) {
		this.pppsStartDateAttr = pppsStartDateAttr;
	}

	public String getPppsEndDateAttr() {
		return pppsEndDateAttr;
	}

	public void setPppsEndDateAttr(String pppsEndDateAttr) {
		this.pppsEndDateAttr = pppsEndDateAttr;
	}

	public String getPppStatusName() {
		return pppStatusName;
	}

	public void setPppStatusName(String pppStatusName) {
		this.pppStatusName = pppStatusName;
	}

	/**
	 * May return null; a caller unboxing it into an int would get a NullPointerException.
	 */
	public Integer getPppTotalNumber() {
		return pppTotalNumber;
	}

	public void setPppTotalNumber(Integer pppTotalNumber) {
		this.pppTotalNumber = pppTotalNumber;
	}

	public Integer getPppUnfinishedNumber() {
		return pppUnfinishedNumber;
	}

	public void setPppUnfinishedNumber(Integer pppUnfinishedNumber) {
		this.pppUnfinishedNumber = pppUnfinishedNumber;
	}

	public Integer getPppFinishedNumber() {
		return pppFinishedNumber;
	}

	/**
	 * Stored as given, with no range or sign check.
	 */
	public void setPppFinishedNumber(Integer pppFinishedNumber) {
		this.pppFinishedNumber = pppFinishedNumber;
	}
	
}
