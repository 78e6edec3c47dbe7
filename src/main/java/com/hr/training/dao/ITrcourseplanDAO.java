/*
 * Declares no members; every operation is inherited from IHibernateUtil.
 */
package com.hr.training.dao;

import com.hr.hibernate.IHibernateUtil;

public interface ITrcourseplanDAO extends IHibernateUtil {
	
}
