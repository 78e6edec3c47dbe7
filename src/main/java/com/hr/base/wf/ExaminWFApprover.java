/*
 * Serves as the DWR entry point for HR workflow actions on leave, overtime, training, recruitment
 * and shift-adjustment requests. approveOrReject routes cancel requests by page action name to one
 * of the *Cancelled methods. Most of those methods follow the same steps: check the remark and the
 * caller's rights, load the record, run wfInit with "hr-cancel", and persist it with
 * saveOrUpdateFlowData only if wfInit returns true. The get*Context methods load a record for a
 * detail page, hide other employees' records from callers whose scope is OWN, and fill in a
 * readable next-approver label. DWRwfObjOpSingle checks a request's security number, uses
 * setOperate to choose a role-prefixed operate code, and passes the approve or reject step to the
 * matching per-type approver action.
 */
package com.hr.base.wf;

import com.hr.base.DWRUtil;
import com.hr.base.wf.leaverequest.LrWfApproverAction;
import com.hr.base.wf.overtimerequest.OrWfApproverAction;
import com.hr.base.wf.recruitrequest.RecWfApproverAction;
import com.hr.base.wf.trainrequest.TrWfApproverAction;
import com.hr.examin.bo.ExaminDateUtil;
import com.hr.examin.bo.interfaces.IAttdEmpShiftAdjBO;
import com.hr.examin.bo.interfaces.IEmpshiftBo;
import com.hr.examin.bo.interfaces.ILeaverequestBO;
import com.hr.examin.bo.interfaces.IOvertimerequestBo;
import com.hr.examin.bo.interfaces.IOvertimetxusedBO;
import com.hr.examin.domain.AttdEmpShiftAdj;
import com.hr.examin.domain.Attendshift;
import com.hr.examin.domain.Empshift;
import com.hr.examin.domain.Leaverequest;
import com.hr.examin.domain.Overtimerequest;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.bo.IPositionBo;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.recruitment.bo.IRecruitplanBo;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.security.bo.UserBo;
import com.hr.security.domain.Userinfo;
import com.hr.spring.SpringBeanFactory;
import com.hr.training.action.bean.TrainFormBean;
import com.hr.training.bo.ITremployeeplanBO;
import com.hr.training.domain.Tremployeeplan;
import com.hr.util.DateUtil;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.directwebremoting.WebContextFactory;

/**
 * @description
 *   考勤模块 - 统一入口 - DWR接口
 */
public class ExaminWFApprover extends AbstractWfApproverAction{
	/**
	 * 权限模块代码
	 */
	final protected String AUTHMOD_EX  = "411";
	/**
	 * Permission module code checked by setOperate for training approvals; AUTHMOD_EX is used for
	 * leave and overtime, and AUTHMOD_REC for recruitment.
	 */
	final protected String AUTHMOD_TR  = "311";
	
	final protected String AUTHMOD_REC  = "611";//招聘需求审批权限模块代码
	/**
	 * 权限条件 - 权限的级别
	 */
	final protected String AUTHCONDITION = "3";
	
	@Override
	public Map<String, Object> wfOpBatch(String operate, Object formBean,
			String... objUpdateId) {
		return null;
	}

	@Override
	public Map<String, Object> wfOpSingle(String operate, Object formBean,
			String objUpdateId) {
		return null;
	}

	@Override
	public String afterInit(String operate, Object... obj) {
		return null;
	}

	/**
	 * Only the "cancel" operate is handled, and only for the five listed action names. Any other
	 * operate, such as "approve", and any unknown action name fall through to the generic error
	 * string.
	 */
	@Override
	public String approveOrReject(String actionName, String operate, String id, String logMeg, HttpSession session) {
		
		
		if("allLeaveSearch.action".equals(actionName)){
			if("cancel".equals(operate)){
				return lrCancelled(id, logMeg,session);
			}
		}else if("allOvertimeSearch.action".equals(actionName)){
			if("cancel".equals(operate)){
				return orCancelled(id, logMeg,session);
			}
		}else if("trepList.action".equals(actionName)){
			//培训申请作废
			if("cancel".equals(operate)){
				return trCancelled(id, logMeg,session);
			}
		}else if("SearchRecruitplanForHR.action".equals(actionName)){
			// 招聘需求作废
			if("cancel".equals(operate)){
				return reCancelled(id, logMeg,session);
			}
		}else if("allAesaSearch.action".equals(actionName)){
			//员工调班作废
			if("cancel".equals(operate)){
				return aesaCancelled(id, logMeg,session);
			}
		}

		return "错误！";
	}
	
	/**
	 * Checks run in a fixed order: session, HR scope, non-empty remark, remark length. The first
	 * failed check returns its message. On success the method returns "suc", and it returns
	 * "input" when wfInit refuses the transition.
	 */
	public String lrCancelled(String lrID, String logMsg, HttpSession session){
		
		// WebContextFactory.get() is null outside a DWR call, so a request that does not come
		// through DWR is treated like an expired login.
		if(session==null||WebContextFactory.get()==null||WebContextFactory.get().getSession()==null){
			return "权限过期，请重新登录！";
		}
		String auth = DWRUtil.checkAuth("allLeaveSearch", "execute");
		// Both an "error" result and any scope other than "HR", such as "OWN", are rejected, so
		// only HR-scoped users can cancel.
		if("error".equals(auth)||!"HR".equals(auth)){//只能HR作废
			return "您无权执行此操作！";
		}
		if(logMsg==null||logMsg.trim().equals("")){
			return "作废时，必须填写备注!";
		}
		// Length is counted on the trimmed remark. For example, 250 characters followed by 10
		// spaces counts as 250 and passes.
		int maxlength = logMsg.trim().length();
		if (maxlength > 255)
			return "备注最长为255个字符！";
		ILeaverequestBO lr_BO = (ILeaverequestBO)getBean("leaverequestBO");
		Leaverequest lr = lr_BO.loadLeaverequest(lrID);
		// 作废时处理该请假单关联的调休使用记录
		IOvertimetxusedBO overtimetxusedBO = (IOvertimetxusedBO)getBean("overtimetxusedBO");
		// This runs before wfInit, so the compensatory-leave usage records are processed even when
		// the workflow step below returns "input".
		overtimetxusedBO.rejectOrCancelLr(lr);	
		
		Employee currentEmp = getCurrentEmp();
		if(!wfInit("hr-cancel", logMsg, currentEmp, lr)){
			return "input";
		}
		lr_BO.saveOrUpdateFlowData(lr);
		return "suc";
	}
	
	/**
	 * Unlike lrCancelled, this method has no session check, and any permission scope other than
	 * "error" may cancel.
	 */
	public String orCancelled(String orId,String logMeg, HttpSession session){
		if (logMeg==null||logMeg.trim().length() == 0)
			return "废弃时，必须填写备注";

		if (logMeg != null) {
			int maxlength = logMeg.trim().length();
			if (maxlength > 255)
				return "备注最长为255个字符!";
		}
		String auth = DWRUtil.checkAuth("allOvertimeSearch", "execute");
		if("error".equals(auth)){
			return "没有权限！";
		}
		IOvertimetxusedBO overtimetxusedBO = (IOvertimetxusedBO)getBean("overtimetxusedBO");
		// This is the number of hours of this overtime already converted to compensatory leave.
		// Any nonzero total blocks the cancel. For example, 4.0 hours yields
		// "加班申请已有4.0小时转为调休，不允许废弃！".
		double sumHours = overtimetxusedBO.findOvertimerequestUsedTime(orId);
		if(sumHours!=0){
			return "加班申请已有"+sumHours+"小时转为调休，不允许废弃！";
		}
		IOvertimerequestBo or_BO = (IOvertimerequestBo)getBean("overtimerequestBO");
		Overtimerequest or = or_BO.loadOvertimerequest(orId);
		Employee currentEmp = getCurrentEmp();
		if(!wfInit("hr-cancel", logMeg, currentEmp, or)){
			return "input";
		}
		or_BO.saveOrUpdateFlowData(or);
		return "suc";
	}
	
	/**
	 * Uses the same guard sequence as lrCancelled. After wfInit succeeds, it validates that
	 * reverting to the old shift is allowed, saves the adjustment, and for shift type 3 restores
	 * the schedule entry.
	 */
	public String aesaCancelled(String aesaId, String logMsg, HttpSession session){
		
		if(session==null||WebContextFactory.get()==null||WebContextFactory.get().getSession()==null){
			return "权限过期，请重新登录！";
		}
		String auth = DWRUtil.checkAuth("allAesaSearch", "execute");
		if("error".equals(auth)||!"HR".equals(auth)){//只能HR作废
			return "您无权执行此操作！";
		}
		if(logMsg==null||logMsg.trim().equals("")){
			return "作废时，必须填写备注!";
		}
		int maxlength = logMsg.trim().length();
		if (maxlength > 255)
			return "备注最长为255个字符！";
		IAttdEmpShiftAdjBO aesaBO = (IAttdEmpShiftAdjBO)getBean("attdEmpShiftAdjBO");
		AttdEmpShiftAdj aesa = aesaBO.loadAttdEmpShiftAdj(aesaId);
		Employee currentEmp = getCurrentEmp();
		if(!wfInit("hr-cancel", logMsg, currentEmp, aesa)){
			return "input";
		} else {
			// The reversal is validated as a proposed change. The old shift is the new proposal,
			// and the adjustment's new shift is registered as the existing entry under the key
			// employee id plus formatted date. validateShift therefore checks moving from the new
			// shift back to the old one.
			List<Empshift> newEmpshifts = new ArrayList<Empshift>();
			Map<String,Empshift> existEmpshiftMap = new HashMap<String,Empshift>();
			Empshift empshift = new Empshift();
			empshift.setEmpshiftEmpNo(aesa.getAesaEmpNo());
			empshift.setEmpshiftShiftNo(aesa.getAesaOldShift());
			empshift.setEmpshiftDate(aesa.getAesaShiftDate());
			newEmpshifts.add(empshift);
			String key = empshift.getEmpshiftEmpNo().getId() + DateUtil.formatDate(empshift.getEmpshiftDate());
			// 获取原有的调班单信息
			Empshift empOldshift = new Empshift();
			empOldshift.setEmpshiftEmpNo(aesa.getAesaEmpNo());
			empOldshift.setEmpshiftDate(aesa.getAesaShiftDate());
			empOldshift.setEmpshiftShiftNo(aesa.getAesaNewShift());
			existEmpshiftMap.put(key, empOldshift);
			
			IEmpshiftBo empshiftBo = (IEmpshiftBo) getBean("empshiftBO");
			List<String> errorList = empshiftBo.validateShift(newEmpshifts, existEmpshiftMap);
			// Only the first validation message is returned, and the adjustment is not saved in
			// that case.
			if(errorList.size()>0){
				return errorList.get(0);
			} else {
				aesaBO.saveOrUpdateFlowData(aesa);
				// 排班类型为3的员工，取消调班时还原原来排班的班次
				Employee emp = aesa.getAesaEmpNo();
				// getEmpShiftType() is compared to the Integer 3. For any other type the method
				// returns right after the adjustment is saved, and the schedule table is left
				// untouched.
				if(!emp.getEmpShiftType().equals(3)){
					return "suc";
				}
				// The first schedule entry for that employee and date is reused. If there is none,
				// a blank Empshift is used instead.
				List<Empshift> empshiftList = empshiftBo.getEmpshiftList(emp,aesa.getAesaShiftDate());
				empshift = new Empshift();
				if(empshiftList!=null&&empshiftList.size()>0){
					empshift = empshiftList.get(0);
				}
				Attendshift oldShift = aesa.getAesaOldShift();
				Attendshift newShift = aesa.getAesaNewShift();
				// 原班次不为空则执行制定修改，原班次为空且新班次不为空则执行制定删除
				if(oldShift!=null&&StringUtils.isNotEmpty(oldShift.getId())){
					// 新建则设置信息
					if(newShift==null){
						empshift.setEmpshiftDate(aesa.getAesaShiftDate());
						empshift.setEmpshiftEmpNo(emp);
						empshift.setEmpshiftCreateBy(getCurrentEmpNo());
						empshift.setEmpshiftCreateTime(new Date());
						empshift.setEmpshiftLastChangeBy(getCurrentEmpNo());
						empshift.setEmpshiftLastChangeTime(new Date());
					}
					empshift.setEmpshiftShiftNo(oldShift);
					empshiftBo.updateEmpshift(empshift);
				} else if(newShift!=null&& StringUtils.isNotEmpty(newShift.getId())){
					empshiftBo.deleteEmpshift(empshift);
				}else{
					return "suc";
				}
				return "suc";
			}
		}

	}
	

	/**
	 * Uses the same checks as orCancelled: remark required, at most 255 trimmed characters, and
	 * any scope except "error" allowed.
	 */
	public String trCancelled(String trId, String logMeg, HttpSession session){
		if (logMeg==null||logMeg.trim().length() == 0)
			return "废弃时，必须填写备注";

		if (logMeg != null) {
			int maxlength = logMeg.trim().length();
			if (maxlength > 255)
				return "备注最长为255个字符!";
		}
		String auth = DWRUtil.checkAuth("trepList", "execute");
		if("error".equals(auth)){
			return "没有权限！";
		}
		ITremployeeplanBO tr_BO = (ITremployeeplanBO) getBean("tremployeeplanBO");
		// These association paths are passed to loadById to be fetched together with the training
		// plan before the workflow step uses it.
		String[] fetch = {Tremployeeplan.PROP_TRP_CREATE_BY, Tremployeeplan.PROP_TRP_LAST_CHANGE_BY, Tremployeeplan.PROP_TRP_TRAINEE_NO, Tremployeeplan.PROP_TRP_TRAINEE_DEPT};
		Tremployeeplan trep = tr_BO.loadById(trId,fetch);
		Employee currentEmp = getCurrentEmp();
		if(!wfInit("hr-cancel", logMeg, currentEmp, trep)){
			return "input";
		}
		tr_BO.saveOrUpdateFlowData(trep);
		return "suc";
	}

	@Override
	public String beforeInit(String operate, Object formBean) {
		return null;
	}

	/**
	 * 获取请假单页面内容信息
	 * @param lrID
	 * @param session
	 * @return
	 */
	@Override
	public Leaverequest getLRContext(String lrID, HttpSession session) {
		
		if(session==null||WebContextFactory.get()==null||WebContextFactory.get().getSession()==null){
			return null;
		}
		ILeaverequestBO lr_BO = (ILeaverequestBO)getBean("leaverequestBO");
		Leaverequest retlr = lr_BO.loadLeaverequest(lrID);
		// The "userinfo" session attribute is cast to Userinfo. Its id is compared with the
		// request's employee id.
		String currentEmpNo = ((Userinfo)session.getAttribute("userinfo")).getId();
		String lrAuth = DWRUtil.checkAuth("empLRAddDo", "execute");
		// Null is returned only if both checks give "error". A user with the search right but
		// "error" on empLRAddDo passes, and because lrAuth is then not "OWN", no ownership
		// restriction applies.
		if("error".equals(lrAuth) && "error".equals(DWRUtil.checkAuth("allLeaveSearch", "execute"))){
			return null;
		}
		if(lrAuth.equals("OWN")){
			if(!retlr.getLrEmpNo().getId().equals(currentEmpNo)){
				return null;
			}
		}
		
		//是否允许按天计算判断
		retlr.setApplyLRByDay(ExaminDateUtil.applyLRByDay(retlr.getLrLtNo()));	
		
		showLrNextApprover(retlr);
		return retlr;
	}

	/**
	 * 显示下一个审批人/职位
	 * @param retlr
	 */
	private void showLrNextApprover(Leaverequest retlr) {
		// A label is shown only for status 2 or 5. lrNextApprover holds a position id. If that
		// position has an employee, the label carries the employee's name; otherwise it carries
		// the position base name.
		if (retlr.getLrStatus() == 2 || retlr.getLrStatus() == 5) {
			if (StringUtils.isEmpty(retlr.getLrNextApprover())) {
				return;
			}
			IPositionBo posionBaseBo = (IPositionBo) getBean("positionBo");
			Position position = posionBaseBo.getPositionById(retlr.getLrNextApprover());
			if (position.getPositionEmpNo() != null) {
				retlr.setNextApproverStr("（审批者-" + position.getPositionEmpNo().getEmpName() + "）");
			} else {
				retlr.setNextApproverStr("（审批职位-" + position.getPositionPbId().getPbName() + "）");
			}
		}
	}

	@Override
	public Overtimerequest getOTContext(String otID, HttpSession session) {
		
		// Unlike getLRContext, this method returns null for a missing right only through the OWN
		// ownership test; an "error" scope is not rejected here.
		if(session==null||WebContextFactory.get()==null||WebContextFactory.get().getSession()==null){
			return null;
		}
		IOvertimerequestBo or_Bo = (IOvertimerequestBo)getBean("overtimerequestBO");
		Overtimerequest retOt = or_Bo.loadOvertimerequest(otID);
		String currentEmpNo = ((Userinfo)session.getAttribute("userinfo")).getId();
		if(DWRUtil.checkAuth("empOTAddDo", "execute").equals("OWN")){
			if(!retOt.getOrEmpNo().getId().equals(currentEmpNo)){
				return null;
			}
		}
		showOrNextApprover(retOt);
		return retOt;
	}

	/**
	 * 显示下一个审批人/职位
	 * @param retOt
	 */
	private void showOrNextApprover(Overtimerequest retOt) {
		if (retOt.getOrStatus() == 2 || retOt.getOrStatus() == 5) {
			if (StringUtils.isEmpty(retOt.getOrNextApprover())) {
				return;
			}
			IPositionBo posionBaseBo = (IPositionBo) getBean("positionBo");
			Position position = posionBaseBo.getPositionById(retOt.getOrNextApprover());
			if (position.getPositionEmpNo() != null) {
				retOt.setNextApproverStr("（审批者-" + position.getPositionEmpNo().getEmpName() + "）");
			} else {
				retOt.setNextApproverStr("（审批职位-" + position.getPositionPbId().getPbName() + "）");
			}
		}
	}
	
	/**
	 * 获取员工调班页面内容信息
	 * @param aesaId
	 * @param session
	 * @return
	 */
	public AttdEmpShiftAdj getAesaContext(String aesaId, HttpSession session){
		if(session==null||WebContextFactory.get()==null||WebContextFactory.get().getSession()==null){
			return null;
		}
		IAttdEmpShiftAdjBO aesa_Bo = (IAttdEmpShiftAdjBO)getBean("attdEmpShiftAdjBO");
		AttdEmpShiftAdj aesa = aesa_Bo.loadAttdEmpShiftAdj(aesaId);
		String currentEmpNo = ((Userinfo)session.getAttribute("userinfo")).getId();
		// The ownership scope for shift adjustments is read from the overtime-add right
		// "empOTAddDo".
		if(DWRUtil.checkAuth("empOTAddDo", "execute").equals("OWN")){
			if(!aesa.getAesaEmpNo().getId().equals(currentEmpNo)){
				return null;
			}
		}
		showAesaNextApprover(aesa);
		return aesa;
	}
	
	/**
	 * 显示下一个审批人/职位
	 * @param aesa
	 */
	private void showAesaNextApprover(AttdEmpShiftAdj aesa){
		// Uses the same status-2-or-5 rule and label format as the leave and overtime versions.
		if (aesa.getAesaStatus() == 2 || aesa.getAesaStatus() == 5) {
			if (StringUtils.isEmpty(aesa.getAesaNextApprover())) {
				return;
			}
			IPositionBo posionBaseBo = (IPositionBo) getBean("positionBo");
			Position position = posionBaseBo.getPositionById(aesa.getAesaNextApprover());
			if (position.getPositionEmpNo() != null) {
				aesa.setNextApproverStr("（审批者-" + position.getPositionEmpNo().getEmpName() + "）");
			} else {
				aesa.setNextApproverStr("（审批职位-" + position.getPositionPbId().getPbName() + "）");
			}
		}
	}

	@Override
	public String wfObjOpBatch(String operate, Object formBean,
			String... objUpdateId) {
		return null;
	}

	@Override
	public String wfObjOpSingle(String operate, Object formBean,
			String objUpdateId) {
		return null;
	}
	
	/**
	 * 按单据类型执行批准或拒绝操作
	 */
	@Override
	public String DWRwfObjOpSingle(String operate, String comment,
			String employeeId, String objId, String securityNo,String flowType) {

		final String msgNoParam  = "NOPARAM:{0}参数错误！";
		final String msgNoComment= "NOCOMMENT:拒绝时必须填写备注！";
		final String msgSecNoErr = "SECNOERR:验证码错误！请检查是否已经执行过该操作！";

		// 获取Action的参数错误
		if(StringUtils.isEmpty(operate) ||( !"approve".equals(operate) && !"reject".equals(operate))){
			return StringUtil.message(msgNoParam, "操作码");
		}
		// 基本判断
		if(StringUtils.isEmpty(employeeId)){
			return StringUtil.message(msgNoParam, "操作者");
		}
		if(StringUtils.isEmpty(objId) || StringUtils.isEmpty(securityNo)){
			return StringUtil.message(msgNoParam, "单据编号或验证码");
		}
		// A comment is required only to reject; approving may have an empty comment.
		if("reject".equals(operate) && StringUtils.isEmpty(comment)){
			return msgNoComment;
		}
		IEmployeeBo empBo = (IEmployeeBo) SpringBeanFactory.getBean("empBo");
		// The operator is loaded with position data. A null result means employeeId matches no
		// employee.
		Employee currentEmp = empBo.loadEmpWithPos(employeeId);
		if(currentEmp == null){
			return StringUtil.message(msgNoParam, "操作者");
		}
		if("leaverequest".equals(flowType)){
			// 获取该单据
			ILeaverequestBO lr_BO = (ILeaverequestBO)getBean("leaverequestBO");
			Leaverequest lr = lr_BO.loadLeaverequest(objId);
			if(lr == null){
				return StringUtil.message(msgNoParam, "请假单");
			}
			// 判断验证码是否正确
			if(!lr.getLrSecurityNo().equals(securityNo)){
				return StringUtil.message(msgSecNoErr);
			}
			// 设置当前操作人员编号
			Leaverequest lrBean = new Leaverequest();
			lrBean.setCurrentEmpNo(employeeId);
			lrBean.setLrAppComment(comment);
			// The operate code gains a role prefix, so "approve" becomes "hr-approve",
			// "gm-approve" or "mgr-approve" depending on the next approver and the operator's
			// module rights.
			operate = setOperate(lr.getLrNextApprover(), employeeId, operate, AUTHMOD_EX);
			return new LrWfApproverAction().wfObjOpEmail(operate, lrBean, objId);
		}else if("overtimerequest".equals(flowType)){
			IOvertimerequestBo or_Bo = (IOvertimerequestBo)getBean("overtimerequestBO");
			Overtimerequest or = or_Bo.loadOvertimerequest(objId);
			if(or == null){
				return StringUtil.message(msgNoParam, "加班单");
			}
			if(!or.getOrSecurityNo().equals(securityNo)){
				return StringUtil.message(msgSecNoErr);
			}
			// 设置当前操作人员编号
			Overtimerequest orBean = new Overtimerequest();
			orBean.setCurrentEmpNo(employeeId);
			orBean.setOrAppComment(comment);
			
			operate = setOperate(or.getOrNextApprover(), employeeId, operate, AUTHMOD_EX);
			return new OrWfApproverAction().wfObjOpEmail(operate, orBean, objId);
		}
		else if("trainrequest".equals(flowType)){
			ITremployeeplanBO tr_BO=(ITremployeeplanBO)getBean("tremployeeplanBO");
			// The training plan is loaded with no fetch list, unlike in trCancelled.
			Tremployeeplan tr=tr_BO.loadById(objId, null);
			if(tr == null){
				return StringUtil.message(msgNoParam, "培训申请");
			}
			if(!tr.getTrpSecurityNo().equals(securityNo)){
				return StringUtil.message(msgSecNoErr);
			}
			// 设置当前操作人员编号
			TrainFormBean tr_Bean = new TrainFormBean();
			tr_Bean.setCurrentEmpNo(employeeId);
			tr_Bean.setTrepComments(comment);
			operate = setOperate(tr.getTrpNextApprover(), employeeId, operate, AUTHMOD_TR);
			return new TrWfApproverAction().wfObjOpEmail(operate, tr_Bean, objId);
		}
		else if("recruitrequest".equals(flowType)){
			IRecruitplanBo recpBo = (IRecruitplanBo) getBean("recruitplanBO");
			Recruitplan recp = recpBo.loadRecruitplan(objId, null);
			if(recp == null){
				return StringUtil.message(msgNoParam, "招聘需求");
			}
			if(!recp.getRecpSecurityNo().equals(securityNo)){
				return StringUtil.message(msgSecNoErr);
			}
			// 设置当前操作人员编号
			Recruitplan rec_Bean = new Recruitplan();
			rec_Bean.setCurrentEmpNo(employeeId);
			rec_Bean.setRecpComments(comment);
			operate = setOperate(recp.getRecpNextApprover(), employeeId, operate, AUTHMOD_REC);
			return new RecWfApproverAction().wfObjOpEmail(operate, rec_Bean, objId);
		}
		// An unknown or null flowType returns "nothing", but only after the operator has been
		// checked and loaded.
		return "nothing";
	}

	/**
	 * Permission is checked against "ApproverRecruitplanHR", not the "SearchRecruitplanForHR"
	 * action name that routes here. The remark rules are the same as in orCancelled.
	 */
	public String reCancelled(String reId, String logMeg, HttpSession session){
		if (logMeg==null||logMeg.trim().length() == 0)
			return "废弃时，必须填写备注";

		if (logMeg != null) {
			int maxlength = logMeg.trim().length();
			if (maxlength > 255)
				return "备注最长为255个字符!";
		}
		String auth = DWRUtil.checkAuth("ApproverRecruitplanHR", "execute");
		if("error".equals(auth)){
			return "没有权限！";
		}
		IRecruitplanBo recpBo = (IRecruitplanBo) getBean("recruitplanBO");
		// Paths joined with "." reach the creator's and last changer's departments through their
		// Employee records. They are fetched along with the plan's own associations.
		String[] fetch = {Recruitplan.PROP_RECP_DEPARTMENT_NO, Recruitplan.PROP_RECP_PB_NO, Recruitplan.PROP_RECP_WORK_LOCATION, Recruitplan.PROP_RECP_TYPE,
				Recruitplan.PROP_RECP_CREATE_BY, Recruitplan.PROP_RECP_CREATE_BY+"."+Employee.PROP_EMP_DEPT_NO, Recruitplan.PROP_RECP_LAST_CHANGE_BY, Recruitplan.PROP_RECP_LAST_CHANGE_BY+"."+Employee.PROP_EMP_DEPT_NO};
		Recruitplan recp = recpBo.loadRecruitplan(reId,fetch);
		Employee currentEmp = getCurrentEmp();
		if(!wfInit("hr-cancel", logMeg, currentEmp, recp)){
			return "input";
		}
		recpBo.saveOrUpdateFlowData(recp);
		return "suc";
	}
	
	/**
	 * 设置操作码
	 * @param mopernextapprover
	 * @param employeeId
	 * @param operate
	 * @param authModule
	 * @return
	 */
	private String setOperate(String mopernextapprover, String employeeId, String operate, String authModule){
		if(mopernextapprover == null){
			operate = "hr-" + operate;
		}else{
			UserBo userBo = (UserBo) getBean("userService");
			Userinfo userinfo = userBo .getUserById(employeeId);
			if(userBo.checkAuthModule(userinfo, authModule, AUTHCONDITION)){
				operate = "gm-" + operate;
			}else{
				operate = "mgr-" + operate;
			}
		}
		return operate;
	}
	
}
