package com.hr.configuration.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.Infoclass;

import java.io.Serializable;

/**
 * Base class of Infoclass (信息类别).
 */
public abstract class BaseInfoclass extends BaseDomain implements Serializable {

	/**
	 * Matches the simple name of the Infoclass entity class.
	 */
	public static String REF = "Infoclass";

	// constructors
	public BaseInfoclass() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseInfoclass(String id) {
		this.setId(id);
		// The id is set before initialize() so an overriding hook already sees it.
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
	private String infoclassName;
	private Integer infoclassSortId;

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
		// The cached hash was derived from the old id, so it is cleared here.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 类别名称
	 */
	public String getInfoclassName() {
		return infoclassName;
	}

	public void setInfoclassName(String infoclassName) {
		this.infoclassName = infoclassName;
	}

	/**
	 * 排序号
	 */
	public Integer getInfoclassSortId() {
		return infoclassSortId;
	}

	/**
	 * No default is assigned, so the sort number stays null unless set here or by an initialize()
	 * override.
	 */
	public void setInfoclassSortId(Integer infoclassSortId) {
		this.infoclassSortId = infoclassSortId;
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
		if (!(obj instanceof Infoclass))
			return false;
		else {
			Infoclass other = (Infoclass) obj;
			// Instances without ids are equal only to themselves.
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
				// The hash depends only on the class name and the id's hash, never on name or sort
				// number.
				String hashStr = Infoclass.class.getName() + ":" + this.getId().hashCode();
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
