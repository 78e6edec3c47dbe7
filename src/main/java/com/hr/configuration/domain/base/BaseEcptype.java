package com.hr.configuration.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.Ecptype;

import java.io.Serializable;

/**
 * Base class of Ecptype (组织分类).
 */
public abstract class BaseEcptype extends BaseDomain implements Serializable {

	/**
	 * Matches the simple name of the Ecptype entity class.
	 */
	public static String REF = "Ecptype";

	// constructors
	public BaseEcptype() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEcptype(String id) {
		this.setId(id);
		initialize();
	}

	/**
	 * Constructor for required fields
	 */
	public BaseEcptype(String id, String ecptypeName) {
		this.setId(id);
		// The name is set before initialize(), so the hook sees both required values.
		this.setEcptypeName(ecptypeName);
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
	private String ecptypeName;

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
		// Reset so the next hashCode() call recomputes from the new id.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 分类名称
	 */
	public String getEcptypeName() {
		return ecptypeName;
	}

	public void setEcptypeName(String ecptypeName) {
		this.ecptypeName = ecptypeName;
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
		if (!(obj instanceof Ecptype))
			return false;
		else {
			Ecptype other = (Ecptype) obj;
			// An instance with no id equals only itself.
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
				// The class name prefix makes equal ids of different entity types hash differently
				// in most cases.
				String hashStr = Ecptype.class.getName() + ":" + this.getId().hashCode();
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
