/*
 * Returns every salary item definition through the injected data-definition DAO, sorted first by
 * item type and then by name within each type.
 */
package com.hr.compensation.bo;

import com.hr.compensation.dao.IEmpsalarydatadefDAO;
import com.hr.compensation.domain.Empsalarydatadef;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

public class EmpsalarydatadefBoImpl implements IEmpsalarydatadefBo {

	private IEmpsalarydatadefDAO empsalarydatadefDAO;

	@SuppressWarnings("unchecked")
	public List<Empsalarydatadef> searchAll() {
		DetachedCriteria dc = DetachedCriteria.forClass(Empsalarydatadef.class);
		dc.addOrder(Order.asc(Empsalarydatadef.PROP_ESDD_DATA_TYPE));
		// Name only breaks ties: every item of a lower type sorts before any item of a higher
		// type, whatever the names.
		dc.addOrder(Order.asc(Empsalarydatadef.PROP_ESDD_NAME));
		return empsalarydatadefDAO.findByCriteria(dc);
	}

	public IEmpsalarydatadefDAO getEmpsalarydatadefDAO() {
		return empsalarydatadefDAO;
	}

	public void setEmpsalarydatadefDAO(IEmpsalarydatadefDAO empsalarydatadefDAO) {
		this.empsalarydatadefDAO = empsalarydatadefDAO;
	}
}
