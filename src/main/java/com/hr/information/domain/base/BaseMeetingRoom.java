/*
 * Holds one meeting room: id, name, description, address, an Integer capacity, equipment text and
 * an Integer enable value. Each has a plain getter and setter, and the class has no constructor,
 * equals() or hashCode() of its own.
 */
package com.hr.information.domain.base;

import com.hr.base.BaseDomain;

import java.io.Serializable;

/**
 * 会议室 entity
 * 
 */
public abstract class BaseMeetingRoom extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * PROP_MR_ISENABLE holds "mrIsEnable", matching getMrIsEnable().
	 */
	static public String REF = "MeetingRoom";
	public static String PROP_MR_ID = "mrId";
	public static String PROP_MR_NAME = "mrName";
	public static String PROP_MR_DESC = "mrDesc";
	public static String PROP_MR_ADDR = "mrAddr";
	public static String PROP_MR_CAPACITY = "mrCapacity";
	public static String PROP_MR_EQUIPMENT = "mrEquipment";
	public static String PROP_MR_ISENABLE = "mrIsEnable";
	
	private String mrId;
	private String mrName;
	private String mrDesc;
	private String mrAddr;
	/**
	 * Capacity is an Integer, so an unset room reports null rather than 0; nothing here checks
	 * that it is positive.
	 */
	private Integer mrCapacity;
	private String mrEquipment;
	/**
	 * mrIsEnable is an Integer rather than a boolean, so it can be null as well as any number.
	 */
	private Integer mrIsEnable;
	public String getMrId() {
		return mrId;
	}
	public void setMrId(String mrId) {
		this.mrId = mrId;
	}
	public String getMrName() {
		return mrName;
	}
	public void setMrName(String mrName) {
		this.mrName = mrName;
	}
	public String getMrDesc() {
		return mrDesc;
	}
	public void setMrDesc(String mrDesc) {
		this.mrDesc = mrDesc;
	}
	public String getMrAddr() {
		return mrAddr;
	}
	public void setMrAddr(String mrAddr) {
		this.mrAddr = mrAddr;
	}
	public Integer getMrCapacity() {
		return mrCapacity;
	}
	public void setMrCapacity(Integer mrCapacity) {
		this.mrCapacity = mrCapacity;
	}
	public String getMrEquipment() {
		return mrEquipment;
	}
	public void setMrEquipment(String mrEquipment) {
		this.mrEquipment = mrEquipment;
	}
	public Integer getMrIsEnable() {
		return mrIsEnable;
	}
	public void setMrIsEnable(Integer mrIsEnable) {
		this.mrIsEnable = mrIsEnable;
	}
	
}
