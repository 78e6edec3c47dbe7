package com.hr.json.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * JSONTABLE数据访问接口
 */
public interface IJsontableDAO extends IHibernateUtil {
	
}
