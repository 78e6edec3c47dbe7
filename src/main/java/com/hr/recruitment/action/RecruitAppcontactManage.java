/*
 * Query action that loads every contact record for the plan id in reapId into reccontactList and
 * returns SUCCESS; the list is then read through its getter.
 */
package com.hr.recruitment.action;

import com.hr.base.BaseAction;
import com.hr.recruitment.bo.IRecruitappcontactBo;
import com.hr.recruitment.domain.Recruitappcontact;

import java.util.List;

/**
 * 应聘接触记录查询
 *
 */
public class RecruitAppcontactManage extends BaseAction {

	private static final long serialVersionUID = 1L;
	private List<Recruitappcontact> reccontactList;
	private String reapId;
	
	public String execute() throws Exception {
		
		IRecruitappcontactBo appcontactBo = (IRecruitappcontactBo) getBean("appcontactBo");
		// reapId is passed on as it is, with no blank or null check.
		reccontactList = appcontactBo.loadAppcontactByPlanId(reapId);
		
		return SUCCESS;
	}

	public List<Recruitappcontact> getReccontactList() {
		return reccontactList;
	}

	public void setReccontactList(List<Recruitappcontact> reccontactList) {
		this.reccontactList = reccontactList;
	}

	public String getReapId() {
		return reapId;
	}

	public void setReapId(String reapId) {
		this.reapId = reapId;
	}
}
