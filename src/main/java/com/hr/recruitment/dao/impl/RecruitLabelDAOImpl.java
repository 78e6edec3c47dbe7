package com.hr.recruitment.dao.impl;

import com.hr.hibernate.HibernateUtil;
import com.hr.recruitment.dao.IRecruitLabelDAO;

/**
 * Adds nothing; all behaviour is inherited from HibernateUtil.
 */
public class RecruitLabelDAOImpl extends HibernateUtil implements
		IRecruitLabelDAO {
	
}
