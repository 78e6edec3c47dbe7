/*
 * Binds IIFindTipDao to HibernateUtil, so it inherits all of its behaviour and adds no members.
 */
package com.hr.homepage.dao;

import com.hr.hibernate.HibernateUtil;

public class FindTipDaoImpl extends HibernateUtil implements IIFindTipDao  {

}
