/*
 * Lists training plans at the HR stage and applies HR approve or reject to a chosen batch of them.
 * execute fills the course and instructor drop-down lists, marks srcAction as "hrList" and runs a
 * paged search of Tremployeeplan rows that have no next approver and whose status is in
 * Status.IN_PROCESS. hrApproveOrReject passes the selected ids and tr_Bean to wfObjOpBatch.
 */
package com.hr.training.action;

import com.hr.base.BaseAction;
import com.hr.base.Status;
import com.hr.base.wf.trainrequest.TrWfApproverAction;
import com.hr.training.action.bean.TrainFormBean;
import com.hr.training.action.bean.TrainingSearchBean;
import com.hr.training.bo.ITrInstructorBO;
import com.hr.training.bo.ITrcourseBO;
import com.hr.training.bo.ITremployeeplanBO;
import com.hr.training.domain.Tremployeeplan;
import com.hr.util.Pager;

import java.util.List;

import org.apache.struts2.ServletActionContext;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class TrepHrApprove extends TrWfApproverAction {
	private TrainingSearchBean searchBean = new TrainingSearchBean();
	private Pager page = new Pager();
	private List courseList;
	private List insList;
	private String approveOper;
	private TrainFormBean tr_Bean;

	public String hrApproveOrReject() {
		// Only the exact value "approve" gives "hr-approve". Any other value, including null,
		// gives "hr-reject".
		String operate = "approve".equals(approveOper)?"hr-approve":"hr-reject";
		
		// When no "changIds" value was sent, getParameterValues returns null, and that null goes
		// on to wfObjOpBatch.
		String[] Ids = ServletActionContext.getRequest().getParameterValues("changIds");
		tr_Bean.setCurrentEmpNo(getCurrentEmpNo());
		wfObjOpBatch(operate, tr_Bean, Ids);

		return "input";
	}

	public String execute() {
		initDropDownList();
		srcAction = "hrList";

		DetachedCriteria dc = DetachedCriteria.forClass(Tremployeeplan.class);
		// Requiring a null next approver keeps this list apart from the department list, which
		// instead matches the next approver against the user's positions.
		dc.add(Restrictions.isNull(Tremployeeplan.PROP_TRP_NEXT_APPROVER));
		dc.add(Restrictions.in(Tremployeeplan.PROP_TRP_STATUS, Status.IN_PROCESS));

		ITremployeeplanBO tremployeeplanBO = (ITremployeeplanBO) BaseAction.getBean("tremployeeplanBO");
		// searchBean adds its filters to these two restrictions, and page controls the paging.
		tremployeeplanBO.searchEmpPlan(dc, searchBean, page);
		
		return "success";
	}

	private void initDropDownList() {
		ITrcourseBO courseBo = (ITrcourseBO) BaseAction.getBean("trcourseBO");
		this.courseList = courseBo.loadAll();

		ITrInstructorBO insBo = (ITrInstructorBO) BaseAction.getBean("trInstructorBO");
		this.insList = insBo.loadAll();
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public String getApproveOper() {
		return approveOper;
	}

	public void setApproveOper(String approveOper) {
		this.approveOper = approveOper;
	}

	public TrainFormBean getTr_Bean() {
		return tr_Bean;
	}

	public void setTr_Bean(TrainFormBean tr_Bean) {
		this.tr_Bean = tr_Bean;
	}

	public List getCourseList() {
		return courseList;
	}

	public void setCourseList(List courseList) {
		this.courseList = courseList;
	}

	public TrainingSearchBean getSearchBean() {
		return searchBean;
	}

	public void setSearchBean(TrainingSearchBean searchBean) {
		this.searchBean = searchBean;
	}

	public List getInsList() {
		return insList;
	}

	public void setInsList(List insList) {
		this.insList = insList;
	}
}
