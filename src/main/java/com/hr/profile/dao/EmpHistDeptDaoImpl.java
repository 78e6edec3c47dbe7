package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

/**
 * <code>EmpHistDeptDaoImpl</code>
 */
public class EmpHistDeptDaoImpl extends HibernateUtil implements
		IEmpHistDeptDao {

}
