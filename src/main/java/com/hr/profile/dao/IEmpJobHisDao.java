package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * <code>IEmpJobHisDao</code>
 */
public interface IEmpJobHisDao extends IHibernateUtil {

}
