/*
 * Reads Statusconf rows with Hibernate detached criteria passed to the inherited findByCriteria:
 * every status of one table ordered by number, one status found by its name, and the recruitplan
 * statuses whose numbers are listed in a comma-separated string. The PROP_ constants are the
 * criteria property paths, and number and table are reached through the composite id.
 */
package com.hr.configuration.dao;

import com.hr.configuration.domain.Statusconf;
import com.hr.hibernate.HibernateUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * 状态设置。键为 表名 + 状态编号，状态名称为 statusconfDesc。
 */
public class StatusDAOImpl extends HibernateUtil implements IStatusDAO {

	/** 状态名称 */
	public static final String PROP_NAME = "statusconfDesc";

	public static final String PROP_NO = "id.statusconfNo";

	public static final String PROP_TABLE = "id.statusconfTablename";

	/**
	 * 该表的全部状态，按状态编号
	 */
	@SuppressWarnings("unchecked")
	public List<Statusconf> getStatusByTable(String tableName) {
		DetachedCriteria dc = DetachedCriteria.forClass(Statusconf.class);
		dc.add(Restrictions.eq(PROP_TABLE, tableName));
		dc.addOrder(Order.asc(PROP_NO));
		return findByCriteria(dc);
	}

	/**
	 * 该表中名称为 statusName 的状态，没有时为 null
	 */
	@SuppressWarnings("unchecked")
	public Statusconf getStatusByName(String tableName, String statusName) {
		DetachedCriteria dc = DetachedCriteria.forClass(Statusconf.class);
		dc.add(Restrictions.eq(PROP_TABLE, tableName));
		dc.add(Restrictions.eq(PROP_NAME, statusName));
		List<Statusconf> list = findByCriteria(dc);
		// When several rows of the table share the name, the first one returned wins, since this
		// query sets no order.
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * 招聘需求(recruitplan)的状态中编号在 str（逗号分隔的状态编号）内的，按状态编号
	 */
	@SuppressWarnings("rawtypes")
	public List getCompeplanStatusInRecruitplan(String str) {
		List<Integer> nos = new ArrayList<Integer>();
		// defaultString turns a null str into "", so null and empty both yield no numbers; a blank
		// piece such as the middle of "1, ,3" is skipped, and a piece that is not an integer makes
		// Integer.valueOf throw NumberFormatException.
		for (String no : StringUtils.split(StringUtils.defaultString(str), ",")) {
			if (StringUtils.isNotBlank(no)) {
				nos.add(Integer.valueOf(no.trim()));
			}
		}
		// Returning early here means no query is built with an empty IN list.
		if (nos.isEmpty()) {
			return new ArrayList<Statusconf>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Statusconf.class);
		dc.add(Restrictions.eq(PROP_TABLE, "recruitplan"));
		dc.add(Restrictions.in(PROP_NO, nos));
		dc.addOrder(Order.asc(PROP_NO));
		return findByCriteria(dc);
	}
}
