package com.hr.examin.dao.interfaces;

import com.hr.hibernate.IHibernateUtil;

/**
 * Overtimetxused Data Access Object Interface
 */
public interface IOvertimetxusedDAO extends IHibernateUtil {
}
