package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * <code>IEmpTransferDao</code>
 */
public interface IEmpTransferDao extends IHibernateUtil {

}
