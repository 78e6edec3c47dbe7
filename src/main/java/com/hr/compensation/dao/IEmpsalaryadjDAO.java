package com.hr.compensation.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * 调薪计划的数据访问（Empsalaryadj）；方法都来自 IHibernateUtil。
 */
public interface IEmpsalaryadjDAO extends IHibernateUtil {

}
