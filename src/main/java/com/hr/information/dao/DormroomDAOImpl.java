/*
 * DormroomDAOImpl is an empty class; all its behavior is inherited from HibernateUtil.
 */
package com.hr.information.dao;

import com.hr.hibernate.HibernateUtil;

public class DormroomDAOImpl extends HibernateUtil implements IDormroomDAO{

	

}
