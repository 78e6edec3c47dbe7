/*
 * Binds IHelpDAO to HibernateUtil, so it inherits all of its behaviour and adds no members.
 */
package com.hr.help.dao;

import com.hr.hibernate.HibernateUtil;

public class helpDAOImpl extends HibernateUtil implements IHelpDAO {

}
