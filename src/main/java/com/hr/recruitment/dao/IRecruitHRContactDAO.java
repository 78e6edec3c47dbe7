/*
 * DAO type for HR contact records; adds nothing beyond IHibernateUtil.
 */
package com.hr.recruitment.dao;

import com.hr.hibernate.IHibernateUtil;

public interface IRecruitHRContactDAO extends IHibernateUtil {

	
}
