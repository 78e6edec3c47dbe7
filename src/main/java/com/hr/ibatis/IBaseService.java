package com.hr.ibatis;

import java.util.List;
import java.util.Map;

/**
 * 所有业务Service接口
 */
public interface IBaseService<T> extends IOSCacheService<T>{
	
	/**
	 * 向数据库添加一条记录，只有当添加数据失败时，才会抛出异常
	 * @param sqlName ibatis中的sql定义的Id
	 * @param o 与数据库表对应的POJO
	 * @return 如果id有 序列自动生成策略 插入数据成功后，一般都会返回插入数据的主键
	 * @throws Exception  Exception
	 */
	public Integer addData(String sqlName, T o) throws Exception;

	/**
	 * 向数据库添加一条记录，只有当添加数据失败时，才会抛出异常
	 * 
	 * @param o 与数据库表对应的POJO
	 * @return 自动生成的主键
	 * @throws Exception   Exception
	 */
	public Integer addData(T o) throws Exception;

	/**
	 * 向数据库添加一条记录，只有当添加数据失败时，才会抛出异常
	 * 
	 * @param sqlName  sqlName
	 * @param o 与数据库表对应的POJO
	 * @param filter 是否过滤特殊字符
	 * @return 如果id有 序列自动生成策略 插入数据成功后，一般都会返回插入数据的主键
	 * @throws Exception   Exception
	 */
	public Integer addData(String sqlName, T o, boolean filter) throws Exception;

	/**
	 * 向数据库添加一条记录，只有当添加数据失败时，才会抛出异常
	 * 
	 * @param o  与数据库表对应的POJO
	 * @param filter 是否过滤特殊字符
	 * @throws Exception   Exception
	 */
	public Integer addData(T o, boolean filter) throws Exception;

	/**
	 * 向数据库添加一条记录，只有当添加数据失败时，才会抛出异常
	 * 
	 * @param sqlName
	 *            ibatis中的sql定义的Id
	 * @param dataMap
	 *            Map类型，一般是用于存放数据到一些辅助表结构，如权限Service等存储查询SQL定义
	 * @return 如果id有 序列自动生成策略 插入数据成功后，一般都会返回插入数据的主键
	 * @throws Exception   Exception
	 */
	public Integer addData(String sqlName, Map<String, Object> dataMap)
			throws Exception;

	/**
	 * 向数据库添加一条记录，只有当添加数据失败时，才会抛出异常
	 * 
	 * @param sqlName
	 *            ibatis中的sql定义的Id
	 * @param dataMap
	 *            Map类型，一般是用于存放数据到一些辅助表结构，如权限Service等存储查询SQL定义
	 * @param filter
	 *            是否过滤特殊字符
	 * @return 如果id有 序列自动生成策略 插入数据成功后，一般都会返回插入数据的主键
	 * @throws Exception   Exception
	 */
	public Integer addData(String sqlName, Map<String, Object> dataMap,
			boolean filter) throws Exception;

	/**
	 * 向数据库移除一条记录，只有当移除数据失败时，才会抛出异常
	 * 
	 * @param sqlName
	 *            ibatis中的sql定义的Id
	 * @param o
	 *            与数据库表对应的POJO
	 * @return int类型，返回0即表示移除数据失败
	 * @throws Exception   Exception
	 */
	public int removeData(String sqlName, T o) throws Exception;

	/**
	 *  删除
	 * @param o
	 *            与数据库表对应的POJO
	 * @return int类型，返回0即表示移除数据失败
	 * @throws Exception  Exception
	 */
	public int removeData(T o) throws Exception;

	/**
	 * 删除记录 
	 * @param pk 主键对象
	 * @return int
	 * @throws Exception  Exception
	 */
	public int removeDataByPK(Object pk) throws Exception;
	
	/**
	 * 向数据库移除一条记录，只有当移除数据失败时，才会抛出异常
	 * 
	 * @param sqlName
	 *            ibatis中的sql定义的Id
	 * @param dataMap
	 *            Map类型，一般是用于存放数据到一些辅助表结构，如权限Service等存储查询SQL定义
	 * @return int类型，返回0即表示移除数据失败
	 * @throws Exception  Exception
	 */
	public int removeData(String sqlName, Map<String, Object> dataMap)
			throws Exception;

	/**
	 * 修改一条记录
	 * @param sqlName ibatis中的sql定义的Id
	 * @param o 与数据库对应的POJO
	 * @return int类型 ，返回0即表示更新数据失败
	 * @throws Exception  Exception
	 */
	public int modifyData(String sqlName, T o) throws Exception;

	/**
	 * 修改一条记录
	 * @param o 与数据库对应的POJO
	 * @return int类型 ，返回0即表示更新数据失败
	 * @throws Exception  Exception
	 */
	public int modifyData(T o) throws Exception;

	/**
	 * 修改一条记录
	 * @param sqlName ibatis中的sql定义的Id
	 * @param o  与数据库对应的POJO
	 * @param filter  是否过滤特殊字符
	 * @return int类型 ，返回0即表示更新数据失败
	 * @throws Exception  Exception
	 */
	public int modifyData(String sqlName, T o, boolean filter) throws Exception;

	/**
	 * 修改一条记录
	 * @param o 与数据库对应的POJO
	 * @param filter 是否过滤特殊字符
	 * @return int类型
	 * @throws Exception  Exception
	 */
	public int modifyData(T o, boolean filter) throws Exception;

	/**
	 * 修改一条记录
	 * @param sqlName ibatis中的sql定义的Id
	 * @param dataMap  Map类型，一般是用于存放数据到一些辅助表结构，如权限Service等存储查询SQL定义
	 * @return int类型
	 * @throws Exception    Exception
	 */
	public int modifyData(String sqlName, Map<String, Object> dataMap)
			throws Exception;

	/**
	 * 修改一条记录
	 * @param sqlName ibatis中的sql定义的Id
	 * @param dataMap Map类型，一般是用于存放数据到一些辅助表结构，如权限Service等存储查询SQL定义
	 * @param filter 是否过滤特殊字符
	 * @return int类型
	 * @throws Exception  Exception
	 */
	public int modifyData(String sqlName, Map<String, Object> dataMap,
			boolean filter) throws Exception;

	/**
	 * 获取POJO对应的表记录总数，多用于SQL的count(*)查询，一般用于分页的时候使用
	 * @param sqlName ibatis中的sql定义的Id
	 * @param o 与数据库对应的POJO
	 * @return int类型
	 * @throws Exception  Exception
	 */
	public int getInt(String sqlName, T o) throws Exception;

	/**
	 * 获取POJO对应的表记录总数
	 * @param  o 与数据库对应的POJO
	 * @return int类型
	 * @throws Exception  Exception
	 */
	public int getInt(T o) throws Exception;

	/**
	 * 获取POJO对应的表记录总数，多用于SQL的count(*)查询，一般用于分页的时候使用
	 * @param sqlName ibatis中的sql定义的Id
	 * @param dataMap  Map类型，一般是用于存放数据到一些辅助表结构，如权限Service等存储查询SQL定义
	 * @return int类型
	 * @throws Exception   Exception
	 */
	public int getInt(String sqlName, Map<String, Object> dataMap)
			throws Exception;

	/**
	 * 根据POJO从数据库获取满足条件的记录集
	 * @param sqlName ibatis中的sql定义的Id
	 * @param dataMap  Map类型，一般是用于存放数据到一些辅助表结构，如权限Service等存储查询SQL定义
	 * @return 返回的list是发射出的POJO的集合
	 * @throws Exception  Exception
	 */
	public List<T> getList(String sqlName, Map<String, Object> dataMap)
			throws Exception;

	/**
	 * 根据POJO从数据库获取满足条件的记录集
	 * @param sqlName ibatis中的sql定义的Id
	 * @param o 与数据库对应的POJO
	 * @return 返回的list是发射出的POJO的集合
	 * @throws Exception  Exception
	 */
	public List<T> getList(String sqlName, T o) throws Exception;

	/**
	 * 根据POJO从数据库获取满足条件的记录集
	 * @param  o 与数据库对应的POJO
	 * @return 返回的list是发射出的POJO的集合
	 * @throws Exception  Exception
	 */
	public List<T> getList(T o) throws Exception;

	/**
	 * 根据POJO从数据库获取满足条件的记录集 分页出的记录集
	 * @param  sqlName ibatis中的sql定义的Id
	 * @param o 与数据库对应的POJO
	 * @param offSet  分页的offSet
	 * @param maxRow 分页的maxRow
	 * @return 返回的list是发射出的POJO的集合
	 * @throws Exception  Exception
	 */
	public List<T> getList(String sqlName, T o, int offSet, int maxRow)
			throws Exception;

	/**
	 * 根据POJO从数据库获取满足条件的记录集 分页出的记录集
	 * @param  o 与数据库对应的POJO
	 * @param offSet  分页的offSet
	 * @param maxRow  分页的maxRow
	 * @return 返回的list是发射出的POJO的集合
	 * @throws Exception  Exception
	 */
	public List<T> getList(T o, int offSet, int maxRow) throws Exception;

	/**
	 * 根据POJO从数据库获取满足条件的记录集 分页出的记录集
	 * @param  sqlName ibatis中的sql定义的Id
	 * @param offSet  分页的offSet
	 * @param maxRow   分页的maxRow
	 * @return 返回的list是发射出的POJO的集合
	 * @throws Exception  Exception
	 */
	public List<T> getList(String sqlName, int offSet, int maxRow)
			throws Exception;

	/**
	 * 根据POJO从数据库获取满足条件的记录集 分页出的记录集
	 * @param sqlName ibatis中的sql定义的Id
	 * @param dataMap  Map类型，一般是用于存放数据到一些辅助表结构，如权限Service等存储查询SQL定义
	 * @param offSet 分页的offSet
	 * @param maxRow   分页的 maxRow
	 * @return 返回的list是发射出的POJO的集合
	 * @throws Exception  Exception
	 */
	public List<T> getList(String sqlName, Map<String, Object> dataMap,
			int offSet, int maxRow) throws Exception;

	/**
	 * 获取ibatis中的sqlName对应的SQL所有的记录集
	 * @param sqlName  ibatis中的sql定义的Id
	 * @return 返回的list是发射出的POJO的集合
	 * @throws Exception  Exception
	 */
	public List<T> getAllList(String sqlName) throws Exception;

	/**
	 * 查询所有列表
	 * @return  返回的list是发射出的POJO的集合
	 * @throws Exception  Exception
	 */
	public List<T> getAllList() throws Exception;

	/**
	 * 按ibatis中定义的SQL获取一个Object
	 * @param sqlName ibatis中的sql定义的Id
	 * @param dataMap  Map类型，一般是用于存放数据到一些辅助表结构，如权限Service等存储查询SQL定义
	 * @return  返回的一个POJO
	 * @throws Exception  Exception
	 */
	public T getObject(String sqlName, Map<String, Object> dataMap)
			throws Exception;

	/**
	 * 按ibatis中定义的SQL获取一个Object
	 * @param sqlName ibatis中的sql定义的Id
	 * @param o 与数据库对应的POJO
	 * @return 返回的一个POJO
	 * @throws Exception  Exception
	 */
	public T getObject(String sqlName, T o) throws Exception;
	
	/**
	 * 按ibatis中定义的SQL获取一个Object
	 * @param o 与数据库对应的POJO
	 * @return 返回的一个POJO
	 * @throws Exception  Exception
	 */
	public T getObject(T o) throws Exception;
	
	/**
	 * 根据主键获取一个Object
	 * @param pk 主键对象
	 * @return Object
	 * @throws Exception  Exception
	 */
	public Object getObjectByPK(Object pk) throws Exception;

	
	/**
	 * 批量添加记录
	 * @param sqlName  ibatis中的sql定义的Id
	 * @param list 与数据库对应POJO的集合
	 * @throws Exception  Exception
	 */
	public void batchAdd(String sqlName, List<T> list) throws Exception;

	/**
	 * 批量添加记录
	 * @param  list 与数据库对应POJO的集合
	 * @throws Exception   Exception
	 */
	public void batchAdd(List<T> list) throws Exception;

	/**
	 * 批量修改记录
	 * @param sqlName  ibatis中的sql定义的Id
	 * @param list 与数据库对应POJO的集合
	 * @throws Exception   Exception
	 */
	public void batchModify(String sqlName, List<T> list) throws Exception;

	/**
	 * 批量修改记录
	 * @param  list 与数据库对应POJO的集合
	 * @throws Exception   Exception
	 */
	public void batchModify(List<T> list) throws Exception;

	/**
	 * 批量修改记录
	 * @param sqlName  ibatis中的sql定义的Id
	 * @param list 与数据库对应POJO的集合
	 * @param filter  是否过滤特殊字符
	 * @throws Exception   Exception
	 */
	public void batchModify(String sqlName, List<T> list, boolean filter)
			throws Exception;

	/**
	 * 批量修改记录
	 * @param  list 与数据库对应POJO的集合
	 * @param filter  是否过滤特殊字符
	 * @throws Exception   Exception
	 */
	public void batchModify(List<T> list, boolean filter) throws Exception;
	
	/**
	 * 通过编号生成规则来为某些实体生成编号
	 * @param domainName 实体名称 ,如 Account
	 * @param colName 属性名称/字段名称 如 userID
	 * @param pre   编号前缀如 crm_
	 * @return    如果该实体没有数据,数字前缀直接返回 pre，否则返回大写的 pre 加 0001；有数据时返回最大的那个编号的顺序加1
	 */
	public String getNoByPrefix(String domainName,String colName,String pre);
}
