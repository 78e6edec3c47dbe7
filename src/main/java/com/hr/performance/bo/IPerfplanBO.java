/*
 * Declares the business operations on performance plans on top of the generic IBaseBo contract.
 * These cover paged search by Hibernate DetachedCriteria and Pager, single and batch save or
 * update, lookup by ID or by period and employees, deletion by IDs or by period, status changes
 * and report queries. addPerfplan takes plans, plan employees and plan scores together in one
 * call.
 */
package com.hr.performance.bo;

import com.hr.base.bo.IBaseBo;
import com.hr.compensation.domain.Empsalarypay;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanemp;
import com.hr.performance.domain.Perfplanscore;
import com.hr.report.action.performance.PerfCritsReportBean;
import com.hr.util.Pager;

import java.util.List;
import java.util.Map;

import org.hibernate.criterion.DetachedCriteria;

// 绩效计划 - 业务接口类
@SuppressWarnings("deprecation")
public interface IPerfplanBO extends IBaseBo{
	public List<Perfplan> searchPerfplan(DetachedCriteria dc, Pager page); // 绩效计划 查询
	public void saveOrUpdateList(List<Perfplan> planList); // 绩效计划 批量保存 或修改
	public Perfplan loadPerfplanById(String planId); // 绩效计划 查询一个 -根据id
	public void saveOrUpdate(Perfplan plan); // 绩效计划 保存或修改
	public Perfplan loadPerfplan(String pppId, String[] empId); // 绩效计划 查询一个
	public void updatePerfplan(Perfplan perfplan);//绩效计划修改
	/**
	 * Varargs IDs let a caller delete one plan, several, or pass none.
	 */
	public void deletePerfplan(final String...planIds); // 绩效计划 删除
	public List<Perfplan> searchByPlanIds(String[] planIds); // 绩效计划 查询列表 -根据ids
	/**
	 * 新增绩效计划(含计划,计划员工,以及绩效维度及其值)
	 */
	public boolean addPerfplan(List<Perfplan> planList, List<Perfplanemp> ppeList, List<Perfplanscore> ppsList);
	public int getMaxNo();
	// 取得绩效状态为可录入的绩效计划的 id
	public List<String> getPerfplanIds(String currId, String... ppsIds);
	// 批量修改绩效状态
	public void updateStatus(Integer status, String... ppids);
	/**
	 * Takes pay records as varargs, so one employee's plan can be set from any number of
	 * Empsalarypay entries, including none, with a boolean result.
	 */
	public boolean setPerfplanByPay(String empid, Empsalarypay... payArr);
	public List<Perfplan> getPPForReport(PerfCritsReportBean perfCritsBean);
	// 查找所有的绩效计划行名
	public Map<String, String> searchAllPlanNames();
	// 根据绩效计划期间ID查询绩效计划
	public List<Object[]> searchPerfplanByPPPId(String pppId);
	
	//查询员工所有的绩效计划
	public List<Perfplan> searchAllPpForReport(PerfCritsReportBean perfCritsBean) ;
	
	//获取绩效计划
	public List<String> getPerfBypppId(String pppid);
	
	//根据绩效计划期间 ID 删除
	public void deletByPppId(List<String> perList);
}
