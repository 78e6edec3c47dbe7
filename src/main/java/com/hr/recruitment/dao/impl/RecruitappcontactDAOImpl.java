package com.hr.recruitment.dao.impl;

import com.hr.hibernate.HibernateUtil;
import com.hr.recruitment.dao.IRecruitappcontactDAO;

/**
 * it contain the persistence of the operating function.
 */
public class RecruitappcontactDAOImpl extends HibernateUtil implements IRecruitappcontactDAO {


}
