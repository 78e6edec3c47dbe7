/*
 * Loads one employee shift-adjustment record by aesaUpdateId through the inherited initAesaBean,
 * either for the approval page or for printing. executeInit keeps the record in aesa and adds the
 * employee's shift list, while getAesaInfo replaces aesaBean with the loaded record and renders it
 * through the shared template service. When resultType is "pdf", the rendered text is turned into
 * a PDF file and offered as a download. Otherwise the view reads printContent. aesaUpdateId, and
 * for printing resultType, must be bound before either entry method runs.
 */
package com.hr.examin.action;

import com.hr.base.BasePdfExport;
import com.hr.base.wf.attdEmpShiftAdj.AesaWfApproverAction;
import com.hr.configuration.bo.TemplateService;
import com.hr.examin.domain.AttdEmpShiftAdj;
import com.hr.examin.domain.Attendshift;
import com.hr.spring.SpringBeanFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeptHRApproveAesaAction extends AesaWfApproverAction {

	private static final long serialVersionUID = 1L;
	private AttdEmpShiftAdj aesa;
	private String aesaUpdateId;
	private String resultType;	
	/**
	 * Fixed print template name; unlike the leave-request action, no variant of it is ever chosen.
	 */
	private String templateName = "print_attdempshiftadj";
	private String printContent;
	
	private AttdEmpShiftAdj aesaBean = new AttdEmpShiftAdj();
	private List<Attendshift> attendShiftList;
	
	public String executeInit() throws Exception {
		// A null result means no record could be loaded, so the page is sent back to INPUT before
		// any shift lookup dereferences the employee.
		aesa = initAesaBean("modify",aesaBean,aesaUpdateId);
		if(aesa==null){
			return INPUT;
		}
		//额外查出员工班次信息供变更显示对比使用
		attendShiftList = this.getAttendShiftList(aesa.getAesaEmpNo().getId());
		return SUCCESS;
	}

	public String getAesaInfo(){
		// The loaded record replaces the bound form bean, so a null here also clears aesaBean and
		// the method stops with ERROR.
		aesaBean = initAesaBean("modify",aesaBean,aesaUpdateId);
		if(aesaBean==null){
			return ERROR;
		}
		Map<String, Object> modal = new HashMap<String, Object>();
		if("pdf".equals(resultType)){
			// The reason is re-wrapped only for PDF output and before it goes into the model, so
			// the HTML view keeps the reason as stored.
			aesaBean.setAesaReason(BasePdfExport.processWrap(aesaBean.getAesaReason(), 530, 20, 12));
		}
		modal.put("aesaBean",aesaBean);
		
		TemplateService templateService = (TemplateService) SpringBeanFactory.getBean("ftlTemplateService");
		printContent = templateService.getPDFContent(templateName, modal);
		if("pdf".equals(resultType)){
			// Removes "&nbsp;" before export, so the PDF exporter receives the content without it.
			if(printContent.indexOf("&nbsp;")>-1){
				printContent = printContent.replaceAll("&nbsp;", "");
			}
			String fileNameWithPath = BasePdfExport.pdfExport(printContent);
			// The download name comes from the record number, e.g. number 123 gives
			// shiftAdjInfo_NO123.pdf. If download reports false, control falls through to SUCCESS
			// with printContent still set.
			if (download(fileNameWithPath,"shiftAdjInfo_NO"+aesaBean.getAesaNo()+".pdf")){
				return "download";
			}
		}
		return SUCCESS;
	}
	public AttdEmpShiftAdj getAesaBean() {
		return aesaBean;
	}

	public void setAesaBean(AttdEmpShiftAdj aesaBean) {
		this.aesaBean = aesaBean;
	}

	public String getResultType() {
		return resultType;
	}

	public void setResultType(String resultType) {
		this.resultType = resultType;
	}

	public String getPrintContent() {
		return printContent;
	}

	public void setPrintContent(String printContent) {
		this.printContent = printContent;
	}

	public AttdEmpShiftAdj getAesa() {
		return aesa;
	}

	public void setAesa(AttdEmpShiftAdj aesa) {
		this.aesa = aesa;
	}

	public String getAesaUpdateId() {
		return aesaUpdateId;
	}
	public void setAesaUpdateId(String aesaUpdateId) {
		this.aesaUpdateId = aesaUpdateId;
	}

	public List<Attendshift> getAttendShiftList() {
		return attendShiftList;
	}

	public void setAttendShiftList(List<Attendshift> attendShiftList) {
		this.attendShiftList = attendShiftList;
	}

	
}
