package com.hr.examin.dao.interfaces;

import com.hr.hibernate.IHibernateUtil;

/**
 * Attendmonthly Data Access Object Interface
 */
public interface IAttendmonthlyDAO extends IHibernateUtil {
}
