/*
 * Adds subEmpNos, taking an employee number and depth, to IHibernateUtil.
 */
package com.hr.profile.dao;

import com.hr.hibernate.IHibernateUtil;

import java.util.List;

public interface IEmployeeDAO extends IHibernateUtil {

	public List subEmpNos(String empNo,Integer depth);
	
}
