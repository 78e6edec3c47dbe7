package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

/**
 * <code>OuqualifyDaoImpl</code>
 */
public class OuqualifyDaoImpl extends HibernateUtil implements IOuqualifyDao {

}
