/*
 * Holds one scoring line of a performance plan as a plain bean: the plan and criterion it belongs
 * to, a data sequence, a percentage type, planned and actual values in both text and decimal form,
 * a score also kept as text, a percentage, an allow flag and a formula string. The plan and
 * criterion are held as whole Perfplan and Perfcrits objects, not as key strings. Getters and
 * setters only store and return values, and nothing here computes the score from the plan, actual
 * value or formula.
 */
package com.hr.performance.domain.base;

import com.hr.base.BaseDomain;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfplan;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings("serial")
public class BasePerfplanscore extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each PROP_ string is the name of a field below; PROP_PPS_TARGET and PROP_PPS_ACTUAL_RESULT
	 * map to ppsPlan and ppsActual, so there the constant names do not echo the field names.
	 */
	public static String REF = "Perfplanscore";
	public static String PROP_PPS_ID = "ppsId";
	public static String PROP_PPS_PP_ID = "ppsPpId";
	public static String PROP_PPS_PC_ID = "ppsPcId";
	public static String PROP_PPS_DATA_SEQ = "ppsDataSeq";
	public static String PROP_PPS_PCT_TYPE = "ppsPctType";
	public static String PROP_PPS_PLAN_S = "ppsPlanS";
	public static String PROP_PPS_ACTUAL_S = "ppsActualS";
	public static String PROP_PPS_TARGET = "ppsPlan";
	public static String PROP_PPS_ACTUAL_RESULT = "ppsActual";
	public static String PROP_PPS_SCORE = "ppsScore";
	public static String PROP_PPS_SCORE_S = "ppsScoreS";
	public static String PROP_PPS_PERCENTAGE = "ppsPercentage";
	public static String PROP_PPS_ALLOW_PPE = "ppsAllowPpe";
	public static String PROP_PPS_FORMULA = "ppsFormula";

	private String ppsId;
	private Integer ppsDataSeq;
	private Integer ppsPctType;
	private String ppsPlanS;
	private String ppsActualS;
	/**
	 * BigDecimal keeps decimal amounts exact; compare these with compareTo, since equals also
	 * compares scale and treats 1.0 and 1.00 as different.
	 */
	private BigDecimal ppsPlan;
	private BigDecimal ppsActual;
	private BigDecimal ppsScore;
	private BigDecimal ppsPercentage;
	private Integer ppsAllowPpe;
	private String ppsFormula;
	private String ppsScoreS;
	private Perfplan ppsPpId; // 考核计划主键
	private Perfcrits ppsPcId;// 考核标准主键

	public BasePerfplanscore() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BasePerfplanscore(String ppsId) {
		// The key goes through setPpsId rather than straight into the field, so a subclass that
		// overrides the setter sees it, and it is already set before initialize() runs.
		setPpsId(ppsId);
		initialize();
	}

	/**
	 * Empty hook run last by both constructors, where a subclass can set defaults.
	 */
	protected void initialize() {
	}

	public String getPpsId() {
		return ppsId;
	}

	public void setPpsId(String ppsId) {
		this.ppsId = ppsId;
	}

	public Integer getPpsDataSeq() {
		return ppsDataSeq;
	}

	public void setPpsDataSeq(Integer ppsDataSeq) {
		this.ppsDataSeq = ppsDataSeq;
	}

	public Integer getPpsPctType() {
		return ppsPctType;
	}

	public void setPpsPctType(Integer ppsPctType) {
		this.ppsPctType = ppsPctType;
	}

	public String getPpsPlanS() {
		return ppsPlanS;
	}

	public void setPpsPlanS(String ppsPlanS) {
		this.ppsPlanS = ppsPlanS;
	}

	public String getPpsActualS() {
		return ppsActualS;
	}

	public void setPpsActualS(String ppsActualS) {
		this.ppsActualS = ppsActualS;
	}

	public BigDecimal getPpsPlan() {
		return ppsPlan;
	}

	public void setPpsPlan(BigDecimal ppsPlan) {
		this.ppsPlan = ppsPlan;
	}

	public BigDecimal getPpsActual() {
		return ppsActual;
	}

	public void setPpsActual(BigDecimal ppsActual) {
		this.ppsActual = ppsActual;
	}

	public BigDecimal getPpsScore() {
		return ppsScore;
	}

	public void setPpsScore(BigDecimal ppsScore) {
		this.ppsScore = ppsScore;
	}

	public BigDecimal getPpsPercentage() {
		return ppsPercentage;
	}

	public void setPpsPercentage(BigDecimal ppsPercentage) {
		this.ppsPercentage = ppsPercentage;
	}

	public Perfcrits getPpsPcId() {
		return ppsPcId;
	}

	public void setPpsPcId(Perfcrits ppsPcId) {
		this.ppsPcId = ppsPcId;
	}

	public Perfplan getPpsPpId() {
		return ppsPpId;
	}

	public void setPpsPpId(Perfplan ppsPpId) {
		this.ppsPpId = ppsPpId;
	}

	public Integer getPpsAllowPpe() {
		return ppsAllowPpe;
	}

	public void setPpsAllowPpe(Integer ppsAllowPpe) {
		this.ppsAllowPpe = ppsAllowPpe;
	}

	public String getPpsFormula() {
		return ppsFormula;
	}

	public void setPpsFormula(String ppsFormula) {
		this.ppsFormula = ppsFormula;
	}

	public String getPpsScoreS() {
		return ppsScoreS;
	}

	public void setPpsScoreS(String ppsScoreS) {
		this.ppsScoreS = ppsScoreS;
	}

}
