package com.hr.examin.bo.interfaces;

import com.hr.configuration.domain.Department;
import com.hr.util.Pager;

import java.util.List;

/**
 * 考勤按部门查看时用的部门列表。
 */
public interface IAttendanceBo {

	/**
	 * 启用的部门：给出 department 时只取该部门，否则取根部门及其直接下级；分页。
	 */
	public List<Department> findAllEnabledDepartment(Department department, Pager page);
}
