package com.hr.compensation.domain.base;

import com.hr.base.BaseDomain;
import com.hr.compensation.domain.Empsalarydatadef;

import java.io.Serializable;

/**
 * Base class of Empsalarydatadef (薪资项目定义): the salary items the account sets are built from.
 */
public abstract class BaseEmpsalarydatadef extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String REF = "Empsalarydatadef";
	public static String PROP_ESDD_ID = "esddId";
	public static String PROP_ESDD_NAME = "esddName";
	public static String PROP_ESDD_DATA_TYPE = "esddDataType";

	// constructors
	public BaseEmpsalarydatadef() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmpsalarydatadef(String esddId) {
		this.setEsddId(esddId);
		initialize();
	}

	protected void initialize() {
	}

	/**
	 * Integer.MIN_VALUE means "not computed yet". setEsddId resets the field to it, so the cached
	 * hash always follows the current id.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String esddId;

	// fields
	private String esddName;
	private Integer esddDataType;

	/**
	 * 项目定义ID（uuid）
	 */
	public String getEsddId() {
		return esddId;
	}

	public void setEsddId(String esddId) {
		this.esddId = esddId;
		// Clear the cached hash so the next hashCode() is computed from the new id.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 项目名称
	 */
	public String getEsddName() {
		return esddName;
	}

	public void setEsddName(String esddName) {
		this.esddName = esddName;
	}

	/**
	 * 项目种类（代码表 esddDataType）：1 基本工资，8 税前收入，18 所得税，19 税后收入
	 */
	public Integer getEsddDataType() {
		return esddDataType;
	}

	public void setEsddDataType(Integer esddDataType) {
		this.esddDataType = esddDataType;
	}

	/**
	 * Equal when both objects have an id and the ids match; the getters are used so that
	 * Hibernate proxies compare correctly.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Empsalarydatadef))
			return false;
		Empsalarydatadef other = (Empsalarydatadef) obj;
		if (null == this.getEsddId() || null == other.getEsddId())
			return false;
		return this.getEsddId().equals(other.getEsddId());
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id the identity hash is returned and nothing is cached, so the hash
			// changes once an id is set. An object put in a hash set before that will not be found
			// after.
			if (null == this.getEsddId())
				return super.hashCode();
			// The class name prefix keeps this hash apart from the hash of another entity type
			// with the same id.
			String hashStr = Empsalarydatadef.class.getName() + ":" + this.getEsddId().hashCode();
			this.hashCode = hashStr.hashCode();
		}
		return this.hashCode;
	}
}
