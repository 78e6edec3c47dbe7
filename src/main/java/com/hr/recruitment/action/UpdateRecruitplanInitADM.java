/*
 * Handles the HR confirmation step of a recruitment plan's workflow. executeInit prepares the edit
 * form: it loads the plan through initRecBean and turns its interviewers into three
 * semicolon-separated strings holding ids, id_sort pairs and names. execute takes the submitted
 * plan and requires the HR authority condition. It then copies the interviewer order string onto
 * the plan and passes the plan to the workflow operation "hr-confirm", returning that operation's
 * result.
 */
package com.hr.recruitment.action;

import com.hr.base.wf.recruitrequest.RecWfApproverAction;
import com.hr.recruitment.bo.IRecruitplanBo;
import com.hr.recruitment.bo.IRecruitplanInterBo;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.recruitment.domain.RecruitplanInterviewer;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class UpdateRecruitplanInitADM extends RecWfApproverAction {

	private Recruitplan recruitplan;
	private String id;
	private String recpInterOrders = "";
	private String recpInterEmpIds = "";
	private String saveInterEmpFlag;
	private List<RecruitplanInterviewer> recplanInterList;
	

	public String execute() throws Exception {
		// A request with no bound plan fails with ERROR before any permission check.
		if (recruitplan == null) {
			return ERROR;
		}
		
		String auth = authorityCondition;
		// Any authority condition other than HR gets an error message and the noauth result.
		if (!"HR".equals(auth)) {
			addErrorInfo("您无权执行此操作！");
			return "noauth";
		}
		
		recruitplan.setRecpInterOrders(recpInterOrders);
		recruitplan.setCurrentEmpNo(getCurrentEmpNo());
		super.setSrcAction(SUCCESS);
		String result = wfObjOpSingle("hr-confirm", recruitplan, id);
		return result;
	}
	
 
	/**
	 * Loads the plan by id with the four listed associations fetched; each call reads it again.
	 */
	public Recruitplan getRecp() {
		IRecruitplanBo recpBo = (IRecruitplanBo) getBean("recruitplanBO");
		String[] fetch = new String[] {
				Recruitplan.PROP_RECP_DEPARTMENT_NO,
				Recruitplan.PROP_RECP_PB_NO,
				Recruitplan.PROP_RECP_WORK_LOCATION,
				Recruitplan.PROP_RECP_TYPE
				};
		return recpBo.loadRecruitplan(id, fetch);
	}
	
	public String executeInit() throws Exception {		
		if(recruitplan==null){
			recruitplan = new Recruitplan();
		}
		saveInterEmpFlag="true";
		recruitplan = initRecBean("update", recruitplan, id);
		
		// 获取面试官信息
		IRecruitplanInterBo recpInterBo = (IRecruitplanInterBo) getBean("recruitplanInterBO");
		recplanInterList = recpInterBo.loadAll(id);
		String recpInterNames = "";
		RecruitplanInterviewer recpInter = null;
		// For interviewers A (sort 1) and B (sort 2) the loop builds "A;B;" and "A_1;B_2;", plus
		// the two names joined the same way; the trailing separator is cut below. The id and order
		// fields keep their current values and get appended to.
		for (int i=0; i<recplanInterList.size(); i++) {
			recpInter = recplanInterList.get(i);
			recpInterEmpIds += recpInter.getRepiInterviewer().getId() + ";";
			recpInterOrders += recpInter.getRepiInterviewer().getId() + "_" + recpInter.getSortId() + ";";
			recpInterNames += recpInter.getRepiInterviewer().getEmpName() + ";";
		}
		// Each trim runs only when something was appended, so an empty interviewer list leaves all
		// three strings empty.
		if (StringUtils.isNotEmpty(recpInterNames)) {
			recpInterNames = recpInterNames.substring(0, recpInterNames.length() - 1);
		}
		if (StringUtils.isNotEmpty(recpInterEmpIds)) {
			recpInterEmpIds = recpInterEmpIds.substring(0, recpInterEmpIds.length() - 1);			
		}
		if (StringUtils.isNotEmpty(recpInterOrders)) {
			recpInterOrders = recpInterOrders.substring(0, recpInterOrders.length() - 1);			
		}
		// Only the names are stored on the plan; ids and orders stay in fields for the view.
		recruitplan.setRecpInters(recpInterNames);
		return SUCCESS;
	}
 

	public Recruitplan getRecruitplan() {
		return recruitplan;
	}

	public void setRecruitplan(Recruitplan recruitplan) {
		this.recruitplan = recruitplan;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public String getRecpInterOrders() {
		return recpInterOrders;
	}

	public void setRecpInterOrders(String recpInterOrders) {
		this.recpInterOrders = recpInterOrders;
	}

	public String getRecpInterEmpIds() {
		return recpInterEmpIds;
	}

	public void setRecpInterEmpIds(String recpInterEmpIds) {
		this.recpInterEmpIds = recpInterEmpIds;
	}

	public String getSaveInterEmpFlag() {
		return saveInterEmpFlag;
	}

	public void setSaveInterEmpFlag(String saveInterEmpFlag) {
		this.saveInterEmpFlag = saveInterEmpFlag;
	}


	public List<RecruitplanInterviewer> getRecplanInterList() {
		return recplanInterList;
	}


	public void setRecplanInterList(List<RecruitplanInterviewer> recplanInterList) {
		this.recplanInterList = recplanInterList;
	}
	

}
