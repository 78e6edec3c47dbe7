/*
 * Supplies the shift-adjustment parts of the generic workflow: which mail template each operation
 * uses, the template parameters, and which workflow results are copied onto the order. The
 * three-argument constructor records the operation and comment, then starts the base workflow on
 * the order.
 */
package com.hr.base.wf.attdEmpShiftAdj;

import com.hr.base.wf.AbstractWorkflow;
import com.hr.configuration.bo.TemplateService;
import com.hr.configuration.domain.Emailsend;
import com.hr.examin.domain.AttdEmpShiftAdj;
import com.hr.profile.domain.Employee;
import com.hr.spring.SpringBeanFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * @ClassName: AesaWorkflow
 * @Description: 调班单工作流
 */
public class AesaWorkflow extends AbstractWorkflow {
	public AesaWorkflow() {
		super();
	}

	/**
	 * 工作流的初始化阶段
	 * 
	 * @param operate
	 *            操作
	 * @param comment
	 *            评论
	 * @param obj
	 *            相关操作的对象
	 */
	public AesaWorkflow(String operate, String comment, Object obj) {
		this.setOperate(operate);
		this.setComment(comment);
		WorkflowInit(operate, comment, (AttdEmpShiftAdj) obj);
	}

	/**
	 * 获取邮件的通知模版
	 */
	@Override
	public String getTemplateByNotify(AbstractWorkflow wf) {
		// The submit template is set first and is overwritten by any later match, so an operate
		// containing create but none of the later keywords keeps ShiftSubmitNotify. For example,
		// exactly "hr-approve" gives ShiftBackup. Null is returned when nothing matches.
		String operate = wf.getOperate();
		String templateNo = null;

		if (operate.contains("create") || operate.contains("update")) {
			// 调班单提交
			templateNo = "ShiftSubmitNotify";
		}
		if (operate.contains("mgr-approve")
				|| operate.contains("mgr-modify")
				|| operate.contains("gm-approve") || operate.contains("gm-modify")) {
			templateNo = "ShiftApproveNotify";
		} else if (operate.equals("hr-approve")) {
			templateNo = "ShiftBackup";
		} else if (operate.equals("hr-confirm")) {
			templateNo = "ShiftResumption";
		} else if (operate.equals("hr-cancel")) {// 调班单作废
			templateNo = "ShiftCancel";
		} else if (operate.contains("reject")) {
			templateNo = "ShiftReject";
		}

		return templateNo;
	}

	/**
	 * 由操作获得模板序号
	 */
	@Override
	public String getTemplateByOperate(AbstractWorkflow wf) {
		// Only submissions and manager or gm approvals have an operation template; every other
		// operation returns null.
		String operate = wf.getOperate();
		String templateNo = null;

		if (operate.contains("create") || operate.contains("update")) {
			// 需要审批的提交发信息
			templateNo = "ShiftSubmit";
		} else if (operate.contains("mgr-approve")
				|| operate.contains("mgr-modify")
				|| operate.contains("gm-approve") || operate.contains("gm-modify")) {
			templateNo = "ShiftApprove";
		}
		return templateNo;
	}

	/**
	 * 根据不同的业务初始化邮件的参数
	 */
	@Override
	public void initMailParams(Emailsend emailsend, AbstractWorkflow wf,
			String templateNo, Employee nextApprover) {
		Map<String, Object> params = new HashMap<String, Object>();
		String urlApprove = null;

		params.put("SENDER", wf.getOperator());// 操作人相关信息
		params.put("APPLIER", wf.getApplier());// 申请人

		AttdEmpShiftAdj aesa = (AttdEmpShiftAdj) wf.getFlowObj();
		params.put("SHIFT", aesa);// 调班单
		params.put("URL", "examin/myExamins.action?tab=3");// 我的申请页面

		// An approval link is built only when there is a next approver, from the approver id,
		// order id and security code; otherwise APPROVEURL is null.
		if (nextApprover != null) {
			urlApprove = getConfirmUrl(nextApprover.getId(), aesa.getId(), aesa
					.getAesaSecurityNo(), "attdempshiftadj");
		}

		params.put("MANAGER", nextApprover);// 下一个审批人
		params.put("APPROVEURL", urlApprove);

		TemplateService emailTemplateService = (TemplateService) SpringBeanFactory
				.getBean("ftlTemplateService");
		String content;
		String title;

		// The body and title templates are named by suffix, so ShiftApprove renders
		// ShiftApprove_body and ShiftApprove_title.
		content = emailTemplateService.getContent(templateNo + "_body", params);
		title = emailTemplateService.getContent(templateNo + "_title", params);

		emailsend.setEsTitle(title);
		emailsend.setEsContent(content);
	}

	/**
	 * 根据不同的对象类型向设置工作流中的实体对象部分属性
	 * 
	 * @param wf
	 *            : 工作流对象
	 */
	@Override
	public void setObjFields(AbstractWorkflow wf) {
		String operate = wf.getOperate();
		Object obj = wf.getFlowObj();

		AttdEmpShiftAdj aesa = (AttdEmpShiftAdj) obj;

		aesa.setAesaStatus(wf.getStatus());// 调班状态设置
		aesa.setAesaNextApprover(wf.getNextApprover());
		// Each call makes a new security code and replaces the previous one.
		aesa.setAesaSecurityNo(UUID.randomUUID().toString());// 生成安全码

		// On create the workflow document number becomes the order number, and a docNo that is not
		// numeric makes Integer.valueOf throw NumberFormatException; the id is a new random UUID.
		if (operate.contains("create")) {
			aesa.setAesaNo(Integer.valueOf(wf.getDocNo()));
			aesa.setId(UUID.randomUUID().toString());
		}
	}
}
