package com.hr.configuration.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.BenefitType;
import com.hr.configuration.domain.Location;

import java.io.Serializable;

/**
 * Base class of BenefitType (福利类别).
 */
public abstract class BaseBenefitType extends BaseDomain implements Serializable {

	public static String REF = "BenefitType";
	public static String PROP_ID = "id";
	/**
	 * Same value as PROP_ID: both name the id property.
	 */
	public static String PROP_BENEFITTYPE_ID = "id";
	public static String PROP_BENEFITTYPE_NAME = "benefitTypeName";
	public static String PROP_BENEFITTYPE_SORT_ID = "benefitTypeSortId";

	// constructors
	public BaseBenefitType() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseBenefitType(String id) {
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
	private String benefitTypeName;
	private Integer benefitTypeSortId;

	// many to one
	private Location benefitTypeLocNo;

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
		// Resetting the cache makes the hash follow the new id. An object already in a hash set
		// under the old id will not be found there.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 福利类别名称
	 */
	public String getBenefitTypeName() {
		return benefitTypeName;
	}

	public void setBenefitTypeName(String benefitTypeName) {
		this.benefitTypeName = benefitTypeName;
	}

	/**
	 * 排序号
	 */
	public Integer getBenefitTypeSortId() {
		return benefitTypeSortId;
	}

	public void setBenefitTypeSortId(Integer benefitTypeSortId) {
		this.benefitTypeSortId = benefitTypeSortId;
	}

	/**
	 * 所属工作地点
	 */
	public Location getBenefitTypeLocNo() {
		return benefitTypeLocNo;
	}

	public void setBenefitTypeLocNo(Location benefitTypeLocNo) {
		this.benefitTypeLocNo = benefitTypeLocNo;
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
		if (!(obj instanceof BenefitType))
			return false;
		else {
			BenefitType other = (BenefitType) obj;
			// An object without an id equals only itself, even when every other field matches.
			if (null == this.getId() || null == other.getId())
				return false;
			else
				return (this.getId().equals(other.getId()));
		}
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id the superclass hash is used uncached. Once an id is set, the hash
			// comes from the id instead.
			if (null == this.getId())
				return super.hashCode();
			else {
				// For id "7" the hashed text is "com.hr.configuration.domain.BenefitType:55".
				String hashStr = BenefitType.class.getName() + ":" + this.getId().hashCode();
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
