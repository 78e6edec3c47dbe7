/*
 * Plain data holder for one sales plan row. It holds the employee number, the period, plan and
 * criteria scheme names, and three numeric values: target, actual result and overall score. Each
 * numeric value is a BigDecimal with a String remark beside it. It has no base class and no
 * behaviour beyond getters and setters, so every value is exactly what the caller last set, and
 * any field never set is null.
 */
package com.hr.performance.domain;

import java.math.BigDecimal;

/**
 * @Description: 销售人员绩效计划 
 */
public class PerfSalesPlan {
	
	//员工号
	private String empNo;
	
	//计划期间
	private String pppName;
	
	//计划名称
	private String ppName;
	
	//所属绩效指标方案名称
	private String pcName;
	
	//绩效指标（额定值）
	private BigDecimal ppsTarget;
	
	//绩效指标（备注）
	private String ppsTargetCom;
	
	//实际结果
	private BigDecimal ppsActualResult;
	
	//实际结果(备注)
	private String ppsActualResultCom;
	
	//综合评分
	private BigDecimal score;
	
	//综合评分（备注）
	private String scoreCom;

	public String getEmpNo() {
		return empNo;
	}

	public void setEmpNo(String empNo) {
		this.empNo = empNo;
	}

	public String getPppName() {
		return pppName;
	}

	public void setPppName(String pppName) {
		this.pppName = pppName;
	}

	public String getPpName() {
		return ppName;
	}

	public void setPpName(String ppName) {
		this.ppName = ppName;
	}

	public String getPcName() {
		return pcName;
	}

	public void setPcName(String pcName) {
		this.pcName = pcName;
	}

	/**
	 * The target and its remark are separate fields, and setting one never touches the other.
	 */
	public BigDecimal getPpsTarget() {
		return ppsTarget;
	}

	public void setPpsTarget(BigDecimal ppsTarget) {
		this.ppsTarget = ppsTarget;
	}

	public String getPpsTargetCom() {
		return ppsTargetCom;
	}

	public void setPpsTargetCom(String ppsTargetCom) {
		this.ppsTargetCom = ppsTargetCom;
	}

	public BigDecimal getPpsActualResult() {
		return ppsActualResult;
	}

	public void setPpsActualResult(BigDecimal ppsActualResult) {
		this.ppsActualResult = ppsActualResult;
	}

	public String getPpsActualResultCom() {
		return ppsActualResultCom;
	}

	public void setPpsActualResultCom(String ppsActualResultCom) {
		this.ppsActualResultCom = ppsActualResultCom;
	}

	/**
	 * The score is stored as given; nothing here computes it from the target or the actual result.
	 */
	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}

	public String getScoreCom() {
		return scoreCom;
	}

	public void setScoreCom(String scoreCom) {
		this.scoreCom = scoreCom;
	}
}
