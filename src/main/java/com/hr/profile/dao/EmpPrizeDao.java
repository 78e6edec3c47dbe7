package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * <code> EmpPrizeDao</code>
 */
public interface EmpPrizeDao extends IHibernateUtil {

}
