package com.hr.examin.dao.interfaces;

import com.hr.hibernate.IHibernateUtil;

/**
 * WorkFlowApprover Data Access Object Interface
 */
public interface IWorkFlowApproverDAO extends IHibernateUtil {
}
