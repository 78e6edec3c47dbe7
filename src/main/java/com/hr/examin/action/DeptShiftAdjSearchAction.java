/*
 * Lists shift-adjustment requests whose next approver is one of the current user's positions and
 * whose status is IN_MGR_PROCESS, and approves or rejects them in batches or one at a time.
 * execute builds the criteria and passes them, with the search bean and pager, to the
 * attdEmpShiftAdjBO bean's examinSearch. Both approve methods prefix the operation with "gm-" or
 * "mgr-" by authority, stamp the current employee number on aesaBean, then call the inherited
 * workflow helpers.
 */
package com.hr.examin.action;

import com.hr.base.Status;
import com.hr.base.wf.attdEmpShiftAdj.AesaWfApproverAction;
import com.hr.examin.action.beans.ExaminSearchBean;
import com.hr.examin.bo.interfaces.IAttdEmpShiftAdjBO;
import com.hr.examin.domain.AttdEmpShiftAdj;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import org.apache.axis.utils.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.hibernate.criterion.DetachedCriteria;

/**
 * 部长轮班查询信息Action
 */
public class DeptShiftAdjSearchAction extends AesaWfApproverAction{

	private static final long serialVersionUID = 1L;
	
	private ExaminSearchBean es_Bean = new ExaminSearchBean();
	private Pager page = new Pager();
	private String actionSrc;
	private String infoMeg; 
	private String approveOper;
	private String rejectLog;
	private String aesaUpdateId;
	private String role = "dept";
	private AttdEmpShiftAdj aesaBean;
	
	/*单纯的显示*/
	public String execute() throws Exception {
		initAesaLists();
		// actionSrc points back to this search action and the inherited srcAction marks the
		// department list as the caller.
		actionSrc="deptAesaSearch.action";
		srcAction="deptList";
		DetachedCriteria dc=DetachedCriteria.forClass(AttdEmpShiftAdj.class);
		BaseCrit.addDC(dc, AttdEmpShiftAdj.PROP_AESA_NEXT_APPROVER, "in", this.getAllPosArray());
		BaseCrit.addDC(dc, AttdEmpShiftAdj.PROP_AESA_STATUS, "in", Status.IN_MGR_PROCESS);
		IAttdEmpShiftAdjBO aesaBO=(IAttdEmpShiftAdjBO)this.getBean("attdEmpShiftAdjBO");
		aesaBO.examinSearch(es_Bean, dc,page);	
		// A message is shown only when infoMeg is non-empty, so a plain search adds none.
		if(!StringUtils.isEmpty(infoMeg))
			this.addSuccessInfo(infoMeg);
		return SUCCESS;
	}
	
	public String deptApproveOrReject()throws Exception{
		// Any authority other than ALL or SUB leaves the operation unprefixed, e.g. "approve" with
		// ALL becomes "gm-approve", with SUB "mgr-approve".
		String operate=approveOper;
		String auth=authorityCondition;
		if("ALL".equals(auth)){
			operate="gm-"+operate;
		}
		if("SUB".equals(auth)){
			operate="mgr-"+operate;
		}
		// The ids come from the "changIds" request parameter, which the servlet API returns as
		// null when it is absent.
		String [] Ids=(String[])(ServletActionContext.getRequest().getParameterValues("changIds"));
		// aesaBean must already be bound from the form, or this call fails.
		aesaBean.setCurrentEmpNo(this.getCurrentEmpNo());
		this.wfObjOpBatch(operate, aesaBean,Ids);
		// INPUT is returned whatever the batch operation did.
		return INPUT;
	}
	
	public String deptApproveOrRejectWithModify(){
		// Only "approve" maps to "modify"; any other value, null included, becomes "reject".
		String operate="approve".equals(approveOper)?"modify":"reject";
		// Authority is looked up here for the department search's execute instead of being read
		// from authorityCondition, e.g. SUB with "approve" gives "mgr-modify".
		String auth=this.checkActionAuth("deptAesaSearch", "execute");
		if("ALL".equals(auth)){
			operate="gm-"+operate;
		}
		if("SUB".equals(auth)){
			operate="mgr-"+operate;
		}
		aesaBean.setCurrentEmpNo(this.getCurrentEmpNo());
		// The workflow helper's result string becomes this action's result, acting on the single
		// record named by aesaUpdateId.
		return this.wfObjOpSingle(operate, aesaBean, this.aesaUpdateId);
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

	public String getInfoMeg() {
		return infoMeg;
	}

	public void setInfoMeg(String infoMeg) {
		this.infoMeg = infoMeg;
	}

	public String getApproveOper() {
		return approveOper;
	}

	public void setApproveOper(String approveOper) {
		this.approveOper = approveOper;
	}

	public String getAesaUpdateId() {
		return aesaUpdateId;
	}

	public void setAesaUpdateId(String wfPcUpdateId) {
		this.aesaUpdateId = wfPcUpdateId;
	}

	public AttdEmpShiftAdj getAesaBean() {
		return aesaBean;
	}

	public void setAesaBean(AttdEmpShiftAdj aesaBean) {
		this.aesaBean = aesaBean;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getRejectLog() {
		return rejectLog;
	}

	public void setRejectLog(String rejectLog) {
		this.rejectLog = rejectLog;
	}

}
