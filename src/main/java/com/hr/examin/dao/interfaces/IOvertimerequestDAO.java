package com.hr.examin.dao.interfaces;

import com.hr.hibernate.IHibernateUtil;

/**
 * Overtimerequest Data Access Object Interface
 */
public interface IOvertimerequestDAO extends IHibernateUtil {
}
