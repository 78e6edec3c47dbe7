/*
 * Implements ITrcourseplanDAO by extending HibernateUtil alone, with an empty body.
 */
package com.hr.training.dao;

import com.hr.hibernate.HibernateUtil;

public class TrcourseplanDAOImpl extends HibernateUtil implements ITrcourseplanDAO{

}
