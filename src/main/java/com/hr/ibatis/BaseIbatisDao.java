/*
 * Generic iBATIS DAO base that runs SQL-map statements for entity type T through Spring's
 * SqlMapClientTemplate. setSqlExecutor may be called first, and then initialize. initialize builds
 * each standard statement id from the entity's simple class name plus a fixed suffix. The
 * convenience methods without a statement name pass those ids to the overloads that take one. Most
 * overloads log the call at debug level, run it on the template or on the raw client, and on
 * failure log at error level and rethrow the cause wrapped in a checked Exception.
 */
package com.hr.ibatis;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.ibatis.sqlmap.client.SqlMapExecutor;
import com.ibatis.sqlmap.engine.execution.SqlExecutor;
import com.ibatis.sqlmap.engine.impl.SqlMapClientImpl;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public abstract class BaseIbatisDao<T> extends SqlMapClientDaoSupport
		implements IBaseIbatisDAO<T> {

	/**
	 * These statement ids stay null until initialize sets each one to
	 * "<EntitySimpleName>.<suffix>", so the SQL map must declare matching ids in that namespace.
	 */
	protected String queryAll;
	protected String queryByPK;
	protected String queryByCompositePK;
	protected String query;
	protected String count;
	protected String queryPage;
	protected String queryNativePage;
	protected String queryUnique;
	protected String getSeq;
	protected String updateByPK;
	protected String updateByVersionAndPK;
	protected String update;
	protected String delete;
	protected String deleteByPK;
	protected String deleteByVersionAndPK;
	protected String add;
	protected String batchadd;
	protected String updateStatus;
	//批量修改
	protected String batchupdate;

	/**
	 * An optional replacement executor; while it is null, initialize leaves the client's own
	 * executor in place.
	 */
	private SqlExecutor sqlExecutor;

	/**
	 * 实体类的类名
	 */
	protected String entityClassName;

	/**
	 * Resolved by initSqlName; its simple name seeds every statement id.
	 */
	private Class<T> entityClass;

	/**
	 * The logger is named by a fixed string, so every subclass logs under the same logger name.
	 */
	private static final Logger log = LoggerFactory.getLogger("BaseIbatisDao");

	/**
	 * 初始化方法。若已设置sqlExecutor，则将其注入SqlMapClient
	 * 
	 * @throws Exception
	 */
	public void initialize() throws Exception {
		// This only takes effect if setSqlExecutor was called first. The executor is written by
		// reflection into the private sqlExecutor field of the client's delegate, and a client
		// that is not a SqlMapClientImpl is left unchanged.
		if (this.sqlExecutor != null) {
			SqlMapClient sqlMapClient = this.getSqlMapClientTemplate()
					.getSqlMapClient();
			if (sqlMapClient instanceof SqlMapClientImpl) {
				ReflectUtil.setFieldValue(((SqlMapClientImpl) sqlMapClient)
						.getDelegate(), "sqlExecutor", SqlExecutor.class,
						this.sqlExecutor);
			}
		}
		// This runs whether or not an executor was set, and it must run before any convenience
		// method is called, because those methods pass the statement-id fields and the fields are
		// still null until this point.
		initSqlName();
	}

	/**
	 * 初始化SQLName
	 */
	private void initSqlName() {
		// Passes the runtime subclass to ReflectUtil rather than BaseIbatisDao itself; a null
		// result throws NullPointerException on the next line.
		entityClass = ReflectUtil.getSuperClassGenericType(getClass());
		entityClassName = entityClass.getSimpleName();

		// Example: for an entity whose simple name is Job, queryAll becomes Job.queryAll and
		// deleteByPK becomes Job.deleteByPK; the pattern has no quotes, so MessageFormat only
		// substitutes the name.
		queryAll = MessageFormat.format("{0}.queryAll", entityClassName);
		queryByPK = MessageFormat.format("{0}.queryByPK", entityClassName);
		queryByCompositePK = MessageFormat.format("{0}.queryByCompositePK",
				entityClassName);
		query = MessageFormat.format("{0}.query", entityClassName);
		count = MessageFormat.format("{0}.count", entityClassName);
		queryPage = MessageFormat.format("{0}.queryPage", entityClassName);
		queryNativePage = MessageFormat.format("{0}.queryNativePage",
				entityClassName);
		queryUnique = MessageFormat.format("{0}.queryUnique", entityClassName);
		getSeq = MessageFormat.format("{0}.getSeq", entityClassName);
		updateByPK = MessageFormat.format("{0}.updateByPK", entityClassName);
		updateStatus = MessageFormat.format("{0}.updateStatus", entityClassName);
		updateByVersionAndPK = MessageFormat.format("{0}.updateByVersionAndPK",
				entityClassName);
		update = MessageFormat.format("{0}.update", entityClassName);
		delete = MessageFormat.format("{0}.delete", entityClassName);
		deleteByPK = MessageFormat.format("{0}.deleteByPK", entityClassName);
		deleteByVersionAndPK = MessageFormat.format(
				"{0}.deleteByVersionAndPK", entityClassName);
		add = MessageFormat.format("{0}.add", entityClassName);
		batchadd = MessageFormat.format("{0}.batchadd", entityClassName);
		batchupdate = MessageFormat.format("{0}.batchupdate", entityClassName);
	}

	/**
	 * 设置是否开启分页。
	 * 
	 * @param enableLimit
	 *            是否开启分页
	 */
	public void setEnableLimit(boolean enableLimit) {
		// 如果SqlExecutor是LimitSqlExecutor类的实例，才能提供开启/取消分页操作。
		if (this.sqlExecutor instanceof LimitSqlExecutor) {
			((LimitSqlExecutor) this.sqlExecutor).setEnableLimit(enableLimit);
		}
	}

	public SqlExecutor getSqlExecutor() {
		return sqlExecutor;
	}

	public void setSqlExecutor(SqlExecutor sqlExecutor) {
		this.sqlExecutor = sqlExecutor;
	}

	/**
	 * Returns the value of the insert statement cast to Integer, which is null when the statement
	 * yields nothing. A non-Integer key raises ClassCastException, and the catch wraps it like any
	 * other failure.
	 */
	public Integer insertData(String sqlName, T o) throws Exception {
		Integer id = null;

		try {
			log.debug("添加记录,sqlName[{}],数据：[{}]", new Object[] { sqlName, o });
			id = (Integer) this.getSqlMapClientTemplate().insert(sqlName, o);
		} catch (Exception e) {
			log.error("添加记录错误;sqlName[{}],数据：[{}],error:[{}]", new Object[] {
					sqlName, o, e.getMessage() });
			// Wrapping keeps the original exception as the cause but forces callers to handle a
			// checked Exception; the error log records only the message.
			throw new Exception(e);
		}
		return id;
	}
	/**
	 * Same flow as the entity overload, with the statement parameters supplied as a map of named
	 * values.
	 */
	public Integer insertData(String sqlName, Map<String,Object> dataMap) throws Exception {
		Integer id = null;

		try {
			log.debug("添加记录,sqlName[{}],数据：[{}]", new Object[] { sqlName, dataMap });
			//得到返回id值
			id = (Integer) this.getSqlMapClientTemplate().insert(sqlName, dataMap);
		} catch (Exception e) {
			log.error("添加记录错误;sqlName[{}],数据：[{}],error:[{}]", new Object[] {
					sqlName, dataMap, e.getMessage() });
			throw new Exception(e);
		}
		return id;
	}
	/**
	 * Returns the row count reported by the delete, so 0 means that nothing matched rather than
	 * that an error occurred.
	 */
	public int deleteData(String sqlName, T o) throws Exception {
		int flag = 0;

		try {
			log.debug("删除记录,sqlName[{}],数据：[{}]", new Object[] { sqlName, o });
			flag = this.getSqlMapClientTemplate().delete(sqlName, o);
		} catch (Exception e) {
			log.error("删除记录错误,sqlName[{}],数据：[{}],error:[{}]", new Object[] {
					sqlName, o, e.getMessage() });
			throw new Exception(e);
		}
		return flag;
	}

	public int deleteData(String sqlName, Map<String, Object> dataMap)
			throws Exception {
		int flag = 0;

		try {
			log.debug("删除记录,sqlName[{}],数据：[{}]", new Object[] { sqlName, dataMap });
			flag = this.getSqlMapClientTemplate().delete(sqlName, dataMap);
		} catch (Exception e) {
			log.error("删除记录错误,sqlName[{}],数据：[{}],error:[{}]", new Object[] {
					sqlName, dataMap, e.getMessage() });
			throw new Exception(e);
		}
		return flag;
	}

	/**
	 * Expects the statement to return one number. A null result becomes 0, and any non-Integer
	 * result raises ClassCastException inside the try and is rethrown wrapped.
	 */
	public int queryForInt(String sqlName, T o) throws Exception {
		int flag = 0;

		try {
			log.debug("查询记录条数,sqlName[{}],数据：[{}]",
					new Object[] { sqlName, o });
			Object ob = this.getSqlMapClientTemplate().queryForObject(sqlName,
					o);
			flag = ob == null ? 0 : (Integer) ob;
		} catch (Exception e) {
			log.error("查询记录条数错误;sqlName[{}],数据：[{}],error[{}]", new Object[] {
					sqlName, o, e.getMessage() });
			throw new Exception(e);
		}
		return flag;
	}

	/**
	 * Map-parameter twin of the count query above, with the same null-to-zero rule.
	 */
	public int queryForInt(String sqlName, Map<String, Object> dataMap)
			throws Exception {
		int flag = 0;

		try {
			log.debug("查询记录,sqlName[{}],数据：[{}]", new Object[] { sqlName, dataMap });
			Object o = this.getSqlMapClientTemplate().queryForObject(sqlName,
					dataMap);
			flag = o == null ? 0 : (Integer) o;
		} catch (Exception e) {
			log.error("查询记录条数错误;sqlName[{}],数据：[{}],error[{}]", new Object[] {
					sqlName, dataMap, e.getMessage() });
			throw new Exception(e);
		}
		return flag;
	}

	/**
	 * The unchecked assignment relies on the statement's result map producing T; a mismatch only
	 * shows up when callers read the elements.
	 */
	public List<T> queryForList(String sqlName, Map<String, Object> dataMap)
			throws Exception {
		List<T> resultList = null;

		try {
			log.debug("查询记录,sqlName[{}],数据：[{}]", new Object[] { sqlName, dataMap });
			resultList = this.getSqlMapClientTemplate().queryForList(sqlName,
					dataMap);
		} catch (Exception e) {
			log.error("查询记录列表错误;sqlName[{}],数据：[{}],error[{}]", new Object[] {
					sqlName, dataMap, e.getMessage() });
			throw new Exception(e);
		}
		return resultList;
	}

	public List<T> queryForList(String sqlName, T o) throws Exception {
		List<T> resultList = null;

		try {
			log.debug("查询记录,sqlName[{}],数据：", new Object[] { sqlName, o });
			resultList = this.getSqlMapClientTemplate().queryForList(sqlName,
					o);
		} catch (Exception e) {
			log.error("查询记录列表错误;sqlName[{}],数据：[{}],error[{}]", new Object[] {
					sqlName, o, e.getMessage() }, e);
			throw new Exception(e);
		}
		return resultList;
	}

	/**
	 * Returns the number of rows the update changed; 0 means that no row matched.
	 */
	public int updateData(String sqlName, T o) throws Exception {
		int result = 0;

		try {
			log.debug("修改记录,sqlName[{}],数据：[{}]", new Object[] { sqlName, o });
			result = this.getSqlMapClientTemplate().update(sqlName, o);
		} catch (Exception e) {
			log.error("修改记录错误;sqlName[{}],数据：[{}],error[{}]", new Object[] {
					sqlName, o, e.getMessage() });
			throw new Exception(e);
		}
		return result;
	}

	public int updateData(String sqlName, Map<String, Object> dataMap)
			throws Exception {
		int result = 0;

		try {
			log.debug("修改记录,sqlName[{}],数据：[{}]", new Object[] { sqlName, dataMap });
			result = this.getSqlMapClientTemplate().update(sqlName, dataMap);
		} catch (Exception e) {
			log.error("修改记录错误;sqlName[{}],数据：[{}],error:[{}]", new Object[] {
					sqlName, dataMap, e.getMessage() });
			throw new Exception(e);
		}
		return result;
	}

	/**
	 * iBATIS does the paging with skip and max: offSet 20 and maxRow 10 return at most the 21st to
	 * 30th rows of the statement's result.
	 */
	public List<T> queryForList(String sqlName, T o, int offSet, int maxRow)
			throws Exception {
		List<T> resultList = null;

		try {
			log.debug("查询记录,sqlName[{}],数据：[{}]", new Object[] { sqlName, o });
			resultList = this.getSqlMapClientTemplate().queryForList(sqlName,
					o, offSet, maxRow);
		} catch (Exception e) {
			log.error("查询记录列表错误;sqlName[{}],数据：[{}],error[{}]", new Object[] {
					sqlName, o, e.getMessage() });
			throw new Exception(e);
		}
		return resultList;
	}

	/**
	 * Calls the raw SqlMapClient instead of the template and passes no parameter object, so the
	 * statement must need none; its SQLException is caught directly.
	 */
	public List<T> queryForList(String sqlName, int offSet, int maxRow)
			throws Exception {
		List<T> resultList = null;

		try {
			log.debug("分页查询记录,sqlName[{}]", sqlName);
			resultList = this.getSqlMapClientTemplate().getSqlMapClient()
					.queryForList(sqlName, offSet, maxRow);
		} catch (Exception e) {
			log.error("查询记录列表错误;sqlName[{}],error[{}]", new Object[] { sqlName,
					e.getMessage() });
			throw new Exception(e);
		}
		return resultList;
	}

	/**
	 * Also uses the raw client, unlike the entity-parameter paging overload, which goes through
	 * the template.
	 */
	public List<T> queryForList(String sqlName, Map<String, Object> dataMap,
			int offSet, int maxRow) throws Exception {
		List<T> resultList = null;

		try {
			log.debug("查询记录,sqlName[{}],数据：[{}]", new Object[] { sqlName, dataMap });
			resultList = this.getSqlMapClientTemplate().getSqlMapClient()
					.queryForList(sqlName, dataMap, offSet, maxRow);
		} catch (Exception e) {
			log.error("查询记录列表错误;sqlName[{}],数据：[{}],error[{}]", new Object[] {
					sqlName, dataMap, e.getMessage() });
			throw new Exception(e);
		}
		return resultList;
	}

	/**
	 * All inserts run inside one template callback, so they share one executor session and are
	 * queued between startBatch and executeBatch. Per-row keys are not returned, and an empty list
	 * runs an empty batch.
	 */
	public void batchInsert(final String sqlName, final List<T> dataList)
			throws Exception {
		try {
			SqlMapClientCallback callBack = new SqlMapClientCallback() {
				public Object doInSqlMapClient(SqlMapExecutor executor)
						throws SQLException {
					log.debug("批量添加记录,sqlName[{}],数据：[{}]", new Object[] { sqlName,
							dataList });
					executor.startBatch();
					for (T o : dataList) {
						executor.insert(sqlName, o);
					}
					executor.executeBatch();
					// The caller discards the callback result, so returning null is enough.
					return null;
				}
			};
			this.getSqlMapClientTemplate().execute(callBack);
		} catch (Exception e) {
			log.error("批量添加记录错误;sqlName[{}],数据：[{}],error[{}]", new Object[] {
					sqlName, dataList, e.getMessage() });
			throw new Exception(e);
		}
	}

	/**
	 * Batched counterpart for updates; the row counts from executeBatch are not reported to the
	 * caller.
	 */
	public void batchUpdate(final String sqlName, final List<T> dataList)
			throws Exception {
		try {
			SqlMapClientCallback callBack = new SqlMapClientCallback() {
				public Object doInSqlMapClient(SqlMapExecutor executor)
						throws SQLException {
					log.debug("批量修改记录,sqlName[{}],数据：[{}]", new Object[] { sqlName,
							dataList });
					executor.startBatch();
					for (Object o : dataList) {
						executor.update(sqlName, o);
					}
					executor.executeBatch();
					return null;
				}
			};
			this.getSqlMapClientTemplate().execute(callBack);
		} catch (Exception e) {
			log.error("批量修改记录错误;sqlName[{}],数据：[{}],error[{}]", new Object[] {
					sqlName, dataList, e.getMessage() });
			throw new Exception(e);
		}
	}

	/**
	 * From here on, the convenience methods use the ids built in initSqlName: add for inserts,
	 * delete for deletes and update for updates.
	 */
	public Integer insertData(T o) throws Exception {
		return insertData(this.add, o);
	}

	public int deleteData(T o) throws Exception {
		return deleteData(this.delete, o);
	}

	public int updateData(T o) throws Exception {
		return updateData(this.update, o);
	}

	/**
	 * Counts rows with the count statement; for example, if that statement returns null, the
	 * result is 0.
	 */
	public int queryForInt(T o) throws Exception {
		return queryForInt(this.count, o);
	}

	public List<T> queryForList(T o) throws Exception {
		return queryForList(this.query, o);
	}

	/**
	 * This method has no try/catch, unlike the others, so the template's unchecked data-access
	 * exceptions reach the caller directly and nothing is logged.
	 */
	@SuppressWarnings("unchecked")
	public List<T> queryForListAll() throws Exception {
		return this.getSqlMapClientTemplate().queryForList(this.queryAll);
	}

	/**
	 * Returns a paged list through the queryPage statement, not the query statement.
	 */
	public List<T> queryForList(T o, int offSet, int maxRow) throws Exception {
		return queryForList(queryPage, o, offSet, maxRow);
	}

	/**
	 * Inserts one row at a time through insertData, with no JDBC batch. The first failure stops
	 * the loop, and this method does not undo the rows already inserted.
	 */
	public void batchInsert(List<T> dataList) throws Exception {
		for (T o : dataList) {
			this.insertData(o);
		}
	}

	/**
	 * Same per-row loop for updates, using the update statement.
	 */
	public void batchUpdate(List<T> dataList) throws Exception {
		for (T o : dataList) {
			this.updateData(o);
		}
	}

	/**
	 * Reuses the query statement and returns only the first row, or null when the list is null or
	 * empty; any further matches are ignored.
	 */
	@SuppressWarnings("unchecked")
	public T queryObject(T o) throws Exception {
		List<T> dbList = this.queryForList(query, o);
		if (dbList == null || dbList.isEmpty()) {
			return null;
		}
		return dbList.get(0);
	}

	/**
	 * Looks up a row with the queryByPK statement, taking an untyped parameter and returning
	 * Object for the caller to cast.
	 */
	public Object queryObjectByObj(Object o) throws Exception {
		Object resultObject;
		try {
			log.debug("查询记录,sqlName[{}],数据：", new Object[] { queryByPK, o });
			resultObject =(Object) this.getSqlMapClientTemplate().queryForObject(queryByPK,
					o);
		} catch (Exception e) {
			log.error("查询记录列表错误;sqlName[{}],数据：[{}],error[{}]", new Object[] {
					queryByPK, o, e.getMessage() }, e);
			throw new Exception(e);
		}
		return resultObject;
	}

	/**
	 * Deletes through the deleteByPK statement and returns the affected-row count, which is 0 when
	 * no key matched.
	 */
	public int deleteDataByPK(Object o) throws Exception {
		int flag = 0;
		try {
			log.debug("删除记录,sqlName[{}],数据：[{}]", new Object[] { deleteByPK, o });
			flag = this.getSqlMapClientTemplate().delete(deleteByPK, o);
		} catch (Exception e) {
			log.error("删除记录错误,sqlName[{}],数据：[{}],error:[{}]", new Object[] {
					deleteByPK, o, e.getMessage() });
			throw new Exception(e);
		}
		return flag;
	}
}
