package com.hr.configuration.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.Emailsend;

import java.io.Serializable;

/**
 * Base class of Emailsend (待发送邮件).
 */
public abstract class BaseEmailsend extends BaseDomain implements Serializable {

	/**
	 * Matches the simple name of the Emailsend entity class.
	 */
	public static String REF = "Emailsend";

	// constructors
	public BaseEmailsend() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmailsend(String id) {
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
	private String esFrom;
	private String esTo;
	private String esCc;
	private String esTitle;
	private String esContent;
	private Integer esStatus;
	private java.util.Date esCreateTime;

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
		// The cached hash depended on the old id and must be dropped here.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 发件人
	 */
	public String getEsFrom() {
		return esFrom;
	}

	public void setEsFrom(String esFrom) {
		this.esFrom = esFrom;
	}

	/**
	 * 收件人
	 */
	public String getEsTo() {
		return esTo;
	}

	public void setEsTo(String esTo) {
		this.esTo = esTo;
	}

	/**
	 * 抄送
	 */
	public String getEsCc() {
		return esCc;
	}

	public void setEsCc(String esCc) {
		this.esCc = esCc;
	}

	/**
	 * 标题
	 */
	public String getEsTitle() {
		return esTitle;
	}

	public void setEsTitle(String esTitle) {
		this.esTitle = esTitle;
	}

	/**
	 * 正文
	 */
	public String getEsContent() {
		return esContent;
	}

	public void setEsContent(String esContent) {
		this.esContent = esContent;
	}

	/**
	 * 状态: 取自模板的 etSendMode；3 模板未启用
	 */
	public Integer getEsStatus() {
		return esStatus;
	}

	public void setEsStatus(Integer esStatus) {
		this.esStatus = esStatus;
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
		if (!(obj instanceof Emailsend))
			return false;
		else {
			Emailsend other = (Emailsend) obj;
			// An unsaved message without an id equals only itself, so separate unsaved messages
			// are not merged in a set.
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
				String hashStr = Emailsend.class.getName() + ":" + this.getId().hashCode();
				// For id "a" (hash 97) this hashes "com.hr.configuration.domain.Emailsend:97".
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}

	@Override
	public String toString() {
		return super.toString();
	}


	/**
	 * The Date is stored and returned as the same reference, so changing it afterwards changes
	 * this entity.
	 */
	public java.util.Date getEsCreateTime() {
		return esCreateTime;
	}

	public void setEsCreateTime(java.util.Date esCreateTime) {
		this.esCreateTime = esCreateTime;
	}
}
