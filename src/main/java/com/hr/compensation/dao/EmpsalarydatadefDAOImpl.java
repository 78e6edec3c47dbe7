/*
 * Data access for salary item definitions with no code of its own; every operation is inherited
 * from HibernateUtil.
 */
package com.hr.compensation.dao;

import com.hr.hibernate.HibernateUtil;

public class EmpsalarydatadefDAOImpl extends HibernateUtil implements IEmpsalarydatadefDAO {

}
