/*
 * Handles vehicle-use requests: listing them, preparing the add and edit forms, creating,
 * resubmitting, deleting, and the HR approve, reject or hand-over step. Every entry point except
 * approveVea works on veaBean, which is bound from the request. veaBean is then replaced or filled
 * in before the result page reads it along with vemList and logList. Access comes from the
 * inherited authorityCondition: "HR" and "SUB" may use most operations, and only "HR" may approve.
 * Saves go through checkInput and then checkAddOrUpd, in that order. State changes are written to
 * the system log under the table name "vehicleapply".
 */
package com.hr.information.action;

import com.hr.base.BaseAction;
import com.hr.configuration.bo.ISysLogBO;
import com.hr.configuration.domain.Syslog;
import com.hr.information.bo.IVehicleApplyBo;
import com.hr.information.bo.IVehicleManageBo;
import com.hr.information.domain.VehicleApply;
import com.hr.information.domain.VehicleManage;
import com.hr.util.DateUtil;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.axis.utils.StringUtils;

/**
 * 车辆申请域对象的action
 * 
 */
public class VehicleApplyAction extends BaseAction {
	
	private static final long serialVersionUID = 1L;
	IVehicleApplyBo vhApplyBo = (IVehicleApplyBo)getBean("vhApplyBo");
	private Pager page = new Pager();
	private VehicleApply veaBean;
	private List<VehicleApply> veaList = new ArrayList<VehicleApply>();
	private List<VehicleManage> vemList = new ArrayList<VehicleManage>();
	private List<Syslog> logList =new ArrayList<Syslog>();
	private String logComents;
	private String approveOper; //审核操作：approve、reject，其他值为交车
	
	/**
	 * Message templates. {0} takes the vehicle number, and {1} and {2} take the requested start
	 * and end as "yyyy-MM-dd HH:mm", filled by StringUtil.message.
	 */
	private String needInput = "带*的是必填项！";
	private String opertAddErr = "您申请的 （{0}）车辆在{1}~~{2}期间正在使用！";
	private String opertErr = "操作失败！";
	private String opertUpdErr = "您修改的 （{0}）车辆在{1}~~{2}期间正在使用！";
	
	/**
	 * 车辆申请列表
	 */
	public String execute(){
		String authName = authorityCondition;
		// Any authority other than HR or SUB gets the "noauth" error and the normal SUCCESS
		// result, not INPUT.
		if(!"HR".equals(authName) && !"SUB".equals(authName)){
			addActionError("noauth");
			return SUCCESS;
		}
		// veaBean serves as the search criteria here and may be null when no search was submitted.
		veaList = vhApplyBo.searchVea(veaBean, page);
		return SUCCESS;
	}
	
	/**
	 * 初始化车辆申请页面
	 */
	public String veaAddInit(){
		String authName = authorityCondition;
		if(!"HR".equals(authName) && !"SUB".equals(authName)){
			addActionError("noauth");
			return SUCCESS;
		}
		loadAllVem();
		// A fresh form has no bound bean, so one is created and the applicant is preset to the
		// logged-in employee.
		if(null == veaBean)
			veaBean = new VehicleApply();
		veaBean.setVeaApplyEmp(this.getCurrentEmp());
		return SUCCESS;
	}
	
	/**
	 * 修改车辆申请初始化
	 */
	public String veaUpdInit(){
		String authName = authorityCondition;
		if(!"HR".equals(authName) && !"SUB".equals(authName)){
			addActionError("noauth");
			return SUCCESS;
		}
		if(null == veaBean || StringUtils.isEmpty(veaBean.getVeaId())){
			addActionError(opertErr);
			return INPUT;
		}
		
		loadAllVem();
		// The bound bean only carries the id, so it is replaced by the stored record before the
		// form fields are derived from it.
		veaBean = vhApplyBo.searchByVeaId(veaBean.getVeaId());
		Date startDate = veaBean.getVeaStartDate();
		Date endDate = veaBean.getVeaEndDate();
		veaBean.setStartDate(DateUtil.convDateTimeToDate(startDate));
		veaBean.setEndDate(DateUtil.convDateTimeToDate(endDate));
		// Splits the stored start into a date and an "HH:mm" string for the form. An hour below 10
		// gets a leading zero and a zero minute gets a "0" appended, so 8:00 becomes "08:00" and
		// 14:30 stays "14:30".
		veaBean.setStartHour((DateUtil.getHour(startDate) > 9 ? DateUtil.getHour(startDate) : "0"+DateUtil.getHour(startDate))+":"+(DateUtil.getMinute(startDate) > 0 ? DateUtil.getMinute(startDate) : DateUtil.getMinute(startDate) +"0"));
		veaBean.setEndHour((DateUtil.getHour(endDate) > 9 ? DateUtil.getHour(endDate) : "0"+DateUtil.getHour(endDate))+":"+(DateUtil.getMinute(endDate) > 9 ? DateUtil.getMinute(endDate) : DateUtil.getMinute(endDate) +"0"));
		//取得日志信息
		ISysLogBO logBO = (ISysLogBO)getBean("logBO");
		// Loads the history that insertLog wrote for this request, shown on the edit page.
		logList = logBO.getLogs("vehicleapply", veaBean.getVeaId());
		return SUCCESS;
	}
	
	/**
	 * 添加车辆申请
	 * @return
	 */
	public String veaAdd(){
		String slAction = "";
		String message = "";
		String authName = authorityCondition;
		// Unlike the other entry points, this only rejects an empty authority, so any non-empty
		// value may create a request.
		if("".equals(authName) || StringUtils.isEmpty(authName)){
			addActionError("noauth");
			return INPUT;
		}
		//检查输入是否正确
		if(!checkInput()){
			addActionError(needInput);
			return INPUT;
		}
		// A non-null result is an existing request for the same vehicle in an overlapping period.
		// The error names that request's vehicle number with the times just entered.
		VehicleApply vea = checkAddOrUpd();
		if(null != vea){
			addActionError(StringUtil.message(opertAddErr,vea.getVeaVemId().getVemNo(),DateUtil.formatDateToS(veaBean.getVeaStartDate(),"yyyy-MM-dd HH:mm"),DateUtil.formatDateToS(veaBean.getVeaEndDate(),"yyyy-MM-dd HH:mm")));
			return INPUT;
		}
		veaBean.setVeaCreateBy(this.getCurrentEmp());
		veaBean.setVeaCreateTime(new Date());
		veaBean.setVeaLastChangeTime(new Date());
		veaBean.setVeaLastChangeBy(this.getCurrentEmp());
		// A request made by HR is saved as approved (status 1). Any other creator gets status 0
		// and waits for HR approval.
		if("HR".equals(authName)){
			veaBean.setVeaStatus(1);
			message = "添加车辆申请成功，且不需要审核。";
			slAction = "已审核";
		}else{
			veaBean.setVeaStatus(0);
			message = "添加车辆申请成功，并报送HR审核。";
			slAction = "已申请";
		}
		if(vhApplyBo.insertOrUpdVea(veaBean)){
			addActionMessage(message);
		}else{
			addActionError(opertErr);
		}
		// The log entry is keyed by whatever id veaBean holds once insertOrUpdVea has run.
		insertLog(veaBean.getVeaId(),slAction,"创建车辆申请");
		return SUCCESS;
		
	}
	
	/**
	 * 重新申请操作
	 * @return
	 */
	public String veaUpd(){
		String authName = authorityCondition;
		if(!"HR".equals(authName) && !"SUB".equals(authName)){
			addActionError("noauth");
			return SUCCESS;
		}
		//不存在veaBean值
		if(null == veaBean){
			addActionError(opertErr);
			return INPUT;
		}
		//检查输入是否正确
		if(!checkInput()){
			addActionError(needInput);
			return INPUT;
		}
		// Uses the same overlap check as veaAdd, run on the edited times after checkInput has
		// merged them.
		VehicleApply vea = checkAddOrUpd();
		if(null != vea){
			addActionError(StringUtil.message(opertUpdErr,vea.getVeaVemId().getVemNo(),DateUtil.formatDateToS(veaBean.getVeaStartDate(),"yyyy-MM-dd HH:mm"),DateUtil.formatDateToS(veaBean.getVeaEndDate(),"yyyy-MM-dd HH:mm")));
			return INPUT;
		}
		//设置最后修改人和日期，状态置为已申请，并记录日志
		veaBean.setVeaLastChangeBy(this.getCurrentEmp());
		veaBean.setVeaLastChangeTime(new Date());
		veaBean.setVeaStatus(0);
		vhApplyBo.insertOrUpdVea(veaBean);
		insertLog(veaBean.getVeaId(),"重新申请车辆","重新申请车辆");
		addActionMessage("修改成功！");
		return SUCCESS;
	}
	
	/**
	 * 车辆申请列表删除车辆申请
	 * @return
	 */
	public String veaDel(){
		String authName = authorityCondition;
		if(!"HR".equals(authName) && !"SUB".equals(authName)){
			addActionError("noauth");
			return SUCCESS;
		}
		if(null == veaBean || StringUtils.isEmpty(veaBean.getVeaId())){
			addActionError(opertErr);
			return INPUT;
		}
		// Removes the request by its id.
		if(vhApplyBo.delVem(veaBean.getVeaId())){
			addActionMessage("删除成功。");
		}else{
			addActionError(opertErr);
		}
		return SUCCESS;
	}
	
	/**
	 * 车辆的状态，0:已申请  1：已审核  2：已拒绝  3：交车成功
	 * 审核车辆的状态
	 * @return
	 */
	public String approveVea(){
		//权限验证
		if(!"HR".equals(authorityCondition)){
			addActionError("noauth");
			return SUCCESS;
		}
		String message = "";
		String slAction = "";
		// veaId comes from the bound bean, so the request must carry veaBean.veaId.
		String veaId = veaBean.getVeaId();
		if(StringUtils.isEmpty(veaId)){
			addActionError(opertErr);
			return INPUT;
		}
		// Only the status of the stored record changes; other submitted fields are not applied.
		VehicleApply vea = vhApplyBo.searchByVeaId(veaId);
		if(null == vea){
			addActionError(opertErr);
			return INPUT;
		}
		if("reject".equals(approveOper)){
			vea.setVeaStatus(2);
			message = "车辆申请已被拒绝。";
			slAction = "已拒绝";
		}else if("approve".equals(approveOper)){
			vea.setVeaStatus(1);
			message = "车辆申请审批成功。";
			slAction = "已审核";
		}else{
			vea.setVeaStatus(3);
			message = "交车成功。";
			slAction = "交车";
		}
		vhApplyBo.insertOrUpdVea(vea);
		// The free-text logComents from the request becomes the log comment.
		insertLog(veaId, slAction, logComents);
		addActionMessage(message);
		return SUCCESS;
	}
	
	/** 获得所有的车辆 **/
	public void loadAllVem(){
		// Fills vemList, which the add and edit forms use as the vehicle choices.
		IVehicleManageBo vhMangeBo = (IVehicleManageBo)getBean("vhMangeBo");
		vemList = vhMangeBo.loadAllVem();
	}
	
	/**
	 * 添加车辆申请的系统日志
	 */
	private void insertLog(String veaId,String slAction,String slCommetns){
		Syslog sysLog = new Syslog();
		// The table name must match the one veaUpdInit passes to getLogs, or the history will not
		// be found.
		sysLog.setSlType(0);
		sysLog.setSlTableName("vehicleapply");
		sysLog.setSlRecordId(veaId);
		sysLog.setSlEmpno(this.getCurrentEmpNo());
		sysLog.setSlAction(slAction);
		sysLog.setSlComments(slCommetns);
		ISysLogBO logBO = (ISysLogBO)getBean("logBO");
		logBO.insertLog(sysLog, this.getCurrentEmpNo());
	}
	
	/**
	 * 检查输入是否正确
	 * @return
	 */
	private boolean checkInput(){
		// Requires the vehicle, the applicant, both dates and hours, and a comment. Any missing
		// item fails the check before anything is parsed.
		if(null == veaBean || null == veaBean.getVeaVemId() || null == veaBean.getVeaApplyEmp())
			return false;
		if(StringUtils.isEmpty(veaBean.getStartHour()) || StringUtils.isEmpty(veaBean.getEndHour()) || StringUtils.isEmpty(veaBean.getVeaVemId().getVemId())|| StringUtils.isEmpty(veaBean.getVeaApplyEmp().getId())
				|| null == veaBean.getStartDate() || null == veaBean.getEndDate() || StringUtils.isEmpty(veaBean.getVeaComment()))
			return false;
		// Combines each form date with its "HH:mm" hour and parses the result with pattern
		// "yyyy-MM-dd HH:mm". This writes veaStartDate and veaEndDate on veaBean, which the
		// overlap check and the error messages then read.
		veaBean.setVeaStartDate(DateUtil.parseDateByFormat(DateUtil.formatDate(veaBean.getStartDate())+" "+veaBean.getStartHour(), "yyyy-MM-dd HH:mm"));
		veaBean.setVeaEndDate(DateUtil.parseDateByFormat(DateUtil.formatDate(veaBean.getEndDate())+" "+veaBean.getEndHour(), "yyyy-MM-dd HH:mm"));
		return true;
	}
	
	/**
	 * 检查添加或者修改车辆申请信息
	 * @return
	 */
	private VehicleApply checkAddOrUpd(){
		//验证车辆申请时间
		VehicleApply vea = vhApplyBo.checkAdd(veaBean);
		return vea;
	}
	
	/**
	 * The getters and setters expose the form fields to request binding and to the result page.
	 */
	public Pager getPage() {
		return page;
	}
	public void setPage(Pager page) {
		this.page = page;
	}
	public VehicleApply getVeaBean() {
		return veaBean;
	}
	public void setVeaBean(VehicleApply veaBean) {
		this.veaBean = veaBean;
	}

	public List<VehicleApply> getVeaList() {
		return veaList;
	}

	public void setVeaList(List<VehicleApply> veaList) {
		this.veaList = veaList;
	}

	public List<VehicleManage> getVemList() {
		return vemList;
	}

	public void setVemList(List<VehicleManage> vemList) {
		this.vemList = vemList;
	}

	public String getLogComents() {
		return logComents;
	}

	public void setLogComents(String logComents) {
		this.logComents = logComents;
	}

	public String getApproveOper() {
		return approveOper;
	}

	public void setApproveOper(String approveOper) {
		this.approveOper = approveOper;
	}

	public List<Syslog> getLogList() {
		return logList;
	}

	public void setLogList(List<Syslog> logList) {
		this.logList = logList;
	}
	
	
}
