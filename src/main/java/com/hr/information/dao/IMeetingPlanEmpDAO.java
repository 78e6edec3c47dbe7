/*
 * IMeetingPlanEmpDAO is empty, so callers see only IHibernateUtil's methods.
 */
package com.hr.information.dao;

import com.hr.hibernate.IHibernateUtil;

public interface IMeetingPlanEmpDAO extends IHibernateUtil{

}
