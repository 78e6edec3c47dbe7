/*
 * Reads and writes four recruitment settings held by a shared SysConfigManager, with each dotted
 * property key mapped to one field. showRecruitConfig copies the stored values into the fields,
 * and the getters expose them; updateRecruitConfig writes the fields back under the same keys
 * after the setters fill them. Both methods first run the same permission check. If it fails, they
 * add an error message and return "noauth"; otherwise they return "success".
 */
package com.hr.configuration.action;

import com.hr.base.BaseAction;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.SysConfigManager;

import java.util.Map;

/**
 * 招聘模块参数设置类
 */
public class ConfigRecruit extends BaseAction{
	private static final long serialVersionUID = 1L;
	/**
	 * 黑名单过期设置
	 */
	private String sys_recruit_blacklist_outdate;
	/**
	 * 简历附件更新设置
	 */
	private String sys_recruit_resume_attachUpdate;
	/**
	 * 简历发送邮件设置
	 */
	private String sys_recruit_resume_sendEmail;
	/**
	 * 简历详细信息更新设置
	 */
	private String sys_recruit_resume_detailUpdate;
	
    /**
     * Static, so every instance of this class uses the one manager obtained from
     * DatabaseSysConfigManager.getInstance() when the class loads.
     */
    private static SysConfigManager dbManager = DatabaseSysConfigManager.getInstance();
	
    
    
    public String showRecruitConfig() throws Exception{
		// Permission code 961 is checked here, in updateRecruitConfig and in the training settings
		// actions, so viewing and saving need the same right.
		if (!this.hasAuth(961)) {
			this.addErrorInfo("对不起，您无权进入该页面！");
			return "noauth";
		}
		Map<String, String> dbMap = dbManager.getProperties();
        // A key that is absent from the map leaves its field null, because Map.get returns null
        // for a missing key.
        this.sys_recruit_blacklist_outdate = dbMap.get("sys.recruit.blacklist.outdate");
        this.sys_recruit_resume_attachUpdate = dbMap.get("sys.recruit.resume.attachUpdate");
        this.sys_recruit_resume_sendEmail = dbMap.get("sys.recruit.resume.sendEmail");
        this.sys_recruit_resume_detailUpdate = dbMap.get("sys.recruit.resume.detailUpdate");
		return "success";
    }
    
    
	
    public String updateRecruitConfig() throws Exception{
    	if (!this.hasAuth(961)) {
    		this.addErrorInfo("对不起，您无权进入该页面！");
    		return "noauth";
    	}
    	dbManager.getProperties();
    	
    	// Each field is written under the key that showRecruitConfig reads it from. These are four
    	// separate calls, so if one throws, the earlier setProperty calls have already been made.
    	dbManager.setProperty("sys.recruit.blacklist.outdate", sys_recruit_blacklist_outdate);
    	dbManager.setProperty("sys.recruit.resume.attachUpdate", sys_recruit_resume_attachUpdate);
    	dbManager.setProperty("sys.recruit.resume.sendEmail", sys_recruit_resume_sendEmail);
    	dbManager.setProperty("sys.recruit.resume.detailUpdate", sys_recruit_resume_detailUpdate);
    	return "success";
    }




	public String getSys_recruit_blacklist_outdate() {
		return sys_recruit_blacklist_outdate;
	}



	public void setSys_recruit_blacklist_outdate(
			String sysRecruitBlacklistOutdate) {
		sys_recruit_blacklist_outdate = sysRecruitBlacklistOutdate;
	}



	public String getSys_recruit_resume_attachUpdate() {
		return sys_recruit_resume_attachUpdate;
	}



	public void setSys_recruit_resume_attachUpdate(
			String sysRecruitResumeAttachUpdate) {
		sys_recruit_resume_attachUpdate = sysRecruitResumeAttachUpdate;
	}



	public String getSys_recruit_resume_sendEmail() {
		return sys_recruit_resume_sendEmail;
	}



	public void setSys_recruit_resume_sendEmail(String sysRecruitResumeSendEmail) {
		sys_recruit_resume_sendEmail = sysRecruitResumeSendEmail;
	}



	public String getSys_recruit_resume_detailUpdate() {
		return sys_recruit_resume_detailUpdate;
	}



	public void setSys_recruit_resume_detailUpdate(
			String sysRecruitResumeDetailUpdate) {
		sys_recruit_resume_detailUpdate = sysRecruitResumeDetailUpdate;
	}
    
    
}
