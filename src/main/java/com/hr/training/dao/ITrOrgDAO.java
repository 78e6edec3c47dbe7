/*
 * Adds no methods; the whole contract is inherited from IHibernateUtil.
 */
package com.hr.training.dao;

import com.hr.hibernate.IHibernateUtil;

public interface ITrOrgDAO extends IHibernateUtil {
	
}
