package com.hr.compensation.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * 薪资帐套版本及其项目的数据访问（Empsalaryacctversion、Empsalaryacctitems）；方法都来自 IHibernateUtil。
 */
public interface IEmpsalaryacctversionDAO extends IHibernateUtil {

}
