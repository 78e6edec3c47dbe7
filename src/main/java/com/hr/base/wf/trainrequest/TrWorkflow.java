/*
 * Drives a training request (Tremployeeplan) through the shared workflow. The constructor stores
 * operate and comment and hands the plan to WorkflowInit. setObjFields copies status and next
 * approver onto the plan and stamps a fresh security number. The two template methods map the
 * operate string to a mail template name, and initMailParams builds the model and renders that
 * template's title and body through ftlTemplateService.
 */
package com.hr.base.wf.trainrequest;

import com.hr.base.wf.AbstractWorkflow;
import com.hr.configuration.bo.TemplateService;
import com.hr.configuration.domain.Emailsend;
import com.hr.profile.domain.Employee;
import com.hr.spring.SpringBeanFactory;
import com.hr.training.domain.Tremployeeplan;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 工作流实现类
 * 
 */
public class TrWorkflow extends AbstractWorkflow {

	public TrWorkflow() {

	}

	public TrWorkflow(String operate, String comment, Object obj) {
		setOperate(operate);
		setComment(comment);

		// The flow object must be a Tremployeeplan, or the cast throws ClassCastException.
		WorkflowInit(operate, comment, (Tremployeeplan) obj);
	}

	@Override
	public void initMailParams(Emailsend mail, AbstractWorkflow wf, String templateNo, Employee nextApprover) {
		Map<String, Object> params = new HashMap<String, Object>();
		String urlApprove = null;
		params.put("SENDER", wf.getOperator());
		params.put("APPLIER", wf.getApplier());
		Tremployeeplan tr = (Tremployeeplan) wf.getFlowObj();
		params.put("TREP", tr);
		params.put("URL", "training/myTrainingList.action");
		// An approval link is built only when a next approver exists. Otherwise APPROVEURL is null
		// in the template model.
		if (nextApprover != null)
			urlApprove = getConfirmUrl(nextApprover.getId(), tr.getTrpId(), tr.getTrpSecurityNo(), "trainrequest");
		params.put("MANAGER", nextApprover);
		params.put("APPROVEURL", urlApprove);

		// 获取模块
		TemplateService emailTemplateService = (TemplateService) SpringBeanFactory.getBean("ftlTemplateService");
		// Template names get a suffix, so "TREPSubmit" renders "TREPSubmit_body" and
		// "TREPSubmit_title".
		String content = emailTemplateService.getContent(templateNo + "_body", params);
		String title = emailTemplateService.getContent(templateNo + "_title", params);

		mail.setEsTitle(title);
		mail.setEsContent(content);

	}

	@Override
	public void setObjFields(AbstractWorkflow wf) {

		String operate = wf.getOperate();
		Object obj = wf.getFlowObj();

		Tremployeeplan tr = (Tremployeeplan) obj;

		tr.setTrpStatus(wf.getStatus());
		tr.setTrpNextApprover(wf.getNextApprover());

		// Runs on every step, so each step's link carries a different security number from the one
		// before.
		tr.setTrpSecurityNo(UUID.randomUUID().toString());

		// 流程新开始时执行
		if (operate.contains("create")) {
			// Only on create: the document number must parse as an int or NumberFormatException is
			// thrown. The trainee's department and location are also copied from the employee
			// record.
			tr.setTrpNo(Integer.valueOf(wf.getDocNo()));
			tr.setTrpId(UUID.randomUUID().toString());
			tr.setTrpTraineeDept(tr.getTrpTraineeNo().getEmpDeptNo());
			tr.setTrpTraineeLocation(tr.getTrpTraineeNo().getEmpLocationNo());
		}

	}

	@Override
	public String getTemplateByNotify(AbstractWorkflow wf) {
		String operate = wf.getOperate();
		String etTitleNo = null;

		if (operate.contains("create") || operate.contains("update"))
			etTitleNo = "TREPSubmitNotify";
		// This chain is separate from the previous if, so a later match overrides it. For example,
		// "hr-approve" gives "TREPBackup" and "mgr-reject" gives "TREPReject". With no match the
		// result is null.
		if (operate.contains("mgr-approve") || operate.contains("mgr-modify") || operate.contains("gm-approve")
				|| operate.contains("gm-modify"))
			etTitleNo = "TREPApproveNotify";
		else if (operate.equals("hr-approve"))
			etTitleNo = "TREPBackup";
		else if (operate.equals("hr-cancel"))
			etTitleNo = "TREPCancel";
		else if (operate.contains("reject"))
			etTitleNo = "TREPReject";

		return etTitleNo;
	}

	@Override
	public String getTemplateByOperate(AbstractWorkflow wf) {
		String operate = wf.getOperate();
		String etTitleNo = null;

		// Only submissions and manager or gm approvals get a template, and every other operate
		// returns null.
		if (operate.contains("create") || operate.contains("update"))
			etTitleNo = "TREPSubmit";
		else if (operate.contains("mgr-approve") || operate.contains("mgr-modify") || operate.contains("gm-approve")
				|| operate.contains("gm-modify"))
			etTitleNo = "TREPApprove";

		return etTitleNo;
	}

}
