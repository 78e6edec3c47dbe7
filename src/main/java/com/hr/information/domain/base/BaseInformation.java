/*
 * Holds the mapped fields of an information item and its identity rules. Equality and the hash
 * both rest on the id. Two items are equal only when both have ids and the ids match. The hash is
 * computed once from the id and cached until setId changes it.
 */
package com.hr.information.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Infoclass;
import com.hr.information.domain.Information;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class of Information (信息：公告、新闻), the items the home page lists by info class.
 */
public abstract class BaseInformation extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Property names for criteria queries; InformationBoImpl builds its class, status, department
	 * and date restrictions from them.
	 */
	public static String REF = "Information";
	public static String PROP_ID = "id";
	public static String PROP_INFO_CLASS = "infoClass";
	public static String PROP_INFO_TITLE = "infoTitle";
	public static String PROP_INFO_DATE = "infoDate";
	public static String PROP_INFO_STATUS = "infoStatus";
	public static String PROP_INFO_DEPT = "infoDept";

	// constructors
	public BaseInformation() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseInformation(String id) {
		this.setId(id);
		initialize();
	}

	protected void initialize() {
	}

	/** Cached hash; Integer.MIN_VALUE until it is computed from the id. */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String id;

	// fields
	private String infoTitle;
	private Date infoDate;
	private Integer infoStatus;

	// many to one
	private Infoclass infoClass;
	private Department infoDept;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
		// Clearing the cache makes the next hashCode call recompute from the new id.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 信息类别（首页第一个类别为公告，第二个为新闻）
	 */
	public Infoclass getInfoClass() {
		return infoClass;
	}

	public void setInfoClass(Infoclass infoClass) {
		this.infoClass = infoClass;
	}

	/**
	 * 标题
	 */
	public String getInfoTitle() {
		return infoTitle;
	}

	public void setInfoTitle(String infoTitle) {
		this.infoTitle = infoTitle;
	}

	/**
	 * 发布日期
	 */
	public Date getInfoDate() {
		return infoDate;
	}

	public void setInfoDate(Date infoDate) {
		this.infoDate = infoDate;
	}

	/**
	 * 状态：1 已发布（首页显示），其他值不显示
	 */
	public Integer getInfoStatus() {
		return infoStatus;
	}

	public void setInfoStatus(Integer infoStatus) {
		this.infoStatus = infoStatus;
	}

	/**
	 * 可阅读的部门：为空时全体员工可读，否则只有该部门的员工可读
	 */
	public Department getInfoDept() {
		return infoDept;
	}

	public void setInfoDept(Department infoDept) {
		this.infoDept = infoDept;
	}

	/**
	 * Two objects are equal when both have an id and the ids match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Only an Information, or a subclass of it, can equal this object.
		if (!(obj instanceof Information))
			return false;
		Information other = (Information) obj;
		// Two unsaved items with null ids are never equal unless they are the same instance.
		if (null == this.getId() || null == other.getId())
			return false;
		return this.getId().equals(other.getId());
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id, the identity hash is returned and not cached, so the hash changes
			// once an id is assigned.
			if (null == this.getId())
				return super.hashCode();
			// For id "abc", the cached value is the hash of the class name, a colon and the number
			// "abc".hashCode(), not of the id text itself.
			String hashStr = Information.class.getName() + ":" + this.getId().hashCode();
			this.hashCode = hashStr.hashCode();
		}
		return this.hashCode;
	}
}
