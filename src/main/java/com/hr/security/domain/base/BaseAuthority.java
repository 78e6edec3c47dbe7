package com.hr.security.domain.base;

import com.hr.base.BaseDomain;

import java.io.Serializable;

/**
 * Base class for the Authority domain object: one guarded function of the system (its number, as
 * in hasAuths("101,3")) and the actions it guards.
 */
public abstract class BaseAuthority extends BaseDomain implements Serializable {

	public static String REF = "Authority";
	/**
	 * Property names used in criteria queries. Each must match its field name below.
	 */
	public static String PROP_ID = "id";
	public static String PROP_AUTH_NAME = "authName";
	public static String PROP_AUTH_ACTION = "authAction";

	// constructors
	public BaseAuthority() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseAuthority(Integer id) {
		this.setId(id);
		initialize();
	}

	/**
	 * Hook for subclasses. The keyed constructor calls it after setting the id.
	 */
	protected void initialize() {
	}

	/** 权限编号，如 101 */
	private Integer id;
	private String authName;
	/**
	 * 此权限保护的 action（或 DWR 类）名，以 "," 分隔；某项写成 "名称!方法" 时只保护该方法。
	 */
	private String authAction;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAuthName() {
		return authName;
	}

	public void setAuthName(String authName) {
		this.authName = authName;
	}

	public String getAuthAction() {
		return authAction;
	}

	public void setAuthAction(String authAction) {
		this.authAction = authAction;
	}
}
