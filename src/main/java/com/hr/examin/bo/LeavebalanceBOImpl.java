/*
 * Reads and saves leave balance rows through an injected DAO. getLeaveBalance builds a Hibernate
 * criteria that joins each balance's employee and keeps rows matching the given employee distinct
 * numbers, leave types and year.
 */
package com.hr.examin.bo;

import com.hr.examin.bo.interfaces.ILeavebalanceBO;
import com.hr.examin.dao.interfaces.ILeavebalanceDAO;
import com.hr.examin.domain.Leavebalance;
import com.hr.profile.domain.Employee;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.FetchMode;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * 假期余额
 */
public class LeavebalanceBOImpl implements ILeavebalanceBO {

	private ILeavebalanceDAO leavebalanceDAO;

	@SuppressWarnings("unchecked")
	public List<Leavebalance> getLeaveBalance(List<String> empDistinctNos, List<Integer> leaveTypes, String lbYear) {
		// If either list is null or empty, no query runs and a new empty list is returned.
		if (empDistinctNos == null || empDistinctNos.isEmpty() || leaveTypes == null || leaveTypes.isEmpty()) {
			return new ArrayList<Leavebalance>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Leavebalance.class);
		// The alias lets the filter below use the employee's distinct number; the employee is
		// loaded in the same query.
		dc.createAlias("lbEmpNo", "emp");
		dc.setFetchMode("lbEmpNo", FetchMode.JOIN);
		dc.add(Restrictions.in("emp." + Employee.PROP_EMP_DISTINCT_NO, empDistinctNos));
		dc.add(Restrictions.in("lbLeaveType", leaveTypes));
		dc.add(Restrictions.eq("lbYear", lbYear));
		return leavebalanceDAO.findByCriteria(dc);
	}

	public void saveOrUpdateLeaveBalance(List<Leavebalance> lbList) {
		// A null list is ignored.
		if (lbList == null) {
			return;
		}
		leavebalanceDAO.saveOrupdate(lbList);
	}

	public ILeavebalanceDAO getLeavebalanceDAO() {
		return leavebalanceDAO;
	}

	public void setLeavebalanceDAO(ILeavebalanceDAO leavebalanceDAO) {
		this.leavebalanceDAO = leavebalanceDAO;
	}
}
