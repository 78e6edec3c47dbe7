/*
 * MeetingPlanEmpDAOImpl declares nothing, so its behavior is wholly HibernateUtil's.
 */
package com.hr.information.dao;

import com.hr.hibernate.HibernateUtil;

public class MeetingPlanEmpDAOImpl extends HibernateUtil implements IMeetingPlanEmpDAO{

}
