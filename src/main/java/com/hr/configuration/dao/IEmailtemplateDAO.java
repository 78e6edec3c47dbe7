/*
 * Extends IHibernateUtil with a single lookup of an Emailtemplate by its template code.
 */
package com.hr.configuration.dao;

import com.hr.configuration.domain.Emailtemplate;
import com.hr.hibernate.IHibernateUtil;

public interface IEmailtemplateDAO extends IHibernateUtil {
	public Emailtemplate loadOne(String templateCode);
}
