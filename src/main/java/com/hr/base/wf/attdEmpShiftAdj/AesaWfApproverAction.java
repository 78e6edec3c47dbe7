/*
 * Drives the screen and workflow actions for employee shift-adjustment orders, where one
 * employee's shift on one date changes from an old shift to a new one, and a null or id-less shift
 * means rest. A single action runs beforeInit (comment and filing-for-others checks), objInit
 * (rebuilds the entity from the form), afterInit (shift type, duplicate, ownership, reason and
 * conflict checks), then the inherited wfInit and wfObjOperate. A batch action loads the orders by
 * id, checks conflicts and runs the same two workflow steps. Each stage reports failure as a
 * message string, and only "SUCC" lets the next stage run. After a successful confirm or
 * hr-approve, dealEmpshift writes the new shifts into the employee schedule.
 */
package com.hr.base.wf.attdEmpShiftAdj;

import com.hr.base.ComonBeans;
import com.hr.base.Status;
import com.hr.base.wf.AbstractWfApproverAction;
import com.hr.configuration.bo.ISysLogBO;
import com.hr.examin.bo.interfaces.IAttdEmpShiftAdjBO;
import com.hr.examin.bo.interfaces.IAttendshiftBO;
import com.hr.examin.bo.interfaces.IEmpshiftBo;
import com.hr.examin.domain.AttdEmpShiftAdj;
import com.hr.examin.domain.Attendshift;
import com.hr.examin.domain.Empshift;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.DateUtil;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * @ClassName: AesaWfApproverAction
 * @Description: 处理调班Action的场景类
 */
public class AesaWfApproverAction extends AbstractWfApproverAction {
	/**
	 * initAesaBean first fills this with every shift of status 1 to match the selected shifts,
	 * then replaces it with the shifts usable by the order's employee.
	 */
	private List<Attendshift> attendShiftList;// 可修改的班次

	/**
	 * @REMARK 初始化调班状态
	 */
	public void initAesaLists() {
		// Builds the inherited statusMap for the status property from the values in
		// Status.PROCESS_MAP.
		statusMap = ComonBeans.getValuesToMap(AttdEmpShiftAdj.PROP_AESA_STATUS,
				Status.PROCESS_MAP);
	}

	/**
	 * @param operate
	 * @param aesaBean
	 * @param aesaId
	 * @return AesaBean
	 * @REMARK 初始化AesaBean实体对象
	 */
	public AttdEmpShiftAdj initAesaBean(String operate,
			AttdEmpShiftAdj aesaBean, String aesaId) {

		String msgIdError = "输入调班单参数有误，请刷新后重试！";

		// Stays blank on create; for any other operation it is replaced by the stored order.
		AttdEmpShiftAdj aesa = new AttdEmpShiftAdj();

		// Only the exact create operation defaults the employee and date and looks up that
		// employee's scheduled shift on that date as the old shift.
		if (operate.equals("create")) {
			if (aesaBean.getAesaEmpNo() == null) {
				aesaBean.setAesaEmpNo(getCurrentEmp());// 调班单中当前登陆人员信息
			}

			if (aesaBean.getAesaShiftDate() == null) {
				aesaBean.setAesaShiftDate(new Date());// 初始化调班日期
			}

			// 取原班次
			IEmpshiftBo empShiftBo = (IEmpshiftBo) SpringBeanFactory
					.getBean("empshiftBO");

			List<Empshift> empshiftList = empShiftBo.getEmpshiftList(aesaBean
					.getAesaEmpNo(), aesaBean.getAesaShiftDate());

			Attendshift as = new Attendshift();
			// With no schedule entry that day, the old shift stays an Attendshift with no id,
			// which objInit stores as null, meaning rest.
			if (empshiftList != null && empshiftList.size() > 0) {
				as = empshiftList.get(0).getEmpshiftShiftNo();
			}
			aesaBean.setAesaOldShift(as);
			aesaBean.setAesaNewShift(aesaBean.getAesaNewShift());
		}

		IAttdEmpShiftAdjBO attdEmpShiftAdjBO = (IAttdEmpShiftAdjBO) getBean("attdEmpShiftAdjBO");

		// Every non-create operation needs a stored order: a missing id, or an id that loads
		// nothing, records an error and returns null, so callers must handle a null result.
		if (!operate.contains("create")) {

			if (aesaId != null) {
				aesa = attdEmpShiftAdjBO.loadAttdEmpShiftAdj(aesaId);
			}

			if (aesaId == null || aesa == null || aesa.getId() == null) {
				// 输入调班单参数有误，请刷新后重试！
				this.addErrorInfo(msgIdError);
				return null;
			}
			aesaBean.setId(aesaId);// 页面调班单ID
			ISysLogBO logBO = (ISysLogBO) SpringBeanFactory.getBean("logBO");
			// Loads this order's log entries into the inherited logList.
			logList = logBO.getLogs("attdempshiftadj", aesa.getId());
		}

		IEmployeeBo empBo = (IEmployeeBo) this.getBean("empBo");

		// For stored orders, the form's employee is taken from the order, and the stored copy is
		// reloaded with its department fetched; if the order has no employee, the current user is
		// loaded instead.
		if (!operate.contains("create")) {
			// 调班员工
			aesaBean.setAesaEmpNo(aesa.getAesaEmpNo());
			if (aesaBean.getAesaEmpNo() != null) {
				aesa.setAesaEmpNo(empBo.loadEmp(aesaBean.getAesaEmpNo()
						.getId(), new String[] { Employee.PROP_EMP_DEPT_NO }));
			} else {
				aesa.setAesaEmpNo(empBo.loadEmp(this.getCurrentEmpNo(),
						new String[] { Employee.PROP_EMP_DEPT_NO }));
			}
		}

		// 取班次list
		IAttendshiftBO attendshiftBO = (IAttendshiftBO) this
				.getBean("attendshiftBO");
		attendShiftList = attendshiftBO.searchASByStatus(1);

		// 匹配当前选中的班次
		if (operate.contains("update") || operate.contains("modify")) {
			for (Attendshift as : attendShiftList) {
				if (aesa.getAesaOldShift() != null) {
					if (aesa.getAesaOldShift().getId().equals(as.getId())) {
						aesaBean.setAesaOldShift(as);
					}
				}
				if (aesa.getAesaNewShift() != null) {
					if (aesa.getAesaNewShift().getId().equals(as.getId())) {
						aesaBean.setAesaNewShift(as);
					}
				}
			}
		}

		// Form values win, and stored values only fill gaps; on create aesa is blank, so these
		// stay null.
		if (aesaBean.getAesaReason() == null) {
			aesaBean.setAesaReason(aesa.getAesaReason());// 调班原因
		}

		if (aesaBean.getAesaNo() == null) {
			aesaBean.setAesaNo(aesa.getAesaNo());// 申请编号
		}

		// An existing order's date cannot be changed through the form; it always comes from the
		// stored order.
		if (!operate.contains("create")) {
			aesaBean.setAesaShiftDate(aesa.getAesaShiftDate());// 调班日期
		}

		// 员工可用的班次list
		attendShiftList = getAttendShiftList(aesaBean.getAesaEmpNo().getId());

		return aesa;
	}

	/**
	 * @param operate
	 * @param obj
	 * @return String
	 * @REMARK 对象初始化后的校验
	 */
	@Override
	public String afterInit(String operate, Object... obj) {
		String msgNotCreator = "您不是编号为{0}的调班单的创建者！";

		String msgNoReason = "必须填写调班理由！";
		String msgIsExist = "该调班单与编号为{0}的调班单冲突";

		String msgNoAllow = "{0}不是按班次刷卡的员工，不能调班！";

		// obj[0] must be the entity built by objInit, with its employee loaded.
		AttdEmpShiftAdj aesa = (AttdEmpShiftAdj) obj[0];

		if (3 != aesa.getAesaEmpNo().getEmpShiftType()) {// 只有按班次刷卡的人员才能调班
			return StringUtil.message(msgNoAllow, aesa.getAesaEmpNo()
					.getEmpName());
		}

		// 判定是否已经有正在处理的调班单
		if (operate.contains("create")) {
			IAttdEmpShiftAdjBO aesaBO = (IAttdEmpShiftAdjBO) getBean("attdEmpShiftAdjBO");
			// Looks for another in-process order for the same employee and date; any match blocks
			// creation and its number goes into the message.
			AttdEmpShiftAdj tempAesa = aesaBO.loadAttdEmpShiftAdj(aesa
					.getAesaShiftDate(), aesa.getAesaEmpNo().getId(),
					Status.IN_PROCESS);

			if (tempAesa != null) {
				return StringUtil.message(msgIsExist, tempAesa.getAesaNo());
				// 该调班单与编号为{0}的调班单冲突
			}
		}

		// ******************************************校验调班单创建者的权限********************************************
		if (operate.contains("update")) {
			// Only the order's own employee or its creator may update it.
			if (!aesa.getCurrentEmpNo().equals(aesa.getAesaEmpNo().getId())// 本人
					&& !aesa.getCurrentEmpNo().equals(
							aesa.getAesaCreateBy().getId())) {// 创建者
				return StringUtil.message(msgNotCreator, aesa.getAesaNo());// 您不是编号为{0}的调班单的创建者！
			}
		}

		// ******************************************校验其它必须字段********************************************
		if (operate.contains("create") || operate.contains("update")) {
			// A reason made only of whitespace counts as missing.
			if (aesa.getAesaReason() == null
					|| aesa.getAesaReason().trim().equals("")) {
				return msgNoReason;// 必须填写调班理由！
			}
		}
		// ****************************************其它必须字段校验完毕******************************************
		if (operate.contains("create") || operate.contains("update")
				|| operate.contains("modify")) {// 在提交，修改后提交，审批上一级时进行校验
			// Wraps the single order in a list to reuse the batch conflict check; only the first
			// error is reported.
			List<AttdEmpShiftAdj> aesaList = new ArrayList<AttdEmpShiftAdj>();
			aesaList.add(aesa);
			List<String> errorList = this.validateShift(aesaList);
			if (errorList.size() > 0) {
				return errorList.get(0);
			}
		}

		return "SUCC";
	}

	/**
	 * @param operate
	 * @param formBean
	 * @return String
	 * @REMARK 对象初始化前的校验
	 */
	@Override
	public String beforeInit(String operate, Object formBean) {
		String msgRejComment = "拒绝申请时，必须填写备注！";
		String msgModComment = "修改后审批，必须填写备注！";
		String msgCanComment = "申请作废时，必须填写备注！";

		String msgOwnSubmit = "系统不允许他人代填调班申请！";

		// The form must carry an employee. Filing for someone else on create or update is refused
		// only when sys.examin.create.level is "0".
		AttdEmpShiftAdj aesaBean = (AttdEmpShiftAdj) formBean;

		// 拒绝备注校验
		if (StringUtils.isEmpty(aesaBean.getAesaAppComment())) {
			if (operate.contains("reject")) {
				return msgRejComment;
			} else if (operate.contains("modify")) {
				return msgModComment;
			} else if (operate.contains("cancel")) {
				return msgCanComment;
			}
		}

		// ***********************************************校验不能他人代办******************************************
		if (!aesaBean.getAesaEmpNo().getId().equals(aesaBean.getCurrentEmpNo())// 调班单提交根据属性进行设置
				&& (operate.contains("create") || operate.contains("update"))) {
			// 系统配置 0：创建人级 1：任何人
			if ("0".equals(DatabaseSysConfigManager.getInstance().getProperty(
					"sys.examin.create.level")))
				return msgOwnSubmit;
		}

		return "SUCC";
	}

	/**
	 * @param operate
	 * @param aesaBean
	 * @param aesaUpdateId
	 * @return AttdEmpShiftAdj
	 * @REMARK 实体对象状态的设置
	 */
	public AttdEmpShiftAdj objInit(String operate, AttdEmpShiftAdj aesaBean,
			String aesaUpdateId) {
		String msgIdError = "输入调班单参数有误，请刷新后重试！";

		// On create this fresh entity is filled. Otherwise the stored order is loaded and
		// overwritten with form values, and fields this method does not set, such as id and
		// number, keep their stored values.
		AttdEmpShiftAdj aesa = new AttdEmpShiftAdj();

		// 标准化处理
		if (!operate.contains("create")) {// 创建页面没有AESA_UPDATE_ID ,对象不是从这里获得的
			if (!StringUtils.isEmpty(aesaUpdateId)) {

				IAttdEmpShiftAdjBO aesaBO = (IAttdEmpShiftAdjBO) getBean("attdEmpShiftAdjBO");
				aesa = aesaBO.loadAttdEmpShiftAdj(aesaUpdateId);

			}

			// Errors are carried in the entity's errorMsg rather than thrown; wfOpSingle stops
			// unless it reads "SUCC".
			if (StringUtils.isEmpty(aesaUpdateId) || aesa == null) {// 不是新建状态ID必须传值
				aesa = new AttdEmpShiftAdj();
				aesa.setErrorMsg(msgIdError);
				return aesa;
			}
		}

		// objInit将页面上的对象初始化后放入DB中去
		Employee emp = this.getEmpWithPos(aesaBean.getAesaEmpNo().getId());
		aesa.setAesaEmpNo(emp);
		aesa.setCurrentEmpNo(aesaBean.getCurrentEmpNo());// 当前操作人
		aesa.setAesaShiftDate(aesaBean.getAesaShiftDate());// 调班日期

		// 原班次
		Attendshift as = null;
		// An empty old-shift id means rest, so the old shift stays null. The form's old-shift
		// object itself must be present.
		if (StringUtils.isNotEmpty(aesaBean.getAesaOldShift().getId())) {
			IAttendshiftBO attdShiftBo = (IAttendshiftBO) getBean("attendshiftBO");
			as = attdShiftBo.loadObject(Attendshift.class,
					aesaBean.getAesaOldShift().getId(), null);
		}

		aesa.setAesaOldShift(as);

		if (StringUtils.isEmpty(aesaBean.getAesaNewShift().getId())) {// 新班次为休息时置空
			aesa.setAesaNewShift(null);
		} else {
			IAttendshiftBO attdShiftBo = (IAttendshiftBO) getBean("attendshiftBO");
			Attendshift attendshift = attdShiftBo.loadObject(
					Attendshift.class, aesaBean.getAesaNewShift().getId(), null);
			aesa.setAesaNewShift(attendshift);
		}

		aesa.setAesaReason(aesaBean.getAesaReason());// 调班原因
		// Marks the entity as ready for afterInit.
		aesa.setErrorMsg("SUCC");
		return aesa;
	}

	/**
	 * @param aesaList
	 * @return List<String>
	 * @REMARK 判断调班单是否冲突
	 */
	private List<String> validateShift(List<AttdEmpShiftAdj> aesaList) {
		// For each order this builds the proposed schedule entry (new shift) and the current one
		// (old shift). The map key joins the employee id and the formatted date: employee E1 on a
		// date that formats as D gives key "E1D". The schedule BO returns error messages, and an
		// empty list means no conflict.
		List<Empshift> newEmpshifts = new ArrayList<Empshift>();
		Map<String, Empshift> existEmpshiftMap = new HashMap<String, Empshift>();
		for (AttdEmpShiftAdj aesa : aesaList) {
			Empshift empshift = new Empshift();
			empshift.setEmpshiftEmpNo(aesa.getAesaEmpNo());
			empshift.setEmpshiftShiftNo(aesa.getAesaNewShift());
			empshift.setEmpshiftDate(aesa.getAesaShiftDate());
			newEmpshifts.add(empshift);

			String key = empshift.getEmpshiftEmpNo().getId()
					+ DateUtil.formatDate(empshift.getEmpshiftDate());
			Empshift empOldshift = new Empshift();
			empOldshift.setEmpshiftEmpNo(aesa.getAesaEmpNo());
			empOldshift.setEmpshiftDate(aesa.getAesaShiftDate());
			empOldshift.setEmpshiftShiftNo(aesa.getAesaOldShift());
			// Two orders for the same employee and date share a key, so the later order's old
			// shift replaces the earlier one in the map.
			existEmpshiftMap.put(key, empOldshift);
		}

		IEmpshiftBo empshiftBo = (IEmpshiftBo) this.getBean("empshiftBO");
		return empshiftBo.validateShift(newEmpshifts, existEmpshiftMap);
	}

	/**
	 * @param operate
	 * @param formBean
	 * @param objUpdateId
	 * @return Map<String,Object>
	 * @REMARK 批量处理调班
	 */
	@Override
	public Map<String, Object> wfOpBatch(String operate, Object formBean,
			String... objUpdateId) {

		String msgIEError = "浏览器参数异常，请刷新后重试！";
		String msgNoComment = "拒绝申请时，必须填写备注！";
		String msgIdError = "输入调班单参数有误，请刷新后重试！";
		String msgNoData = "未选中任何有效调班单，请刷新后重试！";

		// Failures are returned under the "input" key; success is detected later by a "success"
		// key in the map from wfObjOperate.
		AttdEmpShiftAdj aesaBean = (AttdEmpShiftAdj) formBean;
		Map<String, Object> resultMap = new HashMap<String, Object>();

		if (aesaBean == null) {
			resultMap.put("input", msgIEError);
			return resultMap;
		}

		// aesaUpdateIdArray不能为空，也不能全是空
		if (objUpdateId == null || objUpdateId.length == 0
				|| StringUtils.isEmpty(objUpdateId[0])) {
			resultMap.put("input", msgIdError);
			return resultMap;
		}

		// 若拒绝时注意评论一定要写
		if (operate.contains("reject")) {
			if (StringUtils.isEmpty(aesaBean.getAesaAppComment())) {
				resultMap.put("input", msgNoComment);
				return resultMap;
			}
		}

		// Fetches the employee, creator, last changer and both shifts with each order, because the
		// conflict check and the schedule update read the employee and shifts.
		String[] fetchFields = new String[] { AttdEmpShiftAdj.PROP_AESA_EMP_NO,
				AttdEmpShiftAdj.PROP_AESA_CREATE_BY,
				AttdEmpShiftAdj.PROP_AESA_NEW_SHIFT_NO,
				AttdEmpShiftAdj.PROP_AESA_OLD_SHIFT_NO,
				AttdEmpShiftAdj.PROP_AESA_LAST_CHANGE_BY };

		IAttdEmpShiftAdjBO aesaBO = (IAttdEmpShiftAdjBO) getBean("attdEmpShiftAdjBO");
		List<AttdEmpShiftAdj> aesaList = aesaBO.searchAttdEmpShiftAdjByIds(
				objUpdateId, fetchFields);

		if (aesaList == null || aesaList.isEmpty()) {
			resultMap.put("input", msgNoData);
			return resultMap;
		}

		// Rejection skips the conflict check, because dealEmpshift changes no schedule on a
		// reject.
		if (!operate.contains("reject")) {
			List<String> errorList = validateShift(aesaList);
			if (errorList.size() > 0) {
				resultMap.put("input", errorList.get(0));
				return resultMap;
			}
		}

		// Starts the workflow for all loaded orders at once, with the form's shared comment and
		// current user.
		String info = this.wfInit(operate, aesaBean.getAesaAppComment(),
				aesaBean.getCurrentEmpNo(),
				(Object[]) aesaList.toArray(new AttdEmpShiftAdj[aesaList.size()]));

		if (!info.equals("SUCC")) {
			resultMap.put("input", info);
			return resultMap;
		}

		// 执行工作流操作
		resultMap = this
				.wfObjOperate(resultMap, aesaList
						.toArray(new AttdEmpShiftAdj[aesaList.size()]));

		// 操作成功后处理员工班次
		if (resultMap.get("success") != null) {
			// Runs only when the workflow step put a "success" entry in the result.
			this.dealEmpshift(operate, aesaList);
		}

		return resultMap;
	}

	/**
	 * @param operate
	 * @param formBean
	 * @param aesaUpdateId
	 * @return Map<String,Object>
	 * @REMARK 单个处理
	 */
	@Override
	public Map<String, Object> wfOpSingle(String operate, Object formBean,
			String aesaUpdateId) {
		String msgIEError = "浏览器参数异常，请刷新后重试！";

		AttdEmpShiftAdj aesaBean = (AttdEmpShiftAdj) formBean;
		Map<String, Object> resultMap = new HashMap<String, Object>();

		if (aesaBean == null) {
			resultMap.put("input", msgIEError);
			return resultMap;
		}

		// 备注及代填校验
		String info = this.beforeInit(operate, aesaBean);

		if (!info.equals("SUCC")) {
			resultMap.put("input", info);
			return resultMap;
		}

		// objInit always returns an entity, so the error is read from its errorMsg.
		AttdEmpShiftAdj aesa = this.objInit(operate, aesaBean, aesaUpdateId);

		if (!"SUCC".equals(aesa.getErrorMsg())) {
			resultMap.put("input", aesa.getErrorMsg());
			return resultMap;
		}

		info = this.afterInit(operate, aesa);

		if (!info.equals("SUCC")) {
			resultMap.put("input", info);
			return resultMap;
		}

		info = this.wfInit(operate, aesaBean.getAesaAppComment(), aesaBean
				.getCurrentEmpNo(), aesa);

		if (!info.equals("SUCC")) {
			resultMap.put("input", info);
			return resultMap;
		}

		// The single order is wrapped in a list so it shares dealEmpshift with the batch path.
		resultMap = this.wfObjOperate(resultMap, aesa);
		List<AttdEmpShiftAdj> aesaList = new ArrayList<AttdEmpShiftAdj>();
		aesaList.add(aesa);

		// 操作成功后处理员工班次
		if (resultMap.get("success") != null) {
			this.dealEmpshift(operate, aesaList);
		}

		return resultMap;
	}

	/**
	 * @REMARK 处理调班交班
	 */
	private void dealEmpshift(String operate, List<AttdEmpShiftAdj> aesaList) {
		// Collects new or changed schedule entries in updateList and entries to remove in delList,
		// then saves both in one batchSaveEmpshift call. Only operations containing confirm, or
		// exactly hr-approve, fill the lists; any other operation saves nothing.
		List<Empshift> updateList = new ArrayList<Empshift>();
		List<Empshift> delList = new ArrayList<Empshift>();
		IEmpshiftBo empshiftBo = (IEmpshiftBo) this.getBean("empshiftBO");

		if (operate.contains("confirm") || operate.equals("hr-approve")) {
			for (AttdEmpShiftAdj aesa : aesaList) {
				Employee emp = aesa.getAesaEmpNo();
				if (!emp.getEmpShiftType().equals(3)) {
					break;// 遇到非按班次刷卡的员工即停止处理
				}
				// 需要查询一次原数据以便更新
				List<Empshift> empshiftList = empshiftBo.getEmpshiftList(emp,
						aesa.getAesaShiftDate());

				Empshift empshift = new Empshift();
				// 如果原班次列表不为空（否则应该新增）
				if (empshiftList != null && empshiftList.size() > 0) {
					empshift = empshiftList.get(0);
				}
				Attendshift oldShift = aesa.getAesaOldShift();
				Attendshift newShift = aesa.getAesaNewShift();

				// Four cases, where no shift or no id means rest: rest to rest is skipped; rest to
				// shift fills the entry with date, employee, shift and creator and changer stamps;
				// shift to rest queues the entry for deletion; shift to shift changes the entry's
				// shift.
				if (oldShift == null || !StringUtils.isNotEmpty(oldShift.getId())) {
					if (newShift == null || StringUtils.isEmpty(newShift.getId())) {
						// A rest-to-rest order changes nothing, so it is skipped and later orders
						// in the batch are still processed.
						continue;// 休息换休息无需处理
					} else {
						// 休息换班次：新增员工班次
						empshift.setEmpshiftDate(aesa.getAesaShiftDate());
						// If an entry already existed although the order's old shift was rest,
						// that loaded entry is overwritten and no second one is made.
						empshift.setEmpshiftShiftNo(newShift);
						empshift.setEmpshiftEmpNo(emp);
						empshift.setEmpshiftCreateBy(this.getCurrentEmpNo());
						empshift.setEmpshiftCreateTime(new Date());
						empshift.setEmpshiftLastChangeBy(this.getCurrentEmpNo());
						empshift.setEmpshiftLastChangeTime(new Date());
						updateList.add(empshift);
					}
				} else if (newShift == null||StringUtils.isEmpty(newShift.getId())) {
					delList.add(empshift);// 员工原来非休息的班次需要置为休息
				} else {
					// Only the shift changes here; the last-changed fields keep their loaded
					// values.
					empshift.setEmpshiftShiftNo(newShift);
					updateList.add(empshift);// 员工班次改变
				}
			}
		}

		if (operate.contains("confirm") || operate.equals("hr-approve")) {
			empshiftBo.batchSaveEmpshift(updateList, delList);
		}
	}
}
