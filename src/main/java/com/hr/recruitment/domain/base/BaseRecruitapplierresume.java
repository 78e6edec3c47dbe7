/*
 * An abstract persistent record linking two string identifiers with a creation timestamp and its
 * own string id, exposed through plain getters and setters. Each constructor sets any given id
 * first and then calls the overridable initialize hook. The PROP_ constants carry the property
 * names as strings so other code can refer to these fields by name.
 */
package com.hr.recruitment.domain.base;

import com.hr.base.BaseDomain;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
public abstract class BaseRecruitapplierresume extends BaseDomain implements Serializable {
	/**
	 * Each PROP_ value spells its field name exactly, so renaming a field means updating the
	 * matching constant.
	 */
	public static String REF = "Recruitapplierresume";
	public static String PROP_ID = "id";
	public static String PROP_RECAR_RECA_ID = "recarRecaId";
	public static String PROP_RECAR_RESUME_ID = "recarResumeId";
	public static String PROP_RECAR_CREATE_TIME = "recarCreateTime";
	
	public BaseRecruitapplierresume() {
		initialize();
	}

	/**
	 * The id is assigned before initialize runs, so a subclass hook can already read it.
	 */
	public BaseRecruitapplierresume(String id) {
		setId(id);
		initialize();
	}

	/**
	 * Empty by default; subclasses override it to set defaults at the end of construction.
	 */
	protected void initialize() {
	}

	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String id;

	// fields
	private String recarRecaId;
	private String recarResumeId;
	private Date recarCreateTime;


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRecarRecaId() {
		return recarRecaId;
	}

	public void setRecarRecaId(String recarRecaId) {
		this.recarRecaId = recarRecaId;
	}

	public String getRecarResumeId() {
		return recarResumeId;
	}

	public void setRecarResumeId(String recarResumeId) {
		this.recarResumeId = recarResumeId;
	}

	public Date getRecarCreateTime() {
		return recarCreateTime;
	}

	public void setRecarCreateTime(Date recarCreateTime) {
		this.recarCreateTime = recarCreateTime;
	}
}
