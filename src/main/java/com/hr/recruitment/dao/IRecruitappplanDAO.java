package com.hr.recruitment.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * it contain the persistence of the operating function.
 */
public interface IRecruitappplanDAO extends IHibernateUtil {
	
}
