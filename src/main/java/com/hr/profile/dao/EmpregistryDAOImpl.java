package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

/**
 * <code>EmpregistryDAOImpl</code> 人员资格/注册
 */
public class EmpregistryDAOImpl extends HibernateUtil implements IEmpregistryDAO{

}
