package com.hr.base.bo;

import com.hr.util.Pager;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Generic CRUD and query operations that work on an entity class.
 */
public interface IBaseBo  {

	public void addObject(Object o);

	public void addObjects(Collection<Object> os);

	/**
	 * @param ids
	 * @param tableClazz 表实体
	 */
	public void deleteObject(String[] ids,Class<?> tableClazz);

	public void updateObject(Object o);

	public void updateObjects(Collection<Object> os);

	public Object getObjectById(String id,Class<?> tableClazz);
	
	public List<?> getAllList(Class<?> tableClazz);

	/**
	 * @param queryMap 查询条件
	 * @param fetchMap 连表条件
	 * @param tableClazz 表实体
	 */
	public int getCount(Map<String,Object> queryMap,Map<String,String> fetchMap,Class<?> tableClazz);

	/**
	 * @param queryMap 查询条件
	 * @param fetchMap 连表条件
	 * @param tableClazz 表实体
	 */
	public List<?> getList(List<String> order,Map<String,Object> queryMap,Map<String,String> fetchMap,Class<?> tableClazz);
	
	/**
	 * @param queryMap 查询条件
	 * @param fetchMap 连表条件
	 * @param tableClazz 表实体
	 */
	public List<?> getList(List<String> order,Map<String,Object> queryMap,Map<String,String> fetchMap,Class<?> tableClazz,Pager page);
}
