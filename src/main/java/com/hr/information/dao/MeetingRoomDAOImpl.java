/*
 * MeetingRoomDAOImpl adds no members and relies on HibernateUtil for everything.
 */
package com.hr.information.dao;

import com.hr.hibernate.HibernateUtil;

public class MeetingRoomDAOImpl extends HibernateUtil implements IMeetingRoomDAO{

	

}
