package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * <code>EmpAttatchmentDao</code>
 */
public interface EmpAttatchmentDao extends IHibernateUtil {

}
