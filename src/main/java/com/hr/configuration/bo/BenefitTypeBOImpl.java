/*
 * Reads, saves and deletes BenefitType rows through the injected DAO. getRelateEmpCount counts the
 * employees that point at a given type, which callers can check before calling delBenefitType.
 */
package com.hr.configuration.bo;

import com.hr.configuration.dao.IBenefitTypeDAO;
import com.hr.configuration.domain.BenefitType;
import com.hr.profile.domain.Employee;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class BenefitTypeBOImpl implements IBenefitTypeBO {

	private IBenefitTypeDAO benefitTypeDAO;

	@SuppressWarnings("unchecked")
	public List<BenefitType> findAll() {
		DetachedCriteria dc = DetachedCriteria.forClass(BenefitType.class);
		// Sorted by the type's sort id, so lists follow the configured order.
		dc.addOrder(Order.asc(BenefitType.PROP_BENEFITTYPE_SORT_ID));
		return benefitTypeDAO.findByCriteria(dc);
	}

	public void addOrUpdBenefitType(BenefitType benefitType) {
		benefitTypeDAO.saveOrupdate(benefitType);
	}

	public void delBenefitType(String id) {
		benefitTypeDAO.deleteObject(BenefitType.class, id);
	}

	/**
	 * The query is on Employee, not BenefitType. It counts employees whose benefit type has this
	 * id, and gives 0 when none do.
	 */
	public int getRelateEmpCount(String id) {
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		dc.add(Restrictions.eq(Employee.PROP_EMP_BENEFIT_TYPE + ".id", id));
		return benefitTypeDAO.findRowCountByCriteria(dc);
	}

	public IBenefitTypeDAO getBenefitTypeDAO() {
		return benefitTypeDAO;
	}

	public void setBenefitTypeDAO(IBenefitTypeDAO benefitTypeDAO) {
		this.benefitTypeDAO = benefitTypeDAO;
	}
}
