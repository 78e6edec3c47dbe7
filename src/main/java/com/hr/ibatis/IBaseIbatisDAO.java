package com.hr.ibatis;

import java.util.List;
import java.util.Map;

/**
 * 所有业务DAO应该继承该类
 */
public interface IBaseIbatisDAO<T> {

	/**
	 * 插入一条记录
	 * @param sqlName ibatis中的sql名称
	 * @param o 插入的POJO对象
	 * @throws Exception 捕捉异常
	 */
	public Integer insertData(String sqlName, T o) throws Exception;

	/**
	 *  insert data
	 * @param o objectotl
	 * @throws Exception  Exception
	 */
	public Integer insertData(T o) throws Exception;

	/**
	 *  insert data
	 * @param sqlName  sqlName
	 * @param o objectotl
	 * @throws Exception  Exception
	 */
	public Integer insertData(String sqlName, Map<String, Object> o) throws Exception;

	/**
	 *  delete data
	 * @param sqlName  sqlName
	 * @param o objectotl
	 * @throws Exception  Exception
	 */
	public int deleteData(String sqlName, T o) throws Exception;

	/**
	 *  delete data
	 * @param o objectotl
	 * @throws Exception   Exception
	 */
	public int deleteData(T o) throws Exception;
	
	/**
	 * 删除记录 
	 * @param pk 主键对象
	 * @return int
	 * @throws Exception  Exception
	 */
	public int deleteDataByPK(Object pk) throws Exception;
	
	/**
	 *  delete data
	 *
	 * @param sqlName  sqlName
	 * @param o objectotl
	 * @throws Exception  Exception
	 */
	public int deleteData(String sqlName, Map<String, Object> o) throws Exception;

	/**
	 *  update data
	 * @param sqlName  sqlName
	 * @param o objectotl
	 * @throws Exception  Exception
	 */
	public int updateData(String sqlName, T o) throws Exception;

	/**
	 *  update data
	 * @param o objectotl
	 * @throws Exception  Exception
	 */
	public int updateData(T o) throws Exception;

	/**
	 *  update data
	 * @param sqlName  sqlName
	 * @param o objectotl
	 * @throws Exception  Exception
	 */
	public int updateData(String sqlName, Map<String, Object> o) throws Exception;

	/**
	 *  query int
	 * @param sqlName  sqlName
	 * @param o objectotl
	 * @throws Exception  Exception
	 */
	public int queryForInt(String sqlName, T o) throws Exception;

	/**
	 *  query int
	 * @param o objectotl
	 * @throws Exception  Exception
	 */
	public int queryForInt(T o) throws Exception;

	/**
	 *  query int
	 * @param sqlName  sqlName
	 * @param o objectotl
	 * @throws Exception  Exception
	 */
	public int queryForInt(String sqlName, Map<String, Object> o) throws Exception;

	/**
	 *  查询 List
	 * @param sqlName  sqlName
	 * @param o objectotl
	 * @throws Exception  Exception
	 */
	public List<T> queryForList(String sqlName, Map<String, Object> o) throws Exception;

	/**
	 * 查询list
	 * @param sqlName  sqlName
	 * @param o objectotl
	 * @throws Exception  Exception
	 */
	public List<T> queryForList(String sqlName, T o) throws Exception;

	/**
	 * 查询list
	 * @param o objectotl
	 * @throws Exception  Exception
	 */
	public List<T> queryForList(T o) throws Exception;

	/**
	 * 查询list
	 * @throws Exception  Exception
	 */
	public List<T> queryForListAll() throws Exception;
	
	/**
	 * 查询list
	 * @param sqlName  sqlName
	 * @param o objectotl
	 * @throws Exception  Exception
	 */
	public List<T> queryForList(String sqlName, T o,  int startRow, int pageSize ) throws Exception;

	/**
	 * 查询list
	 * @param o objectotl
	 * @throws Exception  Exception
	 */
	public List<T> queryForList(T o,  int startRow, int pageSize ) throws Exception;

	/**
	 * 查询list
	 * @param sqlName  sqlName
	 * @throws Exception  Exception
	 */
	public List<T> queryForList(String sqlName,  int startRow, int pageSize ) throws Exception;
	
	/**
	 * 根据条件Map查询List
	 * @param sqlName  sqlName
	 * @throws Exception  Exception
	 */
	public List<T> queryForList(String sqlName, Map<String, Object> conditionMap,  int startRow, int pageSize ) throws Exception;

	/**
	 *  批量添加记录
	 * @param sqlName  sqlName
	 * @param dataList 数据列表
	 * @throws Exception  Exception
	 */
	public void batchInsert(String sqlName, List<T> dataList) throws Exception;

	/**
	 * 批量添加记录
	 * @param dateList 数据列表
	 * @throws Exception  Exception
	 */
	public void batchInsert(List<T> dateList) throws Exception;

	/**
	 * 批量修改
	 * @param sqlName sqlName
	 * @param dateList 数据列表
	 * @throws Exception  Exception
	 */
	public void batchUpdate(String sqlName, List<T> dateList) throws Exception;

	/**
	 * 批量修改
	 * @param dateList 数据列表
	 * @throws Exception  Exception
	 */
	public void batchUpdate(List<T> dateList) throws Exception;

	/**
	 * 查询 o是否存在
	 * @param o 查询条件
	 * @throws Exception  Exception
	 */
	public  T queryObject(T o) throws Exception ;
	
	/**
	 * 根据主键查询对象
	 * @param pk 主键对象
	 * @return Object
	 * @throws Exception  Exception
	 */
	public Object queryObjectByObj(Object pk) throws Exception;
}
