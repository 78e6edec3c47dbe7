/*
 * informationDAOImpl declares no members; all its operations are inherited from HibernateUtil.
 */
package com.hr.information.dao;

import com.hr.hibernate.HibernateUtil;

public class informationDAOImpl extends HibernateUtil implements IInformationDAO{

}
