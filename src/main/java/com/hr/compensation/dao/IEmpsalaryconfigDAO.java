package com.hr.compensation.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * 员工薪资配置的数据访问（Empsalaryconfig）；方法都来自 IHibernateUtil。
 */
public interface IEmpsalaryconfigDAO extends IHibernateUtil {

}
