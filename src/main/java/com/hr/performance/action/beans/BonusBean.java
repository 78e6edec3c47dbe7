/*
 * Holds the string values used when computing performance-pay rules. They fall into three groups
 * named score, plan and actual, each with a value, an ID and a weight note, plus a second
 * pps-prefixed copy of each weight note. Every field is a String with a plain getter and setter
 * and no parsing or checks, so callers convert numbers themselves, and an unset field reads back
 * as null.
 */
package com.hr.performance.action.beans;

/**
 * 
 * 用于绩效工资规则的计算
 * 
 */

public class BonusBean {
	//绩效计划配置的绩效维度
	private String score;
	/**
	 * 绩效计划配置的绩效维度ID
	 */
	private String scoreId;
	/**
	 * 绩效计划配置的绩效维度权重
	 */
	private String scoreNote;
	/**
	 * Stored apart from scoreNote even though both describe a weight; nothing here copies one into
	 * the other, so each must be set on its own.
	 */
	private String ppsScoreNote;//绩效计划配置的绩效维度权重
	/**
	 * 绩效计划得分
	 */
	private String plan;
	/***
	 * 绩效计划得分ID 
	 */
	private String planScoreId;
	/**
	 * 绩效计划权重
	 */
	private String planScoreNote;
	/**
	 * Independent of planScoreNote in the same way ppsScoreNote is independent of scoreNote.
	 */
	private String ppsPlanScoreNote;//绩效计划权重
	/**
	 * 绩效计划录入值
	 */
	private String  actual;
	/**
	 * 绩效计划录入值权重
	 */
	private String  actualScoreNote;
	/**
	 * Independent of actualScoreNote; setting one leaves the other as it was.
	 */
	private String  ppsActualScoreNote;//绩效计划录入值权重
	/**
	 * 绩效计划录入值权重ID
	 */
	private String actualScoreId;
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getScoreNote() {
		return scoreNote;
	}
	public void setScoreNote(String scoreNote) {
		this.scoreNote = scoreNote;
	}
	public String getPpsScoreNote() {
		return ppsScoreNote;
	}
	public void setPpsScoreNote(String ppsScoreNote) {
		this.ppsScoreNote = ppsScoreNote;
	}
	public String getPlan() {
		return plan;
	}
	public void setPlan(String plan) {
		this.plan = plan;
	}
	public String getPlanScoreNote() {
		return planScoreNote;
	}
	public void setPlanScoreNote(String planScoreNote) {
		this.planScoreNote = planScoreNote;
	}
	public String getPpsPlanScoreNote() {
		return ppsPlanScoreNote;
	}
	public void setPpsPlanScoreNote(String ppsPlanScoreNote) {
		this.ppsPlanScoreNote = ppsPlanScoreNote;
	}
	public String getActual() {
		return actual;
	}
	public void setActual(String actual) {
		this.actual = actual;
	}
	public String getActualScoreNote() {
		return actualScoreNote;
	}
	public void setActualScoreNote(String actualScoreNote) {
		this.actualScoreNote = actualScoreNote;
	}
	public String getPpsActualScoreNote() {
		return ppsActualScoreNote;
	}
	public void setPpsActualScoreNote(String ppsActualScoreNote) {
		this.ppsActualScoreNote = ppsActualScoreNote;
	}
	public String getScoreId() {
		return scoreId;
	}
	public void setScoreId(String scoreId) {
		this.scoreId = scoreId;
	}
	public String getPlanScoreId() {
		return planScoreId;
	}
	public void setPlanScoreId(String planScoreId) {
		this.planScoreId = planScoreId;
	}
	public String getActualScoreId() {
		return actualScoreId;
	}
	public void setActualScoreId(String actualScoreId) {
		this.actualScoreId = actualScoreId;
	}
	

}
