package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * <code> IEmpQuitDao</code>
 */
public interface IEmpQuitDao extends IHibernateUtil {

}
