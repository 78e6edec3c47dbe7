/*
 * Holds one row of the personnel change report: department, employee identity and post, join and
 * change dates, and text columns for each kind of change and its handling state. It has no logic
 * of its own. PersonChangeComparator sorts lists of these beans by deptNo, then empDistinctNo,
 * then changeDate, so those three fields are the sort keys.
 */
package com.hr.custom.replay;

import java.util.Date;

/*******************************************************************************
 * 系统模块:变动统计报表 文件名称：PersonChangeBean 功能说明：人员变动实体类
 ******************************************************************************/
public class PersonChangeBean {
	/**
	 * Department code and the first sort key in PersonChangeComparator. That comparator calls
	 * compareTo on it directly, so it must be non-null in any list the comparator sorts.
	 */
	private String deptNo;
	private String deptName; // 部门名称
	/**
	 * Second sort key, compared as a string, so the order is lexicographic: "10" sorts before "9".
	 */
	private String empDistinctNo; // 员工编号
	private String empName; // 员工姓名
	private String empGender; // 员工性别
	private String postPosition; // 职位
	private String curPosition; // 职(岗)级
	private Date joinDate; // 入职时间
	/**
	 * Third sort key, which the comparator orders newest first. Like the other two keys, it must
	 * be non-null when sorting.
	 */
	private Date changeDate; // 变动时间
	/**
	 * The change-kind and status columns below are plain strings with no checks, so any text,
	 * including null, is kept exactly as set.
	 */
	private String newEntrants; // 新进
	private String relieveGuard; // 离(辞、调出)职
	private String demotion; // 降职
	private String promotionPost; // 升职
	private String didNotDealWith; // 未办(手续)
	private String underWay; // 在途
	private String finished; // 完成
	private String positionAlternates;// 职位变更
	private String remark; // 备注

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getEmpDistinctNo() {
		return empDistinctNo;
	}

	public void setEmpDistinctNo(String empDistinctNo) {
		this.empDistinctNo = empDistinctNo;
	}

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public String getEmpGender() {
		return empGender;
	}

	public void setEmpGender(String empGender) {
		this.empGender = empGender;
	}

	public String getPostPosition() {
		return postPosition;
	}

	public void setPostPosition(String postPosition) {
		this.postPosition = postPosition;
	}

	public String getCurPosition() {
		return curPosition;
	}

	public void setCurPosition(String curPosition) {
		this.curPosition = curPosition;
	}

	public Date getJoinDate() {
		return joinDate;
	}

	/**
	 * Keeps the caller's Date object itself, not a copy, so later changes to that object also
	 * change this bean's value.
	 */
	public void setJoinDate(Date joinDate) {
		this.joinDate = joinDate;
	}

	public Date getChangeDate() {
		return changeDate;
	}

	/**
	 * Stores the Date reference as given, as setJoinDate does, and the comparator reads it
	 * directly when sorting.
	 */
	public void setChangeDate(Date changeDate) {
		this.changeDate = changeDate;
	}

	public String getNewEntrants() {
		return newEntrants;
	}

	public void setNewEntrants(String newEntrants) {
		this.newEntrants = newEntrants;
	}

	public String getRelieveGuard() {
		return relieveGuard;
	}

	public void setRelieveGuard(String relieveGuard) {
		this.relieveGuard = relieveGuard;
	}

	public String getDemotion() {
		return demotion;
	}

	public void setDemotion(String demotion) {
		this.demotion = demotion;
	}

	public String getPromotionPost() {
		return promotionPost;
	}

	public void setPromotionPost(String promotionPost) {
		this.promotionPost = promotionPost;
	}

	public String getDidNotDealWith() {
		return didNotDealWith;
	}

	public void setDidNotDealWith(String didNotDealWith) {
		this.didNotDealWith = didNotDealWith;
	}

	public String getUnderWay() {
		return underWay;
	}

	public void setUnderWay(String underWay) {
		this.underWay = underWay;
	}

	public String getFinished() {
		return finished;
	}

	public void setFinished(String finished) {
		this.finished = finished;
	}

	public String getPositionAlternates() {
		return positionAlternates;
	}

	public void setPositionAlternates(String positionAlternates) {
		this.positionAlternates = positionAlternates;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getDeptNo() {
		return deptNo;
	}

	public void setDeptNo(String deptNo) {
		this.deptNo = deptNo;
	}

}
