/*
 * Declares no methods of its own; every operation comes from IHibernateUtil.
 */
package com.hr.configuration.dao;

import com.hr.hibernate.IHibernateUtil;

public interface IJobTitleDao extends IHibernateUtil {

}
