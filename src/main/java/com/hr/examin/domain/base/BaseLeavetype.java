/*
 * Carries the configuration of one leave type as a persistent entity keyed by the string ltNo. The
 * other fields supply the rules that other code applies to leave requests: application by day or
 * by hour, required reasons, holiday counting, size limits and quota release settings. Both
 * constructors call the initialize hook last. Equality and hashing depend only on ltNo, so two
 * instances stand for the same type exactly when both carry the same non-null number.
 */
package com.hr.examin.domain.base;

import com.hr.base.BaseDomain;
import com.hr.examin.domain.Leavetype;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Base class of Leavetype (假期种类). The id is the type number ltNo.
 */
public abstract class BaseLeavetype extends BaseDomain implements Serializable {

	/**
	 * String names of the entity and its properties, for places where a property must be named in
	 * text, such as query criteria; each value must match the field name it stands for.
	 */
	public static String REF = "Leavetype";
	public static String PROP_LT_NO = "ltNo";
	public static String PROP_LT_NAME = "ltName";
	public static String PROP_LT_DESC = "ltDesc";
	public static String PROP_LT_SPECIAL_CAT = "ltSpecialCat";
	public static String PROP_LT_APPLY_BY_DAY = "ltApplyByDay";
	public static String PROP_LT_NEED_COMMENTS = "ltNeedComments";
	public static String PROP_LT_INCL_HOLIDAY = "ltInclHoliday";
	public static String PROP_LT_MIN_APPLY_DAYS = "ltMinApplyDays";
	public static String PROP_LT_MAX_APPLY_DAYS = "ltMaxApplyDays";
	public static String PROP_LT_MIN_APPLY_HOURS = "ltMinApplyHours";
	public static String PROP_LT_MAX_APPLY_HOURS = "ltMaxApplyHours";
	public static String PROP_LT_RELEASE_METHOD = "ltReleaseMethod";
	public static String PROP_LT_RELEASE_ROUNDING = "ltReleaseRounding";
	public static String PROP_LT_ADD_LEVEL = "ltAddLevel";

	// constructors
	public BaseLeavetype() {
		// Every constructor ends with initialize, an empty hook that a subclass can override to
		// set defaults. In the key constructor it runs after ltNo is set, so the override can read
		// the id.
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseLeavetype(String ltNo) {
		this.setLtNo(ltNo);
		initialize();
	}

	protected void initialize() {
	}

	// primary key
	private String ltNo;

	// fields
	private String ltName;
	private String ltDesc;
	private Integer ltSpecialCat;
	private Integer ltApplyByDay;
	private Integer ltNeedComments;
	private Integer ltInclHoliday;
	/**
	 * The four limits are BigDecimal so fractional amounts such as 0.5 days or 1.5 hours can be
	 * stored; which pair applies follows ltApplyByDay.
	 */
	private BigDecimal ltMinApplyDays;
	private BigDecimal ltMaxApplyDays;
	private BigDecimal ltMinApplyHours;
	private BigDecimal ltMaxApplyHours;
	private String ltReleaseMethod;
	private Integer ltReleaseRounding;
	private Integer ltAddLevel;

	public String getLtNo() {
		return ltNo;
	}

	public void setLtNo(String ltNo) {
		this.ltNo = ltNo;
	}

	/**
	 * 名称
	 */
	public String getLtName() {
		return ltName;
	}

	public void setLtName(String ltName) {
		this.ltName = ltName;
	}

	/**
	 * 说明，用在"{0}必须填写请假理由"的提示中
	 */
	public String getLtDesc() {
		return ltDesc;
	}

	public void setLtDesc(String ltDesc) {
		this.ltDesc = ltDesc;
	}

	/**
	 * 特殊类别：1 年假, 5 带薪病假, 8 出差, 9 外出, 11 调休；其他为一般假
	 */
	public Integer getLtSpecialCat() {
		return ltSpecialCat;
	}

	public void setLtSpecialCat(Integer ltSpecialCat) {
		this.ltSpecialCat = ltSpecialCat;
	}

	/**
	 * 申请方式：1 按天, 0 按小时
	 */
	public Integer getLtApplyByDay() {
		return ltApplyByDay;
	}

	public void setLtApplyByDay(Integer ltApplyByDay) {
		this.ltApplyByDay = ltApplyByDay;
	}

	/**
	 * 1 时必须填写请假理由
	 */
	public Integer getLtNeedComments() {
		return ltNeedComments;
	}

	public void setLtNeedComments(Integer ltNeedComments) {
		this.ltNeedComments = ltNeedComments;
	}

	/**
	 * 1 时请假时间包括其间的节假日
	 */
	public Integer getLtInclHoliday() {
		return ltInclHoliday;
	}

	public void setLtInclHoliday(Integer ltInclHoliday) {
		this.ltInclHoliday = ltInclHoliday;
	}

	/**
	 * 按天申请的最少天数；空或0为不限
	 */
	public BigDecimal getLtMinApplyDays() {
		return ltMinApplyDays;
	}

	public void setLtMinApplyDays(BigDecimal ltMinApplyDays) {
		this.ltMinApplyDays = ltMinApplyDays;
	}

	/**
	 * 按天申请的最多天数；空或0为不限
	 */
	public BigDecimal getLtMaxApplyDays() {
		return ltMaxApplyDays;
	}

	public void setLtMaxApplyDays(BigDecimal ltMaxApplyDays) {
		this.ltMaxApplyDays = ltMaxApplyDays;
	}

	/**
	 * 按小时申请的最少小时数；空或0为不限
	 */
	public BigDecimal getLtMinApplyHours() {
		return ltMinApplyHours;
	}

	public void setLtMinApplyHours(BigDecimal ltMinApplyHours) {
		this.ltMinApplyHours = ltMinApplyHours;
	}

	/**
	 * 按小时申请的最多小时数；空或0为不限
	 */
	public BigDecimal getLtMaxApplyHours() {
		return ltMaxApplyHours;
	}

	public void setLtMaxApplyHours(BigDecimal ltMaxApplyHours) {
		this.ltMaxApplyHours = ltMaxApplyHours;
	}

	/**
	 * 年度额度的释放方式（假期余额计算用）
	 */
	public String getLtReleaseMethod() {
		return ltReleaseMethod;
	}

	public void setLtReleaseMethod(String ltReleaseMethod) {
		this.ltReleaseMethod = ltReleaseMethod;
	}

	/**
	 * 释放额度的取整方式（假期余额计算用）
	 */
	public Integer getLtReleaseRounding() {
		return ltReleaseRounding;
	}

	public void setLtReleaseRounding(Integer ltReleaseRounding) {
		this.ltReleaseRounding = ltReleaseRounding;
	}

	/**
	 * 补录（开始时间早于申请时间）时追加的审批级数
	 */
	public Integer getLtAddLevel() {
		return ltAddLevel;
	}

	public void setLtAddLevel(Integer ltAddLevel) {
		this.ltAddLevel = ltAddLevel;
	}

	/**
	 * Two objects are equal when both have an id and the ids match; the getters are used so that
	 * Hibernate proxies compare correctly.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		// The test is against the concrete Leavetype, not this base class, so an object of any
		// other subclass of BaseLeavetype never compares equal, even with the same ltNo.
		if (!(obj instanceof Leavetype))
			return false;
		else {
			Leavetype other = (Leavetype) obj;
			// An object without an id equals only itself, through the identity check above: two
			// new Leavetype objects with null ltNo are unequal however alike their other fields
			// are.
			if (null == this.getLtNo() || null == other.getLtNo())
				return false;
			else
				return (this.getLtNo().equals(other.getLtNo()));
		}
	}

	@Override
	public int hashCode() {
		// Before ltNo is set the inherited hash is used, and the hash changes once the id is
		// assigned, so set ltNo before using the object in a hash-based set or as a map key.
		if (null == this.getLtNo())
			return super.hashCode();
		// For ltNo "A1" the hashed string is the class name, a colon and the decimal text of
		// "A1".hashCode(). Equal ids give equal strings and so equal hashes, which keeps this
		// consistent with equals.
		return (Leavetype.class.getName() + ":" + this.getLtNo().hashCode()).hashCode();
	}

}
