package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

/**
 * <code>EmpIndustrialInjuryDaoImpl</code>
 */
public class EmpIndustrialInjuryDaoImpl extends HibernateUtil implements
		IEmpIndustrialInjuryDao {

}
