package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * <code>IEmphistpositionDao</code>
 */
public interface IEmphistpositionDao extends IHibernateUtil {

}
