/*
 * Records an employee's job-history entries through one injected DAO. Entries are listed for one
 * employee, newest start date first, optionally paged, or looked up by entry id. Caller-built
 * criteria run through the same paging rule, in which a null pager returns every match.
 */
package com.hr.profile.bo;

import com.hr.profile.dao.IEmpJobHisDao;
import com.hr.profile.domain.Emphistoryjob;
import com.hr.profile.domain.Employee;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.FetchMode;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class EmpJobHisBoImpl implements IEmpJobHisBo {
	private IEmpJobHisDao empJobHisDao;

	public String insert(Emphistoryjob emphis) {
		empJobHisDao.saveObject(emphis);
		return emphis.getEhjId();
	}

	/**
	 * Left-joins the employee under alias "employee", matches its id, and sorts by start date
	 * descending before applying the optional pager.
	 */
	public List<Emphistoryjob> search(String employeeId, Pager page) {
		DetachedCriteria detachedCriteria = DetachedCriteria
				.forClass(Emphistoryjob.class);
		detachedCriteria.createAlias(Emphistoryjob.PROP_EMPLOYEE, "employee",
				DetachedCriteria.LEFT_JOIN);
		detachedCriteria.add(Restrictions.eq(Emphistoryjob.PROP_EMPLOYEE
				+ "." + Employee.PROP_ID, employeeId));
		detachedCriteria.addOrder(Order.desc(Emphistoryjob.PROP_EHJ_DATE_START));
		if (page == null) {
			return empJobHisDao.findByCriteria(detachedCriteria);
		} else {
			// splitPage receives the criteria before the size and current page are read for the
			// DAO call.
			page.splitPage(detachedCriteria);
			return empJobHisDao.findByCriteria(detachedCriteria, page
					.getPageSize(), page.getCurrentPage());
		}
	}

	/**
	 * Deletes the given entity object itself rather than looking it up by id.
	 */
	public void delete(Emphistoryjob ehj) {
		empJobHisDao.deleteObject(ehj);
	}

	public void update(Emphistoryjob emphis) {
		empJobHisDao.saveOrupdate(emphis);
	}

	public IEmpJobHisDao getEmpJobHisDao() {
		return empJobHisDao;
	}

	public void setEmpJobHisDao(IEmpJobHisDao empJobHisDao) {
		this.empJobHisDao = empJobHisDao;
	}

	public Emphistoryjob load(String ehjId, String ...fetches) {
		return empJobHisDao.loadObject(Emphistoryjob.class, ehjId,fetches);
	}

	/**
	 * empHis must not be null, since its ehjId is read directly. It returns the entries whose
	 * ehjId matches, ordered by start date descending.
	 */
	public List<Emphistoryjob> search(Emphistoryjob empHis) {
		DetachedCriteria detachedCriteria = DetachedCriteria
				.forClass(Emphistoryjob.class);
		detachedCriteria.setFetchMode(Emphistoryjob.PROP_EMPLOYEE, FetchMode.DEFAULT);
		detachedCriteria.add(Restrictions.eq(Emphistoryjob.PROP_EHJ_ID, empHis.getEhjId()));
		detachedCriteria.addOrder(Order.desc(Emphistoryjob.PROP_EHJ_DATE_START));
		List<Emphistoryjob> emphisObj=(List<Emphistoryjob>) empJobHisDao.findByCriteria(detachedCriteria);
		return emphisObj;
	}

	/**
	 * Without a pager it returns all matches. With one, it calls splitPage first, then passes the
	 * page size and current page to the DAO.
	 */
	public List<Emphistoryjob> findByCriteria(DetachedCriteria dc, Pager page) {
		if (page == null) {
			return empJobHisDao.findByCriteria(dc);
		} else {
			page.splitPage(dc);
			return empJobHisDao.findByCriteria(dc, page
					.getPageSize(), page.getCurrentPage());
		}
	}
}
