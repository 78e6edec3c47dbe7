/*
 * Holds a role's name, sort order and grant string. The grant string is parsed elsewhere into sets
 * of authorities, so its format is what permission checks depend on.
 */
package com.hr.security.domain.base;

import com.hr.base.BaseDomain;

import java.io.Serializable;

/**
 * Base class for the Role domain object.
 */
public abstract class BaseRole extends BaseDomain implements Serializable {

	public static String REF = "Role";
	public static String PROP_ID = "id";
	public static String PROP_ROLE_NAME = "roleName";
	public static String PROP_ROLE_SORT_ID = "roleSortId";
	public static String PROP_ROLE_AUTHORITY = "roleAuthority";

	// constructors
	public BaseRole() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseRole(Integer id) {
		this.setId(id);
		initialize();
	}

	protected void initialize() {
	}

	private Integer id;
	private String roleName;
	private Integer roleSortId;
	/**
	 * 角色的权限，以 ";" 分隔，每项为 "权限编号" 或 "权限编号,条件编号"，如 "101,4;111,2;961"。
	 * 条件编号：1 本人(OWN)，2 下属(SUB)，3 全部(ALL)，4 人事(HR)。
	 */
	private String roleAuthority;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public Integer getRoleSortId() {
		return roleSortId;
	}

	public void setRoleSortId(Integer roleSortId) {
		this.roleSortId = roleSortId;
	}

	/**
	 * Returns the raw text. The parsers skip blank items and trim spaces, so "101,4; 961" and
	 * "101,4;961" grant the same authorities.
	 */
	public String getRoleAuthority() {
		return roleAuthority;
	}

	public void setRoleAuthority(String roleAuthority) {
		this.roleAuthority = roleAuthority;
	}
}
