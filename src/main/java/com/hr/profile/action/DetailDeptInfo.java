/*
 * Loads one department by the request's id for display, along with the record returned by
 * getCorporationInfo(0). When that department's category is 2, it also loads the department's
 * active employees. The results are held in fields that the view reads through the getters. A
 * blank id or an unknown department adds an error message and returns "input" instead of
 * "success".
 */
package com.hr.profile.action;

import com.hr.base.BaseAction;
import com.hr.configuration.bo.IDepartmentBO;
import com.hr.configuration.domain.Department;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class DetailDeptInfo extends BaseAction {
	private static final long serialVersionUID = 1L;
	private String deptId;
	Department dept;
	Department corporation;
	/**
	 * Starts as an empty list, so the view gets an empty list rather than null when no employees
	 * are loaded.
	 */
	List<Employee> empList = new ArrayList<Employee>();

	IDepartmentBO departmentBO = (IDepartmentBO) getBean("departmentBO");
	IEmployeeBo employeeBo = (IEmployeeBo) getBean("empBo");

	public String execute() throws Exception {
		if (StringUtils.isEmpty(deptId)) {
			addErrorInfo("参数错误！");
			return "input";
		}
		dept = departmentBO.getDeptById(deptId);
		// Loaded before the null check, so it is set even on the error path.
		corporation = departmentBO.getCorporationInfo(0);
		if (dept == null) {
			addErrorInfo("操作错误！");
			return "input";
		}
		// Only category 2 fills empList; any other category leaves it empty.
		if (dept.getDepartmentCate().intValue() == 2) {
			// Shadows the field and uses the id from the loaded record rather than the raw request
			// parameter.
			String deptId = dept.getId();
			empList = employeeBo.getActiveEmpList(deptId);
		}
		return "success";
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public Department getDept() {
		return dept;
	}

	public void setDept(Department dept) {
		this.dept = dept;
	}

	public List<Employee> getEmpList() {
		return empList;
	}

	public void setEmpList(List<Employee> empList) {
		this.empList = empList;
	}

	public Department getCorporation() {
		return corporation;
	}

	public void setCorporation(Department corporation) {
		this.corporation = corporation;
	}

}
