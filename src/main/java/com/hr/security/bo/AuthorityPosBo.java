package com.hr.security.bo;

import com.hr.configuration.domain.Department;

import java.util.List;

/**
 * 岗位的管辖部门。
 */
public interface AuthorityPosBo {

	/**
	 * 岗位 posIds 在 type 模块（null 为任一模块）管辖的部门，不重复。
	 */
	public List<Department> getDeptInCharge(Integer type, String[] posIds);
}
