package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

/**
 * <code>EmpEvalDaoImpl</code>
 */
public class EmpEvalDaoImpl extends HibernateUtil implements IEmpEvalDao {

}
