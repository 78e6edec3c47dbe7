/*
 * Provides generic persistence on Spring's HibernateTemplate: saving, merging, loading by id,
 * deleting, criteria queries with paging and counting, and raw HQL. Several methods run a
 * HibernateCallback so they can work on the current Session directly. saveOrupdate and
 * deleteObject use the identifier helper to tell a new record from one this session holds or one
 * loaded earlier. The collection methods and updateObject route each object through these
 * single-object methods.
 */
package com.hr.hibernate;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.EntityMode;
import org.hibernate.FetchMode;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.LockMode;
import org.hibernate.Session;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projection;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.impl.CriteriaImpl;
import org.hibernate.transform.ResultTransformer;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * 通用的Hibernate数据访问实现，各模块的DAO都继承它；sessionFactory 由 Spring 注入。
 */
public class HibernateUtil extends HibernateDaoSupport implements IHibernateUtil {

	public void saveObject(Object obj) {
		getHibernateTemplate().save(obj);
	}

	/**
	 * Objects already in this session, or without an id, go through saveOrUpdate, which inserts
	 * the new ones. An object that has an id but is not in this session is merged, which copies
	 * its state onto this session's instance instead of reattaching it.
	 */
	public void saveOrupdate(final Object obj) {
		getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException, SQLException {
				if (session.contains(obj) || identifier(session, obj) == null) {
					session.saveOrUpdate(obj);
				} else {
					session.merge(obj);
				}
				return null;
			}
		});
	}

	public void saveOrupdate(Collection<?> objs) {
		for (Object obj : objs) {
			saveOrupdate(obj);
		}
	}

	public void updateObject(Object obj) {
		saveOrupdate(obj);
	}

	public <T> T merge(T obj) {
		// The returned object is the persistent instance; the argument itself does not become
		// attached.
		return getHibernateTemplate().merge(obj);
	}

	public <T> T loadObject(Class<T> clazz, Object id, String[] fetch) {
		return loadObject(clazz, id, fetch, null);
	}

	@SuppressWarnings("unchecked")
	public <T> T loadObject(final Class<T> clazz, final Object id, final String[] fetch, final Boolean lock) {
		if (id == null) {
			return null;
		}
		return (T) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException, SQLException {
				Criteria criteria = session.createCriteria(clazz);
				String idName = session.getSessionFactory().getClassMetadata(clazz).getIdentifierPropertyName();
				criteria.add(Restrictions.eq(idName, id));
				if (fetch != null) {
					for (String prop : fetch) {
						// Each name in fetch is joined into the same select, so those associations
						// come back loaded.
						criteria.setFetchMode(prop, FetchMode.JOIN);
					}
				}
				// A null lock counts as false.
				if (Boolean.TRUE.equals(lock)) {
					criteria.setLockMode(LockMode.UPGRADE);
				}
				// A joined collection fetch returns one row per child, and this transformer folds
				// those rows back into one root entity for uniqueResult.
				criteria.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
				return criteria.uniqueResult();
			}
		});
	}

	public void deleteObject(final Object obj) {
		getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException, SQLException {
				// When obj is not in this session, the instance with the same id is loaded here
				// and that instance is deleted.
				session.delete(session.contains(obj) ? obj : session.load(Hibernate.getClass(obj), identifier(session, obj)));
				return null;
			}
		});
	}

	public void deleteObject(Class<?> clazz, Object id) {
		Object obj = loadObject(clazz, id, null);
		if (obj != null) {
			getHibernateTemplate().delete(obj);
		}
	}

	public void deleteCollection(Collection<?> objs) {
		for (Object obj : objs) {
			deleteObject(obj);
		}
	}

	public List findByCriteria(DetachedCriteria detachedCriteria) {
		return getHibernateTemplate().findByCriteria(detachedCriteria);
	}

	public List findByCriteria(DetachedCriteria detachedCriteria, int pageSize, int currentPage) {
		// Pages start at 1, and zero or a negative page counts as 1. For pageSize 20 and
		// currentPage 3 the query skips 40 rows and returns at most 20.
		int page = currentPage < 1 ? 1 : currentPage;
		return getHibernateTemplate().findByCriteria(detachedCriteria, (page - 1) * pageSize, pageSize);
	}

	/**
	 * 计数时暂时去掉排序和结果转换，计数后恢复，因此同一个 DetachedCriteria 之后还能用于查询。
	 */
	public int findRowCountByCriteria(final DetachedCriteria detachedCriteria) {
		Object count = getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) throws HibernateException, SQLException {
				// The executable criteria wraps the same criteria object as detachedCriteria, so
				// every change below is made on the caller's criteria and has to be undone.
				Criteria criteria = detachedCriteria.getExecutableCriteria(session);
				CriteriaImpl impl = (CriteriaImpl) criteria;
				List<CriteriaImpl.OrderEntry> orders = new java.util.ArrayList<CriteriaImpl.OrderEntry>();
				java.util.Iterator<?> it = impl.iterateOrderings();
				// Orderings are removed while counting and kept in their original order so they
				// can be added back afterwards.
				while (it.hasNext()) {
					orders.add((CriteriaImpl.OrderEntry) it.next());
					it.remove();
				}
				Projection projection = impl.getProjection();
				// Saved before setProjection, which also replaces the result transformer.
				ResultTransformer transformer = impl.getResultTransformer();
				Object result = criteria.setProjection(Projections.rowCount()).uniqueResult();
				criteria.setProjection(projection);
				criteria.setResultTransformer(transformer);
				for (CriteriaImpl.OrderEntry order : orders) {
					impl.addOrder(order.getOrder());
				}
				return result;
			}
		});
		// Read through Number so either integer type works; no result gives 0.
		return count == null ? 0 : ((Number) count).intValue();
	}

	public int exeHql(String hql) {
		return getHibernateTemplate().bulkUpdate(hql);
	}

	public List exeHqlList(String hql) {
		return getHibernateTemplate().find(hql);
	}

	public int updateHqlQuery(String hql) {
		return getHibernateTemplate().bulkUpdate(hql);
	}

	/**
	 * The id of obj, null for a new object. Each business call has its own session (web.xml), and
	 * an object read by an earlier call still belongs to that open session, with the proxies it
	 * holds: it is written by merge and deleted through this session's instance, since Hibernate
	 * cannot tie those proxies to a second open session.
	 */
	private static Serializable identifier(Session session, Object obj) {
		// Hibernate.getClass looks through a proxy to the real entity class, so the metadata
		// lookup also works for lazily loaded objects.
		return session.getSessionFactory().getClassMetadata(Hibernate.getClass(obj)).getIdentifier(obj, EntityMode.POJO);
	}
}
