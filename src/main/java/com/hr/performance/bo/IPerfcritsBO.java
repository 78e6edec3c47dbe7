/*
 * Declares the business operations on Perfcrits records: loading by a Hibernate DetachedCriteria,
 * by ID, or all or only usable ones; saving one or a list; deleting by varargs IDs; name lookups;
 * and saving a new order from an ID array.
 */
package com.hr.performance.bo;

import com.hr.performance.domain.Perfcrits;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 
 * 功能描述 : ibo interface
 * 
 * 
 */
public interface IPerfcritsBO {

	public List<Perfcrits> loadPerfcritsByDC(DetachedCriteria dc);

	public void saveObject(Perfcrits perfcrits);
	
	public Perfcrits loadObjectById(String perfcritsId);
	
	public List<Perfcrits> loadAllCrits();
	
	// 查询perfcrits表中所有绩效维度名称
	public List<String> loadAllCritsName();
	
	// 根据名称查看perfcrits表是否有该对象
	public boolean checkObjectByName(String critsName);
	
	public void saveObjectByList(List<Perfcrits> perfcritsList);
	
	public String deleteObjectByIds(String... ids);

	public List<Perfcrits> loadAllCanUsedPerfcrits();
	
	public List<Perfcrits> getPerfcritsByPerfcrittype(String pctTypeIds);
	
	public void updateSortId(String[] crids);
	
	public List<String> searchAllActiveName();
}
