package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

/**
 * <code> EmpRelationsDaoImpl </code>
 */
public class EmpRelationsDaoImpl extends HibernateUtil implements
		IEmpRelationsDao {

}
