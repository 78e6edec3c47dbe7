package com.hr.hibernate;

import java.util.Collection;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 通用的Hibernate数据访问接口，各模块的DAO接口都继承它。
 */
public interface IHibernateUtil {

	public void saveObject(Object obj);

	/**
	 * Without an id the object is inserted. With an id that the current session does not hold, its
	 * values are merged.
	 */
	public void saveOrupdate(Object obj);

	/**
	 * 逐个保存或更新集合中的对象
	 */
	public void saveOrupdate(Collection<?> objs);

	/**
	 * Same as saveOrupdate(Object).
	 */
	public void updateObject(Object obj);

	/**
	 * 把对象的值保存到同一主键的记录（没有主键时新增），会话中已有该记录时也可用；返回保存后的持久对象。
	 */
	public <T> T merge(T obj);

	/**
	 * 按主键读取对象，fetch 中的关联属性一并取出；没有该记录时返回 null。
	 */
	public <T> T loadObject(Class<T> clazz, Object id, String[] fetch);

	/**
	 * 同上；lock 为 true 时以 select ... for update 锁定该记录。
	 */
	public <T> T loadObject(Class<T> clazz, Object id, String[] fetch, Boolean lock);

	/**
	 * The object may come from an earlier session; it is deleted by its id through the current
	 * one.
	 */
	public void deleteObject(Object obj);

	/**
	 * 按主键删除对象，没有该记录时什么都不做。
	 */
	public void deleteObject(Class<?> clazz, Object id);

	public void deleteCollection(Collection<?> objs);

	public List findByCriteria(DetachedCriteria detachedCriteria);

	/**
	 * 分页查询：返回第 currentPage 页（从1开始）的 pageSize 条记录。
	 */
	public List findByCriteria(DetachedCriteria detachedCriteria, int pageSize, int currentPage);

	/**
	 * 符合条件的记录数
	 */
	public int findRowCountByCriteria(DetachedCriteria detachedCriteria);

	/**
	 * 执行 HQL 的 update / delete 语句，返回影响的行数
	 */
	public int exeHql(String hql);

	/**
	 * 执行 HQL 查询语句
	 */
	public List exeHqlList(String hql);

	/**
	 * 执行 HQL 的 update 语句，返回影响的行数
	 */
	public int updateHqlQuery(String hql);
}
