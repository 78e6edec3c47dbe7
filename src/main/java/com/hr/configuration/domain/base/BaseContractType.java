package com.hr.configuration.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.ContractType;

import java.io.Serializable;

/**
 * Base class of ContractType (合同种类).
 */
public abstract class BaseContractType extends BaseDomain implements Serializable {

	/**
	 * These strings must match the field names they label; renaming a field without updating its
	 * constant breaks anything that looks the property up by this name.
	 */
	public static String REF = "ContractType";
	public static String PROP_ID = "id";
	public static String PROP_ECT_IS_LABER = "ectIsLaber";
	public static String PROP_ECT_IS_REMIND = "ectIsRemind";

	// constructors
	public BaseContractType() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseContractType(String id) {
		// The id is set before initialize() so an overriding hook already sees the key.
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
	private Integer ectIsLaber;
	private Integer ectIsRemind;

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
		// The cached hash came from the old id, so it must be cleared here or hashCode() would
		// keep returning the stale value.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 是否劳动合同: 1 是, 0 其他合同
	 */
	public Integer getEctIsLaber() {
		return ectIsLaber;
	}

	public void setEctIsLaber(Integer ectIsLaber) {
		this.ectIsLaber = ectIsLaber;
	}

	/**
	 * 到期是否提醒: 1 提醒, 0 不提醒
	 */
	public Integer getEctIsRemind() {
		return ectIsRemind;
	}

	public void setEctIsRemind(Integer ectIsRemind) {
		this.ectIsRemind = ectIsRemind;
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
		if (!(obj instanceof ContractType))
			return false;
		else {
			ContractType other = (ContractType) obj;
			// Two instances without ids are never equal, even with identical fields.
			if (null == this.getId() || null == other.getId())
				return false;
			else
				return (this.getId().equals(other.getId()));
		}
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			if (null == this.getId())
				return super.hashCode();
			else {
				// For id "a" (String hash 97) the text hashed is
				// "com.hr.configuration.domain.ContractType:97".
				String hashStr = ContractType.class.getName() + ":" + this.getId().hashCode();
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
