package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * <code>IEmpContractDao</code>
 */
public interface IEmpContractDao extends IHibernateUtil {

}
