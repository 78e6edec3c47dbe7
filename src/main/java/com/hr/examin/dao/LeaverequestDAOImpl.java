package com.hr.examin.dao;

import com.hr.examin.dao.interfaces.ILeaverequestDAO;
import com.hr.hibernate.HibernateUtil;

/**
 * @see com.hr.examin.domain.Leaverequest
 */
public class LeaverequestDAOImpl extends HibernateUtil implements ILeaverequestDAO {
}
