package com.hr.recruitment.dao;

import com.hr.hibernate.IHibernateUtil;

import java.util.List;

/**
 * DAO for recruitment labels; besides IHibernateUtil it lists every object of a class.
 */
public interface IRecruitLabelDAO extends IHibernateUtil {
	
	/**
	 * 查询 clazz 的全部记录；ids 不为空时只取 id 在其中的记录。
	 */
	public List getObjects(Class clazz, String[] ids);
}
