/*
 * Binds IOuperfcriteriaDao to HibernateUtil, adding no code of its own.
 */
package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

public class OuperfcriteriaDaoImpl extends HibernateUtil implements IOuperfcriteriaDao {

}
