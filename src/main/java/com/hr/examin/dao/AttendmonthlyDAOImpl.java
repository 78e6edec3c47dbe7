/*
 * DAO for monthly attendance; all its data access comes from HibernateUtil.
 */
package com.hr.examin.dao;

import com.hr.examin.dao.interfaces.IAttendmonthlyDAO;
import com.hr.hibernate.HibernateUtil;

public class AttendmonthlyDAOImpl extends HibernateUtil implements IAttendmonthlyDAO {
}
