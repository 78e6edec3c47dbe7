package com.hr.examin.dao.interfaces;

import com.hr.hibernate.IHibernateUtil;

/**
 * Overtimetype Data Access Object Interface
 */
public interface IOvertimetypeDAO extends IHibernateUtil {
}
