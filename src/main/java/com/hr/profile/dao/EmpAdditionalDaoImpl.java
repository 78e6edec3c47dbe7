package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

/**
 * <code> EmpAdditionalDaoImpl </code>
 */
public class EmpAdditionalDaoImpl extends HibernateUtil implements
		IEmpAdditionalDao {

}
