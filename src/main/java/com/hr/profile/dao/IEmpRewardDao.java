package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * <code> IEmpRewardDao</code>
 */
public interface IEmpRewardDao extends IHibernateUtil {

}
