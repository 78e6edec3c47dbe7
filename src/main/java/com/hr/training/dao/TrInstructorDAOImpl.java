/*
 * Satisfies ITrInstructorDAO only through HibernateUtil inheritance, with no code of its own.
 */
package com.hr.training.dao;

import com.hr.hibernate.HibernateUtil;

public class TrInstructorDAOImpl extends HibernateUtil implements ITrInstructorDAO{

}
