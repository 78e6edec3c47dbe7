/*
 * Backs the employee audit screen. displayEmpAuditList builds a Hibernate DetachedCriteria from
 * the submitted emp filter and page, asks the empAuditBo bean for one page of matching employees,
 * and loads the department, employee-type and location lists used as drill-downs. modifyEmpStatus
 * applies the submitted status to every checked employee number, unless the caller's authority
 * condition is "SUB".
 */
package com.hr.profile.action;

import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Emptype;
import com.hr.configuration.domain.Location;
import com.hr.profile.bo.IEmpAuditBo;
import com.hr.profile.domain.Employee;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;
import com.opensymphony.xwork2.ActionContext;

import java.util.List;

import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmpAuditAction extends ProfileAction{
	
	private static final Logger log =LoggerFactory.getLogger(EmpAuditAction.class);
	
	/**
	 * Starts non-null, so addOrders and the paged query have a Pager even when none is submitted.
	 */
	private Pager page = new Pager();
	private List<Employee> empList;
	/**
	 * Its fields supply every filter value read in addCriteria.
	 */
	private Employee emp = new Employee();
	/**
	 * The single status applied to all selected employees in one batch.
	 */
	private int status;
	private List<Department> departs;
	private List<Location> locations;
	private List<Emptype> empTypes;
	
	
	public String displayEmpAuditList(){
		IEmpAuditBo empAuditBo=(IEmpAuditBo) this.getBean("empAuditBo");
		empList=empAuditBo.getEmpUnauditList(getDetachedCriteria(), page);
		departs=getDrillDown("Department");
		empTypes=getDrillDown("EmpType");
		locations=getDrillDown("Location");
		
		return "success";
	}
	
	public String modifyEmpStatus(){
		// A "SUB" authority only gets an error message; no audit runs, but the same result is
		// still returned.
		if ("SUB".equals(super.authorityCondition)) {
			addErrorInfo("您没有权限审核员工！");
		}else {
			IEmpAuditBo empAuditBo=(IEmpAuditBo) this.getBean("empAuditBo");
			// Read as a raw parameter array so several checked rows are audited in one call.
			String[] empNos=(String[]) ActionContext.getContext().getParameters().get("empNo");
			empAuditBo.batchAuditEmp(empNos,status);
			addSuccessInfo("审核成功。");
		}

		return "success";
	}
	
	private DetachedCriteria getDetachedCriteria(){
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class,"emp");
		//添加排序
		addOrders(dc, page, "empOrgDept."+Department.PROP_DEPARTMENT_SORT_ID+"-down",Employee.PROP_EMP_DISTINCT_NO+"-up");
		// 别名
		dc.createAlias(Employee.PROP_EMP_DEPT_NO, "empOrgDept",CriteriaSpecification.LEFT_JOIN);
		// Left joins keep employees that lack a department, position or type in the results.
		dc.createAlias(Employee.PROP_EMP_PB_NO, "empPbNo",CriteriaSpecification.LEFT_JOIN);
		dc.createAlias(Employee.PROP_EMP_TYPE, "empType",CriteriaSpecification.LEFT_JOIN);
		// This path uses the empPbNo alias, so it must be created after that alias.
		dc.createAlias("empPbNo.pbJobTitle","pbJobTitle",CriteriaSpecification.LEFT_JOIN);
		//添加条件
		addCriteria(dc);
		return dc;
	}
	private void addCriteria(DetachedCriteria dc){
		// Adds a "ge" condition with the value 2 on employee status, then the optional filters
		// taken from emp.
		BaseCrit.addDC(dc, Employee.PROP_EMP_STATUS, "ge", new Integer[]{Integer.valueOf(2)});
		BaseCrit.addEmpDC(dc,"",emp.getEmpNoName());
		BaseCrit.addDeptDC(dc, Employee.PROP_EMP_DEPT_NO, Employee.PROP_EMP_PB_NO, 1, emp.getEmpDeptNo());
		BaseCrit.addDC(dc, Employee.PROP_EMP_TYPE, Emptype.PROP_ID, emp.getEmpType());
		BaseCrit.addDC(dc, Employee.PROP_EMP_LOCATION_NO, Location.PROP_ID, emp.getEmpLocationNo());
	}
	
	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}
	public List<Employee> getEmpList() {
		return empList;
	}

	public void setEmpList(List<Employee> empList) {
		this.empList = empList;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<Department> getDeparts() {
		return departs;
	}

	public void setDeparts(List<Department> departs) {
		this.departs = departs;
	}

	public List<Location> getLocations() {
		return locations;
	}

	public void setLocations(List<Location> locations) {
		this.locations = locations;
	}

	public List<Emptype> getEmpTypes() {
		return empTypes;
	}

	public void setEmpTypes(List<Emptype> empTypes) {
		this.empTypes = empTypes;
	}
	public Employee getEmp() {
		return emp;
	}

	public void setEmp(Employee emp) {
		this.emp = emp;
	}
}
