/*
 * Shows one recruitment applier with the lists its page needs. execute loads the approved plans,
 * all recruitment channels and a status map of six applier codes. When applierId is given, it also
 * loads the applier and that applier's contact records. It returns "success" only when the applier
 * is found, and "input" when the id is empty or nothing matches.
 */
package com.hr.recruitment.action;

import com.hr.base.BaseAction;
import com.hr.base.ComonBeans;
import com.hr.configuration.domain.Syslog;
import com.hr.recruitment.bo.IRecruitappcontactBo;
import com.hr.recruitment.bo.IRecruitapplierBo;
import com.hr.recruitment.bo.IRecruitchannelBo;
import com.hr.recruitment.bo.IRecruitplanBo;
import com.hr.recruitment.domain.Recruitappcontact;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitchannel;

import java.util.List;
import java.util.Map;

import org.apache.axis.utils.StringUtils;

public class ViewRecruitapplierAction extends BaseAction{

	private List RecruitchannelList;
	private List RecruitplanList;
	private Recruitapplier applier;
	private String applierId;
	/**
	 * The origin marker is exposed under both comeForm and flagFrom, so either request parameter
	 * sets it.
	 */
	private String comeForm;
	private List<Syslog> logList;
	private Map<String, String> applierStatus;
	private List<Recruitappcontact> reccontactList;
	/**
	 * Looked up once when the action is created and reused by execute.
	 */
	private IRecruitappcontactBo appcontactBo = (IRecruitappcontactBo) getBean("appcontactBo");
	public String execute() throws Exception {
		
		IRecruitchannelBo recruitchannelBO = (IRecruitchannelBo) getBean("channelBo");
		IRecruitplanBo recruitplanBO = (IRecruitplanBo) getBean("recruitplanBO");
		IRecruitapplierBo  applierBo = (IRecruitapplierBo) getBean("applierBo");
		RecruitplanList = recruitplanBO.getApprovedPlanList();
		RecruitchannelList = recruitchannelBO.getObjects(Recruitchannel.class, null);
		
		//初始化填报人状态
		String[] applierStatusArr = new String[]{String.valueOf(2),
				String.valueOf(11),String.valueOf(16),
				String.valueOf(18),String.valueOf(21)
				,String.valueOf(22)};
		applierStatus = ComonBeans.getValuesToMap(Recruitapplier.PROP_RECA_STATUS, applierStatusArr, new boolean[]{true});
		
		// Axis StringUtils.isEmpty treats both null and "" as empty, so either one skips the
		// lookup and returns "input".
		if (!StringUtils.isEmpty(applierId)) {
			applier = applierBo.loadApplierById(applierId);
			// Contacts are loaded before the null check, so they are fetched even when no applier
			// matches.
			reccontactList = appcontactBo.getContactListByApp(applierId, null);
			if (applier == null) {
				return "input";
			} else {
				return "success";
			}
		} else {
			return "input";
		}
	}
	
	public Recruitapplier getApplier() {
		return applier;
	}

	public void setApplier(Recruitapplier applier) {
		this.applier = applier;
	}

	public List getRecruitchannelList() {
		return RecruitchannelList;
	}

	public void setRecruitchannelList(List recruitchannelList) {
		RecruitchannelList = recruitchannelList;
	}

	public List getRecruitplanList() {
		return RecruitplanList;
	}

	public void setRecruitplanList(List recruitplanList) {
		RecruitplanList = recruitplanList;
	}


	public String getComeForm() {
		return comeForm;
	}


	public void setComeForm(String comeForm) {
		this.comeForm = comeForm;
	}


	public Map<String, String> getApplierStatus() {
		return applierStatus;
	}


	public void setApplierStatus(Map<String, String> applierStatus) {
		this.applierStatus = applierStatus;
	}


	public String getFlagFrom() {
		return comeForm;
	}


	public void setFlagFrom(String flagFrom) {
		this.comeForm = flagFrom;
	}


	public String getApplierId() {
		return applierId;
	}


	public void setApplierId(String applierId) {
		this.applierId = applierId;
	}


	public List<Syslog> getLogList() {
		return logList;
	}


	public void setLogList(List<Syslog> logList) {
		this.logList = logList;
	}


	public List<Recruitappcontact> getReccontactList() {
		return reccontactList;
	}


	public void setReccontactList(List<Recruitappcontact> reccontactList) {
		this.reccontactList = reccontactList;
	}

}
