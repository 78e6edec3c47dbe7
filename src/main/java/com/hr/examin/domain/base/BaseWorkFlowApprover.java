package com.hr.examin.domain.base;

import com.hr.base.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Base class of WorkFlowApprover (岗位审批配置): how one position takes part in the approval of one
 * kind of document.
 */
public abstract class BaseWorkFlowApprover extends BaseDomain implements Serializable {

	public static String REF = "WorkFlowApprover";
	/**
	 * id is the primary key of this row; workFlowApproverId is a separate field that holds the
	 * position number.
	 */
	public static String PROP_ID = "id";
	public static String PROP_WORK_FLOW_APPROVER_ID = "workFlowApproverId";
	public static String PROP_WORK_FLOW_APPROVER_TYPE = "workFlowApproverType";
	public static String PROP_WORK_FLOW_APPROVER_IND = "workFlowApproverInd";
	public static String PROP_WORK_FLOW_LIMIT = "workFlowLimit";

	// constructors
	public BaseWorkFlowApprover() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseWorkFlowApprover(String id) {
		this.setId(id);
		initialize();
	}

	/**
	 * Empty hook called last by every constructor; subclasses override it to set defaults.
	 */
	protected void initialize() {
	}

	// primary key
	private String id;

	// fields
	private String workFlowApproverId;
	private String workFlowApproverType;
	/**
	 * Rows with 2 are not saved and 3 is turned back into 1 before saving, so stored rows carry
	 * only 0 or 1.
	 */
	private Integer workFlowApproverInd;
	/**
	 * Example: with indicator 1 and limit 3, a 2.5-day leave is finally approved at this position
	 * and a 3.5-day one goes up. Compare with compareTo, because BigDecimal equals also checks
	 * scale.
	 */
	private BigDecimal workFlowLimit;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 审批岗位的编号
	 */
	public String getWorkFlowApproverId() {
		return workFlowApproverId;
	}

	public void setWorkFlowApproverId(String workFlowApproverId) {
		this.workFlowApproverId = workFlowApproverId;
	}

	/**
	 * 单据种类：leaverequest, overtimerequest, attdempshiftadj, trainrequest, recruitrequest
	 */
	public String getWorkFlowApproverType() {
		return workFlowApproverType;
	}

	public void setWorkFlowApproverType(String workFlowApproverType) {
		this.workFlowApproverType = workFlowApproverType;
	}

	/**
	 * 终审标志：0 不终审（报上级），1 有条件终审（金额不超过 workFlowLimit 时终审），
	 * 2 不参与（不保存），3 只在配置页面上表示额度为0的1，保存前改回1
	 */
	public Integer getWorkFlowApproverInd() {
		return workFlowApproverInd;
	}

	public void setWorkFlowApproverInd(Integer workFlowApproverInd) {
		this.workFlowApproverInd = workFlowApproverInd;
	}

	/**
	 * 终审额度（请假天数、加班小时数）；0 或更小表示没有额度
	 */
	public BigDecimal getWorkFlowLimit() {
		return workFlowLimit;
	}

	public void setWorkFlowLimit(BigDecimal workFlowLimit) {
		this.workFlowLimit = workFlowLimit;
	}

}
