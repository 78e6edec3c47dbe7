/*
 * Declares the business operations on Perfsalesbonus records: loading all records or all index
 * numbers, a paged DetachedCriteria search, batch save or update, and lookups by pay month with
 * compute date, by period name or by period ID.
 */
package com.hr.performance.bo;

import com.hr.performance.domain.Perfsalesbonus;
import com.hr.util.Pager;

import java.util.Date;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 
 * 功能描述 : 销售奖金
 * 
 */
public interface IPerfsalesbonusBO {

	public List<Perfsalesbonus> loadAll();

	public List<String> loadAllIndexNo();
	
	// 分页查詢
	public List<Perfsalesbonus> searchPerfSalesBonus(DetachedCriteria dc, Pager page);
	
	// 批次插入或更新
	public void saveObjectByList(List<Perfsalesbonus> psbList);
	// 通过工资月和计算手工时间查询使用
	public List<Perfsalesbonus> loadByDate(Date payMon, Date compDate);
	
	/**
	 * 根据绩效计划期间名称查询
	 */
	public List<Perfsalesbonus> loadByFormance(String performance);
	
	/**
	 * Rows come back as untyped Object arrays.
	 */
	public List<Object[]> loadBypppId(String pppId);

}
