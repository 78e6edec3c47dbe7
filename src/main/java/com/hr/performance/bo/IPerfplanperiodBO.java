/*
 * Declares the business operations on plan periods on top of IBaseBo. save returns the stored
 * Perfplanperiod, and there are lookups by ID, by month and name, by month and status, by date
 * range and by report bean. It also offers a count of linked plans to check before deleting and a
 * status update by ID.
 */
package com.hr.performance.bo;

import com.hr.base.bo.IBaseBo;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.report.action.performance.PerfCritsReportBean;

import java.util.Date;
import java.util.List;

/**
 * 
 * 功能描述 :绩效计划期间表bo
 * 
 */
@SuppressWarnings("deprecation")
public interface IPerfplanperiodBO extends IBaseBo{

	/**
	 * 保存或修改绩效计划期间
	 */
	public Perfplanperiod save(Perfplanperiod ppp);
	/**
	 * 根据绩效计划期间ID获取对象
	 */
	public Perfplanperiod loadPerfplanperiod(String pppId);
	
	//查找全部
	public List<Perfplanperiod> findAllPpp();
	
	//查找全部启用状态
	public List<Perfplanperiod> findEnabledPpp();
	
	/**
	 * 根据月份名称与计划期间名称获取绩效计划期间
	 */
	public Perfplanperiod getPppByMonthAndName(String ppMonth, String ppName);

	/**
	 * 根据绩效计划期间月份与状态获取绩效计划期间
	 */
	public List<Perfplanperiod> loadByMonthAndStatus(String ppMonth, Integer status);
	/**
	 * 删除绩效计划期间
	 */
	public void delete(String pppId);
	/**
	 * 绩效计划期间表与绩效计划中间表是否有相关联的绩效
	 */
	public int getRelatePpCount(String pppId);
	/**
	 * 查询所有的绩效计划期间的名称
	 */
	public List<String> searchAllName();
	public Perfplanperiod load(String pppId);
	/**
	 *  查询绩效计划期间ID
	 * 
	 */
	public List<String> searchPppIdList(PerfCritsReportBean rb);
	
	/**
	 * 查询当前日期的绩效计划期间ID
	 */
	public String searchByCurrId(Date d1,Date d2);
	
	/**
	 * 根据日期获取绩效期间
	 */
	public Perfplanperiod searchByDate(Date d1,Date d2);
	
	/**
	 * Integer varargs, so a caller may give no activity flag, one, or several.
	 */
	public List<Perfplanperiod> searchAllPpp(Integer... isActive);
	
	/**
	 * Reports the result as a boolean, unlike save, which returns the entity.
	 */
	public boolean updateById(Integer status,String pppId);
}
