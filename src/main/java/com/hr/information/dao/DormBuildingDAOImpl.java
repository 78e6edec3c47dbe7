/*
 * DormBuildingDAOImpl declares no members, so every operation it offers comes from HibernateUtil.
 */
package com.hr.information.dao;

import com.hr.hibernate.HibernateUtil;

public class DormBuildingDAOImpl extends HibernateUtil implements IDormBuildingDAO{

	

}
