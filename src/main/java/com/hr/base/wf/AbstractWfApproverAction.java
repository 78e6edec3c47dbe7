/*
 * Shared base for workflow approval actions. Subclasses implement wfOpBatch and wfOpSingle, which
 * fill a result map keyed by ERROR, INPUT and SUCCESS. The wrapper methods here turn that map
 * either into action messages plus a result name, or into a FAIL:/SUCC: string for email approval.
 * wfObjOperate passes the documents to the empApproverBo bean and sorts each returned detail into
 * the error or success entry. The two wfInit overloads check every document's permission relation
 * and status through AbstractWorkflow, stopping at the first failure. Several type-specific hooks
 * return null in this class.
 */
package com.hr.base.wf;

import com.hr.base.BaseDownloadAction;
import com.hr.base.bo.IEmpApproverBo;
import com.hr.configuration.domain.Emptype;
import com.hr.configuration.domain.Location;
import com.hr.configuration.domain.Syslog;
import com.hr.examin.action.beans.Minutes;
import com.hr.examin.domain.Leaverequest;
import com.hr.examin.domain.Leavetype;
import com.hr.examin.domain.Overtimerequest;
import com.hr.examin.domain.Overtimetype;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.bo.IPositionBo;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.spring.SpringBeanFactory;
import com.hr.training.action.bean.TrainFormBean;
import com.hr.training.domain.Tremployeeplan;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.StringUtil;
import com.hr.util.SysConfigManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.apache.axis.utils.StringUtils;

public abstract class AbstractWfApproverAction extends BaseDownloadAction {
	private static final long serialVersionUID = 1L;
	protected List<Overtimetype> otTypeList;
	protected List<Leavetype> lrTypeList;
	protected List<Location> locList = new ArrayList<Location>();
	protected List<Emptype> empTypeList = new ArrayList<Emptype>();
	protected List<Syslog> logList;
	protected Employee operator;
	protected Map<Integer, String> statusMap;
	protected SysConfigManager dbConfigManager = DatabaseSysConfigManager.getInstance();
	/**
	 * Field initializers run in textual order, so dbConfigManager is already set when the minute
	 * list is built from the sys.examin.exact.minute property. Each instance builds its own list.
	 */
	protected List<Minutes> minuteList = Minutes.getMinutesList(dbConfigManager
			.getProperty("sys.examin.exact.minute"));

	protected String infoMeg;

	protected String errorMsg;

	/**
	 * Result name that resultMapToActionInfo returns when no INPUT message is present. If a
	 * subclass never sets it, that result is null.
	 */
	protected String srcAction;

	public abstract String beforeInit(String operate, Object formBean);

	public Leaverequest objInit(String operate, Leaverequest lrBean,
			String lrUpdateId) {
		return null;
	}

	public List<Tremployeeplan> objInit(String operate, TrainFormBean trBean,
			String trUpdateId) {
		return null;
	}

	public Recruitplan objInit(String operate, Recruitplan recpBean,
			String recpUpdateId) {
		return null;
	}

	public Overtimerequest objInit(String operate, Overtimerequest orBean,
			String orUpdateId) {
		return null;
	}

	public abstract String afterInit(String operate, Object... objList);

	/**
	 * @see: 批次操作总入口
	 * @Method: wfOpBatch
	 */
	public abstract Map<String, Object> wfOpBatch(String operate,
			Object formBean, String... objUpdateId);

	public String wfObjOpBatch(String operate, Object formBean,
			String... objUpdateId) {
		Map<String, Object> resultMap = wfOpBatch(operate, formBean, objUpdateId);
		return resultMapToActionInfo(resultMap);
	}

	/**
	 * @see:专门应对批量邮件审批
	 * @Method: wfObjOpEmail
	 */
	public String wfObjOpEmail(String operate, Object formBean,
			String objUpdateId) {
		// Only one outcome is reported, in priority ERROR, then INPUT, then SUCCESS; the first
		// non-empty value is put into its template. For example, ERROR "x" with SUCCESS "y" yields
		// the FAIL template with "x". When all three are empty or absent, the literal "none" comes
		// back.
		Map<String, Object> resultMap = wfOpBatch(operate, formBean, objUpdateId);
		final String msgFail = "FAIL:{0}";
		final String msgSUCC = "SUCC:{0}";
		String msg = (String) resultMap.get(ERROR);
		if (!StringUtils.isEmpty(msg)) {// 系统报错
			return StringUtil.message(msgFail, msg);
		}

		msg = (String) resultMap.get(INPUT);
		if (!StringUtils.isEmpty(msg)) {// 信息报错
			return StringUtil.message(msgFail, msg);
		}
		msg = (String) resultMap.get(SUCCESS);
		if (!StringUtils.isEmpty(msg)) {// 成功信息
			return StringUtil.message(msgSUCC, msg);
		}

		return "none";
	}

	public abstract Map<String, Object> wfOpSingle(String operate,
			Object formBean, String objUpdateId);

	/**
	 * Same handling as wfObjOpBatch, but for one document id through the subclass's wfOpSingle.
	 */
	public String wfObjOpSingle(String operate, Object formBean,
			String objUpdateId) {
		Map<String, Object> resultMap = wfOpSingle(operate, formBean, objUpdateId);
		return resultMapToActionInfo(resultMap);
	}

	public Map<String, Object> wfObjOperate(Map<String, Object> resultMap,
			Object... objList) {
		final String msgInput = "操作对象为空，请稍后重试！";
		// An empty array records an INPUT message and never reaches the business object.
		if (objList.length == 0) {
			addInput(resultMap, msgInput);
			return resultMap;
		}

		IEmpApproverBo bo = (IEmpApproverBo) getBean("empApproverBo");
		@SuppressWarnings("unchecked")
		Map<String, StringBuffer> msgMap = bo.saveOrUpdateFlowData(objList);
		String errMsg = "";
		String succMsg = "";
		// Each key returned by saveOrUpdateFlowData is a message template and each value holds its
		// details. Keys containing 操作失败 are appended to the error text, and all others to the
		// success text, with no separator between entries.
		Iterator iterator = msgMap.keySet().iterator();
		while (iterator.hasNext()) {
			String msg = (String) iterator.next();
			String detail = msgMap.get(msg).toString();
			if (msg.contains("操作失败")) {
				errMsg = errMsg + StringUtil.messageNoErrCode(msg, detail);
			} else {
				succMsg = succMsg + StringUtil.messageNoErrCode(msg, detail);
			}
		}
		// Empty strings are still stored here; the readers test with isEmpty, so an empty entry
		// produces no message.
		addError(resultMap, errMsg);
		addSucc(resultMap, succMsg);
		return resultMap;
	}

	/**
	 * An ERROR message is added but processing continues. An INPUT message returns INPUT at once,
	 * so success text is then skipped. Otherwise srcAction comes back. For example, ERROR "a" with
	 * SUCCESS "b" adds both messages and returns srcAction.
	 */
	private String resultMapToActionInfo(Map<String, Object> resultMap) {
		String msg = (String) resultMap.get(ERROR);
		if (!StringUtils.isEmpty(msg)) {// 系统报错
			addErrorInfo(msg);
		}

		msg = (String) resultMap.get(INPUT);
		if (!StringUtils.isEmpty(msg)) {// 信息报错
			addErrorInfo(msg);
			return INPUT;
		}

		msg = (String) resultMap.get(SUCCESS);
		if (!StringUtils.isEmpty(msg)) {// 成功信息
			addSuccInfo(msg);
		}

		return srcAction;
	}

	/**
	 * addInput, addError and addSucc each append info to any existing text under their key, so
	 * repeated calls accumulate messages in call order.
	 */
	protected void addInput(Map<String, Object> resultMap, String info) {
		String msg = (String) resultMap.get(INPUT);
		if (msg == null) {
			resultMap.put(INPUT, info);
		} else {
			resultMap.put(INPUT, msg + info);
		}

	}

	protected void addError(Map<String, Object> resultMap, String info) {
		String msg = (String) resultMap.get(ERROR);
		if (msg == null) {
			resultMap.put(ERROR, info);
		} else {
			resultMap.put(ERROR, msg + info);
		}

	}

	protected void addSucc(Map<String, Object> resultMap, String info) {
		String msg = (String) resultMap.get(SUCCESS);
		if (msg == null) {
			resultMap.put(SUCCESS, info);
		} else {
			resultMap.put(SUCCESS, msg + info);
		}

	}

	/**
	 * 
	 * @Method: wfInit
	 * @Description:用户行为与状态场初步检查
	 */
	protected boolean wfInit(String operate, String comment, Employee currentEmp,
			Object... objList) {
		final String msgStatusErr = "编号为{0}的{1}状态错误，请刷新后重试！";
		final String msgNoCharge = "您无权处理{0}的{1}！";
		final String msgNoChargeRecp = "NOAUTH:您无权处理该招聘申请！";
		// A null or empty array fails without adding any message.
		if (objList == null || objList.length == 0) {
			return false;
		}

		// A single timestamp is shared by every document checked in this call.
		Date lastChangeTime = new Date();
		for (Object obj : objList) {
			AbstractWorkflow wf = AbstractWorkflow.getWorkFlow(obj, operate,
					comment, currentEmp, lastChangeTime);
			// The operator's position ids come from the current session before the relation check,
			// so that check sees the positions held now.
			wf.getOperator().setPosIds(getCurrentPosArray());
			// 检查当前用户权限和实时关系
			if (!AbstractWorkflow.wfRelationCheck(wf)) {
				// Recruitment requests get a fixed NOAUTH-prefixed message rather than the applier
				// and document description.
				if (wf.getFlowType().equals("recruitrequest")) {
					addErrorInfo(msgNoChargeRecp);
				} else {
					addErrorInfo(msgNoCharge, wf.getApplier().getEmpName(),
							wf.getDocDesc());
				}
				return false;
			}
			// 检查当前单据状态
			if (!AbstractWorkflow.wfStatusCheck(wf)) {
				addErrorInfo(msgStatusErr, wf.getDocNo(), wf.getDocDesc());
				return false;
			}
		}

		return true;
	}

	/**
	 * 
	 * @Method: wfInit
	 * @Description:用户行为与状态场初步检查
	 */
	protected String wfInit(String operate, String comment,
			String currentEmpNo, Object... objList) {
		// Unlike the boolean overload, this one returns the message text instead of adding it to
		// the action, and returns "SUCC" when all documents pass. The operator is loaded with
		// positions through empBo from currentEmpNo, not from the session.
		final String msgSystemErr = "系统异常，请刷新后重试！";
		final String msgStatusErr = "编号为{0}的{1}状态错误，请刷新后重试！";
		final String msgNoCharge = "您无权处理{0}的{1}！";
		if (objList == null || objList.length == 0) {
			return msgSystemErr;
		}

		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");
		Employee currentEmp = empBo.loadEmpWithPos(currentEmpNo);

		Date lastChangeTime = new Date();
		for (Object obj : objList) {
			AbstractWorkflow wf = AbstractWorkflow.getWorkFlow(obj, operate,
					comment, currentEmp, lastChangeTime);

			// 检查当前用户权限和实时关系
			if (!AbstractWorkflow.wfRelationCheck(wf)) {
				return StringUtil.message(msgNoCharge, wf.getApplier()
						.getEmpName(), wf.getDocDesc());
			}

			// 检查当前单据状态
			if (!AbstractWorkflow.wfStatusCheck(wf)) {
				return StringUtil.message(msgStatusErr, wf.getDocNo(), wf
						.getDocDesc());
			}
		}

		return "SUCC";
	}

	public Employee getEmpWithPos(String empNo) {
		IPositionBo posBo = (IPositionBo) SpringBeanFactory
				.getBean("positionBo");
		String[] fetch = {Position.PROP_POSITION_EMP_NO,
				"positionEmpNo." + Employee.PROP_EMP_DEPT_NO,
				"positionEmpNo." + Employee.PROP_EMP_LOCATION_NO};
		// First looks the employee up through an appointed position, fetching the department and
		// location through the position's employee.
		Employee emp = posBo.getEmpWithPos(empNo, fetch);

		// 如果已委任岗位，则返回
		if (emp != null) {
			return emp;
		}

		// 如果未委任，则无岗位
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");
		String[] fetch2 = {Employee.PROP_EMP_DEPT_NO,
				Employee.PROP_EMP_LOCATION_NO, Employee.PROP_EMP_PB_NO};
		emp = empBo.loadEmp(empNo, fetch2);
		return emp;
	}

	public List<Employee> getEmpWithPos(String[] empNos) {
		IPositionBo posBo = (IPositionBo) SpringBeanFactory.getBean("positionBo");
		String[] fetch = {Position.PROP_POSITION_EMP_NO,
				"positionEmpNo." + Employee.PROP_EMP_DEPT_NO,
				"positionEmpNo." + Employee.PROP_EMP_LOCATION_NO};
		// This array version has no empBo fallback, unlike the single-number version.
		return posBo.getEmpWithPos(empNos, fetch);
	}

	public Leaverequest initLfBean(String operate, Leaverequest lrBean,
			String lrId) {
		return null;
	}

	public  Overtimerequest initOrBean(String operate, Overtimerequest orBean,
			String orId)
	{
		return null;
	}

	public Tremployeeplan initTrBean(String operate, TrainFormBean tr_Bean,
			String trId) {
		return null;
	}

	public Leaverequest getLRContext(String lrID, HttpSession session) {
		return null;
	}

	public Overtimerequest getOTContext(String otID, HttpSession session) {
		return null;
	}

	public String approveOrReject(String actionName, String operate,
			String id, String logMeg, HttpSession session) {
		return null;
	}
	
	/**
	 * Returns null in this class; all parameters are ignored.
	 */
	public String DWRwfObjOpSingle(String operate, String comment,
			String employeeId, String objId, String securityNo, String flowType){
		return null;
	}


	public List<Overtimetype> getOtTypeList() {
		return otTypeList;
	}

	public void setOtTypeList(List<Overtimetype> otTypeList) {
		this.otTypeList = otTypeList;
	}

	public List<Leavetype> getLrTypeList() {
		return lrTypeList;
	}

	public void setLrTypeList(List<Leavetype> lrTypeList) {
		this.lrTypeList = lrTypeList;
	}

	public List<Location> getLocList() {
		return locList;
	}

	public void setLocList(List<Location> locList) {
		this.locList = locList;
	}

	public List<Emptype> getEmpTypeList() {
		return empTypeList;
	}

	public void setEmpTypeList(List<Emptype> empTypeList) {
		this.empTypeList = empTypeList;
	}

	public List<Syslog> getLogList() {
		return logList;
	}

	public void setLogList(List<Syslog> logList) {
		this.logList = logList;
	}

	public List<Minutes> getMinuteList() {
		return minuteList;
	}

	public void setMinuteList(List<Minutes> minuteList) {
		this.minuteList = minuteList;
	}

	public Map<Integer, String> getStatusMap() {
		return statusMap;
	}

	public void setStatusMap(Map<Integer, String> statusMap) {
		this.statusMap = statusMap;
	}

	public SysConfigManager getDbConfigManager() {
		return dbConfigManager;
	}

	public void setDbConfigManager(SysConfigManager dbConfigManager) {
		this.dbConfigManager = dbConfigManager;
	}

	public String getInfoMeg() {
		return infoMeg;
	}

	public void setInfoMeg(String infoMeg) {
		this.infoMeg = infoMeg;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getSrcAction() {
		return srcAction;
	}

	public void setSrcAction(String srcAction) {
		this.srcAction = srcAction;
	}

}
