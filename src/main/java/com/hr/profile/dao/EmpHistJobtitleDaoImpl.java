package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

/**
 * <code>EmpHistJobtitleDaoImpl</code>
 */
public class EmpHistJobtitleDaoImpl extends HibernateUtil implements
		IEmpHistJobtitleDao {

}
