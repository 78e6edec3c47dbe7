/*
 * Keeps organisation categories (Ecptype) through the injected IEcptypeDAO, which must be set with
 * setEcptypeDAO before any call. The query methods build a Hibernate DetachedCriteria on the name
 * property and pass it to findByCriteria. The write methods hand the entity straight to the DAO.
 * The batch sort method loads each id in turn, writes its position through PropertyUtils and
 * updates it.
 */
package com.hr.configuration.bo;

import com.hr.configuration.dao.IEcptypeDAO;
import com.hr.configuration.domain.Ecptype;

import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * 组织分类
 */
public class EcptypeBOImpl implements IEcptypeBO {

	private static final String PROP_NAME = "ecptypeName";

	/**
	 * 排序号属性：Ecptype 的映射中还没有它，saveEcpTypeByBatch 要等映射加上这一属性后才能用
	 */
	private static final String PROP_SORT_ID = "ecptypeSortId";

	private IEcptypeDAO ecptypeDAO;

	@SuppressWarnings("rawtypes")
	public List findAllEcptype() {
		DetachedCriteria dc = DetachedCriteria.forClass(Ecptype.class);
		dc.addOrder(Order.asc(PROP_NAME));
		return ecptypeDAO.findByCriteria(dc);
	}

	/**
	 * Always returns true. A failure in the DAO comes out as an exception, not as false.
	 */
	public boolean addEcptype(Ecptype ecptype) {
		ecptypeDAO.saveObject(ecptype);
		return true;
	}

	public boolean delEcptype(Class<Ecptype> entityClazz, String id) {
		ecptypeDAO.deleteObject(entityClazz, id);
		return true;
	}

	public boolean updateEpcategory(Ecptype ecptype) {
		ecptypeDAO.updateObject(ecptype);
		return true;
	}

	/**
	 * 第 i 个 id 的排序号设为 i+1
	 */
	public void saveEcpTypeByBatch(String[] insertObjsId) {
		// A null array does nothing. An id that loads as null is skipped but still uses up its
		// position, so ids {"a","missing","b"} give a sort 1 and b sort 3.
		for (int i = 0; insertObjsId != null && i < insertObjsId.length; i++) {
			Ecptype ecptype = ecptypeDAO.loadObject(Ecptype.class, insertObjsId[i], null);
			if (ecptype == null) {
				continue;
			}
			try {
				// The property is set by name, so this compiles without a setter.
				PropertyUtils.setProperty(ecptype, PROP_SORT_ID, Integer.valueOf(i + 1));
			} catch (Exception e) {
				// If the property can't be reached, the reflective exception is wrapped here, and
				// ids earlier in the array have already been passed to updateObject.
				throw new IllegalStateException("Ecptype has no property " + PROP_SORT_ID, e);
			}
			ecptypeDAO.updateObject(ecptype);
		}
	}

	/**
	 * 按名称（包含）查询，ecptype 为 null 或名称为空时查全部
	 */
	@SuppressWarnings("rawtypes")
	public List getEcptypeList(Ecptype ecptype) {
		DetachedCriteria dc = DetachedCriteria.forClass(Ecptype.class);
		// The filter is added only for a non-empty name. The value is trimmed and matched as a
		// substring, so " sales " finds names containing "sales". A name of only spaces passes
		// isNotEmpty and trims to an empty pattern.
		if (ecptype != null && StringUtils.isNotEmpty(ecptype.getEcptypeName())) {
			dc.add(Restrictions.like(PROP_NAME, ecptype.getEcptypeName().trim(), MatchMode.ANYWHERE));
		}
		dc.addOrder(Order.asc(PROP_NAME));
		return ecptypeDAO.findByCriteria(dc);
	}

	@SuppressWarnings("rawtypes")
	public List getEcptypeByName(String name) {
		DetachedCriteria dc = DetachedCriteria.forClass(Ecptype.class);
		// Exact match with no ordering. An empty list means no category has this name.
		dc.add(Restrictions.eq(PROP_NAME, name));
		return ecptypeDAO.findByCriteria(dc);
	}

	public IEcptypeDAO getEcptypeDAO() {
		return ecptypeDAO;
	}

	public void setEcptypeDAO(IEcptypeDAO ecptypeDAO) {
		this.ecptypeDAO = ecptypeDAO;
	}
}
