/*
 * Struts action for the department-manager approval step of recruitment plans. execute() lists
 * plans whose next approver is one of the current user's positions and whose status is in
 * IN_MGR_PROCESS. deptApproveOrReject() prefixes the page's approve or reject operation with a
 * role, then hands the selected plan ids to the inherited wfObjOpBatch.
 */
package com.hr.recruitment.action;

import com.hr.base.Status;
import com.hr.base.wf.recruitrequest.RecWfApproverAction;
import com.hr.recruitment.action.beans.RecruitSearchBean;
import com.hr.recruitment.bo.IRecruitplanBo;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import org.apache.struts2.ServletActionContext;
import org.hibernate.criterion.DetachedCriteria;

/**
 * 部门主管审批
 * 
 */
public class ApproverRecruitplanDept extends RecWfApproverAction {
	/**
	 * searchBean carries the filters in and the result list out; page holds the paging state that
	 * the query uses.
	 */
	private RecruitSearchBean searchBean = new RecruitSearchBean();
	private Pager page = new Pager();
	private String approveOper;

	private Recruitplan recp_Bean;

	/**
	 * 处理批复和拒绝。
	 */
	public String deptApproveOrReject() throws Exception {
		String operate = approveOper;
		// authorityCondition comes from the parent action and selects the role prefix.
		String auth = authorityCondition;
		// 页面操作：批复和驳回，进行细化
		if ("ALL".equals(auth)) {
			// For example, approveOper "approve" with authority "ALL" becomes "gm-approve", and
			// with "SUB" it becomes "mgr-approve". Any other authority leaves the operation
			// unprefixed.
			operate = "gm-" + operate;
		}
		if ("SUB".equals(auth)) {
			operate = "mgr-" + operate;
		}

		//获取批部门主管/HR选择的招聘计划机构
		String[] Ids = ServletActionContext.getRequest().getParameterValues("changIds");
		// recp_Bean must already be bound from the request, because it is dereferenced here.
		recp_Bean.setCurrentEmpNo(getCurrentEmpNo());
		wfObjOpBatch(operate, recp_Bean, Ids);
		return INPUT;
	}

	/**
	 * 部门主管审批列表页面
	 */
	public String execute() throws Exception {

		/** 初始化搜索条件：职等、科室、地点、招聘计划状态 */
		initRecLists();
		// srcAction tags later operations as coming from the department list.
		srcAction = "deptList";

		DetachedCriteria dc = DetachedCriteria.forClass(Recruitplan.class);

		addCriteria(dc);

		IRecruitplanBo recruitplanBo = (IRecruitplanBo) getBean("recruitplanBO");
		searchBean.setResult(recruitplanBo.searchRecruitplan(dc, searchBean, page));

		return "success";
	}

	/**
	 * 将查询部门主管审批列表的条件加入
	 * 
	 * @param dc : Recruitplan查询条件
	 */
	private void addCriteria(DetachedCriteria dc) {
		/** 下一审批人 */
		BaseCrit.addDC(dc, Recruitplan.PROP_RECP_NEXT_APPROVER, "in", getAllPosArray());

		/** 流程节点 */
		BaseCrit.addDC(dc, Recruitplan.PROP_RECP_STATUS, "in", Status.IN_MGR_PROCESS);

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
