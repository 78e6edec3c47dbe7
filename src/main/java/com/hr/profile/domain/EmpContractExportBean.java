package com.hr.profile.domain;

import java.util.List;

/**
 * One line of the contract export: an employee and all of that employee's contracts. Not mapped.
 */
public class EmpContractExportBean {

	private Employee employee;

	/**
	 * Stays null until the export sets it. This bean adds no checks on the list.
	 */
	private List<Empcontract> empContract;

	public Employee getEmployee() {
		return employee;
	}

	public void setEmployee(Employee employee) {
		this.employee = employee;
	}

	public List<Empcontract> getEmpContract() {
		return empContract;
	}

	public void setEmpContract(List<Empcontract> empContract) {
		this.empContract = empContract;
	}

}
