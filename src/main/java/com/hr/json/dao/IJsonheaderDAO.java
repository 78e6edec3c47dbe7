package com.hr.json.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * JSONHEADER数据访问接口
 */
public interface IJsonheaderDAO extends IHibernateUtil {
	
}
