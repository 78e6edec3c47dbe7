package com.hr.compensation.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * 薪资项目定义的数据访问（Empsalarydatadef）；方法都来自 IHibernateUtil。
 */
public interface IEmpsalarydatadefDAO extends IHibernateUtil {

}
