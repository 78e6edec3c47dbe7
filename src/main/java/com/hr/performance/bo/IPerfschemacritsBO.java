/*
 * Declares loading Perfschemacrits records in full, by one scheme ID or by an array of scheme IDs,
 * and adding a list of them.
 */
package com.hr.performance.bo;

import com.hr.performance.domain.Perfschemacrits;

import java.util.List;

// 绩效方案绩效维度 - 业务接口类
public interface IPerfschemacritsBO {
	/**
	 * 查询所有
	 */
	public List<Perfschemacrits> loadAllPerfschemacrits();
	/**
	 * 根据绩效方案ID查询对象
	 */
	public List<Perfschemacrits> loadPerfschemacritsByPsid(String schemaId);
	/**
	 * 添加绩效方案绩效维度对象
	 */
	public void addPerfschemacrits(List<Perfschemacrits> psCriteList);
	
	public List<Perfschemacrits> PerfschemacritsByPsids(String[] psIds);
}
