/*
 * Answers which departments a set of positions is in charge of, reading AuthorityPos rows through
 * an injected IHibernateUtil. createDC builds the shared filter on position id and optional module
 * type. getDeptInCharge projects it to distinct departments, getAuthPosInfoList returns whole rows
 * with their departments, and getDeptAndLocInCharge reshapes the department list into ids. Null or
 * empty posIds return empty lists before any query.
 */
package com.hr.security.bo;

import com.hr.configuration.domain.Department;
import com.hr.hibernate.IHibernateUtil;
import com.hr.security.domain.AuthorityPos;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.FetchMode;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class AuthorityPosBoImpl implements AuthorityPosBo {

	private IHibernateUtil baseDAO;

	@SuppressWarnings("unchecked")
	public List<Department> getDeptInCharge(Integer type, String[] posIds) {
		if (posIds == null || posIds.length == 0) {
			return new ArrayList<Department>();
		}
		DetachedCriteria dc = createDC(type, posIds);
		// Rows without a department are excluded, so the distinct projection yields only
		// Department entities and no null entries.
		dc.add(Restrictions.isNotNull(AuthorityPos.PROP_AP_DEPT));
		dc.setProjection(Projections.distinct(Projections.property(AuthorityPos.PROP_AP_DEPT)));
		return baseDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<AuthorityPos> getAuthPosInfoList(String type, String[] posIds) {
		if (posIds == null || posIds.length == 0) {
			return new ArrayList<AuthorityPos>();
		}
		DetachedCriteria dc = createDC(StringUtils.isBlank(type) ? null : Integer.valueOf(type.trim()), posIds);
		// Join fetching loads each row's department in the same query, so reading it later needs
		// no extra select.
		dc.setFetchMode(AuthorityPos.PROP_AP_DEPT, FetchMode.JOIN);
		return baseDAO.findByCriteria(dc);
	}

	public String[][] getDeptAndLocInCharge(int type, String[] posIds) {
		// The int type is boxed, so the module filter always applies here, unlike the null case of
		// getDeptInCharge. Empty posIds give {[], []}.
		List<Department> depts = getDeptInCharge(type, posIds);
		String[] deptIds = new String[depts.size()];
		for (int i = 0; i < deptIds.length; i++) {
			deptIds[i] = depts.get(i).getId();
		}
		return new String[][] { deptIds, new String[0] };
	}

	/**
	 * 岗位在 posIds 中、模块为 type（null 不限）的管辖记录。
	 */
	private DetachedCriteria createDC(Integer type, String[] posIds) {
		DetachedCriteria dc = DetachedCriteria.forClass(AuthorityPos.class);
		// Matches on the related position's id, so posIds must be position id strings.
		dc.add(Restrictions.in(AuthorityPos.PROP_AP_POS + ".id", posIds));
		if (type != null) {
			dc.add(Restrictions.eq(AuthorityPos.PROP_AP_TYPE, type));
		}
		return dc;
	}

	public IHibernateUtil getBaseDAO() {
		return baseDAO;
	}

	public void setBaseDAO(IHibernateUtil baseDAO) {
		this.baseDAO = baseDAO;
	}
}
