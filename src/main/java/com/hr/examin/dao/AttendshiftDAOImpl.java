package com.hr.examin.dao;

import com.hr.examin.dao.interfaces.IAttendshiftDAO;
import com.hr.hibernate.HibernateUtil;

/**
 * @see com.hr.examin.domain.Attendshift
 */
public class AttendshiftDAOImpl extends HibernateUtil implements IAttendshiftDAO {
}
