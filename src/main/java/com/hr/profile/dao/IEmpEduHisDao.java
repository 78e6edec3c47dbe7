package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * <code>IEmpEduHisDao</code>
 */
public interface IEmpEduHisDao extends IHibernateUtil {

}
