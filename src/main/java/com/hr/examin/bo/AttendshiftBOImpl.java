/*
 * Reads shifts and other entities through an injected DAO. It offers a generic list and a load by
 * class, each with optional eagerly joined properties. It also finds shifts by status, sorted by
 * name, and shifts matching one id.
 */
package com.hr.examin.bo;

import com.hr.examin.bo.interfaces.IAttendshiftBO;
import com.hr.examin.dao.interfaces.IAttendshiftDAO;
import com.hr.examin.domain.Attendshift;

import java.util.List;

import org.hibernate.FetchMode;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class AttendshiftBOImpl implements IAttendshiftBO {

	private IAttendshiftDAO attendshiftDAO;

	@SuppressWarnings("unchecked")
	public <T> List<T> getObjects(Class<T> clazz, String[] fetch) {
		DetachedCriteria dc = DetachedCriteria.forClass(clazz);
		if (fetch != null) {
			for (String prop : fetch) {
				dc.setFetchMode(prop, FetchMode.JOIN);
			}
		}
		return attendshiftDAO.findByCriteria(dc);
	}

	public <T> T loadObject(Class<T> clazz, Object id, String[] fetch) {
		return attendshiftDAO.loadObject(clazz, id, fetch);
	}

	@SuppressWarnings("unchecked")
	public List<Attendshift> searchASByStatus(int status) {
		DetachedCriteria dc = DetachedCriteria.forClass(Attendshift.class);
		dc.add(Restrictions.eq(Attendshift.PROP_ATTS_STATUS, Integer.valueOf(status)));
		dc.addOrder(Order.asc(Attendshift.PROP_ATTS_NAME));
		return attendshiftDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Attendshift> searchAttendShiftById(String id) {
		DetachedCriteria dc = DetachedCriteria.forClass(Attendshift.class);
		dc.add(Restrictions.eq(Attendshift.PROP_ID, id));
		return attendshiftDAO.findByCriteria(dc);
	}

	public IAttendshiftDAO getAttendshiftDAO() {
		return attendshiftDAO;
	}

	public void setAttendshiftDAO(IAttendshiftDAO attendshiftDAO) {
		this.attendshiftDAO = attendshiftDAO;
	}
}
