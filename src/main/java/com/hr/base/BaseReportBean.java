/*
 * Plain holder for the shared report query criteria, with one getter and setter per field and no
 * logic of its own. The page-facing strings (departmentId, empIds and their names) and the
 * query-ready arrays (searchEmpIds, subDeptIds) are stored separately. Nothing in this class
 * converts one into the other, so whoever builds the query must fill the arrays itself.
 */
package com.hr.base;

import java.util.Date;

/**
 * 报表查询条件的公共部分：报表类型、统计时间、按员工或按部门统计的对象及员工/部门状态。
 * 各模块的报表查询对象继承此类。
 */
public class BaseReportBean {

	private String selectId;			//报表类型，如 "workEmpAnalyze"
	private String selectType;			//统计周期：月、季、半年、年
	private String dateType;			//时间范围，如 "thisMonth"、"thisYear"
	private Date startDate;				//统计开始日期
	private Date endDate;				//统计结束日期
	private String empOrDept;			//按员工("emp")或按部门("dept")统计
	private String departmentId;		//选择的部门，格式"部门ID,...,是否含下级(0为不含)"
	private String deptName;			//选择的部门名称
	private String empIds;				//选择的员工ID，以";"分隔
	private String empNames;			//选择的员工名称
	/**
	 * Filled separately from empIds; this class does no splitting of the ";" list.
	 */
	private String[] searchEmpIds;		//查询用的员工ID
	/**
	 * The only protected field, so subclasses can assign it directly as well as through the
	 * setter.
	 */
	protected String[] subDeptIds;		//查询用的部门ID（所选部门及其下级）
	private Integer selectEmpStatus;	//员工状态，null 为不限
	private Integer selectDeptStatus;	//部门状态，null 为不限

	public String getSelectId() {
		return selectId;
	}

	public void setSelectId(String selectId) {
		this.selectId = selectId;
	}

	public String getSelectType() {
		return selectType;
	}

	public void setSelectType(String selectType) {
		this.selectType = selectType;
	}

	public String getDateType() {
		return dateType;
	}

	public void setDateType(String dateType) {
		this.dateType = dateType;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getEmpOrDept() {
		return empOrDept;
	}

	public void setEmpOrDept(String empOrDept) {
		this.empOrDept = empOrDept;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getEmpIds() {
		return empIds;
	}

	public void setEmpIds(String empIds) {
		this.empIds = empIds;
	}

	public String getEmpNames() {
		return empNames;
	}

	public void setEmpNames(String empNames) {
		this.empNames = empNames;
	}

	public String[] getSearchEmpIds() {
		return searchEmpIds;
	}

	public void setSearchEmpIds(String[] searchEmpIds) {
		this.searchEmpIds = searchEmpIds;
	}

	public String[] getSubDeptIds() {
		return subDeptIds;
	}

	public void setSubDeptIds(String[] subDeptIds) {
		this.subDeptIds = subDeptIds;
	}

	public Integer getSelectEmpStatus() {
		return selectEmpStatus;
	}

	public void setSelectEmpStatus(Integer selectEmpStatus) {
		this.selectEmpStatus = selectEmpStatus;
	}

	public Integer getSelectDeptStatus() {
		return selectDeptStatus;
	}

	public void setSelectDeptStatus(Integer selectDeptStatus) {
		this.selectDeptStatus = selectDeptStatus;
	}
}
