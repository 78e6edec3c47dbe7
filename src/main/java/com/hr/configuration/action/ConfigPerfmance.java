/*
 * Loads and saves four performance-appraisal settings held by a shared SysConfigManager.
 * showPerfConfig copies each key from the manager's property map into a field for the getters;
 * updatePerfmanceConfig writes the fields, set beforehand through the setters, back under the same
 * keys. Both return "noauth" when hasAuth(961) fails, and SUCCESS otherwise.
 */
package com.hr.configuration.action;

import com.hr.base.BaseAction;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.SysConfigManager;

import java.util.Map;

public class ConfigPerfmance extends BaseAction{
	private static final long serialVersionUID = 1L;
	
	private String sys_perf_plan_init;//绩效考核-晋升-计划考核起始日期
	private String sys_perf_plan_eval;//绩效考核-晋升-季度、半年考核当年不显示考核等级
	private String sys_perf_data_cover;//绩效考核-晋升-评估确定后是否将数据保存到评估等级库
	private String sys_perf_hr_cover;//绩效考核-晋升-对于因异动而不参加考核的人是否取消员工的考核等级
	
	/**
	 * A single static manager from getInstance is shared by every instance of this action.
	 */
	private static SysConfigManager dbManager =DatabaseSysConfigManager.getInstance();
	
	public  String showPerfConfig() throws Exception{
		// The permission check runs before any read, so a refused call leaves all four fields
		// unset.
		if(!this.hasAuth(961)){
			this.addErrorInfo("对不起，您无权进入该页面！");
			return "noauth";
		}
		// The map is fetched once, and each value is then passed through SystemConfigInit.getValue
		// with "0" as the second argument.
		Map<String,String> dbMap =dbManager.getProperties();
		sys_perf_plan_init=dbMap.get("sys.perf.plan.init");
		sys_perf_plan_init=SystemConfigInit.getValue(sys_perf_plan_init,"0");
		sys_perf_plan_eval=dbMap.get("sys.perf.plan.eval");
		sys_perf_plan_eval=SystemConfigInit.getValue(sys_perf_plan_eval,"0");
		sys_perf_data_cover=dbMap.get("sys.perf.data.cover");
		sys_perf_data_cover=SystemConfigInit.getValue(sys_perf_data_cover,"0");
		sys_perf_hr_cover=dbMap.get("sys.perf.hr.cover");
		sys_perf_hr_cover=SystemConfigInit.getValue(sys_perf_hr_cover,"0");
		return SUCCESS;
	}
	
	public String updatePerfmanceConfig() throws Exception{
		if(!this.hasAuth(961)){
			this.addErrorInfo("对不起，您无权进入该页面！");
			return "noauth";
		}
		// These keys match those read in showPerfConfig, so a saved value shows up there next
		// time; a field whose setter was never called is passed as null.
		dbManager.setProperty("sys.perf.plan.init", sys_perf_plan_init);
		dbManager.setProperty("sys.perf.plan.eval", sys_perf_plan_eval);
		dbManager.setProperty("sys.perf.data.cover", sys_perf_data_cover);
		dbManager.setProperty("sys.perf.hr.cover", sys_perf_hr_cover);
		return SUCCESS;
	}

	public String getSys_perf_plan_init() {
		return sys_perf_plan_init;
	}

	public void setSys_perf_plan_init(String sysPerfPlanInit) {
		sys_perf_plan_init = sysPerfPlanInit;
	}

	public String getSys_perf_plan_eval() {
		return sys_perf_plan_eval;
	}

	public void setSys_perf_plan_eval(String sysPerfPlanEval) {
		sys_perf_plan_eval = sysPerfPlanEval;
	}

	public String getSys_perf_data_cover() {
		return sys_perf_data_cover;
	}

	public void setSys_perf_data_cover(String sysPerfDataCover) {
		sys_perf_data_cover = sysPerfDataCover;
	}

	public String getSys_perf_hr_cover() {
		return sys_perf_hr_cover;
	}

	public void setSys_perf_hr_cover(String sysPerfHrCover) {
		sys_perf_hr_cover = sysPerfHrCover;
	}
}
