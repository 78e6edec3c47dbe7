package com.hr.recruitment.dao.impl;

import com.hr.hibernate.HibernateUtil;
import com.hr.recruitment.dao.IRecruitapplierresumeDAO;

/**
 * it contain the persistence of the operating function.
 */
public class RecruitapplierresumeDAOImpl extends HibernateUtil implements IRecruitapplierresumeDAO {

}
