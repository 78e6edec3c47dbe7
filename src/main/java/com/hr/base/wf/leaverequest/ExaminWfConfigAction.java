/*
 * Builds and saves one position's approver settings for three request types: leave, overtime and
 * shift adjustment. workFlowList loads the position named by positionId and fetches its stored
 * approvers. It passes them to formatList, which wraps them as beans in a fixed order and stores
 * the beans in items, and it also fills parttimeEmp. update saves the approvers held in workFlow1,
 * workFlow2 and workFlow3, one after another. Indicator 2 means the approver takes no part, so its
 * record is removed or never created.
 */
package com.hr.base.wf.leaverequest;

import com.hr.base.wf.AbstractWfConfigAction;
import com.hr.examin.action.beans.WorkFlowApproverBean;
import com.hr.examin.domain.WorkFlowApprover;
import com.hr.profile.bo.IPositionBo;
import com.hr.profile.bo.IPositionParttimeBo;
import com.hr.profile.domain.Position;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.MyTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 请假、加班及调班流程的配置
 */
@SuppressWarnings({ "unused", "unchecked" })
public class ExaminWfConfigAction extends AbstractWfConfigAction{

	// Always returns exactly three beans: leave first, then overtime, then shift adjustment,
	// whatever order the stored list has. A type with no stored record gets a fresh approver from
	// newWorkFlowApprover. update's error messages pair workFlow1 with leave and workFlow2 with
	// overtime, so the order matters.
	@Override
	public List<WorkFlowApproverBean> formatList(Position position,List<WorkFlowApprover> list){
		List<WorkFlowApproverBean> result=new ArrayList<WorkFlowApproverBean>();
		WorkFlowApprover wf;
		WorkFlowApproverBean bean;
		
		if(list!=null&&!list.isEmpty()){
			// Keyed by approver type; if two stored records share a type, the later one in the
			// list wins.
			Map<String,WorkFlowApprover> map=new HashMap<String,WorkFlowApprover>();
		
			for(WorkFlowApprover wf1:list){
				map.put(wf1.getWorkFlowApproverType(),wf1);
			}
			
			 wf=map.get("leaverequest");
			 
				 bean=new WorkFlowApproverBean();
				 
				 if(wf==null){
					bean = newWorkFlowApproverBean(position, "leaverequest");
					bean.setWorkFlow(newWorkFlowApprover(position,"leaverequest"));	
				 }
			 else{
					bean = newWorkFlowApproverBean(position, "leaverequest");
					// A stored limit of zero with a non-zero indicator is shown as indicator 3;
					// update() turns 3 back into 1 before saving. A null limit is treated as
					// zero.
					if((wf.getWorkFlowLimit()==null||wf.getWorkFlowLimit().doubleValue()==0)&&wf.getWorkFlowApproverInd()!=0){
						wf.setWorkFlowApproverInd(3);		 
					}
					bean.setWorkFlow(wf);
				 }
			 result.add(bean);
			
			wf=map.get("overtimerequest");
				
				 if(wf==null){
					bean = newWorkFlowApproverBean(position, "overtimerequest");
					bean.setWorkFlow(newWorkFlowApprover(position,"overtimerequest"));				 
				 }
    
			 else{
					bean = newWorkFlowApproverBean(position, "overtimerequest");
					// Same display rewrite as for leave, e.g. a stored indicator 1 with a null
					// limit is shown as 3.
					if((wf.getWorkFlowLimit()==null||wf.getWorkFlowLimit().doubleValue()==0)&&wf.getWorkFlowApproverInd()!=0){
						wf.setWorkFlowApproverInd(3);		 
					}
					bean.setWorkFlow(wf);
				 }
				result.add(bean);
			
			wf=map.get("attdempshiftadj");
			
				if(wf==null){
					bean = newWorkFlowApproverBean(position, "attdempshiftadj");
					bean.setWorkFlow(newWorkFlowApprover(position, "attdempshiftadj"));	
				 }
    
				 else{
					// Shift adjustment has no limit, so its indicator is shown as stored, with no
					// rewrite to 3.
					bean = newWorkFlowApproverBean(position, "attdempshiftadj");
					bean.setWorkFlow(wf);
				 }
				result.add(bean);
		
		}else{
			// With no stored records every type gets a fresh approver, in the same three-bean
			// order as above.
			WorkFlowApproverBean bean1 = new WorkFlowApproverBean();

			bean1 = newWorkFlowApproverBean(position, "leaverequest");
			bean1.setWorkFlow(newWorkFlowApprover(position, "leaverequest"));
			result.add(bean1);
			
			bean1 = newWorkFlowApproverBean(position, "overtimerequest");
			bean1.setWorkFlow(newWorkFlowApprover(position, "overtimerequest"));
			result.add(bean1);
			
			bean1 = newWorkFlowApproverBean(position, "attdempshiftadj");
			bean1.setWorkFlow(newWorkFlowApprover(position, "attdempshiftadj"));
			
			result.add(bean1);
		}
		
		return result;

	
	}
	
	// Submitted approvers for leave, overtime and shift adjustment; update dereferences all three,
	// so each must be set before it runs.
	private WorkFlowApprover workFlow1;
	private WorkFlowApprover workFlow2;
	private WorkFlowApprover workFlow3;
	// Names and numbers of the position's part-time employees, joined with '、' by workFlowList.
	private String parttimeEmp;
	
	// Handles the three approvers in order and stops at the first failed limit check, returning
	// SUCCESS with an action error. Anything already written for an earlier approver stays
	// written: a bad overtime limit leaves the leave change saved.
	@Override
	public String update() {
		String lr_limitErrorMsg="请假有条件终审时审批额度不能为空！";
		String or_limitErrorMsg="加班有条件终审时审批额度不能为空！";
		
		workFlow1.setWorkFlowApproverId(positionId);
		// This check runs before 3 is mapped to 1. An indicator of 3 with a zero limit passes and
		// is saved as 1 with that zero limit, while a submitted 1 with a zero limit is rejected.
		if(workFlow1.getWorkFlowApproverInd()==1 && (workFlow1.getWorkFlowLimit()==null||workFlow1.getWorkFlowLimit().doubleValue()==0) ){
			this.addActionError(lr_limitErrorMsg);
			return SUCCESS;
		}
		
		if(workFlow1.getWorkFlowApproverInd()==3){
			workFlow1.setWorkFlowApproverInd(1);
		}
		
		// No id means no stored record, so indicator 2 leaves nothing to save and any other value
		// inserts a new record.
		if(StringUtils.isEmpty(workFlow1.getId())){
			if(workFlow1.getWorkFlowApproverInd()!=2)
				workFlowApproverBo.addWorkFlowApprover(workFlow1);
		}else{
			
			if(workFlow1.getWorkFlowApproverInd()==2 ){//终审不参与便删除
				workFlowApproverBo.deleteWorkFlowApproverById(workFlow1.getId());
			}else{
				
				workFlowApproverBo.updateWorkFlowApprover(workFlow1);
			}
		
		}
		
		workFlow2.setWorkFlowApproverId(positionId);
		
		if(workFlow2.getWorkFlowApproverInd()==1  && (workFlow2.getWorkFlowLimit()==null||workFlow2.getWorkFlowLimit().doubleValue()==0)){
			this.addActionError(or_limitErrorMsg);
			return SUCCESS;
		}
		
		if(workFlow2.getWorkFlowApproverInd()==3){
			workFlow2.setWorkFlowApproverInd(1);
		}
		
		if(StringUtils.isEmpty(workFlow2.getId())){
			if(workFlow2.getWorkFlowApproverInd()!=2)
				workFlowApproverBo.addWorkFlowApprover(workFlow2);
		}else{
			
			if(workFlow2.getWorkFlowApproverInd()==2 ){
				workFlowApproverBo.deleteWorkFlowApproverById(workFlow2.getId());
			}else{
				
				workFlowApproverBo.updateWorkFlowApprover(workFlow2);
			}
		
		}
		
		// Shift adjustment gets no limit check, only the 3-to-1 mapping.
		workFlow3.setWorkFlowApproverId(positionId);
		
		if(workFlow3.getWorkFlowApproverInd()==3 ){
			workFlow3.setWorkFlowApproverInd(1);
		}
		
		if(StringUtils.isEmpty(workFlow3.getId())){
			if(workFlow3.getWorkFlowApproverInd()!=2)
				workFlowApproverBo.addWorkFlowApprover(workFlow3);
		}else{
			
			if(workFlow3.getWorkFlowApproverInd()==2 ){
				workFlowApproverBo.deleteWorkFlowApproverById(workFlow3.getId());
			}else{
				
				workFlowApproverBo.updateWorkFlowApprover(workFlow3);
			}
		
		}
		
		return SUCCESS;
	}
	@Override
	public String workFlowList() {
		IPositionBo positionBO = (IPositionBo) SpringBeanFactory.getBean("positionBo");
		Position position=positionBO.getPositionById(positionId);
		String[] type={"overtimerequest","leaverequest","attdempshiftadj"};
		// The order of type names here does not change the output, since formatList places the
		// beans by type.
		List<WorkFlowApprover> list=workFlowApproverBo.getWorkFlowApprover(position.getId(),type);
		
		items=formatList(position,list);
		IPositionParttimeBo pstBo = (IPositionParttimeBo) SpringBeanFactory
				.getBean("positionParttimeBo");
		List<String> nameAndNo = pstBo.empNameAndNo(position.getPositionPbId().getId());//兼岗员工的姓名和工号
		// When the position has no part-time employees, parttimeEmp is left unchanged rather than
		// cleared.
		if (nameAndNo != null && nameAndNo.size() > 0) {
			this.parttimeEmp = MyTools.arrayToStr(nameAndNo.toArray(),
					'、');
		}
		return SUCCESS;

	
	}
	
	public WorkFlowApprover getWorkFlow1() {
		return workFlow1;
	}
	public void setWorkFlow1(WorkFlowApprover workFlow1) {
		this.workFlow1 = workFlow1;
	}
	public WorkFlowApprover getWorkFlow2() {
		return workFlow2;
	}
	public void setWorkFlow2(WorkFlowApprover workFlow2) {
		this.workFlow2 = workFlow2;
	}
	public String getParttimeEmp() {
		return parttimeEmp;
	}
	public void setParttimeEmp(String parttimeEmp) {
		this.parttimeEmp = parttimeEmp;
	}
	public WorkFlowApprover getWorkFlow3() {
		return workFlow3;
	}
	public void setWorkFlow3(WorkFlowApprover workFlow3) {
		this.workFlow3 = workFlow3;
	}
	

}
