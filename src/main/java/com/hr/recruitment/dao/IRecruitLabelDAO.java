package com.hr.recruitment.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * DAO for recruitment labels; all persistence comes from IHibernateUtil.
 */
public interface IRecruitLabelDAO extends IHibernateUtil {
	
}
