/*
 * Applicant entity that adds many fields to BaseRecruitapplier: address parts, plan and channel
 * text, age, contact history, communication, interviewer text, and names for display. Almost every
 * added member is a plain getter or setter. The exception is the setRecaStatus override: after
 * storing the status, it looks up display text through ComonBeans.getParameterValue, keyed by
 * PROP_RECA_STATUS and the status as a string, and keeps the result in recaStatusMean.
 * recaStatusMean has no setter, so setRecaStatus is the only path that changes it. contactList
 * starts as an empty ArrayList, so getContactList returns null only after setContactList(null).
 */
package com.hr.recruitment.domain;

import com.hr.base.ComonBeans;
import com.hr.profile.domain.Employee;
import com.hr.recruitment.domain.base.BaseRecruitapplier;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 应聘者
 */
public class Recruitapplier extends BaseRecruitapplier {

	private static final long serialVersionUID = 1L;
	/**
	 * 显示用的 
	 */
	private String recaStatusMean;
	/**
	 * 居住地址省份
	 */
	private String liveProvince;
	
	/**
	 * 居住地址市区
	 */
	private String liveCity;
	/**
	 * 户口地址省份
	 */
	private String residenceProvince;
	/**
	 * 户口地址市区
	 */
	private String residenceCity;
	/**
	 * 招聘计划代码前缀即页长代码,招聘计划代码（页面编辑）
	 */
	private String strPlanNo;	
	/**
	 * 渠道名称（页面编辑）
	 */
	private String strChannelName;
	/**
	 * 现家庭地址邮编
	 */
	private String recaCurrAddrZip;
	
	private Integer age;//年龄
	/**
	 * 聊天记录
	 */
	private List<Recruitappcontact> contactList=new ArrayList<Recruitappcontact>();
	/**
	 * 沟通内容
	 */
	private String communication;
	
	/**
	 * 申请计划列表用id组成的字符串
	 */
	private String planStr;
	
	/**
	 * 申请渠道列表用id组成的字符串
	 */
	private String channelStr;
	
	/**
	 * 面试官列表字符串
	 */
	private String interviewerStr;
	
	/**
	 * 是否添加or编辑 boolean=true时新建，false时编辑
	 */
	private boolean flagAddOrModify;
	
	/**
	 * 用于保存页面到后台的盛放招聘岗位选项
	 */
	public String showPlanInfo;
	
	/**
	 * 面试开始时间字符串格式
	 */
	private String recaInterviewTimeStr;
	
	/**
	 * 推荐人姓名
	 */
	private String recaRecommendName;
	
	/**
	 * 操作人name
	 */
	private String recaLastChangeByName;
	
	/**
	 * The field is a primitive boolean, so it reads false until it is set.
	 */
	public boolean isFlagAddOrModify() {
		return flagAddOrModify;
	}

	public void setFlagAddOrModify(boolean flagAddOrModify) {
		this.flagAddOrModify = flagAddOrModify;
	}

	public Recruitapplier() {
		super();
	}

	/**
	 * @param id
	 */
	public Recruitapplier(String id) {
		super(id);
	}

	/**
	 * @param id
	 * @param recaChannel
	 * @param recaLastChangeBy
	 * @param recaPlan
	 * @param recaCreateBy
	 * @param recaName
	 * @param recaCreateTime
	 * @param recaLastChangeTime
	 */
	public Recruitapplier(String id,
			Recruitchannel recaChannel, Employee recaLastChangeBy,
			Recruitplan recaPlan, Employee recaCreateBy, String recaName,
			Date recaCreateTime, Date recaLastChangeTime) {
		// Forwards id, channel, creator and changer, name and the two timestamps to the base
		// constructor.
		super(id, recaChannel, recaLastChangeBy, recaCreateBy, recaName,
				recaCreateTime, recaLastChangeTime);
	}

	public String getLiveProvince() {
		return liveProvince;
	}

	public void setLiveProvince(String liveProvince) {
		this.liveProvince = liveProvince;
	}

	public String getLiveCity() {
		return liveCity;
	}

	public void setLiveCity(String liveCity) {
		this.liveCity = liveCity;
	}

	public String getResidenceProvince() {
		return residenceProvince;
	}

	public void setResidenceProvince(String residenceProvince) {
		this.residenceProvince = residenceProvince;
	}

	public String getResidenceCity() {
		return residenceCity;
	}

	public void setResidenceCity(String residenceCity) {
		this.residenceCity = residenceCity;
	}

	public String getStrPlanNo() {
		return strPlanNo;
	}

	public void setStrPlanNo(String strPlanNo) {
		this.strPlanNo = strPlanNo;
	}

	

	public String getStrChannelName() {
		return strChannelName;
	}

	public void setStrChannelName(String strChannelName) {
		this.strChannelName = strChannelName;
	}

	/**
	 * The value is derived: setRecaStatus recomputes it whenever the status is set.
	 */
	public String getRecaStatusMean() {
		return recaStatusMean;
	}

	
	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	@Override
	public void setRecaStatus(java.lang.Integer recaStatus) {
		// The base class stores the raw status first, so it is kept even when no display text
		// exists for it.
		super.setRecaStatus(recaStatus);
		
		// Clearing the status also clears its display text, so a stale meaning never remains.
		if(recaStatus==null){
			recaStatusMean=null;
		}else{
			// A status of 2 is looked up under the key "2"; a missing entry gives null.
			String status=ComonBeans.getParameterValue(PROP_RECA_STATUS, recaStatus.toString());
			// Both branches store the lookup result, so recaStatusMean is either the text found or
			// null.
			if(status==null){
				recaStatusMean=null;
			}else{
				this.recaStatusMean=status;
			}
			
		}
	}
	
	public List<Recruitappcontact> getContactList() {
		// Returns the stored list itself, so a caller's changes to it show up in this applier.
		return contactList;
	}

	public void setContactList(List<Recruitappcontact> contactList) {
		this.contactList = contactList;
	}

	public String getCommunication() {
		return communication;
	}

	public void setCommunication(String communication) {
		this.communication = communication;
	}

	
	public String getPlanStr() {
		return planStr;
	}

	public void setPlanStr(String planStr) {
		this.planStr = planStr;
	}


	public String getChannelStr() {
		return channelStr;
	}

	public void setChannelStr(String channelStr) {
		this.channelStr = channelStr;
	}

	

	public String getInterviewerStr() {
		return interviewerStr;
	}

	public void setInterviewerStr(String interviewerStr) {
		this.interviewerStr = interviewerStr;
	}

	/**
	 * showPlanInfo is public, so code can also read or write it directly without these accessors.
	 */
	public String getShowPlanInfo() {
		return showPlanInfo;
	}

	public void setShowPlanInfo(String showPlanInfo) {
		this.showPlanInfo = showPlanInfo;
	}

	public String getRecaInterviewTimeStr() {
		return recaInterviewTimeStr;
	}

	public void setRecaInterviewTimeStr(String recaInterviewTimeStr) {
		this.recaInterviewTimeStr = recaInterviewTimeStr;
	}

	public String getRecaRecommendName() {
		return recaRecommendName;
	}

	public void setRecaRecommendName(String recaRecommendName) {
		this.recaRecommendName = recaRecommendName;
	}

	public String getRecaLastChangeByName() {
		return recaLastChangeByName;
	}

	public void setRecaLastChangeByName(String recaLastChangeByName) {
		this.recaLastChangeByName = recaLastChangeByName;
	}

	public String getRecaCurrAddrZip() {
		return recaCurrAddrZip;
	}

	public void setRecaCurrAddrZip(String recaCurrAddrZip) {
		this.recaCurrAddrZip = recaCurrAddrZip;
	}

	
}
