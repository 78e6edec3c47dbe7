package com.hr.recruitment.dao.impl;

import com.hr.hibernate.HibernateUtil;
import com.hr.recruitment.dao.IRecruitapplierDAO;

/**
 * it contain the persistence of the operating function.
 */
public class RecruitapplierDAOImpl extends HibernateUtil implements
		IRecruitapplierDAO {


	
	
}
