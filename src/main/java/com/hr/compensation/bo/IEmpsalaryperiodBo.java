package com.hr.compensation.bo;

import com.hr.compensation.domain.Empsalaryperiod;

import java.util.List;

/**
 * 薪资期间（发放状态）。yearmonth 为 "yyyyMM"。
 * <p>
 * 每月有一个公司级的期间（espdDeptLoc 为空）：按月集中初始化时它就是这个月的发放状态，封账、解封也改它；
 * 按部门初始化时每个部门另有一个期间（espdDeptLoc 为部门 id）。
 * 状态：0 已初始化（可修改），1 已提交，2 已审核，3 已封账。
 */
public interface IEmpsalaryperiodBo {

	/**
	 * 该月公司级期间的状态；还没有初始化时为 null。
	 */
	public Integer getEspdStatusNew(String yearmonth);

	/**
	 * 该月的公司级期间；没有时为 null。
	 */
	public Empsalaryperiod loadEspdStatus(String yearmonth);

	/**
	 * 该月状态在 status 中的公司级期间；没有时为 null。
	 */
	public Empsalaryperiod loadEspdStatusYear(String yearmonth, Integer[] status);

	/**
	 * deptIds 中各部门在该月的期间；deptIds 为空时为空列表。
	 */
	public List<Empsalaryperiod> getEmpsalaryperiodBydeptIds(String yearmonth, String[] deptIds);

	/**
	 * deptIds 中各部门在该月、状态为 status 的期间（如初始化后取状态 0 的期间）。
	 */
	public List<Empsalaryperiod> getEmpsalaryperiodBydeptIds(String yearmonth, String[] deptIds, int status);

	/**
	 * deptIds 中各部门在该月、状态为 status 的期间。
	 */
	public List<Empsalaryperiod> getEmpsalaryperiodBystatus(String yearmonth, String[] deptIds, Integer status);

	/**
	 * deptIds 中各部门在该月、状态在 status 中的期间。
	 */
	public List<Empsalaryperiod> getEmpsalaryperiodBystatus(String yearmonth, String[] deptIds, Integer[] status);

	/**
	 * 该月已有期间（已初始化）的部门 id。
	 */
	public List<String> getEspByyearmonth(String yearmonth);

	/**
	 * deptIds 中该月已初始化（有期间）的部门 id。
	 */
	public List<String> getEspdByDept(String[] deptIds, String yearmonth);

	/**
	 * deptIds 中该月可以初始化或重新初始化的部门 id：还没有期间，或期间仍为状态 0。该月已封账时没有。
	 */
	public String[] updateEspCanInit(String yearmonth, String[] deptIds);

	/**
	 * deptIds 中该月期间状态在 status 中、可以改状态的部门 id。该月已封账时没有。
	 */
	public String[] updateEspCanUpd(String yearmonth, String[] deptIds, Integer[] status);

	/**
	 * Saves one period as given. The status rules of updateEspCanInit and updateEspCanUpd are not
	 * checked here.
	 */
	public void saveOrupdateObject(Empsalaryperiod espd);

	/**
	 * 把 list 中各期间的状态改为 status 并保存。
	 */
	public void updateConfirmSubmitBydept(Integer status, List<Empsalaryperiod> list);
}
