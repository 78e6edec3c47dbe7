/*
 * Holds one record that ties a Leaverequest to an Overtimerequest, with hours and days amounts and
 * a sequence number, as a plain bean on top of BaseDomain. The static PROP_ strings carry the
 * property names of the fields. Each constructor assigns its arguments first and then calls the
 * initialize() hook.
 */
package com.hr.examin.domain.base;

import com.hr.base.BaseDomain;
import com.hr.examin.domain.Leaverequest;
import com.hr.examin.domain.Overtimerequest;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * BaseOvertimetxused entity provides the base persistence definition of the Overtimetxused entity.
 */
public class BaseOvertimetxused extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * REF is the entity name, and each PROP_ value below matches the name of a field in this
	 * class.
	 */
	public static String REF = "Overtimetxused";
	public static String PROP_OTU_ID = "otuId";
	public static String PROP_OTU_LR_ID = "otuLrId";
	public static String PROP_OTU_OR_ID = "otuOrId";
	public static String PROP_OTU_HOURS = "otuHours";
	public static String PROP_OTU_DAYS = "otuDays";
	public static String PROP_OTU_SEQ = "otuSeq";
	/* fields */
	private String otuId;
	private Leaverequest otuLrId;
	private Overtimerequest otuOrId;
	private BigDecimal otuHours;
	private BigDecimal otuDays;
	/**
	 * No constructor sets this field, so it stays null until setOtuSeq is called.
	 */
	private Integer otuSeq;
    /* constructors */

	public  BaseOvertimetxused() {
		initialize();
	}

	public  BaseOvertimetxused(String otuId) {
		this.otuId = otuId;
		initialize();
	}

	/**
	 * Sets every field except otuSeq.
	 */
	public  BaseOvertimetxused(String otuId, Leaverequest leaverequest, Overtimerequest overtimerequest, BigDecimal otuHours, BigDecimal otuDays) {
		this.otuId = otuId;
		this.otuLrId = leaverequest;
		this.otuOrId = overtimerequest;
		this.otuHours = otuHours;
		this.otuDays = otuDays;
		initialize();
	}

	/**
	 * Runs last in each constructor, so an override sees the assigned fields. It does nothing
	 * here.
	 */
	protected void initialize() {
	}

	/* getter setter methods */
	public String getOtuId() {
		return this.otuId;
	}

	public void setOtuId(String otuId){
		this.otuId = otuId;
	}
	public Leaverequest getOtuLrId() {
		return this.otuLrId;
	}

	public void setOtuLrId(Leaverequest leaverequest){
		this.otuLrId = leaverequest;
	}
	public Overtimerequest getOtuOrId() {
		return this.otuOrId;
	}

	public void setOtuOrId(Overtimerequest overtimerequest){
		this.otuOrId = overtimerequest;
	}
	public BigDecimal getOtuHours() {
		return this.otuHours;
	}

	public void setOtuHours(BigDecimal otuHours){
		this.otuHours = otuHours;
	}
	public BigDecimal getOtuDays() {
		return this.otuDays;
	}

	public void setOtuDays(BigDecimal otuDays){
		this.otuDays = otuDays;
	}
	public Integer getOtuSeq() {
		return otuSeq;
	}

	public void setOtuSeq(Integer otuSeq) {
		this.otuSeq = otuSeq;
	}
}
