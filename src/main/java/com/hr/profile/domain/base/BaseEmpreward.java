package com.hr.profile.domain.base;

import com.hr.base.BaseDomain;
import com.hr.profile.domain.Empreward;

import java.io.Serializable;

/**
 * Base class of Empreward (员工奖惩记录).
 */
public abstract class BaseEmpreward extends BaseDomain implements Serializable {

	/**
	 * This entity carries only its id. No other properties are mapped in this class.
	 */
	public static String REF = "Empreward";

	// constructors
	public BaseEmpreward() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmpreward(String id) {
		// The id is set before initialize(), so an overriding hook already sees it.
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
		// Resetting the cache forces a new hash from the new id. An object already in a HashSet is
		// lost there after this call.
		this.hashCode = Integer.MIN_VALUE;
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
		if (!(obj instanceof Empreward))
			return false;
		else {
			Empreward other = (Empreward) obj;
			// An object without an id equals only itself.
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
				// Example: id "abc" (hash 96354) gives "com.hr.profile.domain.Empreward:96354".
				String hashStr = Empreward.class.getName() + ":" + this.getId().hashCode();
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
