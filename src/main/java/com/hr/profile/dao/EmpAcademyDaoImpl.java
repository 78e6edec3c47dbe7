package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

/**
 * <code>EmpAcademyDaoImpl</code>
 */
public class EmpAcademyDaoImpl extends HibernateUtil implements EmpAcademyDao {

}
