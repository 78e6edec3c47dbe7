/*
 * Runs iBATIS queries, rewriting paged ones so the database returns only the wanted rows.
 * executeQuery checks supportsLimit and whether a skip or a maximum was asked for, and lets the
 * dialect append the limit clause. It then hands the query to the normal executor with paging
 * turned off.
 */
package com.hr.ibatis;

import com.ibatis.sqlmap.engine.execution.SqlExecutor;
import com.ibatis.sqlmap.engine.mapping.statement.RowHandlerCallback;
import com.ibatis.sqlmap.engine.scope.StatementScope;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * 让 iBATIS 的分页查询在数据库端分页：开启分页且方言支持时，把 skip/max 改写进 SQL（如 MySQL 的 limit），
 * 不再由 iBATIS 逐行跳过结果集。BaseIbatisDao.initialize 把它注入 SqlMapClient。
 */
public class LimitSqlExecutor extends SqlExecutor {

	private Dialect dialect;

	private boolean enableLimit = true;

	public Dialect getDialect() {
		return dialect;
	}

	public void setDialect(Dialect dialect) {
		this.dialect = dialect;
	}

	public boolean isEnableLimit() {
		return enableLimit;
	}

	public void setEnableLimit(boolean enableLimit) {
		this.enableLimit = enableLimit;
	}

	public void executeQuery(StatementScope statementScope, Connection conn, String sql, Object[] parameters,
			int skipResults, int maxResults, RowHandlerCallback callback) throws SQLException {
		if (supportsLimit() && (skipResults != NO_SKIPPED_RESULTS || maxResults != NO_MAXIMUM_RESULTS)) {
			// For skip 40 and max 20, the MySQL dialect gets offset 40 and limit 20 and appends
			// limit 40, 20. With no skip, the offset is 0 and only limit 20 is appended.
			int offset = skipResults == NO_SKIPPED_RESULTS ? 0 : skipResults;
			int limit = maxResults == NO_MAXIMUM_RESULTS ? Integer.MAX_VALUE : maxResults;
			sql = dialect.getLimitString(sql.trim(), offset, limit);
			// Reset so the base executor does not skip or cut rows a second time.
			skipResults = NO_SKIPPED_RESULTS;
			maxResults = NO_MAXIMUM_RESULTS;
		}
		super.executeQuery(statementScope, conn, sql, parameters, skipResults, maxResults, callback);
	}

	private boolean supportsLimit() {
		return enableLimit && dialect != null && dialect.supportsLimit();
	}
}
