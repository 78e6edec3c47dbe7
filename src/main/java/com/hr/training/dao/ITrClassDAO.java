/*
 * Declares no methods of its own; every operation comes from IHibernateUtil.
 */
package com.hr.training.dao;

import com.hr.hibernate.IHibernateUtil;

public interface ITrClassDAO extends IHibernateUtil {
	
}
