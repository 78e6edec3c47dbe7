/*
 * Lists training plans waiting on a department manager and applies approve or reject to a chosen
 * batch of them. execute fills the course and instructor drop-down lists, marks srcAction as
 * "deptList" and runs a paged search of Tremployeeplan rows. deptApproveOrReject builds an
 * operation name from approveOper and authorityCondition, then passes it with tr_Bean and the
 * selected ids to wfObjOpBatch.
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
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.List;

import org.apache.struts2.ServletActionContext;
import org.hibernate.criterion.DetachedCriteria;

public class TrepDeptApprove extends TrWfApproverAction {
	private TrainingSearchBean searchBean = new TrainingSearchBean();
	private Pager page = new Pager();

	private String approveOper;
	private List courseList;
	private List insList;

	private TrainFormBean tr_Bean;

	/**
	 * With authorityCondition "ALL" the operation becomes "gm-" plus approveOper, and with "SUB"
	 * it becomes "mgr-" plus approveOper. Otherwise approveOper is used as is. For example,
	 * "reject" under "SUB" gives "mgr-reject".
	 */
	public String deptApproveOrReject() throws Exception {
		String operate = approveOper;
		String auth = authorityCondition;
		
		if ("ALL".equals(auth)) {
			operate = "gm-" + operate;
		}
		
		if ("SUB".equals(auth)) {
			operate = "mgr-" + operate;
		}
		
		// Ids come from every "changIds" value in the request. getParameterValues returns null
		// when none was sent, and that null is passed on to wfObjOpBatch unchanged.
		String[] Ids = ServletActionContext.getRequest().getParameterValues("changIds");
		tr_Bean.setCurrentEmpNo(getCurrentEmpNo());
		wfObjOpBatch(operate, tr_Bean, Ids);

		return "input";
	}

	public String execute() {
		// Fills courseList and insList before the search runs.
		initDropDownList();
		srcAction = "deptList";

		DetachedCriteria detachedCriteria = DetachedCriteria.forClass(Tremployeeplan.class);
		// Only plans are listed whose next approver is one of the positions from getAllPosArray
		// and whose status is in Status.IN_MGR_PROCESS. searchBean adds its own filters, and page
		// controls the paging.
		BaseCrit.addDC(detachedCriteria, Tremployeeplan.PROP_TRP_NEXT_APPROVER, "in", getAllPosArray());
		BaseCrit.addDC(detachedCriteria, Tremployeeplan.PROP_TRP_STATUS, "in", Status.IN_MGR_PROCESS);
		
		ITremployeeplanBO tremployeeplanBO = (ITremployeeplanBO) BaseAction.getBean("tremployeeplanBO");
		tremployeeplanBO.searchEmpPlan(detachedCriteria, searchBean, page);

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

	public TrainingSearchBean getSearchBean() {
		return searchBean;
	}

	public void setSearchBean(TrainingSearchBean searchBean) {
		this.searchBean = searchBean;
	}

	public List getCourseList() {
		return courseList;
	}

	public void setCourseList(List courseList) {
		this.courseList = courseList;
	}

	public List getInsList() {
		return insList;
	}

	public void setInsList(List insList) {
		this.insList = insList;
	}
}
