/*
 * Holds one shift definition as plain fields: a name, its working periods and their names, the day
 * and hour figures the shift counts for, elastic-shift settings and a status. Every getter and
 * setter only reads or stores its field, with no checks or conversion, so any value, including
 * null, is accepted.
 */
package com.hr.examin.domain.base;

import com.hr.base.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Base class of Attendshift (班次): the working periods of one shift.
 */
public abstract class BaseAttendshift extends BaseDomain implements Serializable {

	/**
	 * Each PROP_ value spells its field name exactly; renaming a field without changing its
	 * constant leaves the two out of step.
	 */
	public static String REF = "Attendshift";
	public static String PROP_ID = "id";
	public static String PROP_ATTS_NAME = "attsName";
	public static String PROP_ATTS_SESSION = "attsSession";
	public static String PROP_ATTS_SESSION_DESC = "attsSessionDesc";
	public static String PROP_ATTS_SESSION_DAY = "attsSessionDay";
	public static String PROP_ATTS_WORKING_HOUR = "attsWorkingHour";
	public static String PROP_ATTS_ELASTIC_SHIFT = "attsElasticShift";
	public static String PROP_ATTS_ELASTIC_HOUR = "attsElasticHour";
	public static String PROP_ATTS_STATUS = "attsStatus";

	// constructors
	public BaseAttendshift() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseAttendshift(String id) {
		// The id is set before initialize runs, so an override can already read it.
		this.setId(id);
		initialize();
	}

	/**
	 * Empty hook that every constructor calls last; a subclass override runs before that
	 * subclass's own field initializers, so any of those fields it assigns can then be
	 * overwritten.
	 */
	protected void initialize() {
	}

	// primary key
	private String id;

	// fields
	private String attsName;
	private String attsSession;
	private String attsSessionDesc;
	private String attsSessionDay;
	/**
	 * BigDecimal keeps fractional hours such as 7.5 exact, so sums over many shifts do not drift
	 * as they would with double.
	 */
	private BigDecimal attsWorkingHour;
	/**
	 * Boxed, so it is null until set; unboxing it to compare with a constant would then throw
	 * NullPointerException.
	 */
	private Integer attsElasticShift;
	private BigDecimal attsElasticHour;
	private Integer attsStatus;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 班次名称
	 */
	public String getAttsName() {
		return attsName;
	}

	public void setAttsName(String attsName) {
		this.attsName = attsName;
	}

	/**
	 * 上班时段，逗号分隔，每段为"开始-结束"（如 08:00-12:00,13:00-17:00）
	 */
	public String getAttsSession() {
		return attsSession;
	}

	public void setAttsSession(String attsSession) {
		this.attsSession = attsSession;
	}

	/**
	 * 各时段的名称，逗号分隔，与 attsSession 的时段一一对应；按天请假时用作开始/结束时段的名称
	 */
	public String getAttsSessionDesc() {
		return attsSessionDesc;
	}

	public void setAttsSessionDesc(String attsSessionDesc) {
		this.attsSessionDesc = attsSessionDesc;
	}

	/**
	 * 班次折算的出勤天数（由 ExaminDateUtil.getWorkingDays 解析）
	 */
	public String getAttsSessionDay() {
		return attsSessionDay;
	}

	public void setAttsSessionDay(String attsSessionDay) {
		this.attsSessionDay = attsSessionDay;
	}

	/**
	 * 班次的工作小时数
	 */
	public BigDecimal getAttsWorkingHour() {
		return attsWorkingHour;
	}

	public void setAttsWorkingHour(BigDecimal attsWorkingHour) {
		this.attsWorkingHour = attsWorkingHour;
	}

	/**
	 * 是否弹性班次：1 弹性（Constants.IS_ELASTIC_SHIFT）
	 */
	public Integer getAttsElasticShift() {
		return attsElasticShift;
	}

	public void setAttsElasticShift(Integer attsElasticShift) {
		this.attsElasticShift = attsElasticShift;
	}

	/**
	 * 弹性班次可浮动的小时数
	 */
	public BigDecimal getAttsElasticHour() {
		return attsElasticHour;
	}

	public void setAttsElasticHour(BigDecimal attsElasticHour) {
		this.attsElasticHour = attsElasticHour;
	}

	/**
	 * 状态：1 启用（IAttendshiftBO.searchASByStatus(1) 按它取可选班次）
	 */
	public Integer getAttsStatus() {
		return attsStatus;
	}

	public void setAttsStatus(Integer attsStatus) {
		this.attsStatus = attsStatus;
	}

}
