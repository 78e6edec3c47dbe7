/*
 * Adapts recruitment plans (Recruitplan) to the shared workflow. Operate strings pick mail
 * template numbers, those templates are rendered into a mail's title and body, and workflow state
 * is written back onto the plan. The approval link carries whatever security number is on the plan
 * when the mail is built.
 */
package com.hr.base.wf.recruitrequest;

import com.hr.base.wf.AbstractWorkflow;
import com.hr.configuration.bo.TemplateService;
import com.hr.configuration.domain.Emailsend;
import com.hr.profile.domain.Employee;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.spring.SpringBeanFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RecWorkflow extends AbstractWorkflow {

	public RecWorkflow() {
	}

	/**
	 * obj must be a Recruitplan, or the cast throws ClassCastException.
	 */
	public RecWorkflow(String operate, String comment, Object obj) {
		super.setOperate(operate);
		super.setComment(comment);
		super.WorkflowInit(operate, comment, (Recruitplan)obj);
	}

	@Override
	public String getTemplateByNotify(AbstractWorkflow wf) {
		String operate=wf.getOperate();
		String etTitleNo=null;
		// This test is not chained to the tests below, so an operate matching both groups gets the
		// later value; an operate matching nothing returns null.
		if(operate.contains("create")||(operate.contains("update"))){
			etTitleNo="RecPlanSubmitNotify";
		}
		if(operate.contains("mgr-approve")||(operate.contains("mgr-modify"))
				||operate.contains("gm-approve")||(operate.contains("gm-modify"))){
			etTitleNo="RecPlanApproveNotify";
		} else if(operate.equals("hr-approve")){
			etTitleNo="RecPlanBackup";
		} else if(operate.equals("hr-confirm")){
			etTitleNo="RecPlanResumption";
		} else if(operate.equals("hr-cancel")){
			etTitleNo="RecPlanCancel";
		} else if(operate.contains("reject")){
			etTitleNo="RecPlanReject";
		}
		return etTitleNo;
	}

	@Override
	public String getTemplateByOperate(AbstractWorkflow wf) {
		String operate=wf.getOperate();
		String etTitleNo=null;
		if(operate.contains("create") || (operate.contains("update"))){
			/* 无论是新创建一个招聘计划还是修改已存在的招聘计划，申请模板是一样的*/
			etTitleNo="RecPlanSubmit";
		} else if(operate.contains("mgr-approve") || (operate.contains("mgr-modify"))
				||operate.contains("gm-approve")||(operate.contains("gm-modify"))){
			//这些审批操作使用同一个邮件模板
			etTitleNo="RecPlanApprove";
		}
		// Returns null for operates outside create, update and the mgr/gm approve-or-modify group,
		// such as hr-approve.
		return etTitleNo;
	}

	@Override
	public void initMailParams(Emailsend emailsend, AbstractWorkflow wf, String templateNo,
			Employee nextApprover) {
		Map<String,Object> params = new HashMap<String,Object>();
		String urlApprove=null;
		
		/* SENDER,发此邮件的人  APPLIER，邮件所属的员工*/
		params.put("SENDER", wf.getOperator());
		params.put("APPLIER", wf.getCreator());
		Recruitplan recp = (Recruitplan)wf.getFlowObj();
		params.put("RECP", recp);
		
		params.put("URL", "recruitment/SearchRecruitplan.action");// 发邮件后的跳转页面

		if(nextApprover!=null){
			// Without a next approver, both MANAGER and APPROVEURL are put as null.
			urlApprove=getConfirmUrl(nextApprover.getId(), recp.getId(), recp.getRecpSecurityNo(), "recruitrequest");
		}
		/*模板中审批的路径参数 */
		params.put("MANAGER", nextApprover);
		params.put("APPROVEURL", urlApprove);
 
		/* 从模板里面找  */
		TemplateService emailTemplateService = (TemplateService)SpringBeanFactory.getBean("ftlTemplateService");
		// Keys are templateNo plus _body or _title, for example RecPlanSubmit_body and
		// RecPlanSubmit_title, both rendered from the same params.
		String content=emailTemplateService.getContent(templateNo+("_body"),params);
		String title=emailTemplateService.getContent(templateNo+("_title"),params);

		emailsend.setEsTitle(title);
		emailsend.setEsContent(content);
	}

	@Override
	public void setObjFields(AbstractWorkflow wf) {
		String operate=wf.getOperate();
		Object obj=wf.getFlowObj();
		Recruitplan recp = (Recruitplan)obj;
		recp.setRecpStatus(wf.getStatus());
		recp.setRecpNextApprover(wf.getNextApprover());
		// Every call replaces the security number with a new random one.
		recp.setRecpSecurityNo(UUID.randomUUID().toString());
		// Only create assigns the document number and a fresh id; other operates keep the plan's
		// existing ones.
		if(operate.contains("create")){
			recp.setRecpNo(wf.getDocNo().toString());
			recp.setId(UUID.randomUUID().toString());
		}
	}
	
}
