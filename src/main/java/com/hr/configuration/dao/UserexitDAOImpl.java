/*
 * Implements IUserexitDAO by inheriting every operation from HibernateUtil; declares nothing
 * itself.
 */
package com.hr.configuration.dao;

import com.hr.hibernate.HibernateUtil;

public class UserexitDAOImpl extends HibernateUtil implements IUserexitDAO {

}
