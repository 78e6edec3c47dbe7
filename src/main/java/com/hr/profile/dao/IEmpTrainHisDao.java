package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * <code>IEmpTrainHisDao</code>
 */
public interface IEmpTrainHisDao extends IHibernateUtil {

}
