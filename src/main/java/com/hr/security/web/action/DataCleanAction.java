/*
 * Struts-style action backing the data-cleaning screens, which validates request input and hands
 * each deletion or search to the `DataCleanBo` bean "dataclean". The form-bound actions
 * `searchQuitEmp`, `searchFlowData`, `datacleanEmp` and `datacleanFlow` read fields filled from
 * the request and store their results in fields such as `quitList` and `scanList` for the view.
 * They return result codes such as `SUCCESS` or `INPUT`. The three `dataClean*` methods taking
 * string parameters work differently. They first check permission with `DWRUtil.checkAuth` against
 * "datacleanOtherInit", then return a formatted message string instead of a result code.
 */
package com.hr.security.web.action;

import com.hr.base.BaseAction;
import com.hr.base.ComonBeans;
import com.hr.base.DWRUtil;
import com.hr.configuration.domain.Department;
import com.hr.profile.bo.IEmpQuitBo;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Empquit;
import com.hr.security.bo.DataCleanBo;
import com.hr.security.domain.base.BaseDataClean;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.BaseCrit;
import com.hr.util.DateUtil;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;

public class DataCleanAction extends BaseAction{
	/**
	 * User-facing messages, formatted through `StringUtil.message`. The {0} and {1} placeholders
	 * take the record count and the data description, in the order each call passes them.
	 */
	String msgChooseModule="请设置查询模块！";
	String msgCDateError="创建开始日期不能大于结束日期！";
	String msgCHDateError="最后一次修改开始日期不能大于结束日期！";
	String msgAuthError="noauth:权限错误，请重新登录！";
	String msgTimePeriod="选定的时间段大于等于一年，请重新选择！";
	String msgNoData="选定时间段内无{0}数据可以删除！";
	String msgDeleteData="成功删除{0}条{1}记录。";
	
	private static final long serialVersionUID = 1L;
	/**
	 * Filter inputs and results for the quit-employee search in `searchQuitEmp`.
	 */
	private List<Employee> quitList;
	private String employeeId;
	private String departmentId;
	private String departmentName;
	private String eqType;
	private String eqReason;
	private String eqPermission;
	private String eqComments;
	private Date eqDate;
	private Date eqDateTo;

	private Empquit quit;
	private Employee quitemp;
	private Date toDate;
	/**
	 * Created eagerly so that `addOrders` and the business object always receive a pager, even
	 * when the request sends no paging fields.
	 */
	private Pager page = new Pager();
	private Map<String, String> eqTypeMap;
	private Map<String, Map<String, String>> eqReasonMap;
	private String delEmpIds = null;
	
	/**
	 * Inputs and results for the flow-data search and delete (`searchFlowData`, `datacleanFlow`).
	 */
	private List<BaseDataClean> scanList = null;
	private String selectChoose = null;
	private String deleteChoose = null;
	
	private Date begainCreate = null;
	private Date endCreate = null;
	private Date begainChange = null;
	private Date endChange = null;
	private String modelChoose = null;
	private String empInfo = null;
	private String recordNo = null;
	public String datacleanInit() throws Exception{
		return "success";
	}
	/**
	 * Builds one Hibernate criteria query over `Employee` and runs it through the "empQuitBo"
	 * bean. It also fills the type and reason option maps used by the filter form.
	 */
	public String searchQuitEmp() throws Exception{
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		// The left joins keep employees that have no quit record, no department or no approving
		// manager. Filters on those aliases then simply fail to match such rows rather than
		// dropping the join.
		dc.createAlias(Employee.PROP_EMP_QUIT_ID, "quit",CriteriaSpecification.LEFT_JOIN);
		dc.createAlias(Employee.PROP_EMP_DEPT_NO, "empDeptNo",CriteriaSpecification.LEFT_JOIN);
		// The manager alias is reached through the "quit" alias. It must therefore be created
		// after the alias above.
		dc.createAlias("quit."+Empquit.PROP_EQ_PERMISSION, "manager",CriteriaSpecification.LEFT_JOIN);
		
		// The default sort keys are terminate date with "-down" and distinct number with "-up".
		// They are passed alongside the pager, which may carry its own order.
		addOrders(dc, page, Employee.PROP_EMP_TERMINATE_DATE+"-down", Employee.PROP_EMP_DISTINCT_NO+"-up");
		BaseCrit.addDC(dc, Employee.PROP_EMP_STATUS,"eq",new Integer[]{0});
		BaseCrit.addEmpDC(dc, "", employeeId);
		BaseCrit.addDeptDC(dc,Employee.PROP_EMP_DEPT_NO,Employee.PROP_EMP_PB_NO,null,new Department(departmentId));	
		BaseCrit.addDC(dc, "quit."+Empquit.PROP_EQ_TYPE,"eq",new String[]{eqType});
		BaseCrit.addDC(dc, "quit."+Empquit.PROP_EQ_REASON,"eq",new String[]{eqReason});
		BaseCrit.addEmpDC(dc, "manager", eqPermission);
		BaseCrit.addDC(dc, "quit."+Empquit.PROP_ER_COMMENTS,"like",new String[]{eqComments});
		// Applies `eqDate`/`eqDateTo` to the employee's terminate date, not to a date on the quit
		// record.
		BaseCrit.addDCDateRange(dc,Employee.PROP_EMP_TERMINATE_DATE,eqDate,eqDateTo);
		
		IEmpQuitBo empQuit = (IEmpQuitBo)this.getBean("empQuitBo");
		quitList = empQuit.findEmpQuit(dc, page, "");
		eqTypeMap = ComonBeans.getValuesToMap(Empquit.PROP_EQ_TYPE, new boolean[] { true });
		eqReasonMap = ComonBeans.getSecondLevelSelect(eqTypeMap, Empquit.PROP_EQ_REASON, true);
		// Removes key "1" from both the type map and the reason map, which is keyed by type, so
		// the two stay in step.
		eqTypeMap.remove("1");
		eqReasonMap.remove("1");
		return SUCCESS;
	}
	
	/**
	 * `info[0]` holds error text and `info[1]` extra text. A non-empty `info[0]` is reported as an
	 * error with `info[1]` appended. Otherwise a non-null `info[1]` is reported as success. If
	 * `info[0]` is null or empty and `info[1]` is null, no message is added.
	 */
	public String datacleanEmp() throws Exception{
		DataCleanBo dataCleanBo = (DataCleanBo)SpringBeanFactory.getBean("dataclean");
		String info[] = dataCleanBo.batchcleanEmp(delEmpIds);
		if(info[0] != null && info[0].length()>0){
			addErrorInfo(info[0] + (info[1]!=null?info[1]:""));
		}else if(info[1] != null){
			addSuccessInfo(info[1]);
		}
		return SUCCESS;
	}
	/**
	 * Preloads `scanList` for the flow screen using module "LeaveOvertime" with selection "0" and
	 * no date, employee or record filters.
	 */
	public String datacleanFlowInit() throws Exception{		
		DataCleanBo dataCleanBo = (DataCleanBo)SpringBeanFactory.getBean("dataclean");
		scanList = dataCleanBo.searchData("LeaveOvertime", "0", null, null,
				null, null, null, null);
		return SUCCESS;
	}
	/**
	 * Checks run in order, and the first failure returns `INPUT` with its message. "None" means no
	 * module was chosen. Each date pair is compared only when both ends are set, so an open-ended
	 * range passes. The search runs only when every check passes.
	 */
	public String searchFlowData() throws Exception {
		if ("None".equals(modelChoose)) {
			addErrorInfo(msgChooseModule);
			return INPUT;
		} else if (begainCreate != null && endCreate != null
				&& begainCreate.after(endCreate)) {
			addErrorInfo(msgCDateError);
			return INPUT;
		} else if (begainChange != null && endChange != null
				&& begainChange.after(endChange)) {
			addErrorInfo(msgCHDateError);
			return INPUT;
		} else {
			DataCleanBo dataCleanBo = (DataCleanBo)SpringBeanFactory.getBean("dataclean");
			scanList = dataCleanBo.searchData(modelChoose, selectChoose,
					begainCreate, endCreate, begainChange, endChange, empInfo,recordNo);

			return SUCCESS;
		}
	}
	public String datacleanFlow() throws Exception{
		DataCleanBo dataCleanBo = (DataCleanBo)SpringBeanFactory.getBean("dataclean");
		// The business object's returned text is always shown as success information. No error
		// branch exists here.
		String info = dataCleanBo.deleteData(deleteChoose);
		addSuccessInfo(info);
		return SUCCESS;
	}
	
	public String datacleanOtherInit() throws Exception{
          return SUCCESS;
	}
	
	/**
	 * The first parameter selects the data set to delete for the given month. Only "Empsalarypay"
	 * and "Attendmonthly" get a description. Zero deleted rows gives the no-data message, and
	 * otherwise the count and description are formatted into the deleted message.
	 */
	public String dataCleanSalaryMonth(String objStr,String yearMonth) throws Exception{
		
		// The authorization check is keyed to the "datacleanOtherInit" action. An "error" result
		// stops before any deletion.
		String auth=DWRUtil.checkAuth("datacleanOtherInit", "datacleanOtherInit");
		if("error".equals(auth)){
			return StringUtil.message(msgAuthError);
		}
		
		String dataDesc=null;
		if("Empsalarypay".equals(objStr))
			dataDesc="薪资发放";
		if("Attendmonthly".equals(objStr))
			dataDesc="每月考勤";
		
		DataCleanBo dataCleanBo = (DataCleanBo)SpringBeanFactory.getBean("dataclean");
		int count = dataCleanBo.deleteSalaryMonthly(objStr,yearMonth);
		if(count==0)
			return StringUtil.message(msgNoData, dataDesc);
		else
			return StringUtil.message(msgDeleteData,count,dataDesc);
	}
	
	/**
	 * Deletes card records between two date strings, which are passed unparsed to the business
	 * object. The method returns the count message, or the no-data message when nothing was
	 * removed.
	 */
	public String dataCleanCardData(String startDate,String endDate) throws Exception{
		String auth=DWRUtil.checkAuth("datacleanOtherInit", "datacleanOtherInit");
		if("error".equals(auth)){
			return StringUtil.message(msgAuthError);
		}
		
		String dataDesc="刷卡"; 
		DataCleanBo dataCleanBo = (DataCleanBo)SpringBeanFactory.getBean("dataclean");
		int count = dataCleanBo.deleteCardData(startDate,endDate);
		if(count==0)
			return StringUtil.message(msgNoData, dataDesc);
		else
			return StringUtil.message(msgDeleteData,count+"",dataDesc);
	}
	
	
	public String dataCleanEmailData(String startDate,String endDate) throws Exception{
		
		String auth=DWRUtil.checkAuth("datacleanOtherInit", "datacleanOtherInit");
		if("error".equals(auth)){
			return StringUtil.message(msgAuthError);
		}
		
		
		// The span must not exceed one unit as measured by `DateUtil.dateDiff` mode 1. A larger
		// span is rejected before any deletion happens.
		int yearNumber = DateUtil.dateDiff(startDate, endDate, 1);
		if(yearNumber>1)
			return StringUtil.message(msgTimePeriod);
		
		DataCleanBo dataCleanBo = (DataCleanBo)SpringBeanFactory.getBean("dataclean");
		int count = dataCleanBo.deleteEmailData(startDate,endDate);
		
		String dataDesc="邮件"; 
		if(count==0)
			return StringUtil.message(msgNoData, dataDesc);
		else
			return StringUtil.message(msgDeleteData,count+"",dataDesc);
	}

	
	/**
	 * Returns null for null input, for input without '-', or for anything `SimpleDateFormat`
	 * cannot parse as yyyy-MM-dd. The '-' test runs before trimming, so surrounding spaces are
	 * tolerated.
	 */
	public Date getDate(String date)
	{
	    String tempDate = "";
	    if(date == null||date.indexOf('-')==-1)
	    	return null;
	    
	    try{
	      tempDate = date.trim();
	      // A new formatter is made on each call because `SimpleDateFormat` keeps mutable state
	      // and is not thread-safe.
	      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	      return sdf.parse(tempDate);
	    }catch(Exception e){
	      return null;
	    }
	}

	public List<BaseDataClean> getScanList() {
		return scanList;
	}

	public void setScanList(List<BaseDataClean> scanList) {
		this.scanList = scanList;
	}

	public String getSelectChoose() {
		return selectChoose;
	}

	public void setSelectChoose(String selectChoose) {
		this.selectChoose = selectChoose;
	}

	public String getDeleteChoose() {
		return deleteChoose;
	}

	public void setDeleteChoose(String deleteChoose) {
		this.deleteChoose = deleteChoose;
	}

	public String getModelChoose() {
		return modelChoose;
	}

	public void setModelChoose(String modelChoose) {
		this.modelChoose = modelChoose;
	}
	
	public List<Employee> getQuitList() {
		return quitList;
	}
	public void setQuitList(List<Employee> quitList) {
		this.quitList = quitList;
	}
	
	public String getEmployeeId() {
		return employeeId;
	}
	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}
	public String getDepartmentId() {
		return departmentId;
	}
	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}
	public String getDepartmentName() {
		return departmentName;
	}
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}
	public String getEqType() {
		return eqType;
	}
	public void setEqType(String eqType) {
		this.eqType = eqType;
	}
	public String getEqReason() {
		return eqReason;
	}
	public void setEqReason(String eqReason) {
		this.eqReason = eqReason;
	}
	public String getEqPermission() {
		return eqPermission;
	}
	public void setEqPermission(String eqPermission) {
		this.eqPermission = eqPermission;
	}
	public String getEqComments() {
		return eqComments;
	}
	public void setEqComments(String eqComments) {
		this.eqComments = eqComments;
	}
	public Date getEqDate() {
		return eqDate;
	}
	public void setEqDate(Date eqDate) {
		this.eqDate = eqDate;
	}
	public Date getEqDateTo() {
		return eqDateTo;
	}
	public void setEqDateTo(Date eqDateTo) {
		this.eqDateTo = eqDateTo;
	}
	public Empquit getQuit() {
		return quit;
	}
	public void setQuit(Empquit quit) {
		this.quit = quit;
	}
	public Employee getQuitemp() {
		return quitemp;
	}
	public void setQuitemp(Employee quitemp) {
		this.quitemp = quitemp;
	}
	public Date getToDate() {
		return toDate;
	}
	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}
	public Pager getPage() {
		return page;
	}
	public void setPage(Pager page) {
		this.page = page;
	}
	public Map<String, String> getEqTypeMap() {
		return eqTypeMap;
	}
	public void setEqTypeMap(Map<String, String> eqTypeMap) {
		this.eqTypeMap = eqTypeMap;
	}
	public Map<String, Map<String, String>> getEqReasonMap() {
		return eqReasonMap;
	}
	public void setEqReasonMap(Map<String, Map<String, String>> eqReasonMap) {
		this.eqReasonMap = eqReasonMap;
	}
	public String getDelEmpIds() {
		return delEmpIds;
	}
	public void setDelEmpIds(String delEmpIds) {
		this.delEmpIds = delEmpIds;
	}
	public Date getBegainCreate() {
		return begainCreate;
	}
	public void setBegainCreate(Date begainCreate) {
		this.begainCreate = begainCreate;
	}
	public Date getEndCreate() {
		return endCreate;
	}
	public void setEndCreate(Date endCreate) {
		this.endCreate = endCreate;
	}
	public Date getBegainChange() {
		return begainChange;
	}
	public void setBegainChange(Date begainChange) {
		this.begainChange = begainChange;
	}
	public Date getEndChange() {
		return endChange;
	}
	public void setEndChange(Date endChange) {
		this.endChange = endChange;
	}
	public String getEmpInfo() {
		return empInfo;
	}
	public void setEmpInfo(String empInfo) {
		this.empInfo = empInfo;
	}
	public String getRecordNo() {
		return recordNo;
	}
	public void setRecordNo(String recordNo) {
		this.recordNo = recordNo;
	}
	
}
