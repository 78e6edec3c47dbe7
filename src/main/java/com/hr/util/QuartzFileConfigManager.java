/*
 * Keeps one shared, eagerly created handle on the scheduler settings file sys_quartz.properties,
 * read as GBK, with a static map in front of it. Writes go to both the in-memory configuration and
 * the map. Reads prefer the map and fall back to the loaded file contents. Nothing reaches disk
 * until saveChange is called.
 */
package com.hr.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;

public class QuartzFileConfigManager implements SysConfigManager {
    private static final QuartzFileConfigManager instance = new QuartzFileConfigManager();
    
    private static final String QUARTZ_CONFIG_FILE_NAME = "sys_quartz.properties";
    /**
     * Static and shared through the singleton; it is filled by writes and by getProperties, not
     * when the file is loaded.
     */
    private static final Map<String, String> QUARTZ_CONFIG_PROPERTIES_CACHE = new HashMap();
    private static final String QUARTZ_CONFIG_DEFAULT_ENCODING = "GBK";

    private PropertiesConfiguration config;
    private static final char DEFAULT_DELIMITER = '!';

    private QuartzFileConfigManager() {
        try {
            // This is a static default, so it applies to every PropertiesConfiguration created
            // afterwards in the program, not only this one.
            PropertiesConfiguration.setDefaultListDelimiter('!');  //避免逗号被解释成集合类型分割符
            this.config = new PropertiesConfiguration();
            this.config.setEncoding("GBK");
            this.config.setFileName("sys_quartz.properties");
            this.config.load();
        } catch (ConfigurationException e) {
            // A load failure is only printed; config was already assigned, so the manager keeps
            // working on whatever was read.
            e.printStackTrace();
        }
    }

    public static QuartzFileConfigManager getInstance() {
        return instance;
    }

    public void addNewProperty(String key, String value) {
        // Clearing first makes this replace an existing value instead of adding a second value
        // under the same key.
        this.config.clearProperty(key);
        this.config.addProperty(key, value);
        QUARTZ_CONFIG_PROPERTIES_CACHE.put(key, value);
    }

    public String getProperty(String key) {
        // A cached value wins over the file value, and a key found in neither gives "" rather than
        // null.
        if(QUARTZ_CONFIG_PROPERTIES_CACHE.containsKey(key)){
            return QUARTZ_CONFIG_PROPERTIES_CACHE.get(key);
        }else{
            String value = this.config.getString(key);
            return value == null ? "" : value;
        }
    }

    public void removeProperty(String key) {
        this.config.clearProperty(key);
        if(QUARTZ_CONFIG_PROPERTIES_CACHE.containsKey(key)){
            QUARTZ_CONFIG_PROPERTIES_CACHE.remove(key);
        }
    }

    public void setProperty(String key, String value) {
        this.config.setProperty(key, value);
        QUARTZ_CONFIG_PROPERTIES_CACHE.put(key, value);
    }
    
    public void setIntProperty(String key, Integer intValue){
    	String value= "";
    	// A null integer is stored as "".
    	if(intValue!=null)value = intValue.toString();
    	setProperty(key, value);
    }

    /**
     * Changes are in memory only until this is called. A save failure is thrown to the caller.
     */
    public void saveChange() {
        try {
            this.config.save();
        } catch (ConfigurationException e) {
            throw new IllegalStateException("保存定时任务配置文件失败", e);
        }
    }

    @SuppressWarnings("unchecked")
	public Map<String, String> getProperties() {
        Iterator it = this.config.getKeys();
        while (it.hasNext()) {
            String key = (String) it.next();
            QUARTZ_CONFIG_PROPERTIES_CACHE.put(key, (String) this.config.getProperty(key));
        }
        // Returns the live cache map itself, so entries from earlier writes stay in it, and any
        // change the caller makes alters what getProperty returns.
        return QUARTZ_CONFIG_PROPERTIES_CACHE;
    }
}
