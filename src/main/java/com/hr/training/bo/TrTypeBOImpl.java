package com.hr.training.bo;

import com.hr.training.dao.ITrTypeDAO;
import com.hr.training.domain.Trcourse;
import com.hr.training.domain.Trtype;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Business operations for training types. Deleting a type here does not check for courses still
 * using it; getRelateTrcCount gives that number.
 */
public class TrTypeBOImpl implements ITrTypeBO{
	private ITrTypeDAO trTypeDAO;

	public void save(Trtype trt) {
		// Same DAO call as an update, so saving an existing type updates it.
		trTypeDAO.saveOrupdate(trt);
	}

	public void delete(Trtype trt) {
		trTypeDAO.deleteObject(trt);
	}

	/**
	 * Counts the courses of the type. The id is compared with each course type's trtNo, so it must
	 * be the type's number.
	 */
	public int getRelateTrcCount(String trtId) {
		// Courses whose type is the given one.
		DetachedCriteria dc = DetachedCriteria.forClass(Trcourse.class);
		dc.add(Restrictions.eq(Trcourse.PROP_TRC_TYPE + "." + Trtype.PROP_TRT_NO, trtId));
		return trTypeDAO.findRowCountByCriteria(dc);
	}

	public void delete(String trtId) {
		trTypeDAO.deleteObject(Trtype.class, trtId);
	}

	public Trtype load(String trtId) {
		return trTypeDAO.loadObject(Trtype.class, trtId, null);
	}

	@SuppressWarnings("unchecked")
	public List<Trtype> loadAll() {
		DetachedCriteria dc = DetachedCriteria.forClass(Trtype.class);
		// Types come back in ascending sort-id order.
		dc.addOrder(Order.asc(Trtype.PROP_TRT_SORT_ID));
		return trTypeDAO.findByCriteria(dc);
	}

	public ITrTypeDAO getTrTypeDAO() {
		return trTypeDAO;
	}

	public void setTrTypeDAO(ITrTypeDAO trTypeDAO) {
		this.trTypeDAO = trTypeDAO;
	}
}
