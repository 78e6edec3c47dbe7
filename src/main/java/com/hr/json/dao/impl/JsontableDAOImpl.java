package com.hr.json.dao.impl;

import com.hr.hibernate.HibernateUtil;
import com.hr.json.dao.IJsontableDAO;

/**
 * JSONTABLE数据访问实现
 */
public class JsontableDAOImpl extends HibernateUtil implements IJsontableDAO {
	
}
