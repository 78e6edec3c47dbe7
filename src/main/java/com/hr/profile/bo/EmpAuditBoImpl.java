/*
 * Lists employees for auditing, optionally paged, and sets one status on a batch of employees by
 * id with a single HQL update through the injected employee DAO.
 */
package com.hr.profile.bo;

import com.hr.profile.dao.IEmployeeDAO;
import com.hr.profile.domain.Employee;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

public class EmpAuditBoImpl implements IEmpAuditBo {
	private IEmployeeDAO employeeDAO;
	
	public List<Employee> getEmpUnauditList(DetachedCriteria dc, Pager page) {
		if (page == null) 
			return employeeDAO.findByCriteria(dc);
		else {
			page.splitPage(dc);
			return employeeDAO.findByCriteria(dc, page.getPageSize(), page.getCurrentPage());
		}
	}

	/**
	 * Builds a quoted, comma-separated id list with each single quote doubled. For example, ids
	 * {"E1","O'K"} with status 2 give: update Employee set empStatus=2 where id in ('E1','O''K').
	 * The comma is skipped after the last element. A null element is written as 'null'.
	 */
	public void batchAuditEmp(String[] empNos, int status) {
		StringBuffer sb = new StringBuffer(100);
		for (int i = 0; i < empNos.length; i++) {
			sb.append("'");
			sb.append(String.valueOf(empNos[i]).replace("'", "''"));
			sb.append("'");
			if (i < empNos.length - 1) 
				sb.append(",");
		}
		employeeDAO.updateHqlQuery("update Employee set empStatus=" + status + " where id in (" + sb.toString() + ")");
	}
	
	public IEmployeeDAO getEmployeeDAO() {
		return employeeDAO;
	}

	public void setEmployeeDAO(IEmployeeDAO employeeDAO) {
		this.employeeDAO = employeeDAO;
	}
	
}
