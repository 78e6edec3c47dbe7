/*
 * Declares the business operations on Perfplanemp records: saving, updating and deleting one
 * record or a list, lookups by employee, plan or period IDs, status and percentage updates, and
 * running a given HQL string.
 */
package com.hr.performance.bo;

import com.hr.performance.domain.Perfplanemp;

import java.util.List;

import org.hibernate.criterion.Order;

/**
 * 
 * 功能描述 : ibo interface
 * 
 * 
 */
public interface IPerfplanempBO {

	public void save(Perfplanemp perfplanemp);

	public void saveOrUpdate(List<Perfplanemp> perfplanempList);

	public Perfplanemp loadPerfplanempById(String empId, String[] ids);

	public void delete(Perfplanemp perfplanemp);
	
	public void delete(List<Perfplanemp> ppeList);
	
	public void delete(String ppeId);

	public void update(Perfplanemp perfplanemp);

	public List<Perfplanemp> loadAll();
	
	public Perfplanemp searchByPpidAndEmpid(String empId, String pppId);
	// 根据ppIds 与 empId，查询绩效计划员工列表
	public List<Perfplanemp> searchByPpidsAndEmp(String[] ppIds, String empId);
	
	public List<Perfplanemp> searchPpeByEmp(String empId);

	// 查询考核对象是当前用户的计划还未评分列表
	public List<Perfplanemp> searchPerfplanByPpId(String empId, Order... isDesc);
	// 计算工资排名
	public void updatePercentage(String[] ppIds);
	// 更新绩效计划员工的工资或绩效状态
	public void updateStatus(String ppeId, Integer status);
	// 使用 hql 语句更新状态
	public void updateStatusByHQL(String empId, String ppIds, Integer status);
	// 查询可录入的绩效计划员工
	public List<Perfplanemp> searchCanInputPPID(String num, Integer... pppIds);
	// 查询所有可录入的绩效计划ID
	public String[] searchAllCanInputPPID();
	public void executeHQL(String hql);
	//获取绩效计划的id
	public List<String> searchPpidList(String pppid,Integer from,Integer max);
}
