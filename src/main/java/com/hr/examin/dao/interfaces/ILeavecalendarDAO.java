package com.hr.examin.dao.interfaces;

import com.hr.examin.domain.Leavecalendar;
import com.hr.hibernate.IHibernateUtil;

/**
 * Adds one update operation for Leavecalendar on top of the IHibernateUtil contract.
 */
public interface ILeavecalendarDAO extends IHibernateUtil {
	
	/**
	 * update Leavecalendar.
	 * 
	 * @param lc The Leavecalendar to be updated.
	 */
	public void updateLeavecalendar(Leavecalendar lc);
	
}
