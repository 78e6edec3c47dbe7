package com.hr.information.bo;

import com.hr.configuration.domain.Infoclass;
import com.hr.information.dao.IInformationDAO;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

/**
 * Information for the home page.
 * <p>
 * The first commit holds the info classes (configuration Infoclass) but no mapped class for the
 * information items themselves, so getListbyClass has nothing to read and returns an empty list.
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

	@SuppressWarnings("rawtypes")
	public List getListbyClass(String classId, String empId) {
		// No information entity is mapped yet: every class has an empty list.
		return new ArrayList();
	}

	public IInformationDAO getInformationDAO() {
		return informationDAO;
	}

	public void setInformationDAO(IInformationDAO informationDAO) {
		this.informationDAO = informationDAO;
	}
}
