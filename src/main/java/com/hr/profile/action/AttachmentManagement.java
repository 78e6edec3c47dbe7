/*
 * Reads three profile switches (registry, academy, prize) from the database-backed system
 * configuration, defaulting each missing or empty value to "0". It then exposes them both as
 * action properties and as session attributes under the same names. eregId is only carried as a
 * request property; execute does not use it.
 */
package com.hr.profile.action;

import com.hr.base.BaseAction;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.SysConfigManager;
import com.opensymphony.xwork2.ActionContext;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class AttachmentManagement extends BaseAction {
	
	/**
	 * Shared singleton config source. getProperties is read on each execute call, so a changed
	 * stored value shows up on the next request.
	 */
	private SysConfigManager dbConfigManager = DatabaseSysConfigManager
	.getInstance();

	private String sys_profile_emp_registry;
	private String sys_profile_emp_academy;
	private String sys_profile_emp_prize;
	
	private String eregId;
	
	
	public String execute(){
		Map<String, String> dbMap = dbConfigManager.getProperties();
		this.sys_profile_emp_registry = StringUtils.defaultIfEmpty(dbMap
				.get("sys.profile.emp.registry"), "0");
		this.sys_profile_emp_academy = StringUtils.defaultIfEmpty(dbMap
				.get("sys.profile.emp.academy"), "0");
		this.sys_profile_emp_prize = StringUtils.defaultIfEmpty(dbMap
				.get("sys.profile.emp.prize"), "0");
		
		ActionContext ctx = ActionContext.getContext();
		Map<String, Object > session = ctx.getSession();
		// The session keys match the field names, so a page can read either the action property or
		// the session value.
		session.put("sys_profile_emp_registry", this.sys_profile_emp_registry);
		session.put("sys_profile_emp_academy", this.sys_profile_emp_academy);
		session.put("sys_profile_emp_prize", this.sys_profile_emp_prize);
		
		return SUCCESS;
	}

	public String getSys_profile_emp_registry() {
		return sys_profile_emp_registry;
	}

	public void setSys_profile_emp_registry(String sys_profile_emp_registry) {
		this.sys_profile_emp_registry = sys_profile_emp_registry;
	}

	public String getSys_profile_emp_academy() {
		return sys_profile_emp_academy;
	}

	public void setSys_profile_emp_academy(String sys_profile_emp_academy) {
		this.sys_profile_emp_academy = sys_profile_emp_academy;
	}

	public String getSys_profile_emp_prize() {
		return sys_profile_emp_prize;
	}

	public void setSys_profile_emp_prize(String sys_profile_emp_prize) {
		this.sys_profile_emp_prize = sys_profile_emp_prize;
	}

	public String getEregId() {
		return eregId;
	}

	public void setEregId(String eregId) {
		this.eregId = eregId;
	}
	
	
}
