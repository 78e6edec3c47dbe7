package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

/**
 * <code>EmpEduHisDaoImpl</code>
 */
public class EmpEduHisDaoImpl extends HibernateUtil implements IEmpEduHisDao {

}
