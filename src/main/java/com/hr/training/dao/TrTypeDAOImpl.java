/*
 * Implements ITrTypeDAO only by extending HibernateUtil, with no code added.
 */
package com.hr.training.dao;

import com.hr.hibernate.HibernateUtil;

public class TrTypeDAOImpl extends HibernateUtil implements ITrTypeDAO{

}
