/*
 * Base of the AttdMachine entity: it holds the attendance machine's id and its connection and
 * display fields, and bases equality and hashing on the id alone. Constructors assign fields
 * through the setters and then call the initialize hook. setMacId resets the cached hash, so the
 * next hashCode call recomputes it.
 */
package com.hr.configuration.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.AttdMachine;

import java.io.Serializable;

/**
 * Base class of AttdMachine (考勤机).
 */
public abstract class BaseAttdMachine extends BaseDomain implements Serializable {

	/**
	 * These string names are for building queries against this entity and must match the mapped
	 * property names.
	 */
	public static String REF = "AttdMachine";
	public static String PROP_MAC_CLASS = "macClass";

	// constructors
	public BaseAttdMachine() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseAttdMachine(String macId) {
		this.setMacId(macId);
		initialize();
	}

	/**
	 * Constructor for required fields
	 */
	public BaseAttdMachine(String macId, String macNo, String macIP, String macPort, Integer macPassword, Integer macHasFinger, Integer macStatus, String macDesc, Integer macSortId, String macClass) {
		// macInter and macInterFlag are not among the required fields and stay null after this
		// constructor.
		this.setMacId(macId);
		this.setMacNo(macNo);
		this.setMacIP(macIP);
		this.setMacPort(macPort);
		this.setMacPassword(macPassword);
		this.setMacHasFinger(macHasFinger);
		this.setMacStatus(macStatus);
		this.setMacDesc(macDesc);
		this.setMacSortId(macSortId);
		this.setMacClass(macClass);
		initialize();
	}

	/**
	 * This runs last in every constructor. A subclass override runs before the subclass's own
	 * field initializers, so it must not rely on them.
	 */
	protected void initialize() {
	}

	/** Cached hash; Integer.MIN_VALUE until it is computed from the id. */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String macId;

	// fields
	private String macNo;
	private String macIP;
	private String macPort;
	private Integer macPassword;
	private Integer macInter;
	private String macInterFlag;
	private Integer macHasFinger;
	private Integer macStatus;
	private String macDesc;
	private Integer macSortId;
	private String macClass;

	/**
	 * Return the unique identifier of this class
	 */
	public String getMacId() {
		return macId;
	}

	/**
	 * Set the unique identifier of this class
	 */
	public void setMacId(String macId) {
		this.macId = macId;
		// Resetting to the sentinel makes hashCode derive a fresh value from the new id.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 考勤机编号
	 */
	public String getMacNo() {
		return macNo;
	}

	public void setMacNo(String macNo) {
		this.macNo = macNo;
	}

	/**
	 * IP 地址
	 */
	public String getMacIP() {
		return macIP;
	}

	public void setMacIP(String macIP) {
		this.macIP = macIP;
	}

	/**
	 * 端口
	 */
	public String getMacPort() {
		return macPort;
	}

	public void setMacPort(String macPort) {
		this.macPort = macPort;
	}

	/**
	 * 通讯密码
	 */
	public Integer getMacPassword() {
		return macPassword;
	}

	public void setMacPassword(Integer macPassword) {
		this.macPassword = macPassword;
	}

	/**
	 * 通讯参数，测试连接时与 IP、端口一起交给设备库
	 */
	public Integer getMacInter() {
		return macInter;
	}

	public void setMacInter(Integer macInter) {
		this.macInter = macInter;
	}

	/**
	 * 通讯参数标志，测试连接时与 IP、端口一起交给设备库
	 */
	public String getMacInterFlag() {
		return macInterFlag;
	}

	public void setMacInterFlag(String macInterFlag) {
		this.macInterFlag = macInterFlag;
	}

	/**
	 * 是否指纹机: 0 否（刷卡，须员工卡号）
	 */
	public Integer getMacHasFinger() {
		return macHasFinger;
	}

	public void setMacHasFinger(Integer macHasFinger) {
		this.macHasFinger = macHasFinger;
	}

	/**
	 * 状态
	 */
	public Integer getMacStatus() {
		return macStatus;
	}

	public void setMacStatus(Integer macStatus) {
		this.macStatus = macStatus;
	}

	/**
	 * 描述
	 */
	public String getMacDesc() {
		return macDesc;
	}

	public void setMacDesc(String macDesc) {
		this.macDesc = macDesc;
	}

	/**
	 * 排序号
	 */
	public Integer getMacSortId() {
		return macSortId;
	}

	public void setMacSortId(Integer macSortId) {
		this.macSortId = macSortId;
	}

	/**
	 * 考勤机型号（参数组 macClass 中的代码）
	 */
	public String getMacClass() {
		return macClass;
	}

	public void setMacClass(String macClass) {
		this.macClass = macClass;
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
		// The check is against AttdMachine, so a Hibernate proxy, being a subclass of it, also
		// matches.
		if (!(obj instanceof AttdMachine))
			return false;
		else {
			AttdMachine other = (AttdMachine) obj;
			// Two machines without ids are never equal unless they are the same instance, even
			// when every other field matches.
			if (null == this.getMacId() || null == other.getMacId())
				return false;
			else
				return (this.getMacId().equals(other.getMacId()));
		}
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id, the superclass's hash is returned and not cached. Set the id before
			// storing the object in a hash-based collection, because its hash changes once the id
			// is set.
			if (null == this.getMacId())
				return super.hashCode();
			else {
				// Example: id M1 has hashCode 2436, which gives the string
				// com.hr.configuration.domain.AttdMachine:2436; that string's own hash is what
				// gets cached.
				String hashStr = AttdMachine.class.getName() + ":" + this.getMacId().hashCode();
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
