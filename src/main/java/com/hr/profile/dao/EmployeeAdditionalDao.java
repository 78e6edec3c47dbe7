package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

/**
 * <code>EmployeeAdditionalDao</code>
 */
public class EmployeeAdditionalDao extends HibernateUtil implements IEmpAdditionalDao{

}
