/*
 * Declares nothing itself; all DAO calls through it are IHibernateUtil methods.
 */
package com.hr.performance.dao;

import com.hr.hibernate.IHibernateUtil;

public interface IPerfsalesbonusDAO extends IHibernateUtil{

}
