package com.hr.ibatis;

/**
 * MySQL / MariaDB 的分页方言：在语句后加 limit。
 */
public class MySQLDialect implements Dialect {

	public boolean supportsLimit() {
		return true;
	}

	/**
	 * hasOffset 为 true 时得到 "limit ?, ?"，否则 "limit ?"。
	 */
	public String getLimitString(String sql, boolean hasOffset) {
		return sql + (hasOffset ? " limit ?, ?" : " limit ?");
	}

	public String getLimitString(String sql, int offset, int limit) {
		// An offset of 0 or less gives the short form: (0, 20) gives "limit 20", while (40, 20)
		// gives "limit 40, 20".
		if (offset > 0) {
			return sql + " limit " + offset + ", " + limit;
		}
		return sql + " limit " + limit;
	}
}
