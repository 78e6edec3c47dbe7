package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;

/**
 * <code>EmpTrainHisDaoImpl</code>
 */
public class EmpTrainHisDaoImpl extends HibernateUtil implements
		IEmpTrainHisDao {

}
