package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * <code> IEmpRelationsDao </code>
 */
public interface IEmpRelationsDao extends IHibernateUtil {

}
