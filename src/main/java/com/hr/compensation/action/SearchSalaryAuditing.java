/*
 * Loads the salary payments waiting for approval in one month and moves salary-period records
 * through their statuses. Those statuses are submit (0 to 1), audit (1 to 2), rework (back to 0),
 * lock (0, 1 or 2 to 3) and unlock (3 to 0). execute builds a map from department id to
 * description, then fetches either detail rows or per-department summaries, plus the system log
 * for the period records. changeStatus and lockedOrUnLocked both require yearMonth in yyyy-MM
 * form, write the new status and log the change. The methods share state inherited from
 * PaidAndAuditing: yearMonth, configureInit, deptList, esaDeptArr and dptOrLocIds.
 */
package com.hr.compensation.action;

import com.hr.base.DWRUtil;
import com.hr.compensation.bo.IEmpsalaryperiodBo;
import com.hr.compensation.bo.ISalaryPaidBo;
import com.hr.compensation.domain.Empsalarypay;
import com.hr.compensation.domain.Empsalaryperiod;
import com.hr.configuration.bo.IDepartmentBO;
import com.hr.configuration.bo.ISysLogBO;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Userexit;
import com.hr.profile.domain.base.TreeNode;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.DateUtil;
import com.hr.util.ObjectUtil;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SearchSalaryAuditing extends PaidAndAuditing {

	private static final long serialVersionUID = -5413735265L;

	/**
	 * Per-department summary rows, filled by execute when user exit userExit_CO_004 is not
	 * enabled.
	 */
	private List<SalaryPaidConverge> salaryPaidConvergeList;
	/**
	 * Per-employee detail rows, filled by execute only when user exit userExit_CO_004 is enabled.
	 */
	private List<Empsalarypay> empSalaryList;
	/**
	 * Optional status filter used by calcByDept; when non-empty it is parsed with new Integer, so
	 * it must hold an integer string.
	 */
	private String statusFlag;
	private String msgNoData = "没有薪资发放数据！";
	private String msgStatusSubmit = "提交";
	private String msgStatusApprove = "审核";
	private String msgStatusReturn = "退回重做";
	private String succMSG = "成功。";
	/**
	 * {0} in these templates is replaced by StringUtil.message with an operation label such as
	 * msgStatusApprove.
	 */
	private String msgSucAll = "薪资发放{0}成功。";
	private String msgFailAll = "薪资发放{0}失败！";
	private String msgSuccLock = "薪资发放已{0}";
	private String msgLock = "封账";
	private String msgUnLock = "解封";

	
	/**
	 * Tree of all departments, built by execute only when configureInit is "1".
	 */
	private List<TreeNode> nodeList = null;

	/**
	 * Id of the last department found with no parent while building nodeList.
	 */
	private String rootId = null;

	private String locationLocMap;

	/**
	 * 查询待审核的薪资发放数据
	 * 
	 * @throws Exception
	 */
	public String execute() throws Exception {
		actionAuth = super.authorityCondition;
		
		// getdeptsInCharge also fills esaDeptArr, which later steps rely on.
		if (!getdeptsInCharge()) {
			addErrorInfo(msgInitError, yearMonth);
			return SUCCESS;
		}
		if (checkInit(yearMonth))
			return SUCCESS;
				
		Map<String, String> mapList = new HashMap<String, String>();
		// Removes every dash, so yyyy-MM becomes the yyyyMM key the business objects take.
		String yearmonth = yearMonth.replaceAll("-", "");
		// "1" computes per department in charge and "0" lists every entry of deptList; any other
		// value leaves the map empty, which leads to the no-data message.
		if ("1".equals(configureInit)) {
			mapList = calcByDept(yearmonth);
			nodeList = getTreeNodesList();
		} else if ("0".equals(configureInit)) {
			for(Department dept : deptList) {
				mapList.put(dept.getId(), dept.getDepartmentDesc());
			}
		}
		if (null == mapList || 0 == mapList.size()) {
			addErrorInfo(msgNoData);
			return SUCCESS;
		}
		ISalaryPaidBo salaryPaidBo = (ISalaryPaidBo) getBean("salaryPaidBo");
		
		Userexit ue = execUserExit("userExit_CO_004", "com.hr.custom.Wisstk", null);
		if (null != ue && 1 == ue.getUserexitEnable().intValue()) {
			setEmpSalaryList(salaryPaidBo.findNeedApprovePaidDetails(yearmonth));
		} else {
			setSalaryPaidConvergeList(salaryPaidBo.findNeedApprovePaids(
					mapList, yearmonth));
		}
		
		IEmpsalaryperiodBo salaryperiod = (IEmpsalaryperiodBo) getBean("empsalaryperiodBO");
		// The log keys start with the whole-month period record and, in per-department mode, add
		// each department period record, so the log shows both levels.
		Empsalaryperiod espd = salaryperiod.loadEspdStatus(yearmonth);
		String[] keys = {espd.getId()};
		if ("1".equals(configureInit) && !ObjectUtil.isEmpty(esaDeptArr)) {
			List<Empsalaryperiod> esps = salaryperiod.getEmpsalaryperiodBydeptIds(yearmonth, esaDeptArr);
			keys = StringUtil.merge1D(ObjectUtil.convObjListToIds(esps), keys);
		}
		ISysLogBO logBO = (ISysLogBO) SpringBeanFactory.getBean("logBO");
		sysLog = logBO.getLogs("empsalaryperiod", keys);
		
		return SUCCESS;
	}

	/**
	 * 薪资方案发放
	 * 
	 * @throws Exception
	 */
	public String initialization() throws Exception {
		actionAuth = super.authorityCondition;
		// Both branches drop the first five characters, so initPaid's result is read as a
		// five-character tag plus text; for example "FAIL:abc" shows "abc" as an error.
		String msg = initPaid(dptOrLocIds);
		if (msg.indexOf("FAIL:") >= 0)
			addErrorInfo(msg.substring(5, msg.length()));
		else 
			addSuccessInfo(msg.substring(5, msg.length()));	
		return SUCCESS;
	}
	
	/**
	 * 确认提交
	 * 
	 * @throws Exception
	 */
	public String confirmSubmit() throws Exception {
		actionAuth = super.authorityCondition;
		// Only unsubmitted records (status 0) are submitted; changeStatus sets them to 1.
		Integer[] status = {0};
		return changeStatus(status, "confirmSubmit");
	}

	/**
	 * 审核
	 */
	public String auditing() {
		actionAuth = super.authorityCondition;
		// Only submitted records (status 1) are audited; changeStatus sets them to 2.
		Integer[] status = {1};
		return changeStatus(status, "auditing");
	}

	/**
	 * 退回重做
	 */
	public String rework() {
		actionAuth = super.authorityCondition;
		Integer[] status = null;
		// HR may send back both submitted (1) and audited (2) records, while other roles may send
		// back only submitted ones; both end at status 0.
		if ("HR".equalsIgnoreCase(actionAuth)) {
			status = new Integer[2];
			status[0] = 1;
			status[1] = 2;
		} else {
			status = new Integer[1];
			status[0] = 1;
		}
		return changeStatus(status, "rework");
	}

	/**
	 * 封账
	 */
	public String locked() {
		// Locking accepts records in status 0, 1 or 2 and sets them to 3.
		return lockedOrUnLocked("locked", 0, 1, 2);
	}

	/**
	 * 解封
	 */
	public String unLocked() {
		// Unlocking accepts only locked records (status 3) and resets them to 0.
		return lockedOrUnLocked("unLocked", 3);
	}

	public String initPaidDWR(String deptIdsNeed,
			String yearMonth) throws Exception {
		// A DWR call does not pass through action binding, so authority and yearMonth are set here
		// before initPaid runs.
		actionAuth = DWRUtil.checkAuth("viewAllSalarypaidSubmit", "execute");
		this.yearMonth = yearMonth;
		return initPaid(deptIdsNeed);
	}

	private Map<String, String> calcByDept(String yearmonth) {
		// A null return is treated by execute as no data.
		if ( null == deptList || 0 == deptList.size()) {
			return null;
		}
		String[] deptsInCharge = new String[deptList.size()];
		for (int i = 0; i < deptList.size(); i++) {
			deptsInCharge[i] = ((Department) deptList.get(i)).getId();
		}
		// Keeps only the departments that have a salary period record in this month.
		deptsInCharge = getContainNeed(deptsInCharge, yearmonth);
		IEmpsalaryperiodBo salaryperiod = (IEmpsalaryperiodBo) getBean("empsalaryperiodBO");
		List<Department> list = new ArrayList<Department>();
		if (StringUtils.isNotEmpty(statusFlag)) {
			List<Empsalaryperiod> filterempSalaryList = salaryperiod
					.getEmpsalaryperiodBystatus(yearmonth, deptsInCharge,
							new Integer(statusFlag));
			deptsInCharge = getFilterDeptorLocIds(filterempSalaryList);
			// If no department has a record in the requested status, execute reports no data.
			if (null == deptsInCharge || 0 == deptsInCharge.length) {
				return null;
			}
		}

		/**
		 * 按部门或地点计算
		 */
		IDepartmentBO deptbo = (IDepartmentBO) getBean("departmentBO");
		list = deptbo.getDepartmentsByNos(deptsInCharge);
		if (list == null || list.size() == 0) {
			return null;
		}

		Map<String, String> mapList = new HashMap<String, String>();
		for (Department dept : list) {
			mapList.put(dept.getId(), dept.getDepartmentDesc());
		}
		return mapList;
	}

	/**
	 * If the month has no period records, the ids come back unchanged; otherwise only listed ids
	 * are kept, in input order. For example, ids [A,B,C] with periods [B,C,D] give [B,C].
	 */
	public String[] getContainNeed(String[] deptOrLocIds, String yearmonth) {
		IEmpsalaryperiodBo salaryperiod = (IEmpsalaryperiodBo) getBean("empsalaryperiodBO");
		List<String> list = salaryperiod.getEspByyearmonth(yearmonth);
		if (null == list || 0 == list.size()) {
			return deptOrLocIds;
		}
		List<String> getContain = new ArrayList<String>();
		for (int i = 0; i < deptOrLocIds.length; i++) {
			if (list.contains(deptOrLocIds[i])) {
				getContain.add(deptOrLocIds[i]);
			}
		}
		return getContain.toArray(new String[getContain.size()]);
	}

	/**
	 * Returns one department or location id per period record, keeping duplicates, or null for an
	 * empty list.
	 */
	public String[] getFilterDeptorLocIds(List<Empsalaryperiod> list) {
		if (null == list || 0 == list.size()) {
			return null;
		}
		String[] deptOrlocIds = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			deptOrlocIds[i] = ((Empsalaryperiod) list.get(i)).getEspdDeptLoc();
		}
		return deptOrlocIds;
	}

	private List<TreeNode> getTreeNodesList() {
		IDepartmentBO deptbo = (IDepartmentBO) SpringBeanFactory
				.getBean("departmentBO");
		// A list that already holds nodes is appended to, not replaced.
		if (nodeList == null || nodeList.size() == 0) {
			nodeList = new ArrayList<TreeNode>();
		}
		List<Department> deptList = deptbo.findAllDepartment();
		for (Department dept : deptList) {
			// A department with no parent is given parent id "0", so the tree has a common root
			// marker; this also changes the loaded Department object.
			if (dept.getDepartmentParentId() == null) {
				dept.setDepartmentParentId(new Department("0"));
				rootId = dept.getId();
			}
			TreeNode node = null;
			node = new TreeNode(dept.getId(), dept.getDepartmentName(), dept
					.getDepartmentParentId().getId(), dept.getDepartmentCate(),
					dept.getDepartmentStatus());
			nodeList.add(node);
		}
		return nodeList;
	}

	/**
	 * 按部门或地点修改状态
	 */
	public String changeStatus(Integer[] status, String operate) {
		String showSucc = "";
		// An unparsable yearMonth stops the call with ERROR before anything is written.
		if (DateUtil.parseDateStrNoEx(yearMonth, "yyyy-MM") == null) {
			addErrorInfo(msgDataError);
			return ERROR;
		}
		String yearmonth = yearMonth.replace("-", "");
		String msgShow = "";
		Integer changeStatus = null;
		// An unrecognised operate leaves changeStatus null and msgShow empty.
		if (operate.equals("rework")) {
			msgShow = msgStatusReturn;
			changeStatus = 0;
		} else if (operate.equals("auditing")) {
			msgShow = msgStatusApprove;
			changeStatus = 2;
		} else if (operate.equals("confirmSubmit")) {
			msgShow = msgStatusSubmit;
			changeStatus = 1;
		}
		IEmpsalaryperiodBo salaryperiod = (IEmpsalaryperiodBo) getBean("empsalaryperiodBO");
		List<Empsalaryperiod> filterempSalaryList;
		Map<String, String> map = new HashMap<String, String>();
		// In whole-month mode a single record, found by its current status, is updated; otherwise
		// records are updated per department.
		if ("0".equals(configureInit)) {
			Empsalaryperiod empsalary = salaryperiod.loadEspdStatusYear(yearmonth, status);
			if (null == empsalary) {
				addErrorInfo(msgFailAll, msgShow);
				return SUCCESS;
			}
			map.put(empsalary.getId(), ALLDEPT);
			empsalary.setEspdStatus(changeStatus);
			salaryperiod.saveOrupdateObject(empsalary);
			showSucc = StringUtil.message(msgSucAll, msgShow);
		} else {
			String[] deptOrLocIds = dptOrLocIds.split(",");
			/**
			 * 确认提交只能对自己管理的部门确认
			 */
			getdeptsInCharge();
			// Restricts the requested ids to the departments the user is in charge of; a null
			// intersection fails the operation.
			deptOrLocIds = StringUtil.intersect(esaDeptArr, deptOrLocIds);
			
			if (null == deptOrLocIds) {
				addErrorInfo(msgFailAll, msgShow);
				return SUCCESS;

			}
			filterempSalaryList = salaryperiod.getEmpsalaryperiodBystatus(
					yearmonth, deptOrLocIds, status);

			if (null == filterempSalaryList || 0 == filterempSalaryList.size()) {
				addErrorInfo(msgFailAll, msgShow);
				return SUCCESS;
			}

			// Map keys are period record ids and values are department descriptions, which feed
			// both the success text and the log.
			for (Empsalaryperiod espd : filterempSalaryList) {
				if ("1".equals(configureInit)) {
					/**
					 * 按部门或地点计算
					 */
					for(Department dept : deptList) {
						if (espd.getEspdDeptLoc().equals(dept.getId())) {
							map.put(espd.getId(), dept.getDepartmentDesc());
						}
					}
				}
			}
			// The message joins the department descriptions with "、", then adds the operation
			// label and succMSG.
			showSucc = StringUtil.concatStr(new ArrayList(map.values()), "、")
							+ msgShow + succMSG;
			salaryperiod.updateConfirmSubmitBydept(changeStatus,
					filterempSalaryList);
		}
		
		insertSysLogs(msgShow, map);
		
		addSuccessInfo(showSucc);
		// espdStatus exposes the new status to the page.
		espdStatus = changeStatus;
		return SUCCESS;
	}

	/**
	 * 封账或解封
	 */
	public String lockedOrUnLocked(String operate, Integer... findStatus) {
		if (DateUtil.parseDateStrNoEx(yearMonth, "yyyy-MM") == null) {
			addErrorInfo(msgDataError);
			return ERROR;
		}
		String yearmonth = yearMonth.replace("-", "");
		IEmpsalaryperiodBo salaryperiod = (IEmpsalaryperiodBo) getBean("empsalaryperiodBO");
		// findStatus lists the statuses the record may be in; if none matches, empsalary is null
		// and the operation fails.
		Empsalaryperiod empsalary = salaryperiod.loadEspdStatusYear(yearmonth, findStatus);
		Integer changeStatus = null;
		String msgShow = null;
		if (operate.equals("locked")) {
			msgShow = msgLock;
			changeStatus = 3;
		} else if (operate.equals("unLocked")) {
			msgShow = msgUnLock;
			changeStatus = 0;
		}

		if (null == empsalary) {
			addErrorInfo(StringUtil.message(msgFailAll, msgShow));
			return SUCCESS;
		} 

		Map<String, String> mapAll = new HashMap<String, String>();
		mapAll.put(empsalary.getId(), ALLDEPT);
		empsalary.setEspdStatus(changeStatus);
		
		// The log entry is written before the record is saved.
		insertSysLogs(msgShow, mapAll);
		
		salaryperiod.saveOrupdateObject(empsalary);
		espdStatus = changeStatus;
		
		addSuccessInfo(StringUtil.message(msgSuccLock, msgShow));
		return SUCCESS;
	}

	/**
	 * Returns the ids of departments in charge whose records allow the operation, joined with
	 * commas, or null when none match.
	 */
	public String checkEspDept(String operate, String yearMonth) {//检查发放状态和当前用户的部门是否匹配
		actionAuth = DWRUtil.checkAuth("viewAllSalarypaidSubmit", "execute");

		String yearmonth = yearMonth.replace("-", "");
		if (!getdeptsInCharge()) {
			return null;
		}
		String[] espDeptIds = null;
		Integer[] status = null;
		IEmpsalaryperiodBo salaryperiod = (IEmpsalaryperiodBo) SpringBeanFactory.getBean("empsalaryperiodBO");
		if ("initialization".equals(operate)) {//发放
			espDeptIds = salaryperiod.updateEspCanInit(yearmonth, esaDeptArr);
		} else if ("confirmSubmit".equals(operate)) {//提交
			status = new Integer[] { 0 };
		} else if ("auditing".equals(operate)) {//审核
			status = new Integer[] { 1 };
		} else if ("rework".equals(operate) && "HR".equals(actionAuth)) {//返工
			status = new Integer[] { 1,
					2 };
		} else if ("rework".equals(operate)) {
			status = new Integer[] { 1 };
		}
		// For "initialization" status stays null, so only updateEspCanInit's result is used.
		if (null != status && 0 != status.length) {
			espDeptIds = salaryperiod.updateEspCanUpd(yearmonth, esaDeptArr,
					status);
		}
		if (null != espDeptIds && 0 != espDeptIds.length) {
			return StringUtil.concatStr(espDeptIds, ",");

		}
		return null;
	}

	public String getStatusFlag() {
		return statusFlag;
	}

	public void setStatusFlag(String statusFlag) {
		this.statusFlag = statusFlag;
	}

	public List<TreeNode> getNodeList() {
		return nodeList;
	}

	public void setNodeList(List<TreeNode> nodeList) {
		this.nodeList = nodeList;
	}

	public String getRootId() {
		return rootId;
	}

	public void setRootId(String rootId) {
		this.rootId = rootId;
	}

	public List<SalaryPaidConverge> getSalaryPaidConvergeList() {
		return salaryPaidConvergeList;
	}

	public void setSalaryPaidConvergeList(
			List<SalaryPaidConverge> salaryPaidConvergeList) {
		this.salaryPaidConvergeList = salaryPaidConvergeList;
	}

	public String getLocationLocMap() {
		return locationLocMap;
	}

	public void setLocationLocMap(String locationLocMap) {
		this.locationLocMap = locationLocMap;
	}

	public List<Empsalarypay> getEmpSalaryList() {
		return empSalaryList;
	}

	public void setEmpSalaryList(List<Empsalarypay> empSalaryList) {
		this.empSalaryList = empSalaryList;
	}

}
