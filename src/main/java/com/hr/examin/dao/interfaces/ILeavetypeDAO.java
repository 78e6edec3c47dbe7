package com.hr.examin.dao.interfaces;

import com.hr.hibernate.IHibernateUtil;

/**
 * Leavetype Data Access Object Interface
 */
public interface ILeavetypeDAO extends IHibernateUtil {
}
