/*
 * Base for actions that edit one position's approval settings. Subclasses turn the position's
 * stored WorkFlowApprover records into WorkFlowApproverBean rows with formatList, show them in
 * workFlowList, and save the submitted rows in update. positionId and items are bound from the
 * request, and the BO arrives through its setter. The two factory helpers build rows and default
 * settings for document types that have no stored setting yet.
 */
package com.hr.base.wf;

import com.hr.base.BaseAction;
import com.hr.examin.action.beans.WorkFlowApproverBean;
import com.hr.examin.bo.interfaces.IWorkFlowBO;
import com.hr.examin.domain.WorkFlowApprover;
import com.hr.profile.domain.Position;

import java.math.BigDecimal;
import java.util.List;

/**
 * 岗位审批配置的基类：workFlowList 列出岗位 positionId 对各种单据的审批配置(items)，
 * update 保存页面提交的配置。
 */
public abstract class AbstractWfConfigAction extends BaseAction {

	private static final long serialVersionUID = 1L;

	/** 配置的岗位编号 */
	protected String positionId;

	/** 页面上的配置行 */
	protected List<WorkFlowApproverBean> items;

	/** 审批配置的BO，由 Spring 按名称注入 */
	protected IWorkFlowBO workFlowApproverBo;

	/**
	 * 把岗位已有的审批配置整理为页面上的配置行，没有配置的单据种类给出新的默认配置。
	 */
	public abstract List<WorkFlowApproverBean> formatList(Position position, List<WorkFlowApprover> list);

	public abstract String update();

	public abstract String workFlowList();

	/**
	 * 岗位的一个配置行，审批配置由调用者放入。
	 */
	protected WorkFlowApproverBean newWorkFlowApproverBean(Position position, String type) {
		// The row carries the position and the document type; the caller attaches the setting
		// itself.
		WorkFlowApproverBean bean = new WorkFlowApproverBean();
		bean.setPosition(position);
		bean.setWorkFlowType(type);
		return bean;
	}

	/**
	 * 岗位对一种单据的新配置：未保存(无ID)，终审标志2(不参与)，额度0。
	 */
	protected WorkFlowApprover newWorkFlowApprover(Position position, String type) {
		WorkFlowApprover wf = new WorkFlowApprover();
		// The approver field holds the position's id, which ties the default setting to this
		// position.
		wf.setWorkFlowApproverId(position.getId());
		wf.setWorkFlowApproverType(type);
		wf.setWorkFlowApproverInd(2);
		// The limit starts at zero, stored as a BigDecimal.
		wf.setWorkFlowLimit(new BigDecimal(0));
		return wf;
	}

	public String getPositionId() {
		return positionId;
	}

	public void setPositionId(String positionId) {
		this.positionId = positionId;
	}

	public List<WorkFlowApproverBean> getItems() {
		return items;
	}

	public void setItems(List<WorkFlowApproverBean> items) {
		this.items = items;
	}

	public void setWorkFlowApproverBo(IWorkFlowBO workFlowApproverBo) {
		this.workFlowApproverBo = workFlowApproverBo;
	}
}
