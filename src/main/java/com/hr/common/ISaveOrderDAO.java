/*
 * DAO contract that only inherits the generic Hibernate operations.
 */
package com.hr.common;

import com.hr.hibernate.IHibernateUtil;

public interface ISaveOrderDAO extends IHibernateUtil {

	
	
	
}
