package com.hr.configuration.domain;

import com.hr.configuration.domain.base.BaseDepartment;

/**
 * <code>Department</code> 部门
 */
public class Department extends BaseDepartment {
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Department() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Department(String id) {
		super(id);
	}

	/**
	 * Constructor for required fields
	 */
	public Department(String id, String departmentName, Integer departmentStatus) {
		// Sets the id, name and status, which every saved department has.
		super(id, departmentName, departmentStatus);
	}

	/* [CONSTRUCTOR MARKER END] */

}
