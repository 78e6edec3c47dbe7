package com.hr.examin.dao;

import com.hr.examin.dao.interfaces.IWorkFlowApproverDAO;
import com.hr.hibernate.HibernateUtil;

/**
 * @see com.hr.examin.domain.WorkFlowApprover
 */
public class WorkFlowApproverDAOImpl extends HibernateUtil implements IWorkFlowApproverDAO {
}
