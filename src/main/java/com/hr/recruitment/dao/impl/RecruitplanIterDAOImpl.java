package com.hr.recruitment.dao.impl;

import com.hr.hibernate.HibernateUtil;
import com.hr.recruitment.dao.IRecruitplanInterDAO;

/**
 * it contain the persistence of the operating function.
 */
public class RecruitplanIterDAOImpl extends HibernateUtil implements
		IRecruitplanInterDAO {

	
}
