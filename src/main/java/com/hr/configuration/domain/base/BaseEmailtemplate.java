package com.hr.configuration.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.Emailtemplate;

import java.io.Serializable;

/**
 * Base class of Emailtemplate (邮件模板).
 */
public abstract class BaseEmailtemplate extends BaseDomain implements Serializable {

	/**
	 * Matches the simple name of the Emailtemplate entity class.
	 */
	public static String REF = "Emailtemplate";

	// constructors
	public BaseEmailtemplate() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmailtemplate(String id) {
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

	// fields
	private String etTitleNo;
	private Integer etStatus;
	private Integer etSendMode;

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
		// Cleared because the cached hash was computed from the previous id.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 模板编号（模板文件名前缀）
	 */
	public String getEtTitleNo() {
		return etTitleNo;
	}

	public void setEtTitleNo(String etTitleNo) {
		this.etTitleNo = etTitleNo;
	}

	/**
	 * 状态: 1 启用, 其它 未启用
	 */
	public Integer getEtStatus() {
		return etStatus;
	}

	public void setEtStatus(Integer etStatus) {
		this.etStatus = etStatus;
	}

	/**
	 * 发送方式: 启用时作为邮件的 esStatus
	 */
	public Integer getEtSendMode() {
		return etSendMode;
	}

	public void setEtSendMode(Integer etSendMode) {
		this.etSendMode = etSendMode;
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
		if (!(obj instanceof Emailtemplate))
			return false;
		else {
			Emailtemplate other = (Emailtemplate) obj;
			// Templates that both lack an id are unequal unless they are the same instance.
			if (null == this.getId() || null == other.getId())
				return false;
			else
				return (this.getId().equals(other.getId()));
		}
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id, the inherited hash is used and not cached, so it changes once an id
			// is set.
			if (null == this.getId())
				return super.hashCode();
			else {
				String hashStr = Emailtemplate.class.getName() + ":" + this.getId().hashCode();
				// For id "b" (hash 98) this hashes "com.hr.configuration.domain.Emailtemplate:98".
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
