package com.hr.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.lang.text.StrLookup;
import org.apache.commons.lang.text.StrSubstitutor;
import org.apache.log4j.Logger;

/**
 * Settings kept in properties files on the class path:
 * <ul>
 * <li>jdbc.properties - the database connection (jdbc.driverClassName, jdbc.url, jdbc.username,
 * jdbc.password, jdbc.host, jdbc.port, jdbc.database); read only here.</li>
 * <li>sys_config.properties - the file upload settings (sys.*.path, sys.*.type, sys.*.length,
 * e.g. sys.recruitment.applier.path), shared with com.hr.base.FileOperate; read only here.</li>
 * <li>system.properties - other system settings such as the mail sender email.sys.sender;
 * edits (setProperty, addNewProperty, removeProperty) go to this file when saveChange is
 * called.</li>
 * </ul>
 * A key is looked up in system.properties, then sys_config.properties, then jdbc.properties.
 * A system property of the same name overrides a file value, and ${key} references in a value
 * are resolved the same way, so -Djdbc.host=db1 also changes a jdbc.url built from ${jdbc.host}.
 */
public class PropertiesFileConfigManager implements SysConfigManager {

	private static final Logger logger = Logger.getLogger(PropertiesFileConfigManager.class);

	private static final String JDBC_CONFIG_FILE_NAME = "jdbc.properties";

	private static final String FILE_CONFIG_FILE_NAME = "sys_config.properties";

	private static final String SYSTEM_CONFIG_FILE_NAME = "system.properties";

	private static final PropertiesFileConfigManager instance = new PropertiesFileConfigManager();

	private final PropertiesConfiguration jdbcConfig;

	private final PropertiesConfiguration fileConfig;

	private final PropertiesConfiguration config;

	private final StrSubstitutor substitutor = new StrSubstitutor(new StrLookup() {
		public String lookup(String key) {
			return getRawProperty(key);
		}
	});

	private PropertiesFileConfigManager() {
		this.jdbcConfig = loadConfig(JDBC_CONFIG_FILE_NAME);
		this.fileConfig = loadConfig(FILE_CONFIG_FILE_NAME);
		this.config = loadConfig(SYSTEM_CONFIG_FILE_NAME);
	}

	/**
	 * Loads one file from the class path with list splitting turned off, so values containing
	 * commas stay single strings. A file that cannot be loaded is logged and stays empty.
	 */
	private static PropertiesConfiguration loadConfig(String fileName) {
		PropertiesConfiguration conf = new PropertiesConfiguration();
		conf.setDelimiterParsingDisabled(true);
		conf.setFileName(fileName);
		try {
			conf.load();
		} catch (ConfigurationException e) {
			logger.error("读取配置文件" + fileName + "失败:" + e.getMessage());
		}
		return conf;
	}

	public static PropertiesFileConfigManager getInstance() {
		return instance;
	}

	/**
	 * The value before ${...} resolution: system property, else system.properties, else
	 * sys_config.properties, else jdbc.properties; null when none has the key.
	 */
	private synchronized String getRawProperty(String key) {
		String value = System.getProperty(key);
		if (value != null) {
			return value;
		}
		Object raw = this.config.getProperty(key);
		if (raw == null) {
			raw = this.fileConfig.getProperty(key);
		}
		if (raw == null) {
			raw = this.jdbcConfig.getProperty(key);
		}
		return raw == null ? null : raw.toString();
	}

	/**
	 * @return the value with ${key} references resolved; "" when the key is missing
	 */
	public String getProperty(String key) {
		String value = getRawProperty(key);
		if (value == null) {
			return "";
		}
		return substitutor.replace(value);
	}

	public synchronized void addNewProperty(String key, String value) {
		this.config.clearProperty(key);
		this.config.addProperty(key, value);
	}

	public synchronized void removeProperty(String key) {
		this.config.clearProperty(key);
	}

	public synchronized void setProperty(String key, String value) {
		this.config.setProperty(key, value);
	}

	public void setIntProperty(String key, Integer intValue) {
		String value = "";
		if (intValue != null) {
			value = intValue.toString();
		}
		setProperty(key, value);
	}

	/**
	 * Writes the edits to system.properties. A failure is thrown to the caller.
	 */
	public synchronized void saveChange() {
		try {
			this.config.save();
		} catch (ConfigurationException e) {
			throw new IllegalStateException("保存配置文件" + SYSTEM_CONFIG_FILE_NAME + "失败", e);
		}
	}

	/**
	 * @return a new map of every key of the three files with its resolved value
	 */
	public Map<String, String> getProperties() {
		Map<String, String> result = new LinkedHashMap<String, String>();
		synchronized (this) {
			for (Iterator<String> it = this.jdbcConfig.getKeys(); it.hasNext();) {
				result.put(it.next(), null);
			}
			for (Iterator<String> it = this.fileConfig.getKeys(); it.hasNext();) {
				result.put(it.next(), null);
			}
			for (Iterator<String> it = this.config.getKeys(); it.hasNext();) {
				result.put(it.next(), null);
			}
		}
		for (Map.Entry<String, String> entry : result.entrySet()) {
			entry.setValue(getProperty(entry.getKey()));
		}
		return result;
	}
}
