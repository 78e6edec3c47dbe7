package com.hr.configuration.dao;

import com.hr.configuration.domain.Statusconf;
import com.hr.hibernate.IHibernateUtil;

import java.util.List;

public interface IStatusDAO extends IHibernateUtil {
	/**
	 * @param tableName
	 * @return the statuses in statusconf for the given table
	 */
	public List<Statusconf> getStatusByTable(String tableName);
	/**
	 * Status names are looked up within one table, so the same name may exist under different
	 * tables.
	 */
	public Statusconf getStatusByName(String tableName, String statusName);
	public List getCompeplanStatusInRecruitplan(String str);
}
