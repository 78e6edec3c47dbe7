/*
 * Declares the business operations on Perfplanscore records: create, update and delete by object
 * or ID, and queries by plan, period, scheme, department, date range or report bean. A
 * recalculation group of methods comes with them. saveReCalculate, reCalculate,
 * batchOneplanAllRecord and both reCalcBonus overloads declare InterpreterException, which callers
 * of the recalculation path must be ready to receive.
 */
package com.hr.performance.bo;

import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanempscore;
import com.hr.performance.domain.Perfplanscore;
import com.hr.report.action.performance.PerfCritsReportBean;
import com.hr.util.InterpreterException;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 
 * 功能描述 : ibo interface
 * 
 * 
 */
public interface IPerfplanscoreBO {

	public void save(Perfplanscore perfplanscore);

	public List<Perfplanscore> findByCriteria(DetachedCriteria dc);
	
	public Perfplanscore loadPerfplanscoreById(String scoreId);

	public void delete(Perfplanscore perfplanscore);
	
	public void delete(String ppsIds);

	public void update(Perfplanscore perfplanscore);

	public List<Perfplanscore> loadAllByPlanId(String planId);
	//根据所有的绩效计划期间查看这个期间的计划
	public List<Perfplanscore> loadAllByPpids(List<String> pppid);
	// 取得在当前绩效计划的所有定性评分项的列表
	public List<Perfplanscore> loadAllQualitative(String planid);
	// 取得计划与实际的评分项
	public List<Perfplanscore> loadPlanOrActual(String planid);
	// 取得所有计划录入的评分项
	public List<Perfplanscore> loadAllPlanScore(Integer empChoose);
	public List<Perfplanscore> loadOnlyOne(List<String> plannidList);
	/**
	 * Receives plan scores and employee scores as two separate lists in one call.
	 */
	public void batchOneplanAllRecord(List<Perfplanscore> planList, List<Perfplanempscore> ppesList)
			throws InterpreterException;
	// 重算并保存
	public void saveReCalculate(String planid) throws InterpreterException;
	// 根据planid 得到 perfplanscore 的所有属性并重新进行计算
	public List<Perfplanscore> reCalculate(String planid) throws InterpreterException;
	/**
	 * Overload without a Perfplan; the overload below also receives the plan that goes with the
	 * list.
	 */
	public void saveOrUpdateList(List<Perfplanscore> sList);
	/**
	 * 根据期间保存list及改变Perfplan状态
	 * @param sList
	 * @param plan
	 */
	public void saveOrUpdateList(List<Perfplanscore> sList,Perfplan plan);
	// 收集 绩效评分 ='2'， 并保存 sList
	public void saveScoreList(List<Perfplanscore> totalPpsList, String checkpps);
	/**
	 * final on an interface method parameter does not bind implementations.
	 */
	public void updateScore(final String[] ppsAry);
	/**
	 * Takes ppName, pstName and pctType strings plus a start Date and an end Date.
	 */
	public List<Perfplanscore> searchByPeriodType(String ppName, String pstName, String pctType, Date startDate, Date endDate);
	//获取绩效周期内的
	public List<Perfplanscore> getPPSForReport(PerfCritsReportBean rb);
	public List<Perfplanscore> searchByPPPIdAndPsId(String pppId, String psId);
	/**
	 * Uses the same start and end Dates as searchByPeriodType, narrowed by an array of department
	 * numbers and one period ID.
	 */
	public List<Perfplanscore> searchByDepts(String[] deptNos, String pppId, String pctType, Date startDate, Date endDate);
	public List<Perfplanscore> searchByDeptsPeriodSchema(String[] deptNos, String periodName, String worksName);
	public List<Perfplanscore> searchByPeriodSchema(String periodName, String worksName);
	/**
	 * 通过计划组下績效重新计算績效工资
	 * @param planIds 需要重算的绩效计划id
	 * @return
	 */
	public List<Perfplanscore> reCalcBonus(String planIds,Boolean isCalcOldBonus) throws InterpreterException;
	/**
	 * 通过計劃下员工绩效重新计算绩效工资
	 * @param ppsList 需要重算的绩效集合
	 * @return
	 */
	public List<Perfplanscore> reCalcBonus(List<Perfplanscore> ppsList) throws InterpreterException;
	
	/**
	 * 根据PPPID 及 绩效计划，查询 绩效ID 及 绩效得分 和 绩效维度ID
	 */
	public Map<String, Double> searchByppIdAndSeq(String ppPppId, String crits);
	
	/**
	 * Loads every Perfplanscore with no filter, so the result grows with all stored scores.
	 */
	public List<Perfplanscore> loadAllPps();
	
	public List<Perfplanscore> searchByPeriodName(String periodName);
}
