package com.hr.json.dao.impl;

import com.hr.hibernate.HibernateUtil;
import com.hr.json.dao.IJsonheaderDAO;

/**
 * JSONHEADER数据访问实现
 */
public class JsonheaderDAOImpl extends HibernateUtil implements IJsonheaderDAO {
	
}
