/*
 * Holds the link between one user on one attendance machine and an employee. It also keeps that
 * user's card number, permission level, machine password, fingerprint count and sync flag. Each
 * PROP_ constant gives the name of its field for use in criteria queries. Both constructors end by
 * calling the empty initialize hook, and every setter stores its value without any check.
 */
package com.hr.examin.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.AttdMachine;
import com.hr.profile.domain.Employee;

import java.io.Serializable;

/**
 * Base class of AttdSyncRecord (考勤机同步记录): one user of one attendance machine and the employee
 * it belongs to.
 */
public abstract class BaseAttdSyncRecord extends BaseDomain implements Serializable {

	/**
	 * Entity name; each PROP_ value below matches the name of the field it stands for, so renaming
	 * a field also means changing its constant.
	 */
	public static String REF = "AttdSyncRecord";
	public static String PROP_ID = "id";
	public static String PROP_ASR_ATTD_MACHINE = "asrAttdMachine";
	public static String PROP_ASR_EMP = "asrEmp";
	/**
	 * asrEmpMachineNo is an Integer property, so values compared against it in criteria have to be
	 * Integers rather than strings.
	 */
	public static String PROP_ASR_EMP_MACHINE_NO = "asrEmpMachineNo";
	public static String PROP_ASR_EMP_CARD_NO = "asrEmpCardNo";
	public static String PROP_ASR_AUTH_LEVEL = "asrAuthLevel";
	public static String PROP_ASR_PASSWORD = "asrPassword";
	public static String PROP_ASR_EMP_FINGER_NOS = "asrEmpFingerNos";
	public static String PROP_ASR_SYNC = "asrSync";

	// constructors
	public BaseAttdSyncRecord() {
		// With the default empty hook, every field starts as null.
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseAttdSyncRecord(String id) {
		// The key is set before initialize, so a hook that overrides it already sees the id.
		this.setId(id);
		initialize();
	}

	protected void initialize() {
	}

	// primary key
	private String id;

	// fields
	private AttdMachine asrAttdMachine;
	/**
	 * Can be null for a machine user with no employee, so code reading the employee has to allow
	 * for that.
	 */
	private Employee asrEmp;
	private Integer asrEmpMachineNo;
	private String asrEmpCardNo;
	private Integer asrAuthLevel;
	private String asrPassword;
	private Integer asrEmpFingerNos;
	private Integer asrSync;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 考勤机
	 */
	public AttdMachine getAsrAttdMachine() {
		return asrAttdMachine;
	}

	public void setAsrAttdMachine(AttdMachine asrAttdMachine) {
		this.asrAttdMachine = asrAttdMachine;
	}

	/**
	 * 员工；机器上的用户没有对应员工时为空
	 */
	public Employee getAsrEmp() {
		return asrEmp;
	}

	public void setAsrEmp(Employee asrEmp) {
		this.asrEmp = asrEmp;
	}

	/**
	 * 员工在考勤机上的用户号（员工的 empMachineNo）
	 */
	public Integer getAsrEmpMachineNo() {
		return asrEmpMachineNo;
	}

	public void setAsrEmpMachineNo(Integer asrEmpMachineNo) {
		this.asrEmpMachineNo = asrEmpMachineNo;
	}

	/**
	 * 卡号（员工的 empShiftNo）；为空或0时为空
	 */
	public String getAsrEmpCardNo() {
		return asrEmpCardNo;
	}

	public void setAsrEmpCardNo(String asrEmpCardNo) {
		// The setter does not turn an empty or "0" card number into null itself; whoever fills the
		// record has to apply that rule.
		this.asrEmpCardNo = asrEmpCardNo;
	}

	/**
	 * 用户权限：0 普通用户，3 管理员
	 */
	public Integer getAsrAuthLevel() {
		return asrAuthLevel;
	}

	public void setAsrAuthLevel(Integer asrAuthLevel) {
		this.asrAuthLevel = asrAuthLevel;
	}

	/**
	 * 考勤机密码
	 */
	public String getAsrPassword() {
		return asrPassword;
	}

	public void setAsrPassword(String asrPassword) {
		this.asrPassword = asrPassword;
	}

	/**
	 * 指纹数；没有指纹时为空
	 */
	public Integer getAsrEmpFingerNos() {
		return asrEmpFingerNos;
	}

	public void setAsrEmpFingerNos(Integer asrEmpFingerNos) {
		this.asrEmpFingerNos = asrEmpFingerNos;
	}

	/**
	 * 同步状态：1 已同步，0 未同步
	 */
	public Integer getAsrSync() {
		return asrSync;
	}

	public void setAsrSync(Integer asrSync) {
		// Any Integer, null included, is stored here; nothing limits the value to 0 or 1.
		this.asrSync = asrSync;
	}

}
