/*
 * Abstract generic service that sends every insert, update, delete, count, list, paging and batch
 * call to the DAO a subclass returns from getBaseDAO(). Overloads that take a statement name
 * reject a blank name through checkSqlName before the DAO is reached. Many of them also pass the
 * argument through the FilterCharByObject or FilterCharByMap hooks first; both hooks return their
 * input unchanged here. Helpers build a paging parameter map, copy pager properties, and work out
 * the next code for a column from its current maximum value. The cache methods store nothing and
 * return nothing.
 */
package com.hr.ibatis;

import com.hr.util.GenericValidator;
import com.hr.util.Pager;
import com.hr.util.ParamUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.BeanUtils;

/**
 * @description:  业务Service的Ibatis实现
 */

public abstract class BaseServiceImpl<T> implements IBaseService<T> {
	/**
	 * A single static logger with a fixed category, so every subclass logs under the same name.
	 */
	protected final static Logger logger = Logger.getLogger("BaseServiceImpl");

	/**
	 * Called anew by every data method, so subclasses decide whether the DAO is shared or created
	 * per call.
	 */
	public abstract IBaseIbatisDAO<T> getBaseDAO();

	/**
	 * Filtering is on by default when no flag is given.
	 */
	public Integer addData(String sqlName, T o) throws Exception {
		return this.addData(sqlName, o, true);
	}

	public Integer addData(String sqlName, Map<String, Object> dataMap)
			throws Exception {
		return this.addData(sqlName, dataMap, true);
	}

	public Integer addData(String sqlName, T o, boolean filter) throws Exception {
		checkSqlName(sqlName);
		if (filter)
			return getBaseDAO().insertData(sqlName, this.FilterCharByObject(o));
		else
			return getBaseDAO().insertData(sqlName, o);
	}

	public Integer addData(String sqlName, Map<String, Object> dataMap,
			boolean filter) throws Exception {
		checkSqlName(sqlName);
		if (filter)
			return getBaseDAO().insertData(sqlName,
					this.FilterCharByMap(dataMap));
		else
			return getBaseDAO().insertData(sqlName, dataMap);
	}

	/**
	 * The count overloads always filter and take no flag.
	 */
	public int getInt(String sqlName, T o) throws Exception {
		checkSqlName(sqlName);
		return getBaseDAO().queryForInt(sqlName, this.FilterCharByObject(o));
	}

	public int getInt(String sqlName, Map<String, Object> dataMap)
			throws Exception {
		checkSqlName(sqlName);
		return getBaseDAO().queryForInt(sqlName, this.FilterCharByMap(dataMap));
	}

	public List<T> getList(String sqlName, Map<String, Object> dataMap)
			throws Exception {
		checkSqlName(sqlName);
		return getBaseDAO()
				.queryForList(sqlName, this.FilterCharByMap(dataMap));
	}

	public List<T> getList(String sqlName, T o) throws Exception {
		checkSqlName(sqlName);
		return getBaseDAO().queryForList(sqlName, this.FilterCharByObject(o));
	}

	public List<T> getList(String sqlName, T o, int offSet, int maxRow)
			throws Exception {
		checkSqlName(sqlName);
		return getBaseDAO().queryForList(sqlName, this.FilterCharByObject(o),
				offSet, maxRow);
	}

	public List<T> getList(String sqlName, int offSet, int maxRow)
			throws Exception {
		checkSqlName(sqlName);
		return getBaseDAO().queryForList(sqlName, offSet, maxRow);
	}

	public List<T> getList(String sqlName, Map<String, Object> dataMap,
			int offSet, int maxRow) throws Exception {
		checkSqlName(sqlName);
		return getBaseDAO().queryForList(sqlName, this.FilterCharByMap(dataMap),
				offSet, maxRow);
	}

	public int removeData(String sqlName, T o) throws Exception {
		checkSqlName(sqlName);
		return getBaseDAO().deleteData(sqlName, this.FilterCharByObject(o));
	}

	public int removeData(String sqlName, Map<String, Object> dataMap)
			throws Exception {
		checkSqlName(sqlName);
		return getBaseDAO()
				.deleteData(sqlName, this.FilterCharByMap(dataMap));
	}

	public int modifyData(String sqlName, T o) throws Exception {
		checkSqlName(sqlName);
		// The name is checked here and again in the three-argument overload.
		return this.modifyData(sqlName, o, true);
	}

	public int modifyData(String sqlName, Map<String, Object> dataMap)
			throws Exception {
		checkSqlName(sqlName);
		return this.modifyData(sqlName, dataMap, true);
	}

	public int modifyData(String sqlName, T o, boolean filter) throws Exception {
		checkSqlName(sqlName);
		if (filter)
			return getBaseDAO().updateData(sqlName, this.FilterCharByObject(o));
		else
			return getBaseDAO().updateData(sqlName, o);
	}

	public int modifyData(String sqlName, Map<String, Object> dataMap,
			boolean filter) throws Exception {
		checkSqlName(sqlName);
		if (filter)
			return getBaseDAO().updateData(sqlName, this.FilterCharByMap(dataMap));
		else
			return getBaseDAO().updateData(sqlName, dataMap);
	}

	/**
	 * Uses getList, so the name check and map filtering already happen; the first row is returned
	 * even if more match, and null is returned when none match.
	 */
	public T getObject(String sqlName, Map<String, Object> dataMap)
			throws Exception {
		List<T> list = this.getList(sqlName, dataMap);
		if (!list.isEmpty())
			return list.get(0);
		return null;
	}

	public List<T> getAllList(String sqlName) throws Exception {
		checkSqlName(sqlName);
		// An empty map is passed so the statement gets a non-null parameter; it is not filtered.
		return getBaseDAO().queryForList(sqlName, new HashMap<String, Object>());
	}

	/**
	 * Always filters and collects the results into a new list, so the caller's list object is not
	 * changed.
	 */
	public void batchAdd(String sqlName, List<T> list) throws Exception {
		checkSqlName(sqlName);
		List<T> newList = new ArrayList<T>();
		for (T object : list) {
			newList.add(this.FilterCharByObject(object));
		}
		getBaseDAO().batchInsert(sqlName, newList);
	}

	public void batchModify(String sqlName, List<T> list) throws Exception {
		checkSqlName(sqlName);
		this.batchModify(sqlName, list, true);
	}

	public void batchModify(String sqlName, List<T> list, boolean filter)
			throws Exception {
		checkSqlName(sqlName);
		List<T> newList = new ArrayList<T>();
		for (T object : list) {
			if (filter)
				newList.add(this.FilterCharByObject(object));
			else
				newList.add(object);
		}
		getBaseDAO().batchUpdate(sqlName, newList);
	}

	public T getObject(String sqlName, T o) throws Exception {
		checkSqlName(sqlName);
		List<T> list = this.getList(sqlName, o);
		if (!list.isEmpty())
			return list.get(0);
		return null;
	}

	/**
	 * Returns Object rather than T, so callers must cast.
	 */
	public Object getObjectByPK(Object pk) throws Exception {
		return getBaseDAO().queryObjectByObj(pk);
	}

	/**
	 * 非基础包可以覆盖
	 * 
	 * @param o
	 * @return
	 */
	public T FilterCharByObject(T o) {
		// Identity by default, so filter=true and filter=false behave the same unless a subclass
		// overrides this hook.
		return o;
	}

	/**
	 * 非基础包可以覆盖
	 * 
	 * @param map
	 * @return
	 */
	public Map<String, Object> FilterCharByMap(Map<String, Object> map) {
		// The map form of the filtering hook; it also receives the generated SQL map from
		// getNoByPrefix.
		return map;
	}

	/**
	 * Unlike addData(sqlName, o), the overloads without a statement name do not filter unless the
	 * flag is passed.
	 */
	public Integer addData(T o) throws Exception {
		return getBaseDAO().insertData(o);
	}

	public Integer addData(T o, boolean filter) throws Exception {
		if (filter)
			return getBaseDAO().insertData(this.FilterCharByObject(o));
		else
			return getBaseDAO().insertData(o);
	}

	public int removeData(T o) throws Exception {
		return getBaseDAO().deleteData(o);
	}

	public int modifyData(T o) throws Exception {
		return getBaseDAO().updateData(o);
	}

	public int modifyData(T o, boolean filter) throws Exception {
		if (filter)
			return getBaseDAO().updateData(this.FilterCharByObject(o));
		else
			return getBaseDAO().updateData(o);
	}

	public int getInt(T o) throws Exception {
		return getBaseDAO().queryForInt(o);
	}

	public List<T> getList(T o) throws Exception {
		return getBaseDAO().queryForList(o);
	}

	public List<T> getList(T o, int offSet, int maxRow) throws Exception {
		return getBaseDAO().queryForList(o, offSet, maxRow);
	}

	public List<T> getAllList() throws Exception {
		return getBaseDAO().queryForListAll();
	}

	/**
	 * Unlike the named getObject, this checks the list for null and applies no filter.
	 */
	public T getObject(T o) throws Exception {
		List<T> dbList = getBaseDAO().queryForList(o);
		if (dbList != null && !dbList.isEmpty()) {
			return dbList.get(0);
		}
		return null;
	}

	public void batchAdd(List<T> list) throws Exception {
		getBaseDAO().batchInsert(list);
	}

	public void batchModify(List<T> list) throws Exception {
		getBaseDAO().batchUpdate(list);
	}

	public void batchModify(List<T> list, boolean filter) throws Exception {
		List<T> newList = new ArrayList<T>();
		for (T object : list) {
			if (filter)
				newList.add(this.FilterCharByObject(object));
			else
				newList.add(object);
		}
		getBaseDAO().batchUpdate(newList);
	}

	private void checkSqlName(String sqlName) throws Exception {
		// isBlank treats null, "" and whitespace-only names alike, and the method throws before
		// any DAO call.
		if (StringUtils.isBlank(sqlName)) {
			logger.error("--------sqlName is null or empty---------");
			throw new Exception("sqlName is null or empty");
		}
	}

	/**
	 * 使用Pager参数，然后构造一个ibatis查询的map
	 * @param pager 分页
	 * @return 用于ibatis的查询条件 
	 */
	protected Map<String, Object> getPagerMap(Pager pager) {
		// The keys must match the parameter names used in the statements: total rows goes under
		// "maxCount" and the order under "pageOrder".
		Map<String, Object> pagerMap = new HashMap<String, Object>();
		pagerMap.put("maxCount", pager.getTotalRows());
		pagerMap.put("pageSize", pager.getPageSize());
		pagerMap.put("currentPage", pager.getCurrentPage());
		pagerMap.put("operate", pager.getOperate());
		pagerMap.put("pageOrder", pager.getOrder());
		return pagerMap;
	}

	/**
	 * 从dbPage 复制到 page中
	 * @param page  目标分页
	 * @param dbPage  来源分页
	 */
	protected void copyPage(Pager page, Pager dbPage) {
		try {
			// Spring copies from dbPage (source) into page (target); any failure is only logged,
			// so page may be left partly copied.
			BeanUtils.copyProperties(dbPage, page);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * 通过编号生成规则来为某些实体生成编号
	 * 
	 * @param domainName
	 *            实体名称 ,如 Account
	 * @param colName
	 *            属性名称/字段名称 如 userID
	 * @param pre
	 *            编号前缀如 crm_
	 * @return 如果该实体没有数据,数字前缀直接返回 pre，否则返回大写的 pre 加 0001；有数据时返回最大的那个编号的顺序加1
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public String getNoByPrefix(String domainName, String colName, String pre) {

		// 前缀中的单引号需转义，避免破坏 SQL
		String sql = "select max(" + ParamUtils.lowerParam(colName) + ") from "
				+ domainName + " where " + ParamUtils.lowerParam(colName)
				+ " like '" + pre.replace("'", "''") + "%' ";

		// The whole SQL string travels under "sqlStr" to the statement "Common.getMaxColtId".
		Map dataMap = new HashMap();
		dataMap.put("sqlStr", sql);
		List result = null;

		try {
			// This goes through getList, so an overriding FilterCharByMap sees and may alter the
			// SQL string.
			result = (List) this.getList("Common.getMaxColtId", dataMap);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			// The exception is wrapped because this method declares no checked exceptions.
			throw new RuntimeException(e);
		}
		if (result != null && result.size() > 0) {
			String no = (String) result.get(0);
			return getNewNo(no, pre);
		} else {
			// An empty result gives a numeric prefix such as "100" back unchanged, while "crm_"
			// becomes "CRM_0001".
			if (GenericValidator.isNumber(pre))
				return pre;
			else
				return pre.toUpperCase() + "0001";
		}
	}
	/**
	 * Derives the next code from the current maximum. Everything is inside the try block, so any
	 * failure, including a null maximum, yields pre.toUpperCase() + "0001".
	 */
	private String getNewNo(String no, String pre) {
		try {
			// 如果全部是数字，就累加1
			if (GenericValidator.isNumber(no)) {
				// BigDecimal avoids overflow for long numeric codes, and the pattern prints no
				// grouping separators; for example, "1009" becomes "1010".
				DecimalFormat allNumbers = new DecimalFormat("###########");
				return allNumbers.format(new BigDecimal(no)
						.add(new BigDecimal(1)));
			} else {// 如果有前缀，判断后面是不是全部是数字
				// Pads to at least four digits: 13 becomes "0013" and 12345 stays "12345".
				DecimalFormat decimalFormat = new DecimalFormat("0000");
				// The prefix is used as a case-insensitive regex, so "CRM_0012" with pre "crm_"
				// leaves "0012".
				String maxNo = no.replaceAll("(?i)" + pre, "");
				if (GenericValidator.isNumber(maxNo)) {
					// Replaces every occurrence of the old digits, read as a regex, with the
					// padded value plus one: "CRM_0012" becomes "CRM_0013".
					return no.replaceAll(maxNo, decimalFormat.format(Double
							.valueOf(maxNo) + 1));
				} else {
					StringBuffer fix = new StringBuffer();
					StringBuffer num = new StringBuffer();
					// Splits characters into digits and non-digits: "X1Y2" gives "XY" and "12",
					// and the result is "XY0013". More digits than fit in an int make
					// Integer.valueOf throw, which lands in the catch block.
					for (int len = 0; len < no.length(); len++) {
						String str = no.substring(len, len + 1);
						if (GenericValidator.isNumber(str))
							num.append(str);
						else
							fix.append(str);
					}
					// With no digits at all, for example "ABC", the result is "ABC0001".
					if (num.length() > 0)
						return fix.append(
								decimalFormat.format(Integer.valueOf(
										num.toString()).intValue() + 1))
								.toString();
					else
						return fix.toString().toUpperCase() + "0001";
				}
			}
		} catch (Exception e) {
			return pre.toUpperCase() + "0001";
		}
	}

	/**
	 * Unlike the named overloads, this does no name check or filtering.
	 */
	public int removeDataByPK(Object pk) throws Exception {
		return getBaseDAO().deleteDataByPK(pk);
	}

	/**
	 * The cache methods do nothing, so getObjectFromCache always returns null and callers must
	 * read from the DAO.
	 */
	public void flushAll() {

	}

	public void flushObject(String key) {

	}

	public Object getObjectFromCache(String key, int time) {
		return null;
	}

	public void putObjectToCache(T obj, String key) throws Exception {

	}
}
