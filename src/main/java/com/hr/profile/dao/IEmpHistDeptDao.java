package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * <code>IEmpHistDeptDao</code>
 */
public interface IEmpHistDeptDao extends IHibernateUtil {

}
