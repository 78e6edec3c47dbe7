/*
 * Declares the business operations on Perfschema records on top of IBaseBo: save, add or update a
 * scheme together with its Perfschemacrits list, delete by object or ID, paged search, name
 * lookup, and a usage check by scheme ID.
 */
package com.hr.performance.bo;

import com.hr.base.bo.IBaseBo;
import com.hr.performance.domain.Perfschema;
import com.hr.performance.domain.Perfschemacrits;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

// 绩效方案 - 业务接口类
public interface IPerfschemaBO extends IBaseBo{
	public void save(Perfschema schema);
	public boolean addPerfschema(Perfschema schema, List<Perfschemacrits> pSchemaCritsList);
	public boolean updatePerfschema(Perfschema perfschema, List<Perfschemacrits> psCriteList);
	public Perfschema loadPerfschemaById(String schemaId);
	public void delete(Perfschema schema);
	public void delete(String schemaId);
	public void update(Perfschema schema);
	public List<Perfschema> loadAll();
	public List<Perfschema> searchPerfschema(DetachedCriteria dc, Pager page);
	/**
	 * Integer varargs for the usable flag, so none, one or several values can be passed.
	 */
	public List<Perfschema> searchCanUserdPerfschema(Integer... isCanUsed);
	// 根据名称查看绩效方案配置表是否有该对象
	public Perfschema searchPerfschemaByPsName(String psName);
	// 根据绩效方案id 查看该绩效方案是否已被使用
	public boolean isPerfschemaUsed(String psId);
	public List<String> searchCanUserdName();
}
