/*
 * Validates training applications (Tremployeeplan records) and hands them to the workflow,
 * returning any problem as a message under the key input of the result map. wfOpSingle runs
 * beforeInit on the form, objInit to build or load the records, afterInit on those records, then
 * wfInit and wfObjOperate, stopping at the first stage that does not return SUCC. wfOpBatch loads
 * existing records by id and goes straight to wfInit. initTrBean separately prepares the form bean
 * and one record, loading the trainee, training types and the chosen course data.
 */
package com.hr.base.wf.trainrequest;

import com.hr.base.BaseAction;
import com.hr.base.wf.AbstractWfApproverAction;
import com.hr.configuration.bo.IDepartmentBO;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.training.action.bean.TrainFormBean;
import com.hr.training.bo.ITrTypeBO;
import com.hr.training.bo.ITrcourseBO;
import com.hr.training.bo.ITrcourseplanBO;
import com.hr.training.bo.ITremployeeplanBO;
import com.hr.training.domain.Trcourseplan;
import com.hr.training.domain.Tremployeeplan;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.DateUtil;
import com.hr.util.ObjectUtil;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.util.CollectionUtils;

public class TrWfApproverAction extends AbstractWfApproverAction {

	/**
	 * 针对特殊的业务重定义规则
	 * 
	 * @param operate
	 * @param obj
	 *            执行操作的对象
	 * @return
	 */
	@Override
	public String afterInit(String operate, Object...obj){
		String msgNotCreator = "您不是编号为{0}的培训的创建者！";
		String repeatSubmit = "{0}此培训计划已申请过！";
		// Checks each record in turn and returns the message for the first one that fails; an
		// empty argument list yields SUCC.
		for(Object o:obj){
			Tremployeeplan tr = (Tremployeeplan) o;
			/* 检查更新操作是否属于合法的申请人 */
			// 既不是被培训人，也不是创建人，即为非法操作
			if (operate.contains("update")
					&& !(tr.getCurrentEmpNo().equals(tr.getTrpTraineeNo().getId()))
					&& !(tr.getCurrentEmpNo().equals(tr.getTrpCreateBy().getId()))) {
				return StringUtil.message(msgNotCreator, tr.getTrpNo());
			}
			// For any operate other than update, a trainee who has already applied for this course
			// plan is rejected, and the message names the trainee.
			ITremployeeplanBO tremployeeplanBO = (ITremployeeplanBO) BaseAction
					.getBean("tremployeeplanBO");
			/* 申请时，查重提示  */
			if(!operate.contains("update") && tremployeeplanBO.hasApplied(tr.getTrpTraineeNo().getId(),
					tr.getTrpTrcp().getTrcpId())){
				return StringUtil.message(repeatSubmit, tr.getTrpTraineeNo().getEmpName());
			}
		}
		return "SUCC";
	}

	/**
	 * 针对特殊的业务重定义规则
	 * 
	 * @param operate
	 * @param formBean
	 * @return
	 */
	@Override
	public String beforeInit(String operate, Object formBean){
		// The checks run in a fixed order and the first failure's message is returned; SUCC comes
		// back only when every check passes.
		String msgRejComment = "拒绝申请时，必须填写备注！";
		String msgModComment = "修改后审批，必须填写备注！";
		String msgCanComment = "申请作废时，必须填写备注！";
		String msgComment = "备注信息不能多于255个字符！";
		String msgTrepTrcp = "请选择您要申请的培训计划！";
		String msgTrcpNotExist = "您选择申请的培训计划不存在！";
		String msgTrcpFull = "此培训计划申请人数已达上限，不能申请！";
		String msgTrcpCount = "此课程计划仅剩{0}个名额，不能申请！";
		String msgTrcpClose = "此课程计划已关闭，不能申请！";
		String msgTrcpDate = "此课程计划现在不能报名！";
		String msgTrcpLimit = "此课程计划不对{0}所在的部门开放！";
		String msgOwnSubmit = "系统不允许他人代填培训申请！";
		TrainFormBean tr_Bean = (TrainFormBean) formBean;
		/* 拒绝、修改和作废都必须填写备注 */
		if (StringUtils.isEmpty(tr_Bean.getTrepComments())) {
			// A comment is required only for reject, modify or cancel, tested in that order, so an
			// operate containing both reject and cancel gets the reject message.
			if (operate.contains("reject")) {
				return msgRejComment;
			} else if (operate.contains("modify")) {
				return msgModComment;
			} else if (operate.contains("cancel")) {
				return msgCanComment;
			}
		}
		/* 检查备注长度是否合法 */
		if (tr_Bean.getTrepComments() != null
				&& tr_Bean.getTrepComments().length() > 255) {
			return msgComment;
		}
		/* 检查是否选择了培训计划 */
		if (tr_Bean.getTrepTrcp() == null	|| tr_Bean.getTrepTrcp().getTrcpId() == null) {
			return msgTrepTrcp;
		}
		/* 检查所选的培训计划是否有效、可申请 */
		ITrcourseplanBO tc_BO = (ITrcourseplanBO) getBean("trcourseplanBO");
		// The plan is reloaded by id instead of using the form's copy, so status, enrolment dates
		// and capacity come from the loaded record.
		Trcourseplan trpTrcp = tc_BO.loadById(tr_Bean.getTrepTrcp().getTrcpId());
		if (trpTrcp == null) {
			return msgTrcpNotExist;
		} else {/* 根据报名时间检查能否申请 */
			// A status of 0 counts as closed.
			if (trpTrcp.getTrcpStatus().intValue() == 0) {
				return msgTrcpClose;
			}
			Date today = new Date();
			// Today and each enrolment bound pass through the same parseDateTimeToD(...,0,0,0)
			// call before comparison, and the adjusted bounds are written back onto the loaded
			// plan object.
			today = DateUtil.parseDateTimeToD(today, 0, 0, 0);
			if (trpTrcp.getTrcpEnrollStartDate() != null) {
				trpTrcp.setTrcpEnrollStartDate(DateUtil.parseDateTimeToD(
						trpTrcp.getTrcpEnrollStartDate(), 0, 0, 0));
				// The start check passes (start, today) and the end check passes (today, end), so
				// the same negative-result test bounds the window from both sides; a null bound
				// leaves that side open.
				if (DateUtil.dateDiff(trpTrcp.getTrcpEnrollStartDate(), today,
						5) < 0) {
					return msgTrcpDate;
				}
			}
			if (trpTrcp.getTrcpEnrollEndDate() != null) {
				trpTrcp.setTrcpEnrollEndDate(DateUtil.parseDateTimeToD(
						trpTrcp.getTrcpEnrollEndDate(), 0, 0, 0));
				if (DateUtil.dateDiff(today, trpTrcp.getTrcpEnrollEndDate(), 5) < 0) {
					return msgTrcpDate;
				}
			}
		}
		/* 配置不允许代填时，创建和更新只能由本人申请 */
		if ((tr_Bean.getEmpIds().contains(";") 
				|| !tr_Bean.getEmpIds().equals(tr_Bean.getCurrentEmpNo()))
				&& (operate.contains("create")|| operate.contains("update"))
				&& "0".equals(DatabaseSysConfigManager.getInstance()
					.getProperty("sys.train.create.level"))){
			// Reached when the target is several employees (a ; separator) or someone other than
			// the current employee, the operate is create or update, and config
			// sys.train.create.level is "0"; for example empIds "A;B" on create under that config.
			return msgOwnSubmit;
		} else {
			// A single id yields a one-element array; the array length is the seat demand used in
			// the capacity check below.
			String[] empIds = tr_Bean.getEmpIds().split(";");
			/* 判断课程计划是否对此人对应部门开放 */
			IEmployeeBo employeeBo= (IEmployeeBo) getBean("empBo");
			List<Employee> empList = employeeBo.loadEmp(empIds,
					new String[]{Employee.PROP_EMP_DEPT_NO});
			if (StringUtils.isNotEmpty(trpTrcp.getTrcpDeptLimit())) {
				// The comma-separated department limit is widened to all sub-departments, and each
				// employee outside that set is added to one 、-joined name list, so a single
				// message names them all.
				String[] deptLimits = trpTrcp.getTrcpDeptLimit().split(",");
				IDepartmentBO deptBO = (IDepartmentBO) getBean("departmentBO");
				String allSubDeptIds[] = deptBO.getAllSubDeptIds(deptLimits);
				String concatStr = "";
				for (Employee emp : empList) {
					if (!ObjectUtil.contains(allSubDeptIds, emp.getEmpDeptNo()
							.getId())) {
						concatStr = StringUtil.addConcatStr(concatStr, "、",
								emp.getEmpName());
					}
				}
				/* 若concatStr不为空，说明有员工所在的部门不能申请 */
				if (StringUtils.isNotEmpty(concatStr)) {
					return StringUtil.message(msgTrcpLimit, concatStr);
				}
			}
			/* 检查课程计划的名额是否已经用完 */
			ITremployeeplanBO tr_BO = (ITremployeeplanBO) getBean("tremployeeplanBO");
			/* 已申请的名额数 */
			int trepCount = tr_BO.countAppliedAmount(tr_Bean.getTrepTrcp().getTrcpId());
			// With no attendee cap set, both seat checks are skipped.
			if (trpTrcp.getTrcpAttendeeNo() != null) {
				if (trpTrcp.getTrcpAttendeeNo() <= trepCount) {
					return msgTrcpFull;
				}
				// Example: cap 10, 8 applied and 3 employees gives 10 - 8 = 2 < 3, so the message
				// reports 2 seats left; with 10 applied, the plan is reported full instead.
				if (trpTrcp.getTrcpAttendeeNo() - trepCount < empIds.length) {
					return StringUtil.message(msgTrcpCount, trpTrcp
							.getTrcpAttendeeNo()
							- trepCount);
				}
			}
		}
		return "SUCC";
	} 
	
	/**
	 * 批量处理多个培训申请的工作流操作，负责组装和验证传入的数据
	 * 
	 * @param operate
	 * @param formBean
	 * @param trUpdateId
	 * @return
	 */
	@Override
	public Map<String, Object> wfOpBatch(String operate, Object formBean, String...trUpdateId) {
		String msgIEError = "浏览器参数异常，请刷新后重试！";
		String msgNoComment = "拒绝申请时，必须填写备注！";
		String msgIdError = "输入培训申请参数有误，请刷新后重试！";
		String msgNoData = "未选中任何有效培训申请，请刷新后重试！";
		TrainFormBean tr_Bean = (TrainFormBean) formBean;
		Map<String, Object> resultMap = new HashMap<String, Object>();
		// Unlike wfOpSingle, this skips beforeInit, objInit and afterInit. It checks the bean, the
		// ids and the reject comment in that order, and only the first id is tested for emptiness.
		if (tr_Bean == null) {
			resultMap.put("input", msgIEError);
			return resultMap;
		} else if (trUpdateId == null || trUpdateId.length == 0
				|| StringUtils.isEmpty(trUpdateId[0])) {
			resultMap.put("input", msgIdError);
			return resultMap;
		} else if (operate.contains("reject")
				&& StringUtils.isEmpty(tr_Bean.getTrepComments())) {
			resultMap.put("input", msgNoComment);
			return resultMap;
		}
		// The associations fetched with the records include the course plan's own links, so later
		// workflow steps can read them from the loaded objects.
		String fetch[] = { Tremployeeplan.PROP_TRP_TRAINEE_NO,
				Tremployeeplan.PROP_TRP_TRAINEE_DEPT,
				Tremployeeplan.PROP_TRP_TRAINEE_LOCATION,
				Tremployeeplan.PROP_TRP_CREATE_BY,
				Tremployeeplan.PROP_TRP_TRCP,
				Tremployeeplan.PROP_TRP_TRCP + "."
					+ Trcourseplan.PROP_TRCP_COURSE_NO,
				Tremployeeplan.PROP_TRP_TRCP + "."
					+ Trcourseplan.PROP_TRCP_TRINS_ID,
				Tremployeeplan.PROP_TRP_TRCP + "."
					+ Trcourseplan.PROP_TRCP_TRCL_ID,
				Tremployeeplan.PROP_TRP_TRCP + "."
					+ Trcourseplan.PROP_TRCP_TRO_ID };
		ITremployeeplanBO tr_BO = (ITremployeeplanBO) getBean("tremployeeplanBO");
		List<Tremployeeplan> trList = tr_BO.loadByIds(trUpdateId, fetch);
		if (trList == null || trList.size() == 0) {
			resultMap.put("input", msgNoData);
			return resultMap;
		}
		String info = wfInit(operate, tr_Bean.getTrepComments(),
				tr_Bean.getCurrentEmpNo(), trList.toArray(new Tremployeeplan[trList.size()]));
		// Any result other than SUCC is returned under input without running wfObjOperate.
		if (! info.equals("SUCC")) {
			resultMap.put("input", info);
			return resultMap;
		}		
		return wfObjOperate(resultMap, trList.toArray(new Tremployeeplan[trList.size()]));
	}
	
	/**
	 * 单个对象，包含单个员工、多个员工以及多个部门的申请，不适用于直接传ID返回列表的情况~
	 * 
	 * @param operate
	 * @param formBean
	 * @param trUpdateId 单个ID
	 * @return
	 */
	@Override
	public Map<String, Object> wfOpSingle(String operate, Object formBean, String trUpdateId) {
		String msgIEError = "浏览器参数异常，请刷新后重试！";
		TrainFormBean tr_Bean = (TrainFormBean) formBean;
		Map<String, Object> resultMap = new HashMap<String, Object>();
		if (tr_Bean == null) {
			resultMap.put("input", msgIEError);
			return resultMap;
		}
		// Order matters: the form is checked before any record is loaded, objInit then builds the
		// records, and afterInit checks those records before wfInit submits them.
		String info = beforeInit(operate, tr_Bean);
		if (! info.equals("SUCC")) {
			resultMap.put("input", info);
			return resultMap;
		}
		List<Tremployeeplan> trepList = objInit(operate, tr_Bean, trUpdateId);
		// objInit returns null when a non-create operate finds no stored record, and that case is
		// reported here as a parameter error.
		if (CollectionUtils.isEmpty(trepList)) {
			String msgIdError = "输入培训参数有误，请刷新后重试！";
			resultMap.put("input", msgIdError);
			return resultMap;
		}
		info = afterInit(operate, trepList.toArray(new Tremployeeplan[trepList.size()]));
		if (! info.equals("SUCC")) {
			resultMap.put("input", info);
			return resultMap;
		}
		 /* 初始化完成后，将申请提交至工作流  */ 
		info = wfInit(operate, tr_Bean.getTrepComments(), tr_Bean.getCurrentEmpNo(), 
				trepList.toArray(new Tremployeeplan[trepList.size()]));
		if(!info.equals("SUCC")){
			resultMap.put("input",info);
			return resultMap;
		}
		return wfObjOperate(resultMap, trepList.toArray(new Tremployeeplan[trepList.size()]));
	}
	
	/**
	 * 根据表单数据和已有记录构建待处理的培训申请列表
	 * 
	 * @param operate
	 * @param tr_Bean
	 * @param trUpdateId
	 * @return
	 */
	@Override
	public List<Tremployeeplan> objInit(String operate,
			TrainFormBean tr_Bean, String trUpdateId) {
		List<Tremployeeplan> trepList = new ArrayList<Tremployeeplan>();
		// Any operate other than create works on an existing record loaded by trUpdateId; an empty
		// id, or a record without a trpId, makes the method return null.
		if (!operate.contains("create")) {
			if(StringUtils.isNotEmpty(trUpdateId)) {
				ITremployeeplanBO tr_BO = (ITremployeeplanBO) getBean("tremployeeplanBO");
				String fetch[] = { Tremployeeplan.PROP_TRP_CREATE_BY,
						Tremployeeplan.PROP_TRP_CREATE_BY + "."
							+ Employee.PROP_EMP_LOCATION_NO,
						Tremployeeplan.PROP_TRP_CREATE_BY + "."
							+Employee.PROP_EMP_DEPT_NO,
						Tremployeeplan.PROP_TRP_LAST_CHANGE_BY,
						Tremployeeplan.PROP_TRP_LAST_CHANGE_BY + "."
							+ Employee.PROP_EMP_LOCATION_NO,
						Tremployeeplan.PROP_TRP_LAST_CHANGE_BY + "."
							+Employee.PROP_EMP_DEPT_NO,
						Tremployeeplan.PROP_TRP_TRAINEE_NO,
						Tremployeeplan.PROP_TRP_TRAINEE_NO + "."
							+ Employee.PROP_EMP_LOCATION_NO,
						Tremployeeplan.PROP_TRP_TRAINEE_NO + "."
							+Employee.PROP_EMP_DEPT_NO,
						Tremployeeplan.PROP_TRP_TRAINEE_DEPT,
						Tremployeeplan.PROP_TRP_TRAINEE_LOCATION,
						Tremployeeplan.PROP_TRP_TRCP,
						Tremployeeplan.PROP_TRP_TRCP + "."
							+ Trcourseplan.PROP_TRCP_COURSE_NO};
				trepList.add(tr_BO.loadById(trUpdateId, fetch));
			}
			if (trepList.isEmpty() || trepList.get(0) == null
					|| StringUtils.isEmpty(trepList.get(0).getTrpId())) {
				return null;
			}
		} 
		// A single employee id fills one record: a new record for create, otherwise the loaded
		// one.
		if(! tr_Bean.getEmpIds().contains(";")){
			/* 获得员工或新或旧的位置和部门信息组成新的员工 */
			Employee emp = getEmpWithPos(tr_Bean.getEmpIds());
			if (trepList.isEmpty()) {
				trepList.add(new Tremployeeplan());
				trepList.get(0).setTrpMemo(tr_Bean.getTrepComments());
				trepList.get(0).setTrpTraineeLocation(emp.getEmpLocationNo());
			} else if (operate.contains("update")
					&& !tr_Bean.getCurrentEmpNo().equals(trepList.get(0).getTrpTraineeNo().getId())
					&& !tr_Bean.getCurrentEmpNo().equals(trepList.get(0).getTrpCreateBy().getId())) {
				// 受训人不改写，afterInit 报"不是创建者"
				trepList.get(0).setCurrentEmpNo(tr_Bean.getCurrentEmpNo());
				// Returning here also skips attaching the course plan below.
				return trepList;
			}
			// Other non-create operates, such as approvals, overwrite the loaded record's trainee
			// with the employee built from empIds.
			trepList.get(0).setTrpTraineeNo(emp);
			trepList.get(0).setCurrentEmpNo(tr_Bean.getCurrentEmpNo());
		} else{
			// Several ;-separated ids create one new record per employee, each with the form memo,
			// the current employee and that employee's own location; for a non-create operate
			// these are appended after the loaded record.
			List<Employee> empList = getEmpWithPos(tr_Bean.getEmpIds().split(";"));
			for (int i = 0; i < empList.size(); i++) {
				Tremployeeplan tr = new Tremployeeplan();
				tr.setTrpTraineeNo(empList.get(i));
				tr.setTrpMemo(tr_Bean.getTrepComments());
				tr.setTrpTraineeLocation(empList.get(i).getEmpLocationNo());
				tr.setCurrentEmpNo(tr_Bean.getCurrentEmpNo());
				trepList.add(tr);
			}
		}
		// Only create and update attach the course plan, which is loaded once by id and set on the
		// records.
		if (operate.contains("create") || operate.contains("update")) {
			ITrcourseplanBO trcp_BO = (ITrcourseplanBO) getBean("trcourseplanBO");
			Trcourseplan trcp = trcp_BO.loadById(tr_Bean.getTrepTrcp().getTrcpId());
			if(! tr_Bean.getEmpIds().contains(";")){
				trepList.get(0).setTrpTrcp(trcp);
			} else{
				for (int i = 0; i < trepList.size(); i++) {
					trepList.get(i).setTrpTrcp(trcp);
				}
			}
		}
		return trepList;
	}
	
	/**
	 * 根据操作类型初始化培训申请和表单数据
	 * 
	 * @param operate
	 * @param tr_Bean
	 * @param trId
	 * @return
	 */
	@Override
	public Tremployeeplan initTrBean(String operate, TrainFormBean tr_Bean, String trId){
		String msgIdError = "输入培训参数有误，请刷新后重试！";
		Tremployeeplan trep = new Tremployeeplan();
		// For any operate but create, the record must exist; otherwise an error is added and null
		// is returned.
		if (!operate.contains("create")) {
			if(trId != null) {
				ITremployeeplanBO tremployeeplanBO = (ITremployeeplanBO) BaseAction.getBean("tremployeeplanBO");
				trep = tremployeeplanBO.loadById(trId,
						new String[] { Tremployeeplan.PROP_TRP_TRAINEE_NO,
								Tremployeeplan.PROP_TRP_TRCP });
			}
			if (trId == null || trep == null
					|| trep.getTrpId() == null) {
				addErrorInfo(msgIdError);
				return null;
			}
		}
		IEmployeeBo empBo= (IEmployeeBo) getBean("empBo");
		// The trainee comes from the stored record for non-create operates; for create it is the
		// form's employee id loaded fresh, or else the current employee.
		if(! operate.contains("create")) {
			tr_Bean.setTrepEmpNo(trep.getTrpTraineeNo());
		} else if(tr_Bean.getTrepEmpNo() != null
				&& StringUtils.isNotEmpty(tr_Bean.getTrepEmpNo().getId())){
			tr_Bean.setTrepEmpNo(empBo.loadEmp(tr_Bean.getTrepEmpNo().getId(), null));
		} else {
			tr_Bean.setTrepEmpNo(getCurrentEmp());
		}
		trep.setTrpTraineeNo(tr_Bean.getTrepEmpNo());
		ITrTypeBO trtypeBO = (ITrTypeBO) getBean("trTypeBO");
		if(operate.contains("create") || operate.contains("update")) {
			/* 创建和更新时加载培训类型列表 */
			tr_Bean.setTrTypeList(trtypeBO.loadAll());
		} 
		if(operate.contains("create")){
			// These three ifs are independent, not else-if: the course, course plan and training
			// type are each reloaded by id whenever the form supplies one.
			if(tr_Bean.getTrc()!=null 
					&& StringUtils.isNotEmpty(tr_Bean.getTrc().getTrcNo())) {
				ITrcourseBO trcBo = (ITrcourseBO) getBean("trcourseBO");
				tr_Bean.setTrc(trcBo.loadTrc(tr_Bean.getTrc().getTrcNo()));
			} if (tr_Bean.getTrepTrcp() != null
					&& StringUtils.isNotEmpty(tr_Bean.getTrepTrcp().getTrcpId())) {
				ITrcourseplanBO trcpBO = (ITrcourseplanBO) getBean("trcourseplanBO");
				tr_Bean.setTrepTrcp(trcpBO.loadById(tr_Bean.getTrepTrcp().getTrcpId()));
			} if (tr_Bean.getTrtType() != null
					&& StringUtils.isNotEmpty(tr_Bean.getTrtType().getTrtNo())) {
				tr_Bean.setTrtType(trtypeBO.load(tr_Bean.getTrtType().getTrtNo()));
			}
		}
		return trep;
	}

}
