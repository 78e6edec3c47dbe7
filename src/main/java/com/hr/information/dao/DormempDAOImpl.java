/*
 * DormempDAOImpl adds nothing of its own and relies wholly on inherited HibernateUtil behavior.
 */
package com.hr.information.dao;

import com.hr.hibernate.HibernateUtil;

public class DormempDAOImpl extends HibernateUtil implements IDormempDAO{

	

}
