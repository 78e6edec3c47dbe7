/*
 * Lists every salary account set through the injected account DAO, sorted ascending by name; the
 * DAO must be set before the call.
 */
package com.hr.compensation.bo;

import com.hr.compensation.dao.IEmpsalaryacctDAO;
import com.hr.compensation.domain.Empsalaryacct;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

public class EmpSalaryAcctBoImpl implements IEmpSalaryAcctBo {

	private IEmpsalaryacctDAO empsalaryacctDAO;

	@SuppressWarnings("unchecked")
	public List<Empsalaryacct> findAllEmpsalaryacct() {
		DetachedCriteria dc = DetachedCriteria.forClass(Empsalaryacct.class);
		// Name is the only sort key, so accounts that share a name come back in whatever order the
		// database gives.
		dc.addOrder(Order.asc(Empsalaryacct.PROP_ESAC_NAME));
		return empsalaryacctDAO.findByCriteria(dc);
	}

	public IEmpsalaryacctDAO getEmpsalaryacctDAO() {
		return empsalaryacctDAO;
	}

	public void setEmpsalaryacctDAO(IEmpsalaryacctDAO empsalaryacctDAO) {
		this.empsalaryacctDAO = empsalaryacctDAO;
	}
}
