package com.hr.examin.dao;

import com.hr.examin.dao.interfaces.ILeavebalanceDAO;
import com.hr.hibernate.HibernateUtil;

/**
 * @see com.hr.examin.domain.Leavebalance
 */
public class LeavebalanceDAOImpl extends HibernateUtil implements ILeavebalanceDAO {
}
