/*
 * Holds the filter values for looking up performance plans and employee scheme settings, each with
 * a plain getter and setter. PerfEmpschemaBOImpl.addCriteria reads emp, deptNo, psId and pstId
 * from it to build its Hibernate query. The status and flag fields are Integer wrappers, so they
 * can stay null when not given.
 */
package com.hr.performance.action.beans;

/**
 * 
 * 功能描述 : 用于查看绩效计划的查询实体bean.
 * 
 * 
 */
public class PerfplanSearchBean {

	/**
	 * Passed as the employee filter to BaseCrit.addEmpDC on the scheme's employee association.
	 */
	private String emp; // 员工姓名
	/**
	 * Wrapped in a new Department by addCriteria even when null, so the department filter always
	 * receives a Department object.
	 */
	private String deptNo; // 部门编号
	private String deptName; // 部门名称
	/**
	 * Sent to addCriteria as a one-element array for an eq match on the scheme ID.
	 */
	private String psId;// 绩效方案ID
	private String pppId;// 绩效计划期间
	private Integer ppNo; // 当前绩效计划是该用户的第几个绩效
	private Integer ppStatus; // 绩效计划状态
	private Integer ppEmpChoose; // 所使用的绩效方案，员工是否能看到，对应：perfplan 表
	private Integer ppRelation; // 绩效计划使用的绩效维度，是否存在于 方案配置的绩效计划维度，对应：perfplan 表
	private String viewAll; // 查看全部员工计划
	/**
	 * Matched with eq against the scheme type ID through the psPstId alias.
	 */
	private String pstId; // 绩效方案类型ID
	
	private Integer psEmpChoose;// 绩效方案 是否可选择
	private Integer psScoreRestrict;// 绩效方案 取最优
	private String psName;
	public String getEmp() {
		return emp;
	}
	public void setEmp(String emp) {
		this.emp = emp;
	}
	public String getDeptNo() {
		return deptNo;
	}
	public void setDeptNo(String deptNo) {
		this.deptNo = deptNo;
	}
	public String getDeptName() {
		return deptName;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public String getPsId() {
		return psId;
	}
	public void setPsId(String psId) {
		this.psId = psId;
	}
	public String getPppId() {
		return pppId;
	}
	public void setPppId(String pppId) {
		this.pppId = pppId;
	}
	public Integer getPpNo() {
		return ppNo;
	}
	public void setPpNo(Integer ppNo) {
		this.ppNo = ppNo;
	}
	public Integer getPpStatus() {
		return ppStatus;
	}
	public void setPpStatus(Integer ppStatus) {
		this.ppStatus = ppStatus;
	}
	public Integer getPpEmpChoose() {
		return ppEmpChoose;
	}
	public void setPpEmpChoose(Integer ppEmpChoose) {
		this.ppEmpChoose = ppEmpChoose;
	}
	public Integer getPpRelation() {
		return ppRelation;
	}
	public void setPpRelation(Integer ppRelation) {
		this.ppRelation = ppRelation;
	}
	public String getViewAll() {
		return viewAll;
	}
	public void setViewAll(String viewAll) {
		this.viewAll = viewAll;
	}
	public String getPstId() {
		return pstId;
	}
	public void setPstId(String pstId) {
		this.pstId = pstId;
	}
	public Integer getPsEmpChoose() {
		return psEmpChoose;
	}
	public void setPsEmpChoose(Integer psEmpChoose) {
		this.psEmpChoose = psEmpChoose;
	}
	public Integer getPsScoreRestrict() {
		return psScoreRestrict;
	}
	public void setPsScoreRestrict(Integer psScoreRestrict) {
		this.psScoreRestrict = psScoreRestrict;
	}
	public String getPsName() {
		return psName;
	}
	public void setPsName(String psName) {
		this.psName = psName;
	}

}
