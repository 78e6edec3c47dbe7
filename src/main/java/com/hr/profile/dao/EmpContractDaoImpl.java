package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

/**
 * <code>EmpContractDaoImpl</code>
 */
public class EmpContractDaoImpl extends HibernateUtil implements
		IEmpContractDao {

}
