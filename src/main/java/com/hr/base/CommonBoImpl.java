/*
 * Builds HQL statements as strings and runs them through the injected ISaveOrderDAO: batch
 * sort-order updates, the next sort number, and a count-based existence check. Table and field
 * names are concatenated as given, while string values are quoted after escapeHqlValue doubles
 * their quotes. The DAO must be set through its setter first.
 */
package com.hr.base;

import com.hr.common.ISaveOrderDAO;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CommonBoImpl implements ICommonBo {

	private ISaveOrderDAO saveOrderDAO;

	public ISaveOrderDAO getSaveOrderDAO() {
		return this.saveOrderDAO;
	}

	public void setSaveOrderDAO(ISaveOrderDAO saveOrderDAO) {
		this.saveOrderDAO = saveOrderDAO;
	}
	
	/**
	 * 
	 * 描述：通用排序算法
	 * 
	 * @param tableName 表名
	 * @param orderField 排序字段
	 * @param idField  修改排序时序号idField对应的序列
	 * @param idArr   idField集合对应的值
	 * @param orderArr 各idField对应的排序号
	 */
	public void batchSaveOrder(String tableName, String orderField,
			String idField, String[] idArr, Integer[] orderArr) {

		StringBuilder sb = null;
		String strIdValue;
		int orderValue;

		for (int i = 0; idArr != null && i < idArr.length; i++) {
			sb = new StringBuilder("update ");

			orderValue = orderArr[i];
			strIdValue = idArr[i];

			// Example: table T, orderField sortId, idField id, idArr {"a1"}, orderArr {3} issues
			// update T set sortId = 3 where id = 'a1'. orderArr needs at least idArr.length
			// non-null entries.
			sb.append(tableName).append(" set ").append(orderField).append(" = ").append(orderValue)
					.append(" where ").append(idField).append(" = '").append(escapeHqlValue(strIdValue)).append("'");

			this.saveOrderDAO.updateHqlQuery(sb.toString());
		}
	}

	/**
	 * 
	 * 〈sortID获取方法
	 * 参数为数组形式，第一个参数表名，第二个参数sortId，后续两个参数为一组，第一个参数为比较字段字段名称，第二个参数为比较字段的数值〉
	 * 
	 * @param params
	 * @return 
	 */
	public Integer getMaxSortId(String... params) {
		if (params == null || params.length < 2) {
			return 0;
		}
		// Example: ("T","sortId","deptId","5") builds ... from T where deptId= '5' and, and the
		// substring then drops the trailing "and". An empty or null result gives 1; otherwise the
		// result is max plus one.
		String hql = "select max(" + params[1] + ") as maxSortId from "
				+ params[0];
		StringBuilder restrictHql = new StringBuilder( " where ");
		for (int i = 2; i < params.length; i++) {
			if (i % 2 == 0) {
				restrictHql.append(params[i] + "=");
			} else {
				restrictHql.append(" '" + escapeHqlValue(params[i]) + "' and");
			}
		}
		if (params.length > 2) {
			hql += restrictHql.substring(0, restrictHql.length()-3);
		}
		Integer maxID;
		List maxNoList = saveOrderDAO.exeHqlList(hql);
		if (maxNoList == null || maxNoList.size() < 1 || maxNoList.get(0) == null) {
			maxID = 1;
		} else {
			maxID = (Integer) maxNoList.get(0) + 1;
		}
		return maxID;
	}

	/**
	 * 
	 * 〈判断指定名称的记录是否存在〉
	 * 
	 * @param params
	 * @return 
	 */
	@Override
	public Boolean getObjByName(String... params) {
		String hql = "";
		// Five entries are needed: table, field, value, then a field and value to exclude; an
		// empty fifth entry skips the exclusion.
		if (StringUtils.isEmpty(params[4])) {
			hql = "select count(*) from " + params[0] + " where " + params[1] + " = '" + escapeHqlValue(params[2]) + "'";
		} else {
			hql = "select count(*) from " + params[0] + " where " + params[1] + " = '" + escapeHqlValue(params[2]) + "' and " + params[3] + " != '" + escapeHqlValue(params[4]) + "'";
		}
		List<Object> list = saveOrderDAO.exeHqlList(hql);
		// The count is read through toString, so any numeric type the DAO returns works.
		return Integer.valueOf(list.get(0).toString()) > 0;
	}

	@Override
	public <E> E loadObject(Class<E> obj, Object id, boolean... cacheable) {
		return saveOrderDAO.loadObject(obj, id, null);
	}

	/** 转义HQL字符串字面量中的单引号 */
	private static String escapeHqlValue(String value) {
		// Example: O'Neil becomes O''Neil.
		return value == null ? null : value.replace("'", "''");
	}

}
