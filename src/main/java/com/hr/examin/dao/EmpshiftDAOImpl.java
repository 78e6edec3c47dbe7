package com.hr.examin.dao;

import com.hr.examin.dao.interfaces.IEmpshiftDAO;
import com.hr.hibernate.HibernateUtil;

/**
 * @see com.hr.examin.domain.Empshift
 */
public class EmpshiftDAOImpl extends HibernateUtil implements IEmpshiftDAO {
}
