/*
 * Declares a DAO contract that adds nothing beyond what IHibernateUtil declares.
 */
package com.hr.homepage.dao;

import com.hr.hibernate.IHibernateUtil;

public interface IIFindTipDao extends IHibernateUtil  {

}
