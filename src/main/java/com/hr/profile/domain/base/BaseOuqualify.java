package com.hr.profile.domain.base;

import com.hr.base.BaseDomain;
import com.hr.profile.domain.Ouqualify;

import java.io.Serializable;

/**
 * Base class of Ouqualify (岗位资格条件).
 */
public abstract class BaseOuqualify extends BaseDomain implements Serializable {

	/**
	 * Public and not final, so any code can reassign this name.
	 */
	public static String REF = "Ouqualify";

	// constructors
	public BaseOuqualify() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseOuqualify(String id) {
		this.setId(id);
		initialize();
	}

	/**
	 * Constructor for required fields
	 */
	public BaseOuqualify(String id, String ouqName, Integer ouqSortId) {
		this.setId(id);
		this.setOuqName(ouqName);
		this.setOuqSortId(ouqSortId);
		// The setters run before initialize(), so the hook sees the required values and may
		// replace them.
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
	private String ouqName;
	/**
	 * Holds a boxed Integer, so it may be null until it is set.
	 */
	private Integer ouqSortId;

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
		// Changing the id discards the cached hash. An instance already stored in a hash set
		// becomes unreachable there.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 资格条件名称
	 */
	public String getOuqName() {
		return ouqName;
	}

	public void setOuqName(String ouqName) {
		this.ouqName = ouqName;
	}

	/**
	 * 排序号
	 */
	public Integer getOuqSortId() {
		return ouqSortId;
	}

	public void setOuqSortId(Integer ouqSortId) {
		this.ouqSortId = ouqSortId;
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
		if (!(obj instanceof Ouqualify))
			return false;
		else {
			Ouqualify other = (Ouqualify) obj;
			// Unsaved instances, which have no id, are never equal to one another.
			if (null == this.getId() || null == other.getId())
				return false;
			else
				return (this.getId().equals(other.getId()));
		}
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Falls back to the identity hash and caches nothing, so the value changes once an id
			// is set.
			if (null == this.getId())
				return super.hashCode();
			else {
				// For example, id "1" hashes "com.hr.profile.domain.Ouqualify:49".
				String hashStr = Ouqualify.class.getName() + ":" + this.getId().hashCode();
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
