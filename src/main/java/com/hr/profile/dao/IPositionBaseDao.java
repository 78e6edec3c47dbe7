/*
 * Typed DAO interface with no members beyond those of IHibernateUtil.
 */
package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

public interface IPositionBaseDao extends IHibernateUtil {

}
