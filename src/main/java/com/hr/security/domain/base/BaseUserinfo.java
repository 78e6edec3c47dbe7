/*
 * Holds one sign-in account: username, password hash, status, last login time, and links to its
 * employee and role. Login finds the account by username, and permission checks read its role. The
 * HR lookup filters accounts by role and status.
 */
package com.hr.security.domain.base;

import com.hr.base.BaseDomain;
import com.hr.profile.domain.Employee;
import com.hr.security.domain.Role;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class for the Userinfo domain object: one sign-in account per employee, keyed by the
 * employee's id.
 */
public abstract class BaseUserinfo extends BaseDomain implements Serializable {

	public static String REF = "Userinfo";
	/**
	 * These are property names for criteria; PROP_UI_ROLE plus ".id" gives "uiRole.id", the path
	 * used to filter users by role id.
	 */
	public static String PROP_ID = "id";
	public static String PROP_EMPLOYEE = "employee";
	public static String PROP_UI_USERNAME = "uiUsername";
	public static String PROP_UI_PASSWORD = "uiPassword";
	public static String PROP_UI_ROLE = "uiRole";
	public static String PROP_UI_STATUS = "uiStatus";
	public static String PROP_UI_LAST_LOGIN_TIME = "uiLastLoginTime";

	// constructors
	public BaseUserinfo() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseUserinfo(String id) {
		this.setId(id);
		initialize();
	}

	protected void initialize() {
	}

	// primary key: the employee's id
	private String id;

	// fields
	private String uiUsername;
	/** 密码的 SHA-256 摘要（十六进制） */
	private String uiPassword;
	/** 1 可用，0 停用 */
	private Integer uiStatus;
	/**
	 * Set to the current time on each successful login check.
	 */
	private Date uiLastLoginTime;

	// many to one
	private Employee employee;
	/**
	 * The role's grant string decides this user's authorities; a user with no role has none.
	 */
	private Role uiRole;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Employee getEmployee() {
		return employee;
	}

	public void setEmployee(Employee employee) {
		this.employee = employee;
	}

	public String getUiUsername() {
		return uiUsername;
	}

	public void setUiUsername(String uiUsername) {
		this.uiUsername = uiUsername;
	}

	public String getUiPassword() {
		return uiPassword;
	}

	public void setUiPassword(String uiPassword) {
		this.uiPassword = uiPassword;
	}

	public Role getUiRole() {
		return uiRole;
	}

	public void setUiRole(Role uiRole) {
		this.uiRole = uiRole;
	}

	/**
	 * Login and the HR user lookup both require exactly 1; at login a null status counts as
	 * disabled.
	 */
	public Integer getUiStatus() {
		return uiStatus;
	}

	public void setUiStatus(Integer uiStatus) {
		this.uiStatus = uiStatus;
	}

	public Date getUiLastLoginTime() {
		return uiLastLoginTime;
	}

	public void setUiLastLoginTime(Date uiLastLoginTime) {
		this.uiLastLoginTime = uiLastLoginTime;
	}
}
