package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

/**
 * <code>EmphistpositionDaoImpl</code>
 */
public class EmphistpositionDaoImpl extends HibernateUtil implements
		IEmphistpositionDao {

}
