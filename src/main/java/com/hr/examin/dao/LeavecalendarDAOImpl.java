/*
 * DAO for leave calendar entries: it inherits generic Hibernate access and adds one typed update
 * that calls the inherited updateObject.
 */
package com.hr.examin.dao;

import com.hr.examin.dao.interfaces.ILeavecalendarDAO;
import com.hr.examin.domain.Leavecalendar;
import com.hr.hibernate.HibernateUtil;

/**
 * @see com.hr.examin.domain.Leavecalendar
 */
public class LeavecalendarDAOImpl extends HibernateUtil implements ILeavecalendarDAO {

	public void updateLeavecalendar(Leavecalendar lc) {
		updateObject(lc);
	}
}
