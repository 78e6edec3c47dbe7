/*
 * Reads and writes status configuration records through the injected IStatusDAO, which
 * setStatusDAO must supply before any other call. The listing methods build Hibernate
 * DetachedCriteria sorted by table name and then by status number. The single-record lookups and
 * the save, update and delete calls go straight to the DAO, with integer table numbers first
 * turned into their decimal text.
 */
package com.hr.configuration.bo;

import com.hr.configuration.dao.IStatusDAO;
import com.hr.configuration.dao.StatusDAOImpl;
import com.hr.configuration.domain.Statusconf;
import com.hr.configuration.domain.StatusconfPK;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * 状态设置。表编号 tableNo 即状态设置中的表名（数字的文字形式）。
 */
public class StatBOImpl implements IStatBO {

	private IStatusDAO statusDAO;

	/**
	 * 全部状态，按表名、状态编号
	 */
	@SuppressWarnings("rawtypes")
	public List FindAllStatus() {
		DetachedCriteria dc = DetachedCriteria.forClass(Statusconf.class);
		// Sorting by table name first, then status number, keeps each table's records together and
		// in number order.
		dc.addOrder(Order.asc(StatusDAOImpl.PROP_TABLE));
		dc.addOrder(Order.asc(StatusDAOImpl.PROP_NO));
		return statusDAO.findByCriteria(dc);
	}

	public boolean addStat(Statusconf statusconf) {
		statusDAO.saveObject(statusconf);
		// Returns true whenever saveObject returns; a failed save shows up as an exception and
		// never as false, and the same holds for delStat and updateStatus.
		return true;
	}

	public boolean delStat(Class<Statusconf> entityClazz, StatusconfPK id) {
		statusDAO.deleteObject(entityClazz, id);
		return true;
	}

	public boolean updateStatus(Statusconf statusconf) {
		statusDAO.updateObject(statusconf);
		return true;
	}

	public Statusconf getStatusByName(String name, String tablename) {
		// The DAO takes the table first and the name second, the reverse of this method's
		// parameters.
		return statusDAO.getStatusByName(tablename, name);
	}

	public List<Statusconf> getAllTableStatus(String tablename) {
		return statusDAO.getStatusByTable(tablename);
	}

	public Statusconf getStatusByConfigAndTable(String statusName, int tableNo) {
		return statusDAO.getStatusByName(String.valueOf(tableNo), statusName);
	}

	/**
	 * 名称为 status 的状态在各表（表编号 tables）中的记录，按表名、状态编号
	 */
	@SuppressWarnings("unchecked")
	public List<Statusconf> getStatusByConfigsAndTable(String status, List<Integer> tables) {
		List<String> tableNames = new ArrayList<String>();
		for (Integer table : tables) {
			tableNames.add(String.valueOf(table));
		}
		// With no table numbers there is no query at all, so the IN restriction is never built
		// with zero values.
		if (tableNames.isEmpty()) {
			return new ArrayList<Statusconf>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Statusconf.class);
		dc.add(Restrictions.eq(StatusDAOImpl.PROP_NAME, status));
		dc.add(Restrictions.in(StatusDAOImpl.PROP_TABLE, tableNames));
		dc.addOrder(Order.asc(StatusDAOImpl.PROP_TABLE));
		dc.addOrder(Order.asc(StatusDAOImpl.PROP_NO));
		return statusDAO.findByCriteria(dc);
	}

	public IStatusDAO getStatusDAO() {
		return statusDAO;
	}

	public void setStatusDAO(IStatusDAO statusDAO) {
		this.statusDAO = statusDAO;
	}
}
