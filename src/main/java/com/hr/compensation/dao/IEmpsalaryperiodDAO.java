package com.hr.compensation.dao;

import com.hr.hibernate.IHibernateUtil;

/**
 * 薪资期间（发放状态）的数据访问（Empsalaryperiod）；方法都来自 IHibernateUtil。
 */
public interface IEmpsalaryperiodDAO extends IHibernateUtil {

}
