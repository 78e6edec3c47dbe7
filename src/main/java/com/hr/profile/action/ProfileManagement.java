/*
 * Loads the employee-injury setting from the database-backed system configuration, caches it in
 * the user session, and returns "success". The isLaber and toExpire properties are only read and
 * written through their accessors here; execute never uses them.
 */
package com.hr.profile.action;

import com.hr.base.BaseAction;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.SysConfigManager;
import com.opensymphony.xwork2.ActionContext;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ProfileManagement extends BaseAction {
	
	private SysConfigManager dbConfigManager = DatabaseSysConfigManager.getInstance();
	private String sys_profile_emp_injury;
	private static final long serialVersionUID = 1L;
	private Integer isLaber;
	private Integer toExpire;

	public String execute() throws Exception {
		
		Map<String,String> dbMap = dbConfigManager.getProperties();
		// If the key is missing or its value is empty, "0" is used instead.
		sys_profile_emp_injury = StringUtils.defaultIfEmpty(dbMap.get("sys.profile.emp.injury"), "0");
		
		ActionContext ctx = ActionContext.getContext();
		Map<String,Object> session = ctx.getSession();
		// The value is written again on every execution, so the session copy follows the database
		// value current at that time.
		session.put("sys_profile_emp_injury", sys_profile_emp_injury);
		
		return "success";
	}

	public Integer getIsLaber() {
		return isLaber;
	}

	public void setIsLaber(Integer isLaber) {
		this.isLaber = isLaber;
	}

	public Integer getToExpire() {
		return toExpire;
	}

	public void setToExpire(Integer toExpire) {
		this.toExpire = toExpire;
	}

}
