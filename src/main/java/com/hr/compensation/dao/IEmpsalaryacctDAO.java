package com.hr.compensation.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * 薪资帐套的数据访问（Empsalaryacct）；方法都来自 IHibernateUtil。
 */
public interface IEmpsalaryacctDAO extends IHibernateUtil {

}
