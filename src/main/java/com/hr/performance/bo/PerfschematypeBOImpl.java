/*
 * CRUD and ordering for Perfschematype through the injected perfschematypeDAO. loadAll returns
 * types by pstSortId ascending, and savePstOrder rewrites those sort ids from the order of an id
 * array. getRelatePsCount counts the Perfschema rows whose psPstId points at a type. HQL strings
 * quote ids through escapeHql.
 */
package com.hr.performance.bo;

import com.hr.performance.dao.IPerfschematypeDAO;
import com.hr.performance.domain.Perfschematype;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

public class PerfschematypeBOImpl implements IPerfschematypeBO {

	private IPerfschematypeDAO perfschematypeDAO;

	public List<Perfschematype> loadAll() {
		DetachedCriteria dc = DetachedCriteria.forClass(Perfschematype.class);
		dc.addOrder(Order.asc(Perfschematype.PROP_PST_SORT_ID));
		return perfschematypeDAO.findByCriteria(dc);
	}

	public Perfschematype load(String pstId) {
		return perfschematypeDAO.loadObject(
				Perfschematype.class, pstId, null);
	}

	public void save(Perfschematype pst) {
		perfschematypeDAO.saveOrupdate(pst);
	}

	public void delete(String pstId) {
		perfschematypeDAO.deleteObject(Perfschematype.class, pstId);
	}

	// 返还与绩效模式相关的情况
	public int getRelatePsCount(String pstId) {
		// The id is embedded as a quoted literal after doubling any single quotes.
		String hql = "select count(*) from Perfschema where psPstId.pstId='"
				+ escapeHql(pstId) + "'";
		List list = perfschematypeDAO.exeHqlList(hql);
		if (list != null && list.size() > 0) {
			// Hibernate returns count(*) as a Long, hence the cast. A null or empty result counts
			// as 0.
			return ((Long) list.get(0)).intValue();
		}
		return 0;
	}

	public void savePstOrder(String[] ids) {
		// A null or empty array changes no rows.
		if (ids == null || ids.length == 0) {
			return;
		}

		// Example: ids {"b","a","c"} gives b 1, a 2, c 3. Types not in the array keep their old
		// pstSortId, and each id costs one update statement.
		int sort = 1;
		for (int i = 0, len = ids.length; i < len; i++) {
			perfschematypeDAO.exeHql("update Perfschematype set pstSortId="
					+ sort + " where pstId ='" + escapeHql(ids[i]) + "'");
			sort++;
		}

	}

	public IPerfschematypeDAO getPerfschematypeDAO() {
		return perfschematypeDAO;
	}

	public void setPerfschematypeDAO(IPerfschematypeDAO perfschematypeDAO) {
		this.perfschematypeDAO = perfschematypeDAO;
	}

	// 转义HQL字符串字面量中的单引号
	private static String escapeHql(String value) {
		// Same quoting as in PerfschemaBOImpl: each ' becomes '', and null stays null.
		return value == null ? null : value.replace("'", "''");
	}
}
