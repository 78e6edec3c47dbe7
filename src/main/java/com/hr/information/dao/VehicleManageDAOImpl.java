/*
 * VehicleManageDAOImpl declares no members, so its behavior comes entirely from HibernateUtil.
 */
package com.hr.information.dao;

import com.hr.hibernate.HibernateUtil;

public class VehicleManageDAOImpl extends HibernateUtil implements IVehicleManageDAO{

	

}
