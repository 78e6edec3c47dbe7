/*
 * KeymanagerDAOImpl has no members; all its operations come from HibernateUtil.
 */
package com.hr.information.dao;

import com.hr.hibernate.HibernateUtil;

public class KeymanagerDAOImpl extends HibernateUtil implements IKeymanagerDAO{
	

}
