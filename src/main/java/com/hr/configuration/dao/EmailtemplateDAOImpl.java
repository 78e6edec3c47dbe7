/*
 * Looks up one Emailtemplate by its etTitleNo code, using the criteria support inherited from
 * HibernateUtil.
 */
package com.hr.configuration.dao;

import com.hr.configuration.domain.Emailtemplate;
import com.hr.hibernate.HibernateUtil;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class EmailtemplateDAOImpl extends HibernateUtil implements IEmailtemplateDAO {

	/**
	 * 模板编号(etTitleNo)为 templateCode 的模板，没有时为 null
	 */
	@SuppressWarnings("unchecked")
	public Emailtemplate loadOne(String templateCode) {
		DetachedCriteria dc = DetachedCriteria.forClass(Emailtemplate.class);
		dc.add(Restrictions.eq("etTitleNo", templateCode));
		List<Emailtemplate> list = findByCriteria(dc);
		// No ordering is set, so when several templates share the code, whichever row the query
		// returns first is taken.
		return list.isEmpty() ? null : list.get(0);
	}
}
