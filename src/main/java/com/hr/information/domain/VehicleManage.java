/*
 * VehicleManage adds two department Strings to the BaseVehicleManage state, a name and a number.
 * They are kept on the object alongside the base fields and are read and written only through
 * their plain accessors.
 */
package com.hr.information.domain;

import com.hr.information.domain.base.BaseVehicleManage;

//车辆管理
public class VehicleManage extends BaseVehicleManage {
	private static final long serialVersionUID = 1L;
	
	private String departmentName;//部门名称
	private String deptNo;//部门编号
	
	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getDeptNo() {
		return deptNo;
	}

	public void setDeptNo(String deptNo) {
		this.deptNo = deptNo;
	}
}
