package com.hr.profile.domain.base;

import com.hr.base.BaseDomain;
import com.hr.profile.domain.Empaddconf;

import java.io.Serializable;

/**
 * Base class of Empaddconf (员工附加字段设置).
 */
public abstract class BaseEmpaddconf extends BaseDomain implements Serializable {

	public static String REF = "Empaddconf";
	/**
	 * Property names for Hibernate criteria. eadcFieldName and the id have no constant here.
	 */
	public static String PROP_EADC_TABLE_NAME = "eadcTableName";
	public static String PROP_EADC_SEQ = "eadcSeq";
	public static String PROP_EADC_FIELD_TYPE = "eadcFieldType";
	public static String PROP_EADC_FIELD_VALUE = "eadcFieldValue";

	// constructors
	public BaseEmpaddconf() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmpaddconf(String id) {
		// The id is set before initialize(), so an override can already read it.
		this.setId(id);
		initialize();
	}

	/**
	 * Empty hook called last by every constructor; subclasses override it to set defaults.
	 */
	protected void initialize() {
	}

	/** Cached hash; Integer.MIN_VALUE until it is computed from the id. */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String id;

	// fields
	private String eadcTableName;
	private Integer eadcSeq;
	private String eadcFieldName;
	private String eadcFieldType;
	private String eadcFieldValue;

	/**
	 * Return the unique identifier of this class
	 */
	public String getId() {
		return id;
	}

	/**
	 * Set the unique identifier of this class
	 */
	public void setId(String id) {
		this.id = id;
		// Clearing the cache lets the next hashCode use the new id. An object already stored in a
		// HashSet or HashMap is still not found there after its id changes.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 所属表名（如 empadditional）
	 */
	public String getEadcTableName() {
		return eadcTableName;
	}

	public void setEadcTableName(String eadcTableName) {
		this.eadcTableName = eadcTableName;
	}

	/**
	 * 序号: n 对应员工的 empAdditional<n> 属性
	 */
	public Integer getEadcSeq() {
		return eadcSeq;
	}

	public void setEadcSeq(Integer eadcSeq) {
		this.eadcSeq = eadcSeq;
	}

	/**
	 * 字段显示名称
	 */
	public String getEadcFieldName() {
		return eadcFieldName;
	}

	public void setEadcFieldName(String eadcFieldName) {
		this.eadcFieldName = eadcFieldName;
	}

	/**
	 * 字段类型（如 date、select）
	 */
	public String getEadcFieldType() {
		return eadcFieldType;
	}

	public void setEadcFieldType(String eadcFieldType) {
		this.eadcFieldType = eadcFieldType;
	}

	/**
	 * 字段取值: select 型为逗号分隔的选项，date 型为到期提醒设置
	 */
	public String getEadcFieldValue() {
		return eadcFieldValue;
	}

	public void setEadcFieldValue(String eadcFieldValue) {
		this.eadcFieldValue = eadcFieldValue;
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
		if (!(obj instanceof Empaddconf))
			return false;
		else {
			Empaddconf other = (Empaddconf) obj;
			// Objects without an id are equal only to themselves.
			if (null == this.getId() || null == other.getId())
				return false;
			else
				return (this.getId().equals(other.getId()));
		}
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id the identity hash is returned and nothing is cached, so the hash
			// changes once an id is set.
			if (null == this.getId())
				return super.hashCode();
			else {
				// The hash is built from the text of the class name, a colon and the id's hash, so
				// equal ids always give equal hashes.
				String hashStr = Empaddconf.class.getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}

	@Override
	public String toString() {
		return super.toString();
	}

}
