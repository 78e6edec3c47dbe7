/*
 * Reads training courses through the injected DAO as Hibernate criteria queries, each sorted by
 * course name: all courses, only the open ones, those of one type, or a single course by number.
 * The all-courses and open-courses lists join-fetch each course's type in the same select, and the
 * single load asks for the type as well. setTrcourseDAO must be called before any query runs.
 */
package com.hr.training.bo;

import com.hr.training.dao.ITrcourseDAO;
import com.hr.training.domain.Trcourse;
import com.hr.util.BaseCrit;

import java.util.List;

import org.hibernate.FetchMode;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class TrcourseBOImpl implements ITrcourseBO{
	/** trcStatus of a course that is open. */
	private static final Integer STATUS_OPEN = Integer.valueOf(1);

	private ITrcourseDAO trcourseDAO;

	@SuppressWarnings("unchecked")
	public List<Trcourse> getTrcouseByTrType(String trtNo) {
		DetachedCriteria dc = DetachedCriteria.forClass(Trcourse.class);
		// An empty type adds no condition.
		BaseCrit.addDC(dc, Trcourse.PROP_TRC_TYPE + ".trtNo", "eq", new String[]{trtNo});
		dc.addOrder(Order.asc(Trcourse.PROP_TRC_NAME));
		return trcourseDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Trcourse> loadAll() {
		DetachedCriteria dc = DetachedCriteria.forClass(Trcourse.class);
		dc.setFetchMode(Trcourse.PROP_TRC_TYPE, FetchMode.JOIN);
		dc.addOrder(Order.asc(Trcourse.PROP_TRC_NAME));
		return trcourseDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Trcourse> loadAllOpenCourse() {
		DetachedCriteria dc = DetachedCriteria.forClass(Trcourse.class);
		dc.setFetchMode(Trcourse.PROP_TRC_TYPE, FetchMode.JOIN);
		// Only status 1 (STATUS_OPEN) passes, so closed courses (0) and any other value are left
		// out.
		dc.add(Restrictions.eq(Trcourse.PROP_TRC_STATUS, STATUS_OPEN));
		dc.addOrder(Order.asc(Trcourse.PROP_TRC_NAME));
		return trcourseDAO.findByCriteria(dc);
	}

	public Trcourse loadTrc(String trcNo) {
		// The type is named as the association to load with the course, the same way the plan
		// service passes its FETCH list.
		return trcourseDAO.loadObject(Trcourse.class, trcNo, new String[]{Trcourse.PROP_TRC_TYPE});
	}

	public ITrcourseDAO getTrcourseDAO() {
		return trcourseDAO;
	}

	public void setTrcourseDAO(ITrcourseDAO trcourseDAO) {
		this.trcourseDAO = trcourseDAO;
	}
}
