/*
 * Lists AttdEmpShiftAdj records that have no next approver and are still in process, and lets HR
 * approve or reject several at once. execute builds a Hibernate criteria, narrows it when the
 * permission check returns SUB, and passes it with the search bean and pager to the
 * attdEmpShiftAdjBO bean. hrAesaApproveOrReject reads the selected ids from the request and hands
 * them, with the chosen operation, to the inherited batch workflow call.
 */
package com.hr.examin.action;

import com.hr.base.Status;
import com.hr.base.wf.attdEmpShiftAdj.AesaWfApproverAction;
import com.hr.examin.action.beans.ExaminSearchBean;
import com.hr.examin.bo.interfaces.IAttdEmpShiftAdjBO;
import com.hr.examin.domain.AttdEmpShiftAdj;
import com.hr.util.Pager;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class HRAesaSearchAction extends AesaWfApproverAction{
	private static final long serialVersionUID = 1L;
	private ExaminSearchBean es_Bean = new ExaminSearchBean();
	private Pager page = new Pager();
	private String actionSrc;
	private String infoMeg;
	private String approveOper;
	private String rejectLog;
	private AttdEmpShiftAdj aesaBean = new AttdEmpShiftAdj();
	private String aesaUpdateId;

	public String execute() throws Exception {
		initAesaLists();
		actionSrc = "hrAesaSearch.action";
		srcAction = "hrList";
		DetachedCriteria dc = DetachedCriteria.forClass(AttdEmpShiftAdj.class);
		// A record matches only if it has no next approver and its status is one of those in
		// Status.IN_PROCESS.
		dc.add(Restrictions.isNull(AttdEmpShiftAdj.PROP_AESA_NEXT_APPROVER));
		dc.add(Restrictions.in(AttdEmpShiftAdj.PROP_AESA_STATUS,Status.IN_PROCESS));
		String auth = checkActionAuth("hrAesaSearch","execute");
		// A "SUB" result narrows the criteria through the emp association to the positions from
		// getAllPosArray; any other result leaves it unrestricted.
		if("SUB".equals(auth)){
			addSubDC(dc, "emp", 4, getAllPosArray());
		}
		IAttdEmpShiftAdjBO  aesaBO = (IAttdEmpShiftAdjBO) getBean("attdEmpShiftAdjBO");
		aesaBO.examinSearch(es_Bean,dc,page);
		// A null or empty infoMeg adds no message.
		if(!StringUtils.isEmpty(getInfoMeg())) addSuccessInfo(getInfoMeg());
		return SUCCESS;
	}
	 
	public String hrAesaApproveOrReject()throws Exception{
		// Any approveOper other than exactly "approve", null included, becomes "hr-reject".
		String operate = "approve".equals(approveOper) ? "hr-approve" : "hr-reject";
		// getParameterValues returns null when no changIds were sent, and that null goes on to
		// wfObjOpBatch as is.
		String[] Ids = ServletActionContext.getRequest().getParameterValues("changIds");
		aesaBean.setCurrentEmpNo(this.getCurrentEmpNo());
		wfObjOpBatch(operate, aesaBean, Ids);
		// INPUT is returned whatever the batch outcome.
		return INPUT;
	}
	
 

	public ExaminSearchBean getEs_Bean() {
		return es_Bean;
	}

	public void setEs_Bean(ExaminSearchBean es_Bean) {
		this.es_Bean = es_Bean;
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}


	public String getActionSrc() {
		return actionSrc;
	}

	public void setActionSrc(String actionSrc) {
		this.actionSrc = actionSrc;
	}

	@Override
	 public String getInfoMeg() {
		return infoMeg;
	}
	@Override
	public void setInfoMeg(String infoMeg) {
		this.infoMeg = infoMeg;
	}

	public String getApproveOper() {
		return approveOper;
	}

	public void setApproveOper(String approveOper) {
		this.approveOper = approveOper;
	}

	public String getRejectLog() {
		return rejectLog;
	}

	public void setRejectLog(String rejectLog) {
		this.rejectLog = rejectLog;
	}

	public AttdEmpShiftAdj getAesaBean() {
		return aesaBean;
	}

	public void setAesaBean(AttdEmpShiftAdj aesaBean) {
		this.aesaBean = aesaBean;
	}

	public String getAesaUpdateId() {
		return aesaUpdateId;
	}

	public void setAesaUpdateId(String aesaUpdateId) {
		this.aesaUpdateId = aesaUpdateId;
	}


}
