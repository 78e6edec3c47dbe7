package com.hr.examin.dao.interfaces;

import com.hr.hibernate.IHibernateUtil;

/**
 * AttdoriginaldataVo Data Access Object Interface
 */
public interface IAttdoriginaldataVoDAO extends IHibernateUtil {
}
