/*
 * Adds nothing of its own; all operations come from IHibernateUtil.
 */
package com.hr.training.dao;

import com.hr.hibernate.IHibernateUtil;

public interface ITremployeeplanDAO extends IHibernateUtil {
	
}
