/*
 * Single-operation contract that saves an Employee with a validCodeId.
 */
package com.hr.profile.bo;

import com.hr.profile.domain.Employee;

public interface IEmpAdditionalBo {
	public void save(Employee emp, String validCodeId);
}
