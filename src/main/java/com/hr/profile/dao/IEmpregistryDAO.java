package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * <code>IEmpregistryDAO</code> 人员资格/注册
 */
public interface IEmpregistryDAO extends IHibernateUtil {

}
