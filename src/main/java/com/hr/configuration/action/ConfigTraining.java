/*
 * Reads and saves the single training-creation-level setting through the shared SysConfigManager,
 * behind the same permission check with code 961 that the recruitment settings use.
 * showTrainingConfig fills sys_train_create_level from the key "sys.train.create.level", and
 * updateTrainingConfig writes the field's current value back under that key.
 */
package com.hr.configuration.action;

import com.hr.base.BaseAction;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.SysConfigManager;

import java.util.Map;

/**
 * 培训模块参数设置类
 */
public class ConfigTraining extends BaseAction{
	private static final long serialVersionUID = 1L;
	/**
	 * 培训创建级别设置
	 */
	private String sys_train_create_level;
	
    /**
     * Static field shared by all instances and obtained once when the class loads.
     */
    private static SysConfigManager dbManager = DatabaseSysConfigManager.getInstance();
	
    
    
    public String showTrainingConfig() throws Exception{
		if (!this.hasAuth(961)) {
			this.addErrorInfo("对不起，您无权进入该页面！");
			return "noauth";
		}
		Map<String, String> dbMap = dbManager.getProperties();
		this.sys_train_create_level = dbMap.get("sys.train.create.level");
		return "success";
    }
    
    
	
    public String updateTrainingConfig() throws Exception{
    	if (!this.hasAuth(961)) {
    		this.addErrorInfo("对不起，您无权进入该页面！");
    		return "noauth";
    	}
    	dbManager.setProperty("sys.train.create.level", sys_train_create_level);
    	return "success";
    }




	public String getSys_train_create_level() {
		return sys_train_create_level;
	}


	public void setSys_train_create_level(String sysTrainCreateLevel) {
		sys_train_create_level = sysTrainCreateLevel;
	}
    
    
}
