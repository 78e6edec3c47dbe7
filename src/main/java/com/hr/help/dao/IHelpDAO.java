/*
 * Declares a DAO contract that adds nothing beyond what IHibernateUtil declares.
 */
package com.hr.help.dao;

import com.hr.hibernate.IHibernateUtil;

public interface IHelpDAO extends IHibernateUtil {

}
