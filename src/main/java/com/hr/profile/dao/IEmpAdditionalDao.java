package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * <code>IEmpAdditionalDao</code>
 */
public interface IEmpAdditionalDao extends IHibernateUtil {

}
