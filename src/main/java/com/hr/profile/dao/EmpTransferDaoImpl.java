package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

/**
 * <code> EmpTransferDaoImpl </code>
 */
public class EmpTransferDaoImpl extends HibernateUtil implements
		IEmpTransferDao {

}
