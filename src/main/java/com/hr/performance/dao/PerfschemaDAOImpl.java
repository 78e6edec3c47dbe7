/*
 * Backs IPerfschemaDAO for PerfschemaBOImpl; every query and save is inherited from HibernateUtil.
 */
package com.hr.performance.dao;

import com.hr.hibernate.HibernateUtil;

public class PerfschemaDAOImpl extends HibernateUtil implements IPerfschemaDAO{

}
