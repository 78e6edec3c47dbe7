/*
 * Does the same approver configuration as the leave and overtime action, but for one request type,
 * recruitment requests. workFlowList loads the position by positionId, fetches its recruitment
 * approver and lets formatList wrap it in a one-element list stored in items. update saves the
 * submitted workFlow1.
 */
package com.hr.base.wf.recruitrequest;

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

/**
 * 招聘需求流程的配置
 */
@SuppressWarnings({ "unused", "unchecked" })
public class RecWfConfigAction extends AbstractWfConfigAction{

	// Always returns one bean. No stored records, or a list without the recruitment type, gives a
	// fresh approver. Indicators are shown as stored, with no rewrite to 3.
	@Override
	public List<WorkFlowApproverBean> formatList(Position position,List<WorkFlowApprover> list){
		List<WorkFlowApproverBean> result=new ArrayList<WorkFlowApproverBean>();
		WorkFlowApprover wf;
		WorkFlowApproverBean bean;
		
		if(list!=null&&!list.isEmpty()){
			Map<String,WorkFlowApprover> map=new HashMap<String,WorkFlowApprover>();
		
			// A later record of the same type replaces an earlier one.
			for(WorkFlowApprover wf1:list){
				map.put(wf1.getWorkFlowApproverType(),wf1);
			}
			
			 wf=map.get("recruitrequest");
			 
				 bean=new WorkFlowApproverBean();
				 
				 if(wf==null){
					bean = newWorkFlowApproverBean(position, "recruitrequest");
					bean.setWorkFlow(newWorkFlowApprover(position,"recruitrequest"));	
				 }
			 else{
					bean = newWorkFlowApproverBean(position, "recruitrequest");
					bean.setWorkFlow(wf);
				 }
			 result.add(bean);
		}else{
			WorkFlowApproverBean bean1 = new WorkFlowApproverBean();

			bean1 = newWorkFlowApproverBean(position, "recruitrequest");
			bean1.setWorkFlow(newWorkFlowApprover(position, "recruitrequest"));
			result.add(bean1);
		}
		
		return result;

	
	}
	
	// Submitted recruitment approver; it must be set before update runs.
	private WorkFlowApprover workFlow1;
	// No limit check or 3-to-1 mapping here. Indicator 2 deletes an existing record and skips
	// inserting a new one; any other indicator inserts when there is no id and updates otherwise.
	@Override
	public String update() {
		workFlow1.setWorkFlowApproverId(positionId);
		if(StringUtils.isEmpty(workFlow1.getId())){
			if(workFlow1.getWorkFlowApproverInd()!=2)
				workFlowApproverBo.addWorkFlowApprover(workFlow1);
		}else{
			if(workFlow1.getWorkFlowApproverInd()==2 ){
				workFlowApproverBo.deleteWorkFlowApproverById(workFlow1.getId());
			}else{
				workFlowApproverBo.updateWorkFlowApprover(workFlow1);
			}
		}
		return SUCCESS;
	}
	@Override
	public String workFlowList() {
		IPositionBo positionBO = (IPositionBo) SpringBeanFactory.getBean("positionBo");
		Position position=positionBO.getPositionById(positionId);
		String[] type={"recruitrequest"};
		List<WorkFlowApprover> list=workFlowApproverBo.getWorkFlowApprover(position.getId(),type);
		items=formatList(position,list);
		return SUCCESS;

	}
	
	public WorkFlowApprover getWorkFlow1() {
		return workFlow1;
	}
	public void setWorkFlow1(WorkFlowApprover workFlow1) {
		this.workFlow1 = workFlow1;
	}
}
