package com.hr.configuration.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.JobTitle;

import java.io.Serializable;

/**
 * Base class of JobTitle (职级).
 */
public abstract class BaseJobTitle extends BaseDomain implements Serializable {

	public static String REF = "JobTitle";
	/**
	 * Each constant must equal the field name it labels.
	 */
	public static String PROP_ID = "id";
	/**
	 * Must stay equal to the jobtitleSortId field name.
	 */
	public static String PROP_JOBTITLE_SORT_ID = "jobtitleSortId";

	// constructors
	public BaseJobTitle() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseJobTitle(String id) {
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
	private String jobtitleName;
	private String jobtitleNameDesc;
	private Integer jobtitleSortId;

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
	 * 职级名称
	 */
	public String getJobtitleName() {
		return jobtitleName;
	}

	public void setJobtitleName(String jobtitleName) {
		this.jobtitleName = jobtitleName;
	}

	/**
	 * 职级描述
	 */
	public String getJobtitleNameDesc() {
		return jobtitleNameDesc;
	}

	public void setJobtitleNameDesc(String jobtitleNameDesc) {
		this.jobtitleNameDesc = jobtitleNameDesc;
	}

	/**
	 * 排序号
	 */
	public Integer getJobtitleSortId() {
		return jobtitleSortId;
	}

	public void setJobtitleSortId(Integer jobtitleSortId) {
		this.jobtitleSortId = jobtitleSortId;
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
		if (!(obj instanceof JobTitle))
			return false;
		else {
			JobTitle other = (JobTitle) obj;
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
			// With no id, the inherited hash is returned and not cached, so it changes once an id
			// is assigned.
			if (null == this.getId())
				return super.hashCode();
			else {
				// For id "a" (hash 97) this hashes "com.hr.configuration.domain.JobTitle:97".
				String hashStr = JobTitle.class.getName() + ":" + this.getId().hashCode();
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
