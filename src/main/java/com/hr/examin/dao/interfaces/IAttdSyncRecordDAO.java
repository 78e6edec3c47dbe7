/*
 * DAO interface with no methods of its own beyond IHibernateUtil.
 */
package com.hr.examin.dao.interfaces;

import com.hr.hibernate.IHibernateUtil;

public interface IAttdSyncRecordDAO extends IHibernateUtil {
}
