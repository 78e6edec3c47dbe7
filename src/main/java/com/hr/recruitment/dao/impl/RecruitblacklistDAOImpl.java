package com.hr.recruitment.dao.impl;

import com.hr.hibernate.HibernateUtil;
import com.hr.recruitment.dao.IRecruitblacklistDAO;

/**
 * it contain the persistence of the operating function.
 */
public class RecruitblacklistDAOImpl extends HibernateUtil implements IRecruitblacklistDAO {

	
}
