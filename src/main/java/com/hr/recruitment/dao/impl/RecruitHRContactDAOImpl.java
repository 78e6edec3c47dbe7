/*
 * Implements IRecruitHRContactDAO entirely through methods inherited from HibernateUtil.
 */
package com.hr.recruitment.dao.impl;

import com.hr.hibernate.HibernateUtil;
import com.hr.recruitment.dao.IRecruitHRContactDAO;

public class RecruitHRContactDAOImpl extends HibernateUtil implements
		IRecruitHRContactDAO {

}
