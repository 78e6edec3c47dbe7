package com.hr.base;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 工作流单据状态常量（请假单、加班单、调班单、培训申请、招聘需求、应聘者）。
 * <p>
 * 单据状态码由 AbstractWorkflow.setWorkflowFields 写入，含义如下（显示名称见
 * comombeans.properties 中的 lrStatus/orStatus/aesaStatus/trpStatus/recpStatus）：
 * <ul>
 * <li>2 已提交：create/update 后等待下一级审批人或HR</li>
 * <li>5 正在审批：部门经理(mgr-)批准后，交下一级审批人或HR</li>
 * <li>14 总经理已批准：gm- 操作批准后交HR</li>
 * <li>15 HR备案：hr-approve</li>
 * <li>16 HR调整：hr-confirm，只能在15之后</li>
 * <li>21 已拒绝：任何 reject，update 重新提交只允许从21开始</li>
 * <li>22 已作废：hr-cancel，可从15、16、31作废</li>
 * <li>31 已关闭：招聘需求关闭(SearchRecruitplanForHR)；培训报表把15和31都算作已参加</li>
 * </ul>
 * 小于15的状态是"没有处理完"的状态（OrWfApproverAction 中 or.getOrStatus()&lt;15）；
 * 只有2和5的单据显示下一审批人（ExaminWFApprover、SearchRecruitplan）。名称"已提交"、
 * "正在审批"、"HR备案"与 DeptHRApproveLRAction 比较的日志动作相同。
 */
public interface Status {

	/**
	 * 等待部门经理审批的状态：已提交、正在审批。部门经理的待审批列表按此过滤，
	 * 并要求下一审批人是当前用户的岗位（DeptShiftAdjSearchAction、TrepDeptApprove、
	 * ApproverRecruitplanDept）。
	 */
	public static final Integer[] IN_MGR_PROCESS = { 2, 5 };

	/**
	 * 处理中（尚未被HR处理）的状态：已提交、正在审批、总经理已批准。与"下一审批人为空"
	 * 一起表示等待HR审批（TrepHrApprove、ApproverRecruitplanHR、HRAesaSearchAction），
	 * 也用来查找同一员工同一天正在处理的调班单。
	 */
	public static final Integer[] IN_PROCESS = { 2, 5, 14 };

	/**
	 * 已处理（HR已批准）的状态：HR备案、HR调整。考勤计算只使用这些请假单和加班单
	 * ("查询已审核的请假单")，招聘筛选只列出这些招聘需求。
	 */
	public static final Integer[] PROCESSED = { 15, 16 };

	/**
	 * 有效的状态：处理中或已处理，不含已拒绝(21)和已作废(22)。用于判断请假时间是否重复。
	 */
	public static final Integer[] PROCESS_VALID = { 2, 5, 14, 15, 16 };

	/**
	 * 请假单、加班单、调班单的状态下拉列表所列的状态码（代码->名称由
	 * ComonBeans.getValuesToMap(属性名, PROCESS_MAP) 生成）。
	 */
	public static final Integer[] PROCESS_MAP = { 2, 5, 14, 15, 16, 21, 22 };

	/**
	 * 招聘需求的状态下拉列表所列的状态码，比 PROCESS_MAP 多出31(已关闭)。
	 */
	public static final Integer[] PROCESS_MAP_REC = { 2, 5, 14, 15, 16, 21, 22, 31 };

	/**
	 * 应聘者(recaStatus)在简历库中可选的状态：2 可用、18 储备、21 不合适、22 黑名单。
	 * 11(面试中)和16(已录用)由招聘流程设置，不能手工选择（RecruitapplierCreateInit
	 * 对这两种应聘者只给出其本身的状态）。
	 */
	public static final Integer[] APPLIER_BACKUP = { 2, 18, 21, 22 };

	/**
	 * 部门经理(mgr-)和总经理(gm-)可以操作的状态，同时单据必须有当前审批人。
	 */
	public static final Set<Integer> MGR_UPD_SET = Collections.unmodifiableSet(new HashSet<Integer>(Arrays.asList(2, 5)));

	/**
	 * HR可以批准(hr-approve)或拒绝(hr-reject)的状态，同时单据的当前审批人必须为空（已交HR）。
	 */
	public static final Set<Integer> HR_UPD_SET = Collections.unmodifiableSet(new HashSet<Integer>(Arrays.asList(2, 5, 14)));
}
