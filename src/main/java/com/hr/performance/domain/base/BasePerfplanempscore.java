/*
 * Score line for one plan entry, keyed by the string ppesId. It joins a Perfplanemp to a
 * Perfplanscore and carries a string field, ppesActualS, beside a numeric BigDecimal score. Both
 * constructors end by calling the empty initialize hook.
 */
package com.hr.performance.domain.base;

import com.hr.base.BaseDomain;
import com.hr.performance.domain.Perfplanemp;
import com.hr.performance.domain.Perfplanscore;

import java.math.BigDecimal;

public class BasePerfplanempscore extends BaseDomain {

	//field
	public static String REF= "Perfplanempscore";
	public static String PROP_PPES_ID= "ppesId";
	public static String PROP_PPES_PPE_ID= "ppesPpeId";
	public static String PROP_PPES_PPS_ID= "ppesPpsId";
	public static String PROP_PPES_ACTUAL_S= "ppesActualS";
	public static String PROP_PPES_SCORE= "ppesScore";

	//fields
	private String ppesId;
	/**
	 * Kept as a String, so any arithmetic on it needs parsing first. ppesScore is the numeric
	 * field.
	 */
	private String ppesActualS;
	private BigDecimal ppesScore;

	/**
	 * Object links, not keys: the plan entry and the score item this line joins.
	 */
	private Perfplanemp ppesPpeId;
	private Perfplanscore ppesPpsId;

	//constructors
	public BasePerfplanempscore() {
		initialize();
	}

	public BasePerfplanempscore(String ppesId) {
		setPpesId(ppesId);
		initialize();
	}

	protected void initialize() {}

	public String getPpesId() {
		return ppesId;
	}

	public void setPpesId(String ppesId) {
		this.ppesId = ppesId;
	}

	public String getPpesActualS() {
		return ppesActualS;
	}

	public void setPpesActualS(String ppesActualS) {
		this.ppesActualS = ppesActualS;
	}

	public BigDecimal getPpesScore() {
		return ppesScore;
	}

	public void setPpesScore(BigDecimal ppesScore) {
		this.ppesScore = ppesScore;
	}

	public Perfplanemp getPpesPpeId() {
		return ppesPpeId;
	}

	public void setPpesPpeId(Perfplanemp ppesPpeId) {
		this.ppesPpeId = ppesPpeId;
	}

	public Perfplanscore getPpesPpsId() {
		return ppesPpsId;
	}

	public void setPpesPpsId(Perfplanscore ppesPpsId) {
		this.ppesPpsId = ppesPpsId;
	}
}
