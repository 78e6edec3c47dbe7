package com.hr.compensation.domain.base;

import com.hr.base.BaseDomain;
import com.hr.compensation.domain.Empsalaryacctitems;
import com.hr.compensation.domain.Empsalaryacctversion;
import com.hr.compensation.domain.Empsalarydatadef;

import java.io.Serializable;

/**
 * Base class of Empsalaryacctitems (薪资帐套项目): one salary item of an account version. The item
 * with esaiDataSeq n is held in column n of the salary config and pay (escColumn n / espColumn n).
 */
public abstract class BaseEmpsalaryacctitems extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String REF = "Empsalaryacctitems";
	public static String PROP_ID = "id";
	public static String PROP_ESAI_ESAV = "esaiEsav";
	public static String PROP_ESAI_ESDD = "esaiEsdd";
	/**
	 * Item n fills escColumn n and espColumn n, so a sequence must stay within 1..48. Two items of
	 * one version with the same sequence would write the same column.
	 */
	public static String PROP_ESAI_DATA_SEQ = "esaiDataSeq";
	/**
	 * When this is 2, the amount comes from esaiDataCalc rather than being entered.
	 */
	public static String PROP_ESAI_DATA_IS_CALC = "esaiDataIsCalc";
	public static String PROP_ESAI_DATA_CALC = "esaiDataCalc";
	public static String PROP_ESAI_DATA_ROUNDING = "esaiDataRounding";

	// constructors
	public BaseEmpsalaryacctitems() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmpsalaryacctitems(String id) {
		this.setId(id);
		initialize();
	}

	protected void initialize() {
	}

	/**
	 * Integer.MIN_VALUE marks the hash as not yet computed.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String id;

	// fields
	private Empsalaryacctversion esaiEsav;
	private Empsalarydatadef esaiEsdd;
	private Integer esaiDataSeq;
	private Integer esaiDataIsCalc;
	private String esaiDataCalc;
	private Integer esaiDataRounding;

	/**
	 * 帐套项目ID（uuid）
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
		// A new id invalidates the cached hash.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 所属帐套版本
	 */
	public Empsalaryacctversion getEsaiEsav() {
		return esaiEsav;
	}

	public void setEsaiEsav(Empsalaryacctversion esaiEsav) {
		this.esaiEsav = esaiEsav;
	}

	/**
	 * 薪资项目定义
	 */
	public Empsalarydatadef getEsaiEsdd() {
		return esaiEsdd;
	}

	public void setEsaiEsdd(Empsalarydatadef esaiEsdd) {
		this.esaiEsdd = esaiEsdd;
	}

	/**
	 * 项目序号（1 起），即薪资列号
	 */
	public Integer getEsaiDataSeq() {
		return esaiDataSeq;
	}

	public void setEsaiDataSeq(Integer esaiDataSeq) {
		this.esaiDataSeq = esaiDataSeq;
	}

	/**
	 * 数据类型（代码表 esaiDataIsCalc），2 为按公式计算
	 */
	public Integer getEsaiDataIsCalc() {
		return esaiDataIsCalc;
	}

	public void setEsaiDataIsCalc(Integer esaiDataIsCalc) {
		this.esaiDataIsCalc = esaiDataIsCalc;
	}

	/**
	 * 计算公式，只在数据类型为 2 时保留
	 */
	public String getEsaiDataCalc() {
		return esaiDataCalc;
	}

	public void setEsaiDataCalc(String esaiDataCalc) {
		this.esaiDataCalc = esaiDataCalc;
	}

	/**
	 * 尾数舍入方式（代码表 esaiDataRounding）
	 */
	public Integer getEsaiDataRounding() {
		return esaiDataRounding;
	}

	public void setEsaiDataRounding(Integer esaiDataRounding) {
		this.esaiDataRounding = esaiDataRounding;
	}

	/**
	 * Equal when both objects have an id and the ids match; the getters are used so that
	 * Hibernate proxies compare correctly.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// instanceof lets Hibernate proxies of the entity compare equal.
		if (!(obj instanceof Empsalaryacctitems))
			return false;
		Empsalaryacctitems other = (Empsalaryacctitems) obj;
		// Unsaved items without an id are equal only to themselves.
		if (null == this.getId() || null == other.getId())
			return false;
		return this.getId().equals(other.getId());
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Not cached while the id is null, so putting the object in a hash set before it gets
			// an id breaks later lookups.
			if (null == this.getId())
				return super.hashCode();
			// The class name keeps the hash apart from other entities that share the same id
			// string.
			String hashStr = Empsalaryacctitems.class.getName() + ":" + this.getId().hashCode();
			this.hashCode = hashStr.hashCode();
		}
		return this.hashCode;
	}
}
