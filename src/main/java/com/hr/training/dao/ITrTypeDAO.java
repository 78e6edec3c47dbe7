/*
 * Declares nothing itself; all operations come from the IHibernateUtil parent.
 */
package com.hr.training.dao;

import com.hr.hibernate.IHibernateUtil;

public interface ITrTypeDAO extends IHibernateUtil {
	
}
