package com.hr.examin.dao.interfaces;

import com.hr.hibernate.IHibernateUtil;

/**
 * Leaverequest Data Access Object Interface
 */
public interface ILeaverequestDAO extends IHibernateUtil {
}
