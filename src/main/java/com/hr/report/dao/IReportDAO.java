/*
 * Adds a subEmpNos lookup by department id and level to IHibernateUtil.
 */
package com.hr.report.dao;

import com.hr.hibernate.IHibernateUtil;

import java.util.List;

public interface IReportDAO extends IHibernateUtil {
    public List subEmpNos(String deptId, Integer level);
}
