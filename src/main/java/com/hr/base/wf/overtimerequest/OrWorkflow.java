/*
 * Overtime request workflow. It uses the operation string to choose the mail template for the
 * applicant and the one for the next approver or HR, and fills in that template's parameters.
 * setObjFields copies the status, next approver and level computed by the base workflow onto the
 * Overtimerequest. At creation it also assigns the number, the id, and the applicant's current
 * department and location.
 */
package com.hr.base.wf.overtimerequest;

import com.hr.base.wf.AbstractWorkflow;
import com.hr.configuration.bo.TemplateService;
import com.hr.configuration.domain.Emailsend;
import com.hr.examin.domain.Overtimerequest;
import com.hr.profile.domain.Employee;
import com.hr.spring.SpringBeanFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 加班单工作流
 */
public class OrWorkflow extends AbstractWorkflow {

	public OrWorkflow() {
	}

	/**
	 * 工作流的初始化阶段
	 * @param operate 操作
	 * @param comment 备注
	 * @param obj 加班单(Overtimerequest)
	 */
	public OrWorkflow(String operate, String comment, Object obj) {
		// The operation and comment are stored on this object before WorkflowInit runs on the
		// overtime request.
		setOperate(operate);
		setComment(comment);
		WorkflowInit(operate, comment, (Overtimerequest) obj);
	}

	/**
	 * 通知申请人(或创建人)的邮件模板
	 */
	@Override
	public String getTemplateByNotify(AbstractWorkflow wf) {
		String operate = wf.getOperate();
		String templateNo = null;

		if (operate.contains("create") || operate.contains("update")) {
			templateNo = "ORSubmitNotify";
		}
		// This chain can replace the submit template set just above. For example, "gm-modify"
		// gives "ORApproveNotify", "hr-cancel" gives "ORCancel", and an unmatched operation gives
		// null.
		if (operate.contains("mgr-approve") || operate.contains("mgr-modify")
				|| operate.contains("gm-approve") || operate.contains("gm-modify")) {
			templateNo = "ORApproveNotify";
		} else if (operate.equals("hr-approve")) {
			templateNo = "ORBackup";
		} else if (operate.equals("hr-confirm")) {
			templateNo = "ORResumption";
		} else if (operate.equals("hr-cancel")) {// 加班单作废
			templateNo = "ORCancel";
		} else if (operate.contains("reject")) {
			templateNo = "ORReject";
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
		// Only submissions and manager or general manager approvals have a template here; every
		// other operation returns null.
		if (operate.contains("create") || operate.contains("update")) {
			templateNo = "ORSubmit";
		} else if (operate.contains("mgr-approve") || operate.contains("mgr-modify")
				|| operate.contains("gm-approve") || operate.contains("gm-modify")) {
			templateNo = "ORApprove";
		}
		return templateNo;
	}

	/**
	 * 邮件的参数：SENDER 操作人, APPLIER 申请人, OR 加班单, URL 我的申请页面, MANAGER 下一审批人,
	 * APPROVEURL 邮件审批的链接(无下一审批人时为 null)
	 */
	@Override
	public void initMailParams(Emailsend emailsend, AbstractWorkflow wf, String templateNo, Employee nextApprover) {
		Map<String, Object> params = new HashMap<String, Object>();
		String urlApprove = null;

		params.put("SENDER", wf.getOperator());
		params.put("APPLIER", wf.getApplier());

		Overtimerequest or = (Overtimerequest) wf.getFlowObj();
		params.put("OR", or);
		// tab=2 为我的申请页面的加班单页
		params.put("URL", "examin/myExamins.action?tab=2");

		// The approval link carries the request id and its security number at this moment, and is
		// only built when there is a next approver.
		if (nextApprover != null) {
			urlApprove = getConfirmUrl(nextApprover.getId(), or.getOrId(), or.getOrSecurityNo(), "overtimerequest");
		}
		params.put("MANAGER", nextApprover);
		params.put("APPROVEURL", urlApprove);

		TemplateService emailTemplateService = (TemplateService) SpringBeanFactory.getBean("ftlTemplateService");
		// Body and title come from two templates named after templateNo, for example
		// "ORApprove_body" and "ORApprove_title".
		String content = emailTemplateService.getContent(templateNo + "_body", params);
		String title = emailTemplateService.getContent(templateNo + "_title", params);

		emailsend.setEsTitle(title);
		emailsend.setEsContent(content);
	}

	/**
	 * 把工作流算出的状态、下一审批人写回加班单；每一步都换一个安全码，创建时给出编号和ID，
	 * 并记下申请人当时的部门和地区。
	 */
	@Override
	public void setObjFields(AbstractWorkflow wf) {
		String operate = wf.getOperate();
		Overtimerequest or = (Overtimerequest) wf.getFlowObj();

		or.setOrStatus(wf.getStatus());
		or.setOrNextApprover(wf.getNextApprover());
		or.setOrAddLevel(wf.getAddLevel());
		or.setOrSecurityNo(UUID.randomUUID().toString());

		if (operate.contains("create")) {
			// The document number must be a numeric string; otherwise Integer.valueOf throws
			// NumberFormatException.
			or.setOrNo(Integer.valueOf(wf.getDocNo()));
			or.setOrId(UUID.randomUUID().toString());
			// Department and location are taken from the employee once, at creation.
			or.setOrEmpDept(or.getOrEmpNo().getEmpDeptNo());
			or.setOrEmpLocationNo(or.getOrEmpNo().getEmpLocationNo());
		}
	}
}
