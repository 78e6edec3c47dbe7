/*
 * Marker DAO interface declaring nothing beyond what IHibernateUtil already provides.
 */
package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

public interface IOuperfcriteriaDao extends IHibernateUtil {

}
