/*
 * Read-only view of punch records used for search and export. It has the punch fields plus the
 * machine number, last modifying user, last modified time and memo. Besides the empty and key
 * constructors, a full constructor sets every field through the setters and then calls the empty
 * initialize hook. Each PROP_ constant gives its field's name.
 */
package com.hr.examin.domain.base;

import com.hr.base.BaseDomain;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class of AttdoriginaldataVo: the read-only view of the punch records (attdoriginaldata) used
 * by the original-data search and export.
 */
public abstract class BaseAttdoriginaldataVo extends BaseDomain implements Serializable {

	public static String REF = "AttdoriginaldataVo";
	public static String PROP_AOD_ID = "aodId";
	public static String PROP_ATTD_EMP = "attdEmp";
	public static String PROP_AOD_CARD_TIME = "aodCardTime";
	public static String PROP_AOD_ATTD_DATE = "aodAttdDate";
	/**
	 * The value is the property name exactly as spelled, aodTtdMachineNo, and a criterion has to
	 * use that spelling to match.
	 */
	public static String PROP_AOD_TTD_MACHINE_NO = "aodTtdMachineNo";
	public static String PROP_AOD_STATUS = "aodStatus";
	public static String PROP_AOD_LAST_MODIFY_USER = "aodLastModifyUser";
	public static String PROP_AOD_LAST_MODIFY_TIME = "aodLastModifyTime";
	public static String PROP_AOD_MEMO = "aodMemo";

	// constructors
	public BaseAttdoriginaldataVo() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseAttdoriginaldataVo(String aodId) {
		this.setAodId(aodId);
		initialize();
	}

	/**
	 * Full constructor; the values are set before initialize is called.
	 */
	public BaseAttdoriginaldataVo(String aodId, Employee attdEmp, Date aodCardTime, Date aodAttdDate,
			String aodTtdMachineNo, Integer aodStatus, String aodLastModifyUser,
			Date aodLastModifyTime, String memo) {
		// Values go through the setters instead of direct field writes, so a subclass that
		// overrides a setter also changes what construction does.
		this.setAodId(aodId);
		this.setAttdEmp(attdEmp);
		this.setAodCardTime(aodCardTime);
		this.setAodAttdDate(aodAttdDate);
		this.setAodTtdMachineNo(aodTtdMachineNo);
		this.setAodStatus(aodStatus);
		this.setAodLastModifyUser(aodLastModifyUser);
		this.setAodLastModifyTime(aodLastModifyTime);
		// The parameter named memo fills the property aodMemo.
		this.setAodMemo(memo);
		// initialize runs last, after every field is set, so a hook that overrides it could
		// overwrite the values passed in; the default does nothing.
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
	/**
	 * Stored as text, so leading zeros are kept: "01" and "1" are different machine numbers.
	 */
	private String aodTtdMachineNo;
	private Integer aodStatus;
	private String aodLastModifyUser;
	/**
	 * The last-modified user and time are plain values set by the caller; nothing here updates
	 * them when other fields change.
	 */
	private Date aodLastModifyTime;
	private String aodMemo;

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
	 * 考勤机号
	 */
	public String getAodTtdMachineNo() {
		return aodTtdMachineNo;
	}

	public void setAodTtdMachineNo(String aodTtdMachineNo) {
		this.aodTtdMachineNo = aodTtdMachineNo;
	}

	/**
	 * 状态：1 补卡
	 */
	public Integer getAodStatus() {
		return aodStatus;
	}

	public void setAodStatus(Integer aodStatus) {
		// Any Integer, including null, is accepted.
		this.aodStatus = aodStatus;
	}

	/**
	 * 最后修改人
	 */
	public String getAodLastModifyUser() {
		return aodLastModifyUser;
	}

	public void setAodLastModifyUser(String aodLastModifyUser) {
		this.aodLastModifyUser = aodLastModifyUser;
	}

	/**
	 * 最后修改时间
	 */
	public Date getAodLastModifyTime() {
		return aodLastModifyTime;
	}

	public void setAodLastModifyTime(Date aodLastModifyTime) {
		this.aodLastModifyTime = aodLastModifyTime;
	}

	/**
	 * 备注
	 */
	public String getAodMemo() {
		return aodMemo;
	}

	public void setAodMemo(String aodMemo) {
		// Stores the memo as given, with no length check here.
		this.aodMemo = aodMemo;
	}

}
