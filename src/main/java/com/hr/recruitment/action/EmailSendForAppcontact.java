/*
 * Handles one interview plan (Recruitappplan), whose id is in reapIds, at the offer stage.
 * generationPDF renders the "send_offer" template to HTML and exports it to a PDF file. It then
 * swaps the plan's stored offer file for the new one and saves the plan. sendOffer sets the plan's
 * phase to 201, saves it with a new contact record from getAppcontctList, and updates the applier.
 * Both methods return SUCCESS even when they stop early, so results are reported only through
 * action messages, errors or printContent.
 */
package com.hr.recruitment.action;

import com.hr.base.BaseAction;
import com.hr.base.BasePdfExport;
import com.hr.base.FileOperate;
import com.hr.configuration.bo.IClientBO;
import com.hr.configuration.bo.TemplateService;
import com.hr.recruitment.bo.IRecruitappcontactBo;
import com.hr.recruitment.bo.IRecruitapplierBo;
import com.hr.recruitment.bo.IRecruitappplanBo;
import com.hr.recruitment.domain.Recruitappcontact;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitappplan;
import com.hr.security.domain.Client;
import com.hr.spring.SpringBeanFactory;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.axis.utils.StringUtils;

public class EmailSendForAppcontact extends BaseAction {

	private static final long serialVersionUID = 1L;

	/**
	 * Id of the plan that both actions load.
	 */
	private String reapIds;

	private String workTime;
	
	private Integer status;
	
	private String appId;
	
	private String backAction;
	
	private String recpEndDate;
	
	/**
	 * Holds the rendered template HTML after generationPDF, or the missing-template message when
	 * the template check fails.
	 */
	private String printContent;
	
	public String generationPDF() {
		
		String templateName = "send_offer";
		TemplateService templateService = (TemplateService) SpringBeanFactory.getBean("ftlTemplateService");
		// With no template, the message goes into printContent instead of the error list, and
		// nothing is loaded or saved.
		if (!templateService.checkPDFTemplateExist(templateName)) {
			printContent = "模板不存在！";
			return SUCCESS;
		}
		
		IRecruitappplanBo appplanBo = (IRecruitappplanBo) getBean("appplanBo");
		Recruitappplan appplan = appplanBo.searchAppplanById(reapIds);
		
		Map<String, Object> modal = new HashMap<String, Object>();
		modal.put("appplan", appplan);
		modal.put("workTime", workTime);
		modal.put("currentDate", new Date());
		
		IClientBO clientBo = (IClientBO) SpringBeanFactory.getBean("clientBo");
		// Only the first client returned supplies clientName for the template.
		Client client = (Client) clientBo.loadClients().get(0);
		modal.put("clientName", client.getClientName());
		
		printContent = templateService.getPDFContent(templateName, modal);
		// Every "&nbsp;" is removed (not turned into a space) before the PDF export, so words
		// joined only by it run together.
		if (printContent.indexOf("&nbsp;") > -1) {
			printContent = printContent.replaceAll("&nbsp;", "");
		}
		// A null path counts as a failed export, and the plan is then left unchanged.
		String fileNameWithPath = BasePdfExport.pdfGeneration("offer", printContent);
		
		if (null == fileNameWithPath) {
			addErrorInfo("生成Offer模板失败！");
			return SUCCESS;
		}
		// The old offer file is deleted only after the new PDF exists, so a failed export never
		// removes the file the plan points to.
		if (!StringUtils.isEmpty(appplan.getReapOfferTemplate())) {
			FileOperate.deleteFile("sys.recruitment.applier.offer.path", appplan.getReapOfferTemplate());
		}
		
		appplan.setReapOfferTemplate(fileNameWithPath);
		appplanBo.addOrUpdate(appplan);
		addActionMessage("offer生成成功！");
		
		return SUCCESS;
	}
	
	public String sendOffer() {
		// A blank id stops here, before any plan is loaded, so getAppcontctList never sees one
		// from this caller.
		if (org.apache.commons.lang.StringUtils.isEmpty(reapIds)) {
			addActionError("面试记录不存在！");
			return SUCCESS;
		}
		
		IRecruitappplanBo appplanBo = (IRecruitappplanBo) getBean("appplanBo");
		Recruitappplan appplan = appplanBo.searchAppplanById(reapIds);
		// The phase is set to 201 on the loaded plan before the plan is saved.
		appplan.setReapPhase(201);
		Recruitappcontact appcontact = getAppcontctList(reapIds, appplan.getReapReca());
		
		IRecruitappcontactBo appcontactBo = (IRecruitappcontactBo) getBean("appcontactBo");
		// The plan is saved first, then the contact record, then the applier is updated with the
		// current employee.
		appplanBo.addOrUpdate(appplan);
		appcontactBo.updateAppcontact(appcontact);
		
		IRecruitapplierBo applierBo = (IRecruitapplierBo) getBean("applierBo");
		applierBo.updateApplier(appplan.getReapReca(), getCurrentEmp());
		addActionMessage("确定已发送Offer！");
		
		return SUCCESS;
	}
	
	/**
	 * Builds a contact record without saving it, stamped with the current employee and new Date
	 * values. The plan is referenced by a new Recruitappplan holding only the id, not the loaded
	 * object. On a blank id it adds an error and returns null.
	 */
	private Recruitappcontact getAppcontctList(String reapdId, Recruitapplier reca) {
		if (StringUtils.isEmpty(reapdId)) {
			addActionError("不存应聘需求信息！");
			return null;
		}
		
		Recruitappcontact contact = new Recruitappcontact();
		contact.setRecacContent("已发Offer");
		contact.setRecacEmp(getCurrentEmp());
		contact.setRecacReap(new Recruitappplan(reapdId));
		contact.setRecacRate(1);
		contact.setRecacTime(new Date());
		contact.setRecacCreateBy(getCurrentEmp());
		contact.setRecacCreateTime(new Date());
		contact.setRecacLastChangeBy(getCurrentEmp());
		contact.setRecacLastChangeTime(new Date());
		contact.setRecacReca(reca);
		contact.setRecacPhase("发送offer");
		
		return contact;
	}

	public String getReapIds() {
		return reapIds;
	}

	public void setReapIds(String reapIds) {
		this.reapIds = reapIds;
	}

	public String getWorkTime() {
		return workTime;
	}

	public void setWorkTime(String workTime) {
		this.workTime = workTime;
	}

	public String getPrintContent() {
		return printContent;
	}

	public void setPrintContent(String printContent) {
		this.printContent = printContent;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getBackAction() {
		return backAction;
	}

	public void setBackAction(String backAction) {
		this.backAction = backAction;
	}

	public String getRecpEndDate() {
		return recpEndDate;
	}

	public void setRecpEndDate(String recpEndDate) {
		this.recpEndDate = recpEndDate;
	}
	
}
