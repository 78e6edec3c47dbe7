package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * <code>IEmpHistJobtitleDao</code>
 */
public interface IEmpHistJobtitleDao extends IHibernateUtil {

}
