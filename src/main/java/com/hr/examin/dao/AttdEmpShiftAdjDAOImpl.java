/*
 * Empty DAO whose data access is all inherited from HibernateUtil.
 */
package com.hr.examin.dao;

import com.hr.examin.dao.interfaces.IAttdEmpShiftAdjDAO;
import com.hr.hibernate.HibernateUtil;

public class AttdEmpShiftAdjDAOImpl extends HibernateUtil implements IAttdEmpShiftAdjDAO {
}
