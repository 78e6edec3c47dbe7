package com.hr.recruitment.bo;

import com.hr.recruitment.domain.Recruitappcontact;
import com.hr.util.Pager;

import java.util.Collection;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

public interface IRecruitappcontactBo {
	
	/**
	 * 根据属性值加载一条联系记录
	 * @param value
	 * @param propertyNames
	 * @return Recruitappcontact
	 */
	public Recruitappcontact loadAppContact(final Object value,final String[] propertyNames);
	
	/**
	 * 根据appId,applierId查询匹配简历的所有联系记录
	 * @param appId
	 * @return List
	 */
	public List<Recruitappcontact> getContactListByApp(String appId , String applierId);
	
	/**
	 * 新添一条面试记录
	 * 
	 * @param appcontact
	 * @return boolean
	 */
	public boolean addAppcontact(final Recruitappcontact appcontact);

	/**
	 * 更新一条面试情况
	 * 
	 * @param appcontact
	 * @return boolean
	 */
	public boolean updateAppcontact(final Recruitappcontact appcontact);
	
	/**
	 * 根据id删除联系记录
	 * 
	 * @param id
	 */
	public boolean deleteAppcontact(final String id);

	/**
	 * 根据id加载联系记录
	 * 
	 * @param ids
	 * @return List
	 */
	public List<Recruitappcontact> loadAppcontactByIds(final String[] ids);
	
	/**
	 * 根据appId 和 applierId 加载联系记录
	 * 
	 * @param appId applierId
	 * @return List
	 */
	public List<Recruitappcontact> loadAppcontactRecords(final String appId,final String applierId);

	/**
	 * 根据id批量删除联系记录
	 */
	public void deleteAppcontact(final String[] ids);

	/**
	 * 查询虚拟候选人的记录
	 * 
	 * @param planId
	 * @return
	 */
	public List<Recruitappcontact> loadAppcontactByPlanId(final String planId);

	/**
	 * 查询虚拟候选人的记录的总数
	 * 
	 * @param planId
	 * @return
	 */
	public int loadbyPlanIdCount(final String planId);

	/**
	 * The caller builds the criteria, and pager limits which page of rows is returned.
	 */
	public List<Recruitappcontact> searchAppcontact(DetachedCriteria dcriteria,final Pager pager);
	
	/**
	 * Generic over T, so the compiler does not stop a collection of some other type from being
	 * passed.
	 */
	public <T> boolean saveOrupdate(Collection<T> appcontacts);
	
}
