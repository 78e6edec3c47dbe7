package com.hr.configuration.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.Jobgrade;

import java.io.Serializable;

/**
 * Base class of Jobgrade (工资级别).
 */
public abstract class BaseJobgrade extends BaseDomain implements Serializable {

	/**
	 * Matches the simple name of the Jobgrade entity class.
	 */
	public static String REF = "Jobgrade";

	// constructors
	public BaseJobgrade() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseJobgrade(String id) {
		// The id is set before initialize() so an overriding hook already sees it.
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
		// The cache must be cleared because the hash depends only on the id.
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
		if (!(obj instanceof Jobgrade))
			return false;
		else {
			Jobgrade other = (Jobgrade) obj;
			// The id is the only state this class holds, so equality is decided by it alone.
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
				// For id "1" (hash 49) this hashes "com.hr.configuration.domain.Jobgrade:49".
				String hashStr = Jobgrade.class.getName() + ":" + this.getId().hashCode();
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
