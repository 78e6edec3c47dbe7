/*
 * Contract for a key–value settings store with string and integer writes and a separate save step;
 * QuartzFileConfigManager implements it.
 */
package com.hr.util;

import java.util.Map;

public abstract interface SysConfigManager {
    public abstract void addNewProperty(String paramString1, String paramString2);
    
    public abstract void removeProperty(String paramString);
    
    public abstract String getProperty(String paramString);

    public abstract void setProperty(String paramString1, String paramString2);
    
    public abstract void setIntProperty(String paramString, Integer paramInteger);

    /**
     * Writes made through the other methods stay in memory until this persists them.
     */
    public abstract void saveChange();

    public abstract Map<String, String> getProperties();
}
