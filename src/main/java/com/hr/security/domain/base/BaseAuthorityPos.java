package com.hr.security.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.Department;
import com.hr.profile.domain.Position;

import java.io.Serializable;

/**
 * Base class for the AuthorityPos domain object: a department that a position is in charge of for
 * one module.
 */
public abstract class BaseAuthorityPos extends BaseDomain implements Serializable {

	public static String REF = "AuthorityPos";
	public static String PROP_ID = "id";
	public static String PROP_AP_POS = "apPos";
	public static String PROP_AP_DEPT = "apDept";
	/**
	 * Criteria property names. They must match the fields below, or queries on them fail.
	 */
	public static String PROP_AP_TYPE = "apType";

	// constructors
	public BaseAuthorityPos() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseAuthorityPos(String id) {
		this.setId(id);
		initialize();
	}

	protected void initialize() {
	}

	/**
	 * Each row ties one position to one department for one module, so a position over several
	 * departments has several rows.
	 */
	private String id;
	/**
	 * 管辖的模块：1 员工档案，2 薪资，4 考勤，5 绩效，6 招聘，7 培训（与 BaseAction.addSubDC 的 type 相同）
	 */
	private Integer apType;

	// many to one
	private Position apPos;
	private Department apDept;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Position getApPos() {
		return apPos;
	}

	public void setApPos(Position apPos) {
		this.apPos = apPos;
	}

	public Department getApDept() {
		return apDept;
	}

	public void setApDept(Department apDept) {
		this.apDept = apDept;
	}

	public Integer getApType() {
		return apType;
	}

	public void setApType(Integer apType) {
		this.apType = apType;
	}
}
