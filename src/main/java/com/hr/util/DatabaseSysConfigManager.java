package com.hr.util;

import com.hr.spring.SpringBeanFactory;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowCallbackHandler;

/**
 * The running system's settings stored in the database table
 * sys_config(config_key, config_value), read and written through the "dataSource" bean.
 * <p>
 * Unlike the file-based managers, every write goes to the table at once, so saveChange has
 * nothing left to do; every read sees the table's current rows.
 */
public class DatabaseSysConfigManager implements SysConfigManager {

	private static final DatabaseSysConfigManager instance = new DatabaseSysConfigManager();

	private static final String SQL_SELECT_ONE = "select config_value from sys_config where config_key = ?";

	private static final String SQL_SELECT_ALL = "select config_key, config_value from sys_config order by config_key";

	private static final String SQL_UPDATE = "update sys_config set config_value = ? where config_key = ?";

	private static final String SQL_INSERT = "insert into sys_config (config_key, config_value) values (?, ?)";

	private static final String SQL_DELETE = "delete from sys_config where config_key = ?";

	private DatabaseSysConfigManager() {
	}

	public static DatabaseSysConfigManager getInstance() {
		return instance;
	}

	/**
	 * The data source is looked up on each use, so the singleton can be created before the
	 * Spring context is ready.
	 */
	private JdbcTemplate getJdbcTemplate() {
		return new JdbcTemplate((DataSource) SpringBeanFactory.getBean("dataSource"));
	}

	/**
	 * @return the stored value; null when the key has no row
	 */
	public String getProperty(String key) {
		// Uses queryForList so that a missing key gives null instead of an exception. With
		// duplicate rows, the first one wins.
		List<String> values = getJdbcTemplate().queryForList(SQL_SELECT_ONE, String.class, key);
		return values.isEmpty() ? null : values.get(0);
	}

	/**
	 * @return the stored value, or defaultValue when the key has no row or an empty value
	 */
	public String getProperty(String key, String defaultValue) {
		return StringUtils.defaultIfEmpty(getProperty(key), defaultValue);
	}

	/**
	 * Stores the value at once: updates the key's row, or inserts one when there is none.
	 */
	public synchronized void setProperty(String key, String value) {
		JdbcTemplate template = getJdbcTemplate();
		// Update first. When zero rows match, the key is new and gets inserted. synchronized only
		// orders callers within this JVM.
		if (template.update(SQL_UPDATE, value, key) == 0) {
			template.update(SQL_INSERT, key, value);
		}
	}

	/**
	 * The same as setProperty: the key's row is written with the value.
	 */
	public void addNewProperty(String key, String value) {
		setProperty(key, value);
	}

	/**
	 * Stores the number as text; null stores "".
	 */
	public void setIntProperty(String key, Integer intValue) {
		// Null stores "" and keeps the row. getProperty(key) then returns "", and getProperty(key,
		// default) returns the default.
		String value = "";
		if (intValue != null) {
			value = intValue.toString();
		}
		setProperty(key, value);
	}

	/**
	 * Deletes the key's row.
	 */
	public synchronized void removeProperty(String key) {
		getJdbcTemplate().update(SQL_DELETE, key);
	}

	/**
	 * Nothing to do: setProperty, addNewProperty and removeProperty already wrote the table.
	 */
	public void saveChange() {
	}

	/**
	 * @return a new map of every row, key to value
	 */
	public Map<String, String> getProperties() {
		// LinkedHashMap keeps the keys in the query's config_key order.
		final Map<String, String> result = new LinkedHashMap<String, String>();
		getJdbcTemplate().query(SQL_SELECT_ALL, new RowCallbackHandler() {
			public void processRow(ResultSet rs) throws SQLException {
				result.put(rs.getString(1), rs.getString(2));
			}
		});
		return result;
	}
}
