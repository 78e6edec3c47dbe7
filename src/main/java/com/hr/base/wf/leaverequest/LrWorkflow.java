/*
 * Leave request workflow. It uses the operation string to choose the mail template for the
 * applicant and the one for the next approver or HR, and fills in that template's parameters.
 * setObjFields copies the status, next approver and level computed by the base workflow onto the
 * Leaverequest, and gives a new request its number, id, department and location. A rejected or
 * cancelled request also gives up its pending compensatory-time changes.
 */
package com.hr.base.wf.leaverequest;

import com.hr.base.wf.AbstractWorkflow;
import com.hr.configuration.bo.TemplateService;
import com.hr.configuration.domain.Emailsend;
import com.hr.examin.domain.Leaverequest;
import com.hr.profile.domain.Employee;
import com.hr.spring.SpringBeanFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 请假单工作流
 */
public class LrWorkflow extends AbstractWorkflow {

	public LrWorkflow() {
	}

	/**
	 * 工作流的初始化阶段
	 * @param operate 操作
	 * @param comment 备注
	 * @param obj 请假单(Leaverequest)
	 */
	public LrWorkflow(String operate, String comment, Object obj) {
		// The operation and comment are stored on this object before WorkflowInit runs on the
		// leave request.
		setOperate(operate);
		setComment(comment);
		WorkflowInit(operate, comment, (Leaverequest) obj);
	}

	/**
	 * 通知申请人(或创建人)的邮件模板
	 */
	@Override
	public String getTemplateByNotify(AbstractWorkflow wf) {
		String operate = wf.getOperate();
		String templateNo = null;

		// 请假单提交；若同时是批准或修改的操作，由下面的模板取代
		if (operate.contains("create") || operate.contains("update")) {
			templateNo = "LRSubmitNotify";
		}
		// Manager and general manager operations are matched with contains, HR operations with
		// equals. For example, "hr-approve" gives "LRBackup", "hr-reject" falls through to
		// "LRReject", and an operation matching nothing gives null.
		if (operate.contains("mgr-approve") || operate.contains("mgr-modify")
				|| operate.contains("gm-approve") || operate.contains("gm-modify")) {
			templateNo = "LRApproveNotify";
		} else if (operate.equals("hr-approve")) {
			templateNo = "LRBackup";
		} else if (operate.equals("hr-confirm")) {
			templateNo = "LRResumption";
		} else if (operate.equals("hr-cancel")) {// 请假单作废
			templateNo = "LRCancel";
		} else if (operate.contains("reject")) {
			templateNo = "LRReject";
		}
		return templateNo;
	}

	/**
	 * 通知下一级审批人或HR的邮件模板；只有提交及经理、总经理批准时才有
	 */
	@Override
	public String getTemplateByOperate(AbstractWorkflow wf) {
		String operate = wf.getOperate();
		String templateNo = null;
		// HR operations and rejections give null here, meaning no template for the next approver.
		if (operate.contains("create") || operate.contains("update")) {
			templateNo = "LRSubmit";
		} else if (operate.contains("mgr-approve") || operate.contains("mgr-modify")
				|| operate.contains("gm-approve") || operate.contains("gm-modify")) {
			templateNo = "LRApprove";
		}
		return templateNo;
	}

	/**
	 * 邮件的参数：SENDER 操作人, APPLIER 申请人, LR 请假单, URL 我的申请页面, MANAGER 下一审批人,
	 * APPROVEURL 邮件审批的链接(无下一审批人时为 null)
	 */
	@Override
	public void initMailParams(Emailsend emailsend, AbstractWorkflow wf, String templateNo, Employee nextApprover) {
		Map<String, Object> params = new HashMap<String, Object>();
		String urlApprove = null;

		params.put("SENDER", wf.getOperator());
		params.put("APPLIER", wf.getApplier());

		Leaverequest lr = (Leaverequest) wf.getFlowObj();
		params.put("LR", lr);
		// tab=1 为我的申请页面的请假单页
		params.put("URL", "examin/myExamins.action?tab=1");

		// The approval link carries the request id and its security number at this moment, and is
		// only built when there is a next approver.
		if (nextApprover != null) {
			urlApprove = getConfirmUrl(nextApprover.getId(), lr.getLrId(), lr.getLrSecurityNo(), "leaverequest");
		}
		params.put("MANAGER", nextApprover);
		params.put("APPROVEURL", urlApprove);

		TemplateService emailTemplateService = (TemplateService) SpringBeanFactory.getBean("ftlTemplateService");
		// Template names are formed by adding "_body" or "_title", for example "LRSubmit_body" and
		// "LRSubmit_title".
		String content = emailTemplateService.getContent(templateNo + "_body", params);
		String title = emailTemplateService.getContent(templateNo + "_title", params);

		emailsend.setEsTitle(title);
		emailsend.setEsContent(content);
	}

	/**
	 * 把工作流算出的状态、下一审批人写回请假单；每一步都换一个安全码，创建时给出编号和ID，
	 * 并记下申请人当时的部门和地区。
	 */
	@Override
	public void setObjFields(AbstractWorkflow wf) {
		String operate = wf.getOperate();
		Leaverequest lr = (Leaverequest) wf.getFlowObj();

		lr.setLrStatus(wf.getStatus());
		lr.setLrNextApprover(wf.getNextApprover());
		lr.setLrAddLevel(wf.getAddLevel());
		lr.setLrSecurityNo(UUID.randomUUID().toString());

		if (operate.contains("create")) {
			// The document number must be a numeric string; otherwise Integer.valueOf throws
			// NumberFormatException.
			lr.setLrNo(Integer.valueOf(wf.getDocNo()));
			lr.setLrId(UUID.randomUUID().toString());
			// Department and location are copied only at creation, so the request keeps the values
			// the employee had when it was filed.
			lr.setLrEmpDept(lr.getLrEmpNo().getEmpDeptNo());
			lr.setLrEmpLocationNo(lr.getLrEmpNo().getEmpLocationNo());
		}

		// 被拒绝或作废的请假单不再占用调休：不保留新的调休使用记录；没有要删除的旧记录时，
		// 也不保存加班单剩余调休时数的变化(那只是新分配的结果)
		if (wf.getStatus() != null && (wf.getStatus().intValue() == 21 || wf.getStatus().intValue() == 22)) {
			lr.setUpdateOvertimetxusedList(null);
			if (lr.getDeleteOvertimetxUsedList() == null || lr.getDeleteOvertimetxUsedList().isEmpty()) {
				lr.setUpdateOvertimerequestList(null);
			}
		}
	}
}
