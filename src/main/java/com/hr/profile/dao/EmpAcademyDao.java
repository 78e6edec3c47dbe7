package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * <code>EmpAcademyDao</code>
 */
public interface EmpAcademyDao extends IHibernateUtil {

}
