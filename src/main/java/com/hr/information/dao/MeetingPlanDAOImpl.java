/*
 * MeetingPlanDAOImpl is empty and works entirely through inherited HibernateUtil methods.
 */
package com.hr.information.dao;

import com.hr.hibernate.HibernateUtil;

public class MeetingPlanDAOImpl extends HibernateUtil implements IMeetingPlanDAO{

	

}
