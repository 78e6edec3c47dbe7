package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

/**
 * <code> EmpPrizeDaoImpl</code>
 */
public class EmpPrizeDaoImpl extends HibernateUtil implements EmpPrizeDao {

}
