package com.hr.profile.domain;

import com.hr.configuration.domain.Department;
import com.hr.examin.domain.Leavebalance;
import com.hr.profile.domain.base.BaseEmployee;
import com.hr.util.DateUtil;

/**
 * <code>Employee</code> 员工
 */
public class Employee extends BaseEmployee {
	private static final long serialVersionUID = 1L;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Employee() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Employee(String id) {
		super(id);
	}

	/* [CONSTRUCTOR MARKER END] */

	// The fields below are not mapped; services and actions fill them for display and searching.

	/** 员工的主职位 */
	private Position position;
	/** 员工所任职位的编号 */
	private String[] posIds;
	/** 查询条件: 员工编号或姓名 */
	private String empNoName;
	/** 当前计算的假期额度 */
	private Leavebalance leaveBalance;
	/** 部门所属的分支机构 */
	private Department empBranch;
	/** 部门所在的一级部门(课) */
	private Department empDeptNo1;
	/** 部门所在的二级部门(组) */
	private Department empDeptNo2;
	/** 部门所在的三级部门(班) */
	private Department empDeptNo3;

	public Position getPosition() {
		return position;
	}

	/**
	 * Unmapped and not saved; the position service fills it when loading employees with their
	 * position.
	 */
	public void setPosition(Position position) {
		this.position = position;
	}

	public String[] getPosIds() {
		return posIds;
	}

	public void setPosIds(String[] posIds) {
		this.posIds = posIds;
	}

	public String getEmpNoName() {
		return empNoName;
	}

	public void setEmpNoName(String empNoName) {
		this.empNoName = empNoName;
	}

	public Leavebalance getLeaveBalance() {
		return leaveBalance;
	}

	public void setLeaveBalance(Leavebalance leaveBalance) {
		this.leaveBalance = leaveBalance;
	}

	public Department getEmpBranch() {
		return empBranch;
	}

	public void setEmpBranch(Department empBranch) {
		this.empBranch = empBranch;
	}

	public Department getEmpDeptNo1() {
		return empDeptNo1;
	}

	public void setEmpDeptNo1(Department empDeptNo1) {
		this.empDeptNo1 = empDeptNo1;
	}

	public Department getEmpDeptNo2() {
		return empDeptNo2;
	}

	public void setEmpDeptNo2(Department empDeptNo2) {
		this.empDeptNo2 = empDeptNo2;
	}

	public Department getEmpDeptNo3() {
		return empDeptNo3;
	}

	public void setEmpDeptNo3(Department empDeptNo3) {
		this.empDeptNo3 = empDeptNo3;
	}

	/**
	 * 离职记录, the same record as {@link #getEmpQuitId()}.
	 */
	/**
	 * 工作年限：入职至今的整年数加剩余月数的百分之一，如 2 年 7 个月为 2.07，5 个月为 0.05；没有入职日期时为 0。
	 */
	public Float getJoinYear() {
		if (getEmpJoinDate() == null) {
			return Float.valueOf(0);
		}
		// Whole months from the join date to now, as counted by DateUtil.dateDiff.
		int months = DateUtil.dateDiff(getEmpJoinDate(), new java.util.Date(), java.util.Calendar.MONTH);
		// Integer division gives whole years, and the leftover months are divided by 100. So the
		// fraction runs only from 0.00 to 0.11 and is not a decimal year: 2 years 6 months gives
		// 2.06, not 2.5.
		return Float.valueOf(months / 12 + (months % 12) / 100f);
	}

	public Empquit getQuit() {
		return getEmpQuitId();
	}

}
