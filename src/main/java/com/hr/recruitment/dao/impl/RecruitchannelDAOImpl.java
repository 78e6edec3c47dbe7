package com.hr.recruitment.dao.impl;

import com.hr.hibernate.HibernateUtil;
import com.hr.recruitment.dao.IRecruitchannelDAO;

/**
 * it contain the persistence of the operating function.
 */
public class RecruitchannelDAOImpl extends HibernateUtil implements
		IRecruitchannelDAO {
	
}
