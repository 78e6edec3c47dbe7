package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * <code>IEmpIndustrialInjuryDao</code>
 */
public interface IEmpIndustrialInjuryDao extends IHibernateUtil {

}
