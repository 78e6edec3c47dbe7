package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * <code>IEmpEvalDao</code>
 */
public interface IEmpEvalDao extends IHibernateUtil {

}
