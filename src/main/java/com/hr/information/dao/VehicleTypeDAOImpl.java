/*
 * VehicleTypeDAOImpl adds nothing and relies wholly on inherited HibernateUtil behavior.
 */
package com.hr.information.dao;

import com.hr.hibernate.HibernateUtil;

public class VehicleTypeDAOImpl extends HibernateUtil implements IVehicleTypeDAO{

	

}
