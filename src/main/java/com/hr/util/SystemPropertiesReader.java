package com.hr.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Reads the leave and overtime request settings (LR.* and OR.* keys) of
 * leaverequest_zh_CN.properties in the class root. The file is loaded once; reInit reloads it
 * after it was edited on the settings page.
 */
public class SystemPropertiesReader {

	private static final Logger logger = Logger.getLogger(SystemPropertiesReader.class);

	private static final String FILE_NAME = "leaverequest_zh_CN.properties";

	private static SystemPropertiesReader instance = new SystemPropertiesReader();

	private final Properties properties = new Properties();

	private SystemPropertiesReader() {
		// The file name is appended directly, so the class root path must end with a separator.
		File file = new File(Environment.getClassRootPath() + FILE_NAME);
		try {
			InputStream in = new FileInputStream(file);
			try {
				// Properties.load on a stream reads ISO-8859-1, so Chinese values in the file must
				// be written as Unicode escapes.
				properties.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// A missing or unreadable file leaves no settings, so getValue returns null.
			logger.error("读取" + file.getPath() + "失败:" + e.getMessage());
		}
	}

	public static SystemPropertiesReader getInstance() {
		return instance;
	}

	/**
	 * Reloads the file; later getInstance calls see the new values.
	 */
	public static synchronized void reInit() {
		// Swaps the shared instance; a caller still holding the earlier one keeps the old values.
		// A failed reload leaves an instance with no settings.
		instance = new SystemPropertiesReader();
	}

	/**
	 * @return the value of the key, trimmed; null when the key is missing
	 */
	public String getValue(String key) {
		String value = properties.getProperty(key);
		// Trimmed because Properties keeps the trailing spaces of a value.
		return value == null ? null : value.trim();
	}
}
