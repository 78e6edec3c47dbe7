package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * <code>IEmpAddConfDAO</code>
 */
public interface IEmpAddConfDAO extends IHibernateUtil {

}
