package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

/**
 * <code>EmpAddConfDAOImpl</code>
 */
public class EmpAddConfDAOImpl extends HibernateUtil implements IEmpAddConfDAO {

}
