/*
 * Lets a position's approvers be configured for the single "trainrequest" workflow type.
 * workFlowList loads the position and its approvers of that type, and formatList wraps them into
 * exactly one bean stored in the inherited items. update then adds, deletes or updates the
 * submitted workFlow1 according to whether it already has an id and whether its indicator is 2.
 * Both actions rely on the inherited positionId and workFlowApproverBo being set before they run.
 */
package com.hr.base.wf.trainrequest;

import com.hr.base.wf.AbstractWfConfigAction;
import com.hr.examin.action.beans.WorkFlowApproverBean;
import com.hr.examin.domain.WorkFlowApprover;
import com.hr.profile.bo.IPositionBo;
import com.hr.profile.domain.Position;
import com.hr.spring.SpringBeanFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class TrWfConfigAction extends AbstractWfConfigAction{

	/**
	 * Approver record bound from the request and consumed by update.
	 */
	private WorkFlowApprover workFlow1;
	
	@Override
	public List<WorkFlowApproverBean> formatList(Position position, List<WorkFlowApprover> list) {
		List<WorkFlowApproverBean> result = new ArrayList<WorkFlowApproverBean>();
		
		// Approvers are keyed by type, so with duplicate types the last one in the list wins.
		if(list != null && !list.isEmpty()){
			Map<String,WorkFlowApprover> map = new HashMap<String, WorkFlowApprover>();
			for(WorkFlowApprover wf : list){
				map.put(wf.getWorkFlowApproverType(), wf);
			}
			
			WorkFlowApprover wf = map.get("trainrequest");
			WorkFlowApproverBean bean = new WorkFlowApproverBean();
			// A missing record yields a fresh approver for the form, while an existing one is
			// attached so its saved values show up for editing.
			if(wf == null){
				//构建新增对象
				bean = newWorkFlowApproverBean(position, "trainrequest");
				bean.setWorkFlow(newWorkFlowApprover(position, "trainrequest"));
			}else{
				//构建编辑对象
				bean = newWorkFlowApproverBean(position, "trainrequest");
				bean.setWorkFlow(wf);
			}
			// Both branches add one bean, so the result always has exactly one element.
			result.add(bean);
		}else{
			//都是新增对象
			WorkFlowApproverBean bean = new WorkFlowApproverBean();
			
			//催训配置
			bean = newWorkFlowApproverBean(position, "trainrequest");
			bean.setWorkFlow(newWorkFlowApprover(position, "trainrequest"));
			result.add(bean);
			
		}
		
		return result;
	}
	
	@Override
	public String update(){
		// The owner is set to positionId before any save path, so positionId must already be
		// bound.
		workFlow1.setWorkFlowApproverId(positionId);
		// An empty id marks an unsaved record, and one with indicator 2 is never stored at all.
		if(StringUtils.isEmpty(workFlow1.getId())){
			//新配置的工作流程
			if(workFlow1.getWorkFlowApproverInd() != 2){
				//不是撤消 新增
				workFlowApproverBo.addWorkFlowApprover(workFlow1);
			}
		}else{
			// For a stored record, indicator 2 removes it and any other value overwrites it.
			if(workFlow1.getWorkFlowApproverInd() == 2){
				//无效 删除
				workFlowApproverBo.deleteWorkFlowApproverById(workFlow1.getId());
			}else{
				//其它 更新
				workFlowApproverBo.updateWorkFlowApprover(workFlow1);
			}
		}
		
		return "success";
	}
	
	@Override
	public String workFlowList(){
		IPositionBo positionBO = (IPositionBo)SpringBeanFactory.getBean("positionBo");
		Position position  = positionBO.getPositionById(positionId);
		String[] type = {"trainrequest"};
		// The query is limited to "trainrequest", so formatList's lookup sees only these records.
		List<WorkFlowApprover> list = workFlowApproverBo.getWorkFlowApprover(position.getId(), type);
		items = formatList(position, list);
		
		return "success";
	}


	public WorkFlowApprover getWorkFlow1() {
		return workFlow1;
	}

	public void setWorkFlow1(WorkFlowApprover workFlow1) {
		this.workFlow1 = workFlow1;
	}
	
}
