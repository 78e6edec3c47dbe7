package com.hr.examin.dao.interfaces;

import com.hr.hibernate.IHibernateUtil;

/**
 * Empshift Data Access Object Interface
 */
public interface IEmpshiftDAO extends IHibernateUtil {
}
