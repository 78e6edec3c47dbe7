package com.hr.compensation.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * 薪资发放的数据访问（Empsalarypay）；方法都来自 IHibernateUtil。
 */
public interface IEmpsalarypayDAO extends IHibernateUtil {

}
