/*
 * Bean for one HR contact with a recruit applier: the applier it concerns, what was said, the
 * contact type and time, and who created and last changed the record and when. Every field is a
 * plain getter and setter pair. The static PROP_ strings give each property's name for code that
 * refers to properties by name, and REF names the entity.
 */
package com.hr.recruitment.domain.base;

import java.io.Serializable;

public class BaseRecruitHRContact extends com.hr.base.BaseDomain implements Serializable {

	public static String REF = "RecruitHRContact";
	/**
	 * Property name of the record key; unlike the label and contact base classes, the key here is
	 * named rehcId rather than id.
	 */
	public static String PROP_REHC_ID = "rehcId";
	public static String PROP_REHC_RECA = "rehcReca";
	public static String PROP_REHC_CONTENT = "rehcContent";
	public static String PROP_REHC_CONTACT_TYPE = "rehcContactType";
	public static String PROP_REHC_CONTACT_TIME = "rehcContactTime";
	public static String PROP_REHC_CREATE_BY = "rehcCreateBy";
	public static String PROP_REHC_CREATE_TIME = "rehcCreateTime";
	public static String PROP_REHC_LAST_CHANGE_BY = "rehcLastChangeBy";
	public static String PROP_REHC_LAST_CHANGE_TIME = "rehcLastChangeTime";
	private String rehcId;
	private String rehcContent;
	private String rehcContactType;
	/**
	 * Time the contact took place, kept apart from the record's own create and change times below.
	 */
	private java.util.Date rehcContactTime;
	private java.util.Date rehcCreateTime;
	private java.util.Date rehcLastChangeTime;
	/**
	 * Applier the contact concerns; its property name is held in PROP_REHC_RECA.
	 */
	private com.hr.recruitment.domain.Recruitapplier rehcReca;
	private com.hr.profile.domain.Employee rehcCreateBy;
	private com.hr.profile.domain.Employee rehcLastChangeBy;
	public String getRehcId() {
		return rehcId;
	}
	public void setRehcId(String rehcId) {
		this.rehcId = rehcId;
	}
	public String getRehcContent() {
		return rehcContent;
	}
	public void setRehcContent(String rehcContent) {
		this.rehcContent = rehcContent;
	}
	public String getRehcContactType() {
		return rehcContactType;
	}
	public void setRehcContactType(String rehcContactType) {
		this.rehcContactType = rehcContactType;
	}
	public java.util.Date getRehcContactTime() {
		return rehcContactTime;
	}
	public void setRehcContactTime(java.util.Date rehcContactTime) {
		this.rehcContactTime = rehcContactTime;
	}
	public java.util.Date getRehcCreateTime() {
		return rehcCreateTime;
	}
	public void setRehcCreateTime(java.util.Date rehcCreateTime) {
		this.rehcCreateTime = rehcCreateTime;
	}
	public java.util.Date getRehcLastChangeTime() {
		return rehcLastChangeTime;
	}
	public void setRehcLastChangeTime(java.util.Date rehcLastChangeTime) {
		this.rehcLastChangeTime = rehcLastChangeTime;
	}
	public com.hr.recruitment.domain.Recruitapplier getRehcReca() {
		return rehcReca;
	}
	/**
	 * Replaces the applier link outright; no reverse link on the applier is touched here.
	 */
	public void setRehcReca(
			com.hr.recruitment.domain.Recruitapplier rehcReca) {
		this.rehcReca = rehcReca;
	}
	public com.hr.profile.domain.Employee getRehcCreateBy() {
		return rehcCreateBy;
	}
	public void setRehcCreateBy(
			com.hr.profile.domain.Employee rehcCreateBy) {
		this.rehcCreateBy = rehcCreateBy;
	}
	public com.hr.profile.domain.Employee getRehcLastChangeBy() {
		return rehcLastChangeBy;
	}
	/**
	 * Like the other setters, stores the reference as given without any check, so null is
	 * accepted.
	 */
	public void setRehcLastChangeBy(
			com.hr.profile.domain.Employee rehcLastChangeBy) {
		this.rehcLastChangeBy = rehcLastChangeBy;
	}

}
