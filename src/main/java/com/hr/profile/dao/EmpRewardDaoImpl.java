package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

/**
 * <code> EmpRewardDaoImpl </code>
 */
public class EmpRewardDaoImpl extends HibernateUtil implements IEmpRewardDao {

}
