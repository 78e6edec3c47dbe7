/*
 * VehicleVersionDAOImpl is an empty class working only through HibernateUtil's methods.
 */
package com.hr.information.dao;

import com.hr.hibernate.HibernateUtil;

public class VehicleVersionDAOImpl extends HibernateUtil implements IVehicleVersionDAO{

}
