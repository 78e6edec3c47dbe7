/*
 * Fetches employee contracts through the contract DAO, either from a criteria built by the caller,
 * optionally paged, or for a given list of employees.
 */
package com.hr.profile.bo;

import com.hr.profile.dao.IEmpContractDao;
import com.hr.profile.domain.Empcontract;
import com.hr.profile.domain.Employee;
import com.hr.util.Pager;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.FetchMode;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class EmpContractBoImpl implements IEmpContractBo {
	private IEmpContractDao empContractDao;

	@SuppressWarnings("unchecked")
	public List<Empcontract> findContract(DetachedCriteria dc, Pager page) {
		// With no pager, every match is returned; otherwise the pager receives the criteria first,
		// and then the DAO fetches one page at its size and current page.
		if (page == null) {
			return empContractDao.findByCriteria(dc);
		}
		page.splitPage(dc);
		return empContractDao.findByCriteria(dc, page.getPageSize(), page.getCurrentPage());
	}

	@SuppressWarnings("unchecked")
	public List<Empcontract> getContractListByEmpList(List<Employee> empList) {
		// Null or empty input returns a new empty list without a query, so the IN clause never
		// gets zero values.
		if (empList == null || empList.isEmpty()) {
			return new ArrayList<Empcontract>();
		}
		List<String> empIds = new ArrayList<String>();
		for (Employee emp : empList) {
			empIds.add(emp.getId());
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Empcontract.class);
		// The contract type is join-fetched so it can be read from each result.
		dc.setFetchMode(Empcontract.PROP_CONTRACT_TYPE, FetchMode.JOIN);
		dc.add(Restrictions.in(Empcontract.PROP_EMPLOYEE + ".id", empIds));
		// Grouped by employee id, and within each employee the oldest start date comes first.
		dc.addOrder(Order.asc(Empcontract.PROP_EMPLOYEE + ".id"));
		dc.addOrder(Order.asc("ectStartDate"));
		return empContractDao.findByCriteria(dc);
	}

	/*******************getter and setter*****************/
	public IEmpContractDao getEmpContractDao() {
		return empContractDao;
	}

	public void setEmpContractDao(IEmpContractDao empContractDao) {
		this.empContractDao = empContractDao;
	}
}
