package com.hr.recruitment.dao.impl;

import com.hr.hibernate.HibernateUtil;
import com.hr.recruitment.dao.IRecruitplanDAO;

/**
 * it contain the persistence of the operating function.
 */
public class RecruitplanDAOImpl extends HibernateUtil implements
		IRecruitplanDAO {
	
	
}
