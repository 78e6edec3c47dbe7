package com.hr.recruitment.dao.impl;

import com.hr.hibernate.HibernateUtil;
import com.hr.recruitment.dao.IRecruitappplanDAO;

/**
 * it contain the persistence of the operating function.
 */
public class RecruitappplanDAOImpl extends HibernateUtil implements
		IRecruitappplanDAO {
	
}
