/*
 * Declares the business operations on Perfplanempscore records: save, update and delete one record
 * by object or ID, save or update a list, and load all records or those matching a plan ID, score
 * IDs, or an employee plus score IDs.
 */
package com.hr.performance.bo;

import com.hr.performance.domain.Perfplanempscore;

import java.util.List;

/**
 * 
 * 功能描述 : ibo interface
 * 
 * 
 */
public interface IPerfplanempscoreBO {

	public void save(Perfplanempscore perfplanempscore);

	public Perfplanempscore loadPerfplanempscoreById(String scoreId);

	public void delete(Perfplanempscore perfplanempscore);
	
	/**
	 * Overload that removes a record by ID instead of by a loaded object.
	 */
	public void delete(String ppsId);

	public void update(Perfplanempscore perfplanempscore);

	public List<Perfplanempscore> loadAll();
	public void saveOrUpdate(List<Perfplanempscore> ppesList);
	// 根据ppid查询Perfplanempscore员工评分所有结果
	public List<Perfplanempscore> loadByPpid(String ppid);
	// 根据绩效评分ids 查询 员工评分 列表
	public List<Perfplanempscore> searchByPpsIds(String[] ppsIds);
	// 根据 empId 与 绩效评分ids 查询 员工评分 列表
	public List<Perfplanempscore> searchByEmpAndIds(String empId, String[] ppsIds);
}
