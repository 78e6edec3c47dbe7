package com.hr.ibatis;

/**
 * 操作缓存
 * 
 *
 * @param <T> 与数据库表对应的POJO 泛型类型
 */
public interface IOSCacheService<T> {
	/**
	 * 添加根据数据Id保存cache
	 * @param obj POJO对象
	 * @param id  数据ID
	 * @throws Exception  Exception
	 */
	public void putObjectToCache(T obj, String id) throws Exception;
	
	/**
	 * 根据数据Id查询cache
	 * @param id 数据ID
	 * @param minutes  分钟
	 * @return
	 */
	public Object getObjectFromCache(String id,int minutes);
	
	/**
	 * 根据数据Id刷新cache
	 * @param id 数据ID
	 */
	public void flushObject(String id);
	
	/**
	 * 刷新缓存
	 */
	public void flushAll();
		
}
