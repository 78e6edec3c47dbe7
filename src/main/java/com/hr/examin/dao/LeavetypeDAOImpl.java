/*
 * Empty DAO; every data-access method comes from HibernateUtil.
 */
package com.hr.examin.dao;

import com.hr.examin.dao.interfaces.ILeavetypeDAO;
import com.hr.hibernate.HibernateUtil;

public class LeavetypeDAOImpl extends HibernateUtil implements ILeavetypeDAO {
}
