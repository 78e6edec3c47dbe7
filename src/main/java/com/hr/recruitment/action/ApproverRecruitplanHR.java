/*
 * Struts action for the HR approval step of recruitment plans. execute() lists plans with no next
 * approver whose status is in IN_PROCESS. hrRecruitApproveOrReject() turns the page choice into
 * "hr-approve" or "hr-reject" and passes the selected plan ids to the inherited wfObjOpBatch.
 */
package com.hr.recruitment.action;

import com.hr.base.Status;
import com.hr.base.wf.recruitrequest.RecWfApproverAction;
import com.hr.recruitment.action.beans.RecruitSearchBean;
import com.hr.recruitment.bo.IRecruitplanBo;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.util.Pager;

import org.apache.struts2.ServletActionContext;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * HR审批
 * 
 */
public class ApproverRecruitplanHR extends RecWfApproverAction {
	private RecruitSearchBean searchBean = new RecruitSearchBean();
	private Pager page = new Pager();
	private String approveOper;

	private Recruitplan recp_Bean;

	public String hrRecruitApproveOrReject() {
		String operate = null;
		 //页面操作：批复和驳回，进行细化
		if ("approve".equals(approveOper)) {
			operate = "hr-approve";
		} else {
			operate = "hr-reject";
		}
		//获取批部门主管/HR选择的招聘计划机构
		String[] Ids = ServletActionContext.getRequest().getParameterValues("changIds");

		// recp_Bean must already be bound from the request. It carries the current employee number
		// into the batch operation.
		recp_Bean.setCurrentEmpNo(getCurrentEmpNo());
		wfObjOpBatch(operate, recp_Bean, Ids);
		return INPUT;
	}

	/**
	 * HR审批列表页面
	 */
	public String execute() throws Exception {

		/** 初始化搜索条件：职等、科室、地点、招聘计划状态 */
		initRecLists();
		// srcAction tags later operations as coming from the HR list.
		srcAction = "hrList";

		DetachedCriteria dc = DetachedCriteria.forClass(Recruitplan.class);

		// A null next approver, together with an in-process status, marks plans that are waiting
		// at the HR step.
		dc.add(Restrictions.isNull(Recruitplan.PROP_RECP_NEXT_APPROVER));
		dc.add(Restrictions.in(Recruitplan.PROP_RECP_STATUS, Status.IN_PROCESS));

		IRecruitplanBo recruitplanBo = (IRecruitplanBo) getBean("recruitplanBO");
		searchBean.setResult(recruitplanBo.searchRecruitplan(dc, searchBean, page));

		return "success";
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public RecruitSearchBean getSearchBean() {
		return searchBean;
	}

	public void setSearchBean(RecruitSearchBean searchBean) {
		this.searchBean = searchBean;
	}

	public String getApproveOper() {
		return approveOper;
	}

	public void setApproveOper(String approveOper) {
		this.approveOper = approveOper;
	}

	public Recruitplan getRecp_Bean() {
		return recp_Bean;
	}

	public void setRecp_Bean(Recruitplan recp_Bean) {
		this.recp_Bean = recp_Bean;
	}

}
