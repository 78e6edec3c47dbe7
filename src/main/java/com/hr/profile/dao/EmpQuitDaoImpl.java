package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

/**
 * <code> EmpQuitDaoImpl </code>
 */
public class EmpQuitDaoImpl extends HibernateUtil implements IEmpQuitDao{

}
