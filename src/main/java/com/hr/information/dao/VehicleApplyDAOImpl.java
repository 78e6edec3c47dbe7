/*
 * VehicleApplyDAOImpl is empty; every operation it offers is inherited from HibernateUtil.
 */
package com.hr.information.dao;

import com.hr.hibernate.HibernateUtil;

public class VehicleApplyDAOImpl extends HibernateUtil implements IVehicleApplyDAO{

	
}
