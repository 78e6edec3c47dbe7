/*
 * Builds the printable form of one leave request for an approver. The request is loaded into
 * lrBean by the inherited initLfBean. loadLog then fills its print-only fields from the workflow
 * log. The employee's position is replaced by one carrying only the job title, and a template is
 * picked from ltSpecialCat. The template service renders the model, and for resultType "pdf" the
 * text is exported and offered for download, as in the shift-adjustment action.
 */
package com.hr.examin.action;

import com.hr.base.BasePdfExport;
import com.hr.base.wf.leaverequest.LrWfApproverAction;
import com.hr.configuration.bo.ISysLogBO;
import com.hr.configuration.bo.TemplateService;
import com.hr.configuration.domain.Syslog;
import com.hr.examin.domain.Leaverequest;
import com.hr.profile.bo.IPositionBaseBo;
import com.hr.profile.domain.PositionBase;
import com.hr.spring.SpringBeanFactory;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class DeptHRApproveLRAction extends LrWfApproverAction {

	private static final long serialVersionUID = 1L;
	private String lrUpdateId;
	private String resultType;	
	private String templateName = "print_leave";
	private String printContent;
	private String ltSpecialCat;
	
	private Leaverequest lrBean = new Leaverequest();
	
	public String executeInit() throws Exception {
		
		// The return value is ignored. Every later step reads lrBean directly, so the field must
		// not be null when this runs.
		initLfBean("modify", lrBean, lrUpdateId);
		
		return SUCCESS;
	}

	public String getLrInfo(){
		initLfBean("modify", lrBean, lrUpdateId);
		
		// lr and lrBean are the same object, so both model keys and the PDF reason wrapping below
		// refer to one record.
		Leaverequest lr = lrBean;
		//模板需要从流程日志里取得流程参数
		loadLog(lr);
		// 加载员工职位的职务名称供模板使用
		IPositionBaseBo pbBo = (IPositionBaseBo) SpringBeanFactory.getBean("positionBaseBo");
		// Only the job-title property is requested. The resulting PositionBase replaces the
		// employee's position on the record used by the template.
		PositionBase pb = pbBo.loadPb(lr.getLrEmpNo().getEmpPbNo().getId(), new String[] {PositionBase.PROP_PB_JOB_TITLE });
		lr.getLrEmpNo().setEmpPbNo(pb);
		//需要根据假别参数获取对应的模板
		String newTemplateName = getTemplateNameByCat(ltSpecialCat);
		Map<String, Object> modal = new HashMap<String, Object>();
		if("pdf".equals(resultType)){
			lrBean.setLrReason(BasePdfExport.processWrap(lrBean.getLrReason(), 530, 20, 12));
		}
		modal.put("lr",lr);
		modal.put("lrBean",lrBean);
		
		TemplateService templateService = (TemplateService) SpringBeanFactory.getBean("ftlTemplateService");
		printContent = templateService.getPDFContent(newTemplateName, modal);
		if("pdf".equals(resultType)){
			if(printContent.indexOf("&nbsp;")>-1){
				printContent = printContent.replaceAll("&nbsp;", "");
			}
			String fileNameWithPath = BasePdfExport.pdfExport(printContent);
			if (download(fileNameWithPath,"leaveInfo_NO"+lr.getLrNo()+".pdf")){
				return "download";
			}
		}
		return SUCCESS;
	}
	
	private void loadLog(Leaverequest lr) {
		ISysLogBO logBO = (ISysLogBO) SpringBeanFactory.getBean("logBO");
		List<Syslog> logList = logBO.getLogs("leaverequest", lrUpdateId);
		// The first in-review entry met while walking backwards, which is the last of that kind in
		// the list, is taken as the department manager. Every other in-review entry is appended to
		// the higher-manager list.
		boolean deptMagagerFlag = true;
		String empNames = "";
		String empNameTimes = "";
		// Times are printed to minute precision.
		SimpleDateFormat sdf =  new SimpleDateFormat( "yyyy-MM-dd HH:mm" );
		
		// 日志从最后一条倒序遍历
		for(int i = logList.size()-1;i>=0;i--){
			Syslog log = logList.get(i);
			// Each matching setter overwrites the previous value, so entries nearer the start of
			// the list win for applicant and HR fields.
			if("已提交".equals(log.getSlAction())){
				// 提交信息
				lr.setPrintApplyOper(log.getSlChangeEmpno().getEmpName());
				lr.setPrintApplyOperTime(sdf.format(log.getSlChangeTime()));
			}else if("正在审批".equals(log.getSlAction())){
				// An in-review entry whose comment marks creation also counts as the application.
				// It still goes through the manager logic below.
				if(log.getSlComments().indexOf("创建：")>-1){
					lr.setPrintApplyOper(log.getSlChangeEmpno().getEmpName());
					lr.setPrintApplyOperTime(sdf.format(log.getSlChangeTime()));
				}
				// 部门经理审批信息
				if(deptMagagerFlag){
					lr.setPrintDeptManagerOper(log.getSlChangeEmpno().getEmpName());
					lr.setPrintDeptManagerOperTime(sdf.format(log.getSlChangeTime()));
					deptMagagerFlag = false;
				}else{
					empNames += log.getSlChangeEmpno().getEmpName()+"<br>";
					empNameTimes += sdf.format(log.getSlChangeTime())+"<br>";
				}
			}else if("HR备案".equals(log.getSlAction())){
				// HR审批信息
				lr.setPrintHROper(log.getSlChangeEmpno().getEmpName());
				lr.setPrintHROperTime(sdf.format(log.getSlChangeTime()));
			}
		}
		// 部经上级审批信息
		if(StringUtils.isNotBlank(empNames)){
			// Each name and time was appended with a 4-character "<br>" suffix, which is trimmed
			// here. For example, "A<br>B<br>" becomes "A<br>B".
			lr.setPrintSupDeptManagerOper(empNames.substring(0, empNames.length()-4));
			lr.setPrintSupDeptManagerOperTime(empNameTimes.substring(0,empNameTimes.length()-4));
		}
		
	}
	/**
	 * A null category keeps the default template. Otherwise a category such as "X" tries
	 * "print_leave_X" and falls back to "print_leave" when the service reports that template
	 * missing.
	 */
	private String getTemplateNameByCat(String ltSpecialCat) {
		
		if(ltSpecialCat==null){
			return templateName;
		}
		TemplateService templateService = (TemplateService) SpringBeanFactory.getBean("ftlTemplateService");

		String tempName = templateName+"_"+ltSpecialCat;
		if(templateService.checkPDFTemplateExist(tempName)) return tempName;
		else return templateName;

	}
	public String getLrUpdateId() {
		return lrUpdateId;
	}
	public void setLrUpdateId(String lrUpdateId) {
		this.lrUpdateId = lrUpdateId;
	}
	public Leaverequest getLrBean() {
		return lrBean;
	}
	public void setLrBean(Leaverequest lrBean) {
		this.lrBean = lrBean;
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
	public String getLtSpecialCat() {
		return ltSpecialCat;
	}
	public void setLtSpecialCat(String ltSpecialCat) {
		this.ltSpecialCat = ltSpecialCat;
	}


}
