/*
 * Keeps an employee's family-relation records through one DAO. Lookups go by employee, sorted by
 * member name, or by record id, and a finder takes a criteria built by the caller and pages like
 * the other profile services.
 */
package com.hr.profile.bo;

import com.hr.profile.dao.IEmpRelationsDao;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Emprelations;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * 个人家庭关系
 */
public class EmpRelationsBoImpl implements IEmpRelationsBo {
	private IEmpRelationsDao empRelationsDao;

	public String insert(Emprelations relations) {
		empRelationsDao.saveObject(relations);
		// The id is read from the entity after saving and returned for later loads.
		return relations.getErelId();
	}

	/**
	 * 某员工的家庭成员，按姓名排列。
	 */
	@SuppressWarnings("unchecked")
	public List<Emprelations> search(String employeeId) {
		DetachedCriteria dc = DetachedCriteria.forClass(Emprelations.class);
		dc.add(Restrictions.eq(Emprelations.PROP_EREL_EMPLOYEE + "." + Employee.PROP_ID, employeeId));
		dc.addOrder(Order.asc(Emprelations.PROP_EREL_ERELNAME));
		return empRelationsDao.findByCriteria(dc);
	}

	public void delete(Emprelations eduhis) {
		// Unlike the education and training services, deletion takes the entity itself, not an id.
		empRelationsDao.deleteObject(eduhis);
	}

	public Emprelations load(String id, String... fetches) {
		return empRelationsDao.loadObject(Emprelations.class, id, fetches);
	}

	public void update(Emprelations relations) {
		empRelationsDao.saveOrupdate(relations);
	}

	/**
	 * 以样本记录的 id（erelId）查找，最多一条。
	 */
	@SuppressWarnings("unchecked")
	public List<Emprelations> search(Emprelations empEducation) {
		DetachedCriteria dc = DetachedCriteria.forClass(Emprelations.class);
		// Only the sample's erelId is used; its other fields are ignored.
		dc.add(Restrictions.eq("erelId", empEducation.getErelId()));
		return empRelationsDao.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Emprelations> findByCriteria(DetachedCriteria dc, Pager p) {
		// With a null pager, all matches are returned; otherwise the pager receives the criteria
		// before the DAO returns one page.
		if (p == null) {
			return empRelationsDao.findByCriteria(dc);
		}
		p.splitPage(dc);
		return empRelationsDao.findByCriteria(dc, p.getPageSize(), p.getCurrentPage());
	}

	/*******************getter and setter*****************/
	public IEmpRelationsDao getEmpRelationsDao() {
		return empRelationsDao;
	}

	public void setEmpRelationsDao(IEmpRelationsDao empRelationsDao) {
		this.empRelationsDao = empRelationsDao;
	}
}
