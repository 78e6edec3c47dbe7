/*
 * Hibernate-backed DAO that adds nothing to HibernateUtil's operations.
 */
package com.hr.common;

import com.hr.hibernate.HibernateUtil;

public class SaveOrderDAOImpl extends HibernateUtil implements ISaveOrderDAO{

	public SaveOrderDAOImpl() {
		super();

	}
}
