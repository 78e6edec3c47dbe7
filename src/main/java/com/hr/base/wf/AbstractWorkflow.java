/*
 * Runs the approval workflow for five document types: leave, overtime, training, recruitment and
 * shift adjustment. Static factories choose the concrete subclass from the document's runtime type
 * and stamp its audit fields. Each WorkflowInit overload copies the document's status, stored
 * approver, number and amount into the shared fields, then attaches the workflow to the document.
 * wfStatusCheck tests whether the operation fits the current status. wfRelationCheck finds the
 * current and next approver positions, and setWorkflowFields reads what it found to set the new
 * status and next approver, write them back through setObjFields and build the notification
 * emails.
 */
package com.hr.base.wf;

import com.hr.base.Status;
import com.hr.base.bo.EmpApproverBoImpl;
import com.hr.base.wf.attdEmpShiftAdj.AesaWorkflow;
import com.hr.base.wf.leaverequest.LrWorkflow;
import com.hr.base.wf.overtimerequest.OrWorkflow;
import com.hr.base.wf.recruitrequest.RecWorkflow;
import com.hr.base.wf.trainrequest.TrWorkflow;
import com.hr.configuration.domain.Emailsend;
import com.hr.configuration.domain.Emailtemplate;
import com.hr.configuration.domain.Syslog;
import com.hr.examin.bo.interfaces.IWorkFlowBO;
import com.hr.examin.domain.AttdEmpShiftAdj;
import com.hr.examin.domain.Leaverequest;
import com.hr.examin.domain.Overtimerequest;
import com.hr.examin.domain.WorkFlowApprover;
import com.hr.profile.bo.IPositionBaseBo;
import com.hr.profile.bo.IPositionBo;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.profile.domain.PositionBase;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.security.bo.UserBo;
import com.hr.security.domain.Userinfo;
import com.hr.spring.SpringBeanFactory;
import com.hr.training.domain.Tremployeeplan;
import com.hr.util.DateUtil;
import com.hr.util.ObjectUtil;
import com.hr.util.StringUtil;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds the mutable state of one operation on one document. Almost every branch is chosen by
 * substring tests on operate, such as "create", "update", "hr-", "mgr-", "gm-" and "reject", so
 * the order of those tests decides which branch an operation takes.
 */
public abstract class AbstractWorkflow {
	protected static final Log log = LogFactory.getLog(EmpApproverBoImpl.class);
	protected static final long serialVersionUID = 1L;

	/**
	 * The status the document had before this operation; wfStatusCheck checks it, while the status
	 * field holds the value that setWorkflowFields computes.
	 */
	protected Integer currStatus;
	/**
	 * The approver id stored on the document; wfStatusCheck requires it non-null for mgr-/gm-
	 * operations and null for hr-approve and hr-reject.
	 */
	protected String currApprover;
	/**
	 * For leave and overtime flows, needNextApprover uses up one level on each manager approval
	 * that has nothing else sending it upward.
	 */
	protected Integer addLevel = 0; //剩余需追加的审批级数
	protected String flowType;
	protected Integer status;
	/**
	 * Position id of the next approver; null hands the document to HR, and emailNotifyMGROrHR then
	 * mails the users authorised for the flow type.
	 */
	protected String nextApprover;
	protected String nextApproverDesc; //批准人描述
	protected String docNo;
	protected String docDesc;
	protected BigDecimal amount;
	protected Employee applier;
	protected Employee creator;
	protected Employee operator;
	protected List<Emailsend> sendList;
	/**
	 * wfInitNextApprover can rewrite this, turning create/update into mgr-create/mgr-update when
	 * the operator is an approver in the applier's chain.
	 */
	protected String operate;
	protected String comment;
	protected Date opTime;


	//work flow 相关字段
	protected WorkFlowApprover currWFApprover; // 当前申请单的批准人
	protected boolean skipCurrWFApprover = false; // 是否跳过申请岗位的批准关系
	protected WorkFlowApprover nextWFApprover; // 当前申请单的下一级批准人
	protected String[] operSupPosIds; // 操作人的直辖上级岗位编号
	protected Object flowObj;

	/**
	 * 取得表单的对象名及编号属性名
	 * @param obj：表单对象
	 * @return List<String>,(0)对象名,(1)编号属性名
	 */
	public static List<String> getPropertyName(Object obj) {
		// Any other object type gets an empty list, so callers can't index it without checking its
		// size.
		List<String> result = new ArrayList<String>();
		if (obj instanceof Leaverequest) {
			result.add("Leaverequest");
			result.add(Leaverequest.PROP_LR_NO);
		} else if (obj instanceof Overtimerequest) {
			result.add("Overtimerequest");
			result.add(Overtimerequest.PROP_OR_NO);
		} else if (obj instanceof Tremployeeplan) {
			result.add("Tremployeeplan");
			result.add(Tremployeeplan.PROP_TRP_NO);
		} else if (obj instanceof Recruitplan) {
			result.add("Recruitplan");
			result.add(Recruitplan.PROP_RECP_NO);
		} else if (obj instanceof AttdEmpShiftAdj) {
			result.add("AttdEmpShiftAdj");
			result.add(AttdEmpShiftAdj.PROP_AESA_NO);
		}
		return result;
	}


	/**
	 * Returns null for unrecognised document types. operate must be non-null, because every branch
	 * calls contains on it.
	 */
	public static AbstractWorkflow getWorkFlow(Object obj, String operate, String comment, Employee currentEmp, Date lastChangeTime) {
		//1、生成具体表单的工作流，是为了设置字段值服务
		//2、设置各表单的修改人、修改时间（创建时还有创建人、创建时间）
		if (obj instanceof Leaverequest) {
			Leaverequest lr = (Leaverequest) obj;
			lr.setLrLastChangeBy(currentEmp);
			lr.setLrLastChangeTime(lastChangeTime);
			// The substring test also matches "hr-create" and "mgr-create", so those operations
			// set the create-by and create-time fields too.
			if (operate.contains("create")) {
				lr.setLrCreateBy(currentEmp);
				lr.setLrCreateTime(lastChangeTime);
			}
			return new LrWorkflow(operate, comment, obj);
		} else if (obj instanceof Overtimerequest) {
			Overtimerequest or = (Overtimerequest) obj;
			or.setOrLastChangeBy(currentEmp);
			or.setOrLastChangeTime(lastChangeTime);
			if (operate.contains("create")) {
				or.setOrCreateBy(currentEmp);
				or.setOrCreateTime(lastChangeTime);
			}
			return new OrWorkflow(operate, comment, obj);
		} else if (obj instanceof Tremployeeplan) {
			Tremployeeplan tr = (Tremployeeplan) obj;
			tr.setTrpLastChangeBy(currentEmp);
			tr.setTrpLastChangeTime(lastChangeTime);
			if (operate.contains("create")) {
				tr.setTrpCreateBy(currentEmp);
				tr.setTrpCreateTime(lastChangeTime);
			}
			return new TrWorkflow(operate, comment, obj);
		} else if (obj instanceof Recruitplan) {
			Recruitplan recp = (Recruitplan) obj;
			recp.setRecpLastChangeBy(currentEmp);
			recp.setRecpLastChangeTime(lastChangeTime);
			if (operate.contains("create")) {
				recp.setRecpCreateBy(currentEmp);
				recp.setRecpCreateTime(lastChangeTime);
			}
			return new RecWorkflow(operate, comment, obj);
		} else if (obj instanceof AttdEmpShiftAdj) {
			AttdEmpShiftAdj aesa = (AttdEmpShiftAdj) obj;
			aesa.setAesaLastChangeBy(currentEmp);
			aesa.setAesaLastChangeTime(lastChangeTime);
			if (operate.contains("create")) {
				aesa.setAesaCreateBy(currentEmp);
				aesa.setAesaCreateTime(lastChangeTime);
			}
			return new AesaWorkflow(operate, comment, obj);
		}
		return null;
	}

	/**
	 * Writes the document's id into the syslog and returns the workflow stored on the document,
	 * which WorkflowInit put there through setWorkflow(this). For unknown types the log is left
	 * untouched and null is returned.
	 */
	public static AbstractWorkflow getWorkflowAndSyslog(Object obj, Syslog log) {
		if (obj instanceof Leaverequest) {
			log.setSlRecordId(new String(((Leaverequest) obj).getLrId()));
			return ((Leaverequest) obj).getWorkflow();
		} else if (obj instanceof Overtimerequest) {
			log.setSlRecordId(new String(((Overtimerequest) obj).getOrId()));
			return ((Overtimerequest) obj).getWorkflow();
		} else if (obj instanceof Tremployeeplan) {
			log.setSlRecordId(new String(((Tremployeeplan) obj).getTrpId()));
			return ((Tremployeeplan) obj).getWorkflow();
		} else if (obj instanceof Recruitplan) {
			log.setSlRecordId(new String(((Recruitplan) obj).getId()));
			return ((Recruitplan) obj).getWorkflow();
		} else if (obj instanceof AttdEmpShiftAdj) {
			log.setSlRecordId(new String(((AttdEmpShiftAdj) obj).getId()));
			return ((AttdEmpShiftAdj) obj).getWorkflow();
		}
		return null;
	}
	
	/**
	 * Only four types are mapped here; for AttdEmpShiftAdj this returns null, while its
	 * WorkflowInit uses "attdempshiftadj".
	 */
	public static String getFlowType(Object obj) {
		if (obj instanceof Leaverequest) {
			return "leaverequest";
		} else if (obj instanceof Overtimerequest) {
			return "overtimerequest";
		} else if (obj instanceof Tremployeeplan) {
			return "trainrequest";
		} else if (obj instanceof Recruitplan) {
			return "recruitrequest";
		}
		return null;
	}

	/**
	 * The caller's comment is kept only for operations without "create" or "update". Otherwise it
	 * is replaced by a summary: {0} takes the total days or hours, chosen by isApplyLRByDay, and
	 * {1} takes the leave type name.
	 */
	public void WorkflowInit(String operate, String comment, Leaverequest lr) {
		String msgCommentDayC = "创建：{0}天的{1}";
		String msgCommentHourC = "创建：{0}小时的{1}";
		String msgCommentDayU = "改为：{0}天的{1}";
		String msgCommentHourU = "改为：{0}小时的{1}";

		setCurrStatus(lr.getLrStatus());
		setCurrApprover(lr.getLrNextApprover());
		setAddLevel(lr.getLrAddLevel());
		setFlowType("leaverequest");
		setDocNo(String.valueOf(lr.getLrNo()));
		setDocDesc("请假单");
		setApplier(lr.getLrEmpNo());
		setCreator(lr.getLrCreateBy());
		setAmount(lr.getLrTotalDays());
		setOperator(lr.getLrLastChangeBy());
		setOpTime(lr.getLrLastChangeTime());
		setOperate(operate);
		setComment(comment);
		// The create test comes first, so an operate containing both words is treated as create.
		if (operate.contains("create")) {
			if (lr.isApplyLRByDay()) {
				setComment(StringUtil.message(msgCommentDayC, lr.getLrTotalDays(), lr.getLrLtNo().getLtName()));
			} else {
				setComment(StringUtil.message(msgCommentHourC, lr.getLrTotalHours(), lr.getLrLtNo().getLtName()));
			}
		} else if (operate.contains("update")) {
			if (lr.isApplyLRByDay()) {
				setComment(StringUtil.message(msgCommentDayU, lr.getLrTotalDays(), lr.getLrLtNo().getLtName()));
			} else {
				setComment(StringUtil.message(msgCommentHourU, lr.getLrTotalHours(), lr.getLrLtNo().getLtName()));
			}
		}
		setFlowObj(lr);
		lr.setWorkflow(this);
	}

	public void WorkflowInit(String operate, String comment, Overtimerequest or) {
		String msgCommentsC = "创建：{0}小时的{1}";
		String msgCommentsU = "改为：{0}小时的{1}";

		setCurrStatus(or.getOrStatus());
		setCurrApprover(or.getOrNextApprover());
		setFlowType("overtimerequest");
		setAddLevel(or.getOrAddLevel());
		setDocNo(String.valueOf(or.getOrNo()));
		setDocDesc("加班单");
		setApplier(or.getOrEmpNo());
		setCreator(or.getOrCreateBy());
		// The amount compared against approver limits is the used time, while the generated
		// comment reports the total hours.
		setAmount(or.getUsedTime());
		setOperator(or.getOrLastChangeBy());
		setOpTime(or.getOrLastChangeTime());
		setOperate(operate);
		setComment(comment);
		if (operate.contains("create")) {
			setComment(StringUtil.message(msgCommentsC, or.getOrTotalHours(), or.getOrOtNo().getOtName()));
		} else if (operate.contains("update")) {
			setComment(StringUtil.message(msgCommentsU, or.getOrTotalHours(), or.getOrOtNo().getOtName()));
		}
		setFlowObj(or);
		or.setWorkflow(this);
	}
	
	/**
	 * No addLevel or amount is set here, so this flow keeps addLevel at its initial 0 and amount
	 * unset.
	 */
	public void WorkflowInit(String operate, String comment, AttdEmpShiftAdj aesa) {
		String msgCommentsC = "创建：考勤日期为{0}的调班单";
		String msgCommentsU = "修改：考勤日期为{0}的调班单";
		
		setCurrStatus(aesa.getAesaStatus());
		setCurrApprover(aesa.getAesaNextApprover());
		setFlowType("attdempshiftadj");
		setDocNo(String.valueOf(aesa.getAesaNo()));
		setDocDesc("调班单");
		setApplier(aesa.getAesaEmpNo());
		setCreator(aesa.getAesaCreateBy());
		setOperator(aesa.getAesaLastChangeBy());
		setOpTime(aesa.getAesaLastChangeTime());
		setOperate(operate);
		setComment(comment);
		if (operate.contains("create")) {
			// The shift date is formatted as yyyy-MM-dd and replaces the caller's comment on
			// create and update.
			setComment(StringUtil.message(msgCommentsC, DateUtil.formatDateToS(aesa.getAesaShiftDate(), "yyyy-MM-dd")));
		} else if (operate.contains("update")) {
			setComment(StringUtil.message(msgCommentsU, DateUtil.formatDateToS(aesa.getAesaShiftDate(), "yyyy-MM-dd")));
		}
		setFlowObj(aesa);
		aesa.setWorkflow(this);
	}

	public void WorkflowInit(String operate, String comment, Tremployeeplan tr) {
		String msgCommentC = "创建：培训课程为{0}的培训";
		String msgCommentU = "修改：培训课程为{0}的培训";

		setCurrStatus(tr.getTrpStatus());
		setCurrApprover(tr.getTrpNextApprover());
		setFlowType("trainrequest");
		setDocNo(String.valueOf(tr.getTrpNo()));
		setDocDesc("培训申请");
		// The applier is the trainee rather than the creator, so emailNotify addresses the trainee
		// and copies the creator.
		setApplier(tr.getTrpTraineeNo());
		setCreator(tr.getTrpCreateBy());
		setOperator(tr.getTrpLastChangeBy());
		setOpTime(tr.getTrpLastChangeTime());
		setOperate(operate);
		setComment(comment);
		if (operate.contains("create")) {
			setComment(StringUtil.message(msgCommentC, tr.getTrpTrcp().getTrcpCourseNo().getTrcName()));
		} else if (operate.contains("update")) {
			setComment(StringUtil.message(msgCommentU, tr.getTrpTrcp().getTrcpCourseNo().getTrcName()));
		}
		setFlowObj(tr);
		tr.setWorkflow(this);
	}

	public void WorkflowInit(String operate, String comment, Recruitplan recp) {
		String msgCommentC = "创建：职位为{0}的招聘需求";
		String msgCommentU = "修改：职位为{0}的招聘需求";

		setCurrStatus(recp.getRecpStatus());
		setCurrApprover(recp.getRecpNextApprover());
		setFlowType("recruitrequest");
		setDocNo(recp.getRecpNo());
		setDocDesc("招聘需求");
		// The creator also serves as the applier. Its position is replaced a few lines below with
		// the department's responsible position, so the approver chain starts from the department,
		// not from the creator's own post.
		setApplier(recp.getRecpCreateBy());
		IPositionBaseBo pbBo = (IPositionBaseBo) SpringBeanFactory
				.getBean("positionBaseBo");
		PositionBase pb = pbBo.getPBById(recp.getRecpPbNo().getId());
		// The in-charge flag changes the search mode that wfInitNextApprover passes to
		// getAllSupPosIds.
		if(pb.getPbInCharge().intValue()==1){
			//分管岗位不需要向经理批准
			setSkipCurrWFApprover(true);
		}
		IPositionBo posBo = (IPositionBo) SpringBeanFactory.getBean("positionBo");
		Position position = posBo.getRespPosOfDept(recp.getRecpDepartmentNo()
				.getId());
		// Sets the position on the Employee returned by getRecpCreateBy, which is the same object
		// that setCreator receives next.
		getApplier().setPosition(position);
		setCreator(recp.getRecpCreateBy());
		setOperator(recp.getRecpLastChangeBy());
		setOpTime(recp.getRecpLastChangeTime());
		setOperate(operate);
		setComment(comment);
		if (operate.contains("create")) {
			setComment(StringUtil.message(msgCommentC, recp.getRecpPbNo()
					.getPbName()));
		} else if (operate.contains("update")) {
			setComment(StringUtil.message(msgCommentU, recp.getRecpPbNo()
					.getPbName()));
		}
		setFlowObj(recp);
		recp.setWorkflow(this);
	}

	/**
	 * Walks the applier's chain of superior positions. It picks the position the operator holds as
	 * the current approver and a position the operator doesn't hold as the next approver
	 * candidate. If the applier has no superior positions, or none of them is set up for this flow
	 * type, it returns early and sets nothing.
	 */
	public static void wfInitNextApprover(AbstractWorkflow wf) {
		String wfAppDesc = "{0}({1})";
		String operate = wf.getOperate();
		IPositionBo posBo = (IPositionBo) SpringBeanFactory
				.getBean("positionBo");
		String posId = null;
		// An applier with no position set is looked up by employee id; if that also fails, posId
		// stays null and is passed on as is.
		if (wf.getApplier().getPosition() == null) {
			Position position = posBo.getPosByEmpNo(wf.getApplier().getId());
			if (position != null) {
				posId = position.getId();
			}

		} else {
			posId = wf.getApplier().getPosition().getId();
		}
		Position[] supPosArr = null;

		// Mode 1 is used only for recruitment requests whose base position is not in charge; every
		// other case uses mode 0.
		if("recruitrequest".equals(wf.getFlowType())&&!wf.isSkipCurrWFApprover()){
			//招聘需求特殊直辖上级处理
			supPosArr = posBo.getAllSupPosIds(1, posId);
		}else{
			supPosArr = posBo.getAllSupPosIds(0, posId);
		}
		if (supPosArr == null || supPosArr.length == 0) {
			return;
		}
		IWorkFlowBO workflowBo = (IWorkFlowBO) SpringBeanFactory
				.getBean("workFlowBO");
		List<WorkFlowApprover> supWFAppList = workflowBo.getWfApproverByIds(ObjectUtil.convObjArrToIds(supPosArr), wf.getFlowType());
		if (supWFAppList == null || supWFAppList.size() == 0) {
			return;
		}
		// Keyed by approver id, which is looked up below with a position id, so an approver entry
		// matches the position whose id it carries.
		Map<String, WorkFlowApprover> supWFAppMap = new HashMap<String, WorkFlowApprover>();
		for (WorkFlowApprover wfapprover : supWFAppList) {
			supWFAppMap.put(wfapprover.getWorkFlowApproverId(), wfapprover);
		}

		String[] operAllPos = posBo.getAllPosByEmpId(wf.getOperator().getId());
		String[] operSupPosIds = null;
		// Visits the array from its last element to its first. Example with [A, B, C] and the
		// operator holding B: C is visited first and becomes the candidate; then B matches and the
		// loop stops, leaving current = B and next = C.
		for (int i = supPosArr.length; i > 0; i--) {
			Position pos = supPosArr[i - 1];
			// Every visited position id is collected, including vacant ones and ones without an
			// approver entry.
			operSupPosIds = StringUtil.merge1D(operSupPosIds, pos.getId());
			// Vacant positions are never chosen as current or next approver.
			if(pos.getPositionEmpNo()!=null){
				WorkFlowApprover wfapprover = supWFAppMap.get(pos.getId()); 
				if (wfapprover == null) {
					continue;
				}
				// The operator counts as the current approver for recruitment flows, for any
				// operation other than create/update, or when the operator is not the applier. An
				// applier who submits their own document is therefore not their own approver.
				if (ObjectUtil.contains(operAllPos, pos.getId())
						&& (   "recruitrequest".equals(wf.getFlowType())
							|| (!operate.contains("create") && !operate.contains("update"))
							||  !wf.getApplier().getId().equals(wf.getOperator().getId()))) {
					wf.setCurrWFApprover(wfapprover);
					if (operate.contains("create")) {
						wf.setOperate("mgr-create");
					}
					if (operate.contains("update")) {
						wf.setOperate("mgr-update");
					}
					break;
				} else { //该岗位作为下一级批准人候选
					wfapprover.setNextApproverDesc(StringUtil.message(
							wfAppDesc, pos.getPositionEmpNo().getEmpPbNo().getPbName(),
							pos.getPositionEmpNo().getEmpName()));
					wf.setNextWFApprover(wfapprover);
				}
			}
		}
		// The current approver's position was collected on the iteration that stopped the loop, so
		// its id is handed to ObjectUtil.reduce along with the collected list before the list is
		// stored.
		if(wf.getCurrWFApprover()!=null){
			operSupPosIds = ObjectUtil.reduce(operSupPosIds, wf.getCurrWFApprover().getWorkFlowApproverId());
		}
		wf.setOperSupPosIds(operSupPosIds);
		//岗位批准上级查找完毕
	}

	/**
	 * Always returns true. The approver lookup runs only for operations that reach the last line:
	 * create/update, hr-create/hr-update, and non-reject mgr- operations.
	 */
	public static boolean wfRelationCheck(AbstractWorkflow wf) {
		String operate = wf.getOperate();
		if (operate.contains("gm-")) {
			return true;
		} else if (operate.contains("reject")) { // 驳回
			return true;
		} else if (operate.contains("hr-") && !"hr-create".equals(operate) && !"hr-update".equals(operate)) { // 审核
			return true;
		}
		wfInitNextApprover(wf);

		return true;
	}

	/**
	 * Decides whether the operation may act on the document's current status; any operation not
	 * listed returns false. The order matters: "hr-create" and "hr-update" are caught by the
	 * create and update tests before the hr- checks.
	 */
	public static boolean wfStatusCheck(AbstractWorkflow wf) {
		String operate = wf.getOperate();
		Integer status = wf.getCurrStatus();
		if (operate.contains("create")) {
			return true;
		} else if (operate.contains("update")) {
			// 21 is the status that every reject branch of setWorkflowFields writes, so only such
			// documents can be resubmitted.
			if (21 == status.intValue()) {
				return true;
			}
		} else if (operate.contains("mgr-") || operate.contains("gm-")) {
			if (Status.MGR_UPD_SET.contains(status) && wf.getCurrApprover() != null) {
				return true;
			}
		} else if (operate.equals("hr-approve") || operate.equals("hr-reject")) {
			// A null stored approver marks documents waiting for HR, matching getNextApprover,
			// which nulls nextApprover when passing to HR.
			if (Status.HR_UPD_SET.contains(status) && wf.getCurrApprover() == null) {
				return true;
			}
		} else if (operate.equals("hr-confirm")) {
			// 15 is the status hr-approve writes; confirm follows approve.
			if (15 == status.intValue()) {
				return true;
			}
		} else if (operate.equals("hr-cancel")) {
			// 16 is written by hr-confirm, so cancel is allowed after approval or confirmation,
			// and also from 31.
			if (15 == status.intValue()
					|| 16 == status.intValue()
					|| 31 == status.intValue()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * (1)判断表单中各字段(状态、审批人、审批时间等)是否需要变化
	 * (2)生成工作流的发送邮件列表及邮件的各属性
	 * @param wf：工作流
	 * @param templateMap：邮件模板
	 * @param msgMap；保存工作流审批的返回提示信息
	 * @return 操作是否有效
	 */
	public boolean setWorkflowFields(AbstractWorkflow wf, Map<String, Emailtemplate> templateMap, Map<String, StringBuffer> msgMap) {
		// Branches run in this order: HR review, gm-, mgr-, then plain and HR-created submissions.
		// The first test excludes hr-create and hr-update so they fall through to the submission
		// branch.
		String operate = wf.getOperate();
		if (operate.contains("hr-") && !"hr-create".equals(operate) && !"hr-update".equals(operate)) {
			wf.setNextApprover(null);
			// Any other hr- operation leaves the status field as it was.
			if (operate.equals("hr-approve")) {
				wf.setStatus(15);
			}
			if (operate.equals("hr-reject")) {
				wf.setStatus(21);
			} else if (operate.equals("hr-confirm")) {
				wf.setStatus(16);
			} else if (operate.equals("hr-cancel")) {
				wf.setStatus(22);
			}
			
			// setObjFields runs after the status and approver are decided, so the subclass writes
			// the final values back to the document; emails are built afterwards from the same
			// state.
			setObjFields(wf);
			wf.setSendList(emailNotify(wf, templateMap)); //发送邮件通知申请人
			
		} else if (operate.contains("gm-")) {
			wf.setNextApprover(null);
			if (operate.contains("reject")) {
				wf.setStatus(21);
			} else {
				wf.setStatus(14);
			}
			setObjFields(wf);
			if (operate.contains("reject")) {
				wf.setSendList(emailNotify(wf, templateMap));
			} else {
				wf.setSendList(emailNotify(wf, templateMap));
				// nextApprover was just nulled, so this mails the HR users for the flow type.
				wf.addToSendList(emailNotifyMGROrHR(wf, templateMap)); //需要发送邮件内容至下一级主管
			}
			
		} else if (operate.contains("mgr-")) {
			wf.setNextApprover(null);
			if (wf.getOperate().contains("reject")) {
				wf.setStatus(21);
			} else {
				wf.setStatus(5);
			}
			// Only approvals look for a next approver; whether to move up comes from
			// needNextApprover, which can also use up an addLevel.
			if(!operate.contains("reject")){
				boolean needNextApprover = needNextApprover(wf);
				getNextApprover(wf, needNextApprover);
			}
			
			setObjFields(wf);
			if (operate.contains("reject")) {
				wf.setSendList(emailNotify(wf, templateMap));
			} else {
				wf.setSendList(emailNotify(wf, templateMap));
				wf.addToSendList(emailNotifyMGROrHR(wf, templateMap)); //需要发送邮件内容至下一级主管
			}
			
		} else if (operate.equals("create") || operate.equals("update")
				|| "hr-create".equals(operate) || "hr-update".equals(operate)) {
			
			// Only the exact strings reach this branch; "mgr-create" and "mgr-update" were taken
			// by the mgr- branch above.
			wf.setStatus(2);
			// Submissions always go up: to the candidate found by wfInitNextApprover, or to HR
			// when there is none.
			getNextApprover(wf, true);
			
			setObjFields(wf);
			wf.setSendList(emailNotify(wf, templateMap)); //需要发送邮件内容至申请人(如果与操作人不同时)
			wf.addToSendList(emailNotifyMGROrHR(wf, templateMap)); //需要发送邮件内容至下一级主管
			
		} else {
			// Clearing the map drops messages already gathered for other documents, leaving only
			// this failure message.
			msgMap.clear();
			msgAdd(msgMap, wf.getDocNo(), "编号为{0}的" + wf.getDocDesc() + "操作失败，请刷新后重试！");
			return false;
		}
		
		return true;
	}

	/**
	 * (1)当前无批准人或批准人标识为0时,需要下一级审批人
	 * (2)批准人有限额且金额超出限额时,需要下一级审批人
	 * (3)请假单和加班单还有追加审批级数时,需要下一级审批人
	 * @param wf：工作流
	 * @return 在经理审批时，是否要向下级审批人传递
	 */
	private boolean needNextApprover(AbstractWorkflow wf) {
		// currWFApprover is only filled in by wfInitNextApprover, so wfRelationCheck has to run
		// first or this always returns true.
		WorkFlowApprover wfapprover = wf.getCurrWFApprover();
		if (wfapprover == null) { // (1)
			return true;
		}
		// An approver with indicator 0 never closes the approval at their level.
		if (wfapprover.getWorkFlowApproverInd().intValue() == 0) { // (1)
			return true;
		}
		// A limit of 0 or less, or none, means the approver has no amount cap. Example: limit 3 and amount 5
		// pass the document upward, while limit 3 and amount 2 do not. Amount must be non-null
		// whenever this comparison runs.
		if (wfapprover.getWorkFlowApproverInd().intValue() == 1
				&& wfapprover.getWorkFlowLimit() != null && wfapprover.getWorkFlowLimit().doubleValue() > 0.0
				&& wfapprover.getWorkFlowLimit().compareTo(wf.getAmount()) < 0) { //(2)
			return true;
		}
		
		//请假单和加班单需要判断是否还有更高级审批人
		String flowType = wf.getFlowType();
		if ("leaverequest".equals(flowType) || "overtimerequest".equals(flowType)) { //(3)
			// This changes the workflow's state, so each call uses up a level. Example: with
			// addLevel 2 and no limit triggered, the first manager approval moves up and leaves 1,
			// the second moves up and leaves 0, and the third returns false.
			int level = wf.getAddLevel();
			if (level > 0) {
				level--;
				wf.setAddLevel(level);
				return true;
			}
		}
		return false;
	}

	/**
	 * 掉用getNextWFApprover设置wf的NextApprover和NextApproverDesc
	 * @param wf：工作流
	 * @param needNextApprover：判断是否需要更新为下一级审批人
	 */
	private void getNextApprover(AbstractWorkflow wf, boolean needNextApprover) {
		// When no next level is needed, or no candidate was found, the document goes to HR with
		// the description "HR".
		if(needNextApprover){
			WorkFlowApprover wfapprover = wf.getNextWFApprover();
			if (wfapprover != null) {
				wf.setNextApprover(wfapprover.getWorkFlowApproverId());
				wf.setNextApproverDesc(wfapprover.getNextApproverDesc());
				return;
			}
		}
		wf.setNextApprover(null); //无下一级审批人时交由HR
		wf.setNextApproverDesc("HR");
	}

	/**
	 * 将操作结果进行分类，以键值对的方式保存到msgMap中: key->msgKey value->操作单号
	 * @param msgMap：保存操作结果信息的Map
	 */
	public void msgMapAdd(AbstractWorkflow wf, Map<String, StringBuffer> msgMap) {
		// Groups outcomes for a batch. The key is the full message text, with the prefix's {0}
		// placeholder left unfilled and the document description formatted into the postfix; the
		// value lists the document numbers. Example: two leave documents 101 and 102 approved by
		// HR share one key with the value "101, 102".
		String msgPrefix = "编号为{0}的";
		String msgPostfixHRApp = "{0}备案完毕。";
		String msgPostfixReject = "{0}已被拒绝。";
		String msgPostfixAdj = "{0}调整完毕。";
		String msgPostfixCancel = "{0}已被作废。";
		String msgPostfixNeedHRApp = "{0}已报送HR审批。";
		String msgPostfixNeedNextApp = "{0}已报送{1}审批。";
		String msgPostfixCreateNeedNextApp = "{0}创建成功，并报送{1}审批。";
		String msgPostfixResendNeedNextApp = "{0}重新提交成功，并报送{1}审批。";
		String msgPostfixFail = "{0}操作失败，请刷新后重试！";

		String operate = wf.getOperate();
		String docNo = wf.getDocNo();
		String docDesc = wf.getDocDesc();

		// hr-create and hr-update enter this branch and match none of its cases, so they add no
		// message.
		if (operate.contains("hr-")) {
			if (operate.equals("hr-approve")) {
				msgAdd(msgMap, docNo, msgPrefix + MessageFormat.format(msgPostfixHRApp, docDesc));
			} else if (operate.equals("hr-reject")) {
				msgAdd(msgMap, docNo, msgPrefix + MessageFormat.format(msgPostfixReject, docDesc));
			} else if (operate.equals("hr-confirm")) {
				msgAdd(msgMap, docNo, msgPrefix + MessageFormat.format(msgPostfixAdj, docDesc));
			} else if (operate.equals("hr-cancel")) {
				msgAdd(msgMap, docNo, msgPrefix + MessageFormat.format(msgPostfixCancel, docDesc));
			}
		} else if (operate.contains("gm-")) {
			if (operate.contains("reject")) {
				msgAdd(msgMap, docNo, msgPrefix + MessageFormat.format(msgPostfixReject, docDesc));
			} else {
				msgAdd(msgMap, docNo, msgPrefix + MessageFormat.format(msgPostfixNeedHRApp, docDesc));
			}
		} else if (operate.contains("mgr-")) {
			if (operate.contains("reject")) {
				msgAdd(msgMap, docNo, msgPrefix + MessageFormat.format(msgPostfixReject, docDesc));
			} else {
				msgAdd(msgMap, docNo, msgPrefix + MessageFormat.format(msgPostfixNeedNextApp, docDesc, wf.getNextApproverDesc()));
			}
		} else if (operate.contains("create")) {
			msgAdd(msgMap, docNo, msgPrefix + MessageFormat.format(msgPostfixCreateNeedNextApp, docDesc, wf.getNextApproverDesc()));
		} else if (operate.contains("update")) {
			msgAdd(msgMap, docNo, msgPrefix + MessageFormat.format(msgPostfixResendNeedNextApp, docDesc, wf.getNextApproverDesc()));
		} else {
			msgAdd(msgMap, docNo, msgPrefix + MessageFormat.format(msgPostfixFail, docDesc));
		}
	}

	public abstract void setObjFields(AbstractWorkflow wf);

	/**
	 * 返回一个Emailsend对象，通知申请人或单号创建者
	 * @param wf：工作流
	 * @param templateMap：邮件模板
	 * @return 用于存储Emailsend
	 */
	public List<Emailsend> emailNotify(AbstractWorkflow wf, Map<String, Emailtemplate> templateMap) {
		List<Emailsend> esList = new ArrayList<Emailsend>();
		// Someone creating or resubmitting their own document gets no mail.
		if (wf.getApplier().getId().equals(wf.getOperator().getId())
				&& (wf.getOperate().contains("create") || wf.getOperate().contains("update"))) {
			return esList;
		}
		String etTitleNo = getTemplateByNotify(wf); //邮件编号
		Emailtemplate template = templateMap.get(etTitleNo);
		if (template == null) {
			log.warn("模板" + etTitleNo + "不存在或已停用！");
			return esList;
		}
		String applierEmail = null;
		String creatorEmail = null;
		//add null support for recruit request
		if (!"recruitrequest".equals(wf.getFlowType())&&wf.getApplier()!=null&& wf.getApplier().getEmpStatus() == 1) {
			applierEmail = wf.getApplier().getEmpEmail();
		}
		if (wf.getCreator().getEmpStatus() == 1) {
			creatorEmail = wf.getCreator().getEmpEmail();
		}
		Emailsend emailsend = new Emailsend();
		if (applierEmail != null) {
			emailsend.setEsTo(applierEmail);
			// The creator is copied only when their address differs from the applier's, ignoring
			// case.
			if (creatorEmail != null && !creatorEmail.equalsIgnoreCase(applierEmail)) {
				emailsend.setEsCc(creatorEmail);
			}
		} else {
			emailsend.setEsTo(creatorEmail);
		}
		// No usable recipient gives an empty list, never a mail with an empty To field.
		if (StringUtils.isEmpty(emailsend.getEsTo())) {
			return esList;
		}
		initMailParams(emailsend, wf, etTitleNo, null);
		
		setEsStatus(emailsend, template); 
		esList.add(emailsend);

		return esList;
	}
	
	/**
	 * 返回一个包含有Employees的Emailsend的List，要通知的员工有多个
	 * @param wf：工作流
	 * @param templateMap：邮件模板
	 * @return 用于存储Emailsend
	 */
	public List<Emailsend> emailNotifyMGROrHR(AbstractWorkflow wf, Map<String, Emailtemplate> templateMap){
		//主管审批邮件通知
		String etTitleNo = getTemplateByOperate(wf); //邮件编号
		Emailtemplate template = templateMap.get(etTitleNo);
		if (template == null) {
			log.warn("模板" + etTitleNo + "不存在或已停用！");
			// Returns null here, unlike the empty lists below; addToSendList ignores null.
			return null;
		}
		List<Emailsend> esList = new ArrayList<Emailsend>();
		
		// A null next approver means HR: every user authorised for the flow type gets a separate
		// mail, and users with no email are skipped.
		if(wf.getNextApprover() == null) {
			List<Userinfo> userList = null;
			UserBo userBo = (UserBo) SpringBeanFactory.getBean("userService");
 			userList = userBo.getEmpByAuth(wf.getFlowType());

			if (userList == null || userList.size() == 0) {
				return esList;
			} else {
				for (Userinfo hrUser : userList) {
					Emailsend emailsend = new Emailsend();
 					emailsend.setEsTo(hrUser.getEmployee().getEmpEmail());
					if (StringUtils.isEmpty(emailsend.getEsTo())) {
						continue;
					}
					initMailParams(emailsend, wf, etTitleNo, hrUser.getEmployee());
					setEsStatus(emailsend, template);
					esList.add(emailsend);
				}
				return esList;
			}
		} else { //审批人不为HR
			IPositionBo positionBo = (IPositionBo) SpringBeanFactory.getBean("positionBo");
			// Loads the next approver's position with its employee; a vacant position or an
			// employee with no email yields an empty list.
			Position position = positionBo.getPosById(wf.getNextApprover(), Position.PROP_POSITION_EMP_NO);
			Employee nextApprover = position.getPositionEmpNo();
			if (nextApprover == null) {
				return esList;
			}
			if (StringUtils.isEmpty(nextApprover.getEmpEmail())) {
				return esList;
			}
			Emailsend emailsend = new Emailsend();
			emailsend.setEsTo(nextApprover.getEmpEmail());
			initMailParams(emailsend, wf, etTitleNo, nextApprover);
			
			setEsStatus(emailsend, template);
			esList.add(emailsend);
			
			return esList;
		}
	}


	/**
	 * 在emailNotify中调用
	 * 即向申请人或创建者发送通知
	 * @param wf：工作流
	 * @return 要通知邮件的编号
	 */
	public abstract String getTemplateByNotify(AbstractWorkflow wf);

	/**
	 * emailNotify的补充
	 * 在create、update、mgr-、gm-（被批准）中调用，
	 * 即向下一级审批人或HR发送通知
	 * @param wf：工作流
	 * @return 要通知邮件的编号
	 */
	public abstract String getTemplateByOperate(AbstractWorkflow wf);

	/**
	 * 初始化Emailsend实体，主要是修改esBody
	 * @param es：邮件对象
	 * @param wf：工作流
	 * @param etTitleNo：邮件模板编号
	 * @param employee：要通知的员工(审批、被批准通知的人)
	 */
	public abstract void initMailParams(Emailsend es, AbstractWorkflow wf, String etTitleNo, Employee employee);

	/**
	 * 在通知中将审批的url构建出来
	 * emailApprove?objId=22&employeeId=22&securityNo=1&flowType=leaverequest
	 * @param operatorId：审批人的id
	 * @param recordId：单据的id
	 * @param securityNo：安全校验码
	 * @param flowType：单据的类型
	 * @return 审批的url
	 */
	public String getConfirmUrl(String operatorId, String recordId, String securityNo, String flowType){
		// Parameter values are appended as given, in the order objId, employeeId, securityNo and
		// flowType.
		StringBuffer urlBuffer = new StringBuffer("emailApprove");
		urlBuffer.append("?").append("objId=").append(recordId);
		urlBuffer.append("&").append("employeeId=").append(operatorId);
		urlBuffer.append("&").append("securityNo=").append(securityNo);
		urlBuffer.append("&").append("flowType=").append(flowType);
		return urlBuffer.toString();
	}

	/**
	 * 将docNo分类到key下，实现分类的功能，
	 * @param msgMap：用来分类保存操作的结果
	 * @param docNo:操作单的编号
	 * @param key:对该单据的不同操作方式将会有相应的提示信息，从而在这里
	 * 			  创建相应的键值对
	 */
	protected void msgAdd(Map<String, StringBuffer> msgMap, String docNo, String key) {
		// The first document under a key starts the buffer; later ones are appended with ", ".
		// docNo must be non-null.
		StringBuffer msgValue = msgMap.get(key);
		if (msgValue == null) {
			msgValue = new StringBuffer(docNo.toString());
			msgMap.put(key, msgValue);
		} else {
			msgValue.append(", " ).append(docNo);
			msgMap.put(key, msgValue);
		}
	}


	/**
	 * 设置esStatus；
	 * @param es：邮件对象
	 * @param et：邮件模板
	 */
	public static void setEsStatus(Emailsend es, Emailtemplate et) {
		// Mails built from a template whose status is not 1 are still listed; they are only tagged
		// with status 3 instead of the template's send mode.
		if (et.getEtStatus() == 1) {
			es.setEsStatus(et.getEtSendMode());
		} else {
			es.setEsStatus(3); // 模板未启用
		}
	}

	/**
	 * 将esList添加
	 * @param esList:要添加的邮件对象
	 */
	public void addToSendList(List<Emailsend> esList) {
		// When the current list is null or empty, the given list object is adopted as is, so later
		// additions go into that same list.
		if (esList == null) {
			return;
		}
		if (getSendList() == null || getSendList().size() == 0) {
			setSendList(esList);
		} else {
			getSendList().addAll(esList);
		}
	}


	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public Employee getApplier() {
		return applier;
	}

	public void setApplier(Employee applier) {
		this.applier = applier;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Employee getCreator() {
		return creator;
	}

	public void setCreator(Employee creator) {
		this.creator = creator;
	}

	public String getCurrApprover() {
		return currApprover;
	}

	public void setCurrApprover(String currApprover) {
		this.currApprover = currApprover;
	}

	public Integer getCurrStatus() {
		return currStatus;
	}

	public void setCurrStatus(Integer currStatus) {
		this.currStatus = currStatus;
	}

	public String getDocDesc() {
		return docDesc;
	}

	public void setDocDesc(String docDesc) {
		this.docDesc = docDesc;
	}

	public String getDocNo() {
		return docNo;
	}

	public void setDocNo(String docNo) {
		this.docNo = docNo;
	}

	/**
	 * The status computed by setWorkflowFields, which setObjFields writes back; not the document's
	 * status before the operation.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getAddLevel() {
		return addLevel;
	}

	public void setAddLevel(Integer addLevel) {
		this.addLevel = addLevel;
	}

	public String getNextApprover() {
		return nextApprover;
	}

	public void setNextApprover(String nextApprover) {
		this.nextApprover = nextApprover;
	}

	public String getNextApproverDesc() {
		return nextApproverDesc;
	}

	public void setNextApproverDesc(String nextApproverDesc) {
		this.nextApproverDesc = nextApproverDesc;
	}

	public List<Emailsend> getSendList() {
		return sendList;
	}

	public void setSendList(List<Emailsend> sendList) {
		this.sendList = sendList;
	}

	public String getOperate() {
		return operate;
	}

	public void setOperate(String operate) {
		this.operate = operate;
	}

	public Employee getOperator() {
		return operator;
	}

	public void setOperator(Employee operator) {
		this.operator = operator;
	}

	public Object getFlowObj() {
		return flowObj;
	}

	public void setFlowObj(Object flowObj) {
		this.flowObj = flowObj;
	}

	public Date getOpTime() {
		return opTime;
	}

	public void setOpTime(Date opTime) {
		this.opTime = opTime;
	}

	public boolean isSkipCurrWFApprover() {
		return skipCurrWFApprover;
	}


	/**
	 * Set only by the recruitment WorkflowInit; it switches wfInitNextApprover to search mode 0.
	 */
	public void setSkipCurrWFApprover(boolean skipCurrWFApprover) {
		this.skipCurrWFApprover = skipCurrWFApprover;
	}
	public WorkFlowApprover getCurrWFApprover() {
		return currWFApprover;
	}


	public void setCurrWFApprover(WorkFlowApprover currWFApprover) {
		this.currWFApprover = currWFApprover;
	}


	public WorkFlowApprover getNextWFApprover() {
		return nextWFApprover;
	}


	public void setNextWFApprover(WorkFlowApprover nextWFApprover) {
		this.nextWFApprover = nextWFApprover;
	}


	/**
	 * Superior position ids collected by wfInitNextApprover and then passed through
	 * ObjectUtil.reduce with the current approver's id.
	 */
	public String[] getOperSupPosIds() {
		return operSupPosIds;
	}


	public void setOperSupPosIds(String[] operSupPosIds) {
		this.operSupPosIds = operSupPosIds;
	}
	/**
	 * Set by each WorkflowInit. It is used for approver lookup, HR authorisation and the
	 * leave/overtime addLevel rule.
	 */
	public String getFlowType() {
		return flowType;
	}

	public void setFlowType(String flowType) {
		this.flowType = flowType;
	}
	
}
