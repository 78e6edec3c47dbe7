package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

/**
 * <code>EmpAttatchmentDaoImpl</code>
 */
public class EmpAttatchmentDaoImpl extends HibernateUtil implements
		EmpAttatchmentDao {

}
