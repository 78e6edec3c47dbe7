/*
 * Declares no methods of its own; everything is inherited from IHibernateUtil.
 */
package com.hr.training.dao;

import com.hr.hibernate.IHibernateUtil;

public interface ITrInstructorDAO extends IHibernateUtil {
}
