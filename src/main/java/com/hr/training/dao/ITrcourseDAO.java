/*
 * Adds no methods; its whole contract is inherited from IHibernateUtil.
 */
package com.hr.training.dao;

import com.hr.hibernate.IHibernateUtil;

public interface ITrcourseDAO extends IHibernateUtil {
	
}
