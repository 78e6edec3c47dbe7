package com.hr.configuration.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.Statusconf;
import com.hr.configuration.domain.StatusconfPK;

import java.io.Serializable;

/**
 * Base class of Statusconf (状态设置); the key is the pair status number + table name.
 */
public abstract class BaseStatusconf extends BaseDomain implements Serializable {

	public static String REF = "Statusconf";

	// constructors
	public BaseStatusconf() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseStatusconf(StatusconfPK id) {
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
	private StatusconfPK id;

	// fields
	private java.lang.String statusconfDesc;

	/**
	 * Return the unique identifier of this class
	 */
	public StatusconfPK getId() {
		return id;
	}

	/**
	 * Set the unique identifier of this class
	 */
	public void setId(StatusconfPK id) {
		this.id = id;
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * Return the value associated with the column: statusconf_desc (状态名称)
	 */
	public java.lang.String getStatusconfDesc() {
		return statusconfDesc;
	}

	/**
	 * Set the value related to the column: statusconf_desc
	 */
	public void setStatusconfDesc(java.lang.String statusconfDesc) {
		this.statusconfDesc = statusconfDesc;
	}

	/**
	 * Two objects are equal when both have a key and the keys match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (!(obj instanceof Statusconf))
			return false;
		else {
			Statusconf other = (Statusconf) obj;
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
				String hashStr = Statusconf.class.getName() + ":" + this.getId().hashCode();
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
