package com.hr.information.bo;

import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Infoclass;
import com.hr.information.dao.IInformationDAO;
import com.hr.information.domain.Information;
import com.hr.profile.domain.Employee;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Information for the home page: the info classes (configuration Infoclass) and the published
 * information items of a class.
 */
public class InformationBoImpl implements IInformationBo {
	private IInformationDAO informationDAO;

	@SuppressWarnings("unchecked")
	public List<Infoclass> getInfoClassBySortId() {
		DetachedCriteria dc = DetachedCriteria.forClass(Infoclass.class);
		// Infoclass declares no PROP_ constants; "infoclassSortId" is its sort-id property.
		dc.addOrder(Order.asc("infoclassSortId"));
		return informationDAO.findByCriteria(dc);
	}

	/**
	 * Published items (status 1) of the class, newest first. With an empId only the items for
	 * every department (no infoDept) and those for the employee's own department are given.
	 */
	@SuppressWarnings("rawtypes")
	public List getListbyClass(String classId, String empId) {
		// A null classId gives an empty list and runs no query.
		if (classId == null) {
			return new ArrayList();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Information.class);
		dc.add(Restrictions.eq(Information.PROP_INFO_CLASS + ".id", classId));
		// Only status 1 (published) is listed.
		dc.add(Restrictions.eq(Information.PROP_INFO_STATUS, 1));
		if (empId != null) {
			// An unknown empId, or an employee without a department, sees only the items meant for
			// every department.
			Employee emp = informationDAO.loadObject(Employee.class, empId, null);
			Department dept = emp == null ? null : emp.getEmpDeptNo();
			if (dept == null) {
				dc.add(Restrictions.isNull(Information.PROP_INFO_DEPT));
			} else {
				dc.add(Restrictions.or(Restrictions.isNull(Information.PROP_INFO_DEPT),
						Restrictions.eq(Information.PROP_INFO_DEPT + ".id", dept.getId())));
			}
		}
		// Newest first.
		dc.addOrder(Order.desc(Information.PROP_INFO_DATE));
		return informationDAO.findByCriteria(dc);
	}

	public IInformationDAO getInformationDAO() {
		return informationDAO;
	}

	public void setInformationDAO(IInformationDAO informationDAO) {
		this.informationDAO = informationDAO;
	}
}
