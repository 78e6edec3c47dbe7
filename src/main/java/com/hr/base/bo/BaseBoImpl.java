/*
 * Generic Hibernate data access for any entity class. Saves, merges and HQL deletes go to the
 * injected IHibernateUtil, while lookups, counts and paged lists turn string-keyed maps and lists
 * into a DetachedCriteria and hand it straight to baseDAO. The criteria builder adds filters
 * first, then join aliases, then sort orders. baseDAO must be set before any other method is
 * called.
 */
package com.hr.base.bo;

import com.hr.base.Constants;
import com.hr.base.Status;
import com.hr.hibernate.IHibernateUtil;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.ArrayUtils;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

public class BaseBoImpl implements IBaseBo, Constants, Status{

	/**
	 * Shared by every method here and by subclasses; it stays null until setBaseDAO is called.
	 */
	protected IHibernateUtil baseDAO;
	public IHibernateUtil getBaseDAO() {
		return baseDAO;
	}
	public void setBaseDAO(IHibernateUtil baseDAO) {
		this.baseDAO = baseDAO;
	}
	public void addObject(Object o) {
		baseDAO.saveObject(o);
	}

	public void addObjects(Collection<Object> os) {
		baseDAO.saveOrupdate(os);
	}

	public void deleteObject(String[] ids, Class<?> tableClazz) {
		// A null or empty id array returns before any HQL is built, so no statement with an empty
		// in() list is ever sent.
		if(ArrayUtils.isEmpty(ids)){
			return;
		}
		StringBuffer sb = new StringBuffer(100);
		// The entity's simple class name serves as the HQL entity name, and rows are deleted by
		// one statement without loading them. For ids {"a","b"} on class Emp the text becomes:
		// delete from Emp where id in( 'a','b').
		sb.append("delete from ");sb.append(tableClazz.getSimpleName());
		sb.append(" where id in( ");
		for(int i=0;i<ids.length;i++){
			// 单引号转义，防止 HQL 注入
			sb.append("'");sb.append(String.valueOf(ids[i]).replace("'", "''"));sb.append("'");
			// A comma follows every id except the last.
			if(i<ids.length-1)sb.append(",");
		}
		sb.append(")");
		baseDAO.exeHql(sb.toString());
	}

	/**
	 * The object's values are merged onto its record: a changed object often comes from the page
	 * with the id of a record the same request (one Hibernate session) has already read.
	 */
	public void updateObject(Object o) {
		baseDAO.merge(o);
	}

	public void updateObjects(Collection<Object> os) {
		baseDAO.saveOrupdate(os);
	}

	public Object getObjectById(String id, Class<?> tableClazz) {
		
		// Both trailing arguments are passed as null, so the lookup uses only the class and the
		// string id.
		return baseDAO.loadObject(tableClazz, id,null,null);
	}

	public List<?> getAllList(Class<?> tableClazz) {
		// With null order, query and fetch inputs the builder adds nothing, so the criteria
		// selects every row of the class.
		return baseDAO.findByCriteria(bulidDetachedCriteria(null, null, null, tableClazz));
	}

	public int getCount(Map<String,Object> queryMap,Map<String,String> fetchMap,Class<?> tableClazz) {
		return baseDAO.findRowCountByCriteria(bulidDetachedCriteria(null, queryMap, fetchMap, tableClazz));
	}

	public List<?> getList(List<String> order, Map<String,Object> queryMap,Map<String,String> fetchMap,Class<?> tableClazz){
		return baseDAO.findByCriteria(bulidDetachedCriteria(order, queryMap, fetchMap, tableClazz));
	}
	public List<?> getList(List<String> order, Map<String, Object> queryMap,
			Map<String, String> fetchMap, Class<?> tableClazz,Pager page) {
		DetachedCriteria detachedCriteria = bulidDetachedCriteria(order, queryMap, fetchMap, tableClazz);
		// The pager receives the same criteria object before the page query runs. The page size
		// and current page are then read from the pager for the query itself.
		page.splitPage(detachedCriteria);
		return baseDAO.findByCriteria(detachedCriteria,page.getPageSize(),page.getCurrentPage());
	}
	/**
	 * 构建 DetachedCriteria。
	 * 
	 * @param order
	 *          排序字段列表, field-up 为升序，其他为降序
	 * @param queryMap
	 * 			       查询参数 product.id-le, value 
	 * @param fetchMap
	 * 			       关联map. key 为 属性-别名, value 为连接类型
	 * @param tableClazz
	 * 			       表实体
	 * @return 构建好的查询条件
	 */
	protected DetachedCriteria bulidDetachedCriteria(List<String> order,
			Map<String, Object> queryMap, Map<String, String> fetchMap,
			Class<?> tableClazz) {
		DetachedCriteria detachedCriteria = DetachedCriteria.forClass(tableClazz);
		addQuery(queryMap, detachedCriteria);
		addFetch(fetchMap, detachedCriteria);
		addOrders(order, detachedCriteria);

		return detachedCriteria;
	}
	
	protected void addQuery (Map<String, Object> queryMap, DetachedCriteria dc){
		if (queryMap == null || queryMap.size() == 0) {
			return;
		}
		Set s = queryMap.keySet();
		Iterator<?> iterator = s.iterator();
		while(iterator.hasNext()){
			String key = (String)iterator.next();
			// Each key must hold a property and an operator joined by a hyphen. For example,
			// product.id-le splits into product.id and le, and BaseCrit.addC turns them plus the
			// map value into one restriction. A key without a hyphen fails with an
			// ArrayIndexOutOfBoundsException.
			String[] propKey = key.split("-");
			dc.add(BaseCrit.addC(propKey[0], propKey[1], queryMap.get(key)));
		}
	}
	
	protected void addFetch (Map<String, String> fetchMap, DetachedCriteria dc){
		if (fetchMap == null || fetchMap.size() == 0) {
			return;
		}
		Set s = fetchMap.keySet();
		Iterator<?> iterator = s.iterator();
		while(iterator.hasNext()){
			String key = (String)iterator.next();
			// The key is property-alias and the value names the join type. Key dept-d with value
			// inner joins property dept under alias d as an inner join.
			String[] propKey = key.split("-");
			dc.createAlias(propKey[0], propKey[1], getJoinType(fetchMap.get(key)));
		}
	}
	protected void addOrders (List<String> order, DetachedCriteria dc){
		if (order == null || order.size() == 0) {
			return;
		}
		Iterator<?> iterator = order.iterator();
		while(iterator.hasNext()){
			String key = (String)iterator.next();
			// A suffix of up sorts ascending; any other suffix, or none at all, sorts descending.
			// Orders are added in list order, so ["name-up","id"] sorts by name ascending, then by
			// id descending.
			String[] param = key.split("-");
			if (param.length >1){
				if ("up".equals(param[1])) {
					dc.addOrder(Order.asc(param[0]));
					
				} else {
					dc.addOrder(Order.desc(param[0]));
				}
			} else {
				dc.addOrder(Order.desc(param[0]));
			}
		}
	}

	protected int getJoinType(String joinType){
		
		// Only left and inner are matched here; null or any other text gives a left join.
		if ("left".equals(joinType)) {
			return CriteriaSpecification.LEFT_JOIN;
		} else if ("inner".equals(joinType)) {
			return CriteriaSpecification.INNER_JOIN;
		} else if ("left".equals(joinType)) {
			return CriteriaSpecification.FULL_JOIN;
		} else {
			return CriteriaSpecification.LEFT_JOIN;
		}
		
	}
}
