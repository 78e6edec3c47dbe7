package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

/**
 * <code>EmpJobHisDaoImpl</code>
 */
public class EmpJobHisDaoImpl extends HibernateUtil implements IEmpJobHisDao {

}
