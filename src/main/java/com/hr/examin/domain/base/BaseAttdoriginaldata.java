/*
 * Holds one punch record as plain properties: the employee, the punch time, the attendance date
 * the punch counts toward, and a status. Each PROP_ constant gives its field's name for criteria
 * queries. Both constructors end with the empty initialize hook, and setters store values
 * unchecked.
 */
package com.hr.examin.domain.base;

import com.hr.base.BaseDomain;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class of Attdoriginaldata (考勤原始打卡记录): one punch read from an attendance machine.
 */
public abstract class BaseAttdoriginaldata extends BaseDomain implements Serializable {

	public static String REF = "Attdoriginaldata";
	public static String PROP_AOD_ID = "aodId";
	public static String PROP_ATTD_EMP = "attdEmp";
	public static String PROP_AOD_CARD_TIME = "aodCardTime";
	/**
	 * The attendance date is a separate property from the punch time, so a punch can be counted
	 * toward a day other than the one it happened on.
	 */
	public static String PROP_AOD_ATTD_DATE = "aodAttdDate";
	public static String PROP_AOD_STATUS = "aodStatus";

	// constructors
	public BaseAttdoriginaldata() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseAttdoriginaldata(String aodId) {
		// The key is set before initialize, so a hook that overrides it sees the id.
		this.setAodId(aodId);
		initialize();
	}

	protected void initialize() {
	}

	// primary key
	private String aodId;

	// fields
	private Employee attdEmp;
	private Date aodCardTime;
	private Date aodAttdDate;
	private Integer aodStatus;

	public String getAodId() {
		return aodId;
	}

	public void setAodId(String aodId) {
		this.aodId = aodId;
	}

	/**
	 * 打卡员工
	 */
	public Employee getAttdEmp() {
		return attdEmp;
	}

	public void setAttdEmp(Employee attdEmp) {
		this.attdEmp = attdEmp;
	}

	/**
	 * 打卡时间
	 */
	public Date getAodCardTime() {
		return aodCardTime;
	}

	public void setAodCardTime(Date aodCardTime) {
		this.aodCardTime = aodCardTime;
	}

	/**
	 * 考勤日期
	 */
	public Date getAodAttdDate() {
		return aodAttdDate;
	}

	public void setAodAttdDate(Date aodAttdDate) {
		this.aodAttdDate = aodAttdDate;
	}

	/**
	 * 状态：1 补卡
	 */
	public Integer getAodStatus() {
		return aodStatus;
	}

	/**
	 * There is no range check: any Integer, including null, is stored.
	 */
	public void setAodStatus(Integer aodStatus) {
		this.aodStatus = aodStatus;
	}

}
