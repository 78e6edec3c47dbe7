package com.hr.examin.dao.interfaces;

import com.hr.hibernate.IHibernateUtil;

/**
 * Attendshift Data Access Object Interface
 */
public interface IAttendshiftDAO extends IHibernateUtil {
}
