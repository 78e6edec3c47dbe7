/*
 * Manages employment types (Emptype) through the injected IEmpTypeDAO. findAllEmpType and
 * findEnabledEmpType return the same name-ordered list, since no status filter is applied. Writes
 * go straight to the DAO. The batch sort method loads each id in turn and sets its position
 * through PropertyUtils before updating it.
 */
package com.hr.configuration.bo;

import com.hr.configuration.dao.IEmpTypeDAO;
import com.hr.configuration.domain.Emptype;

import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

/**
 * 用工形式。Emptype 的映射中没有状态属性，所以每个用工形式都是启用的。
 */
public class EmpTypeBOImpl implements IEmpTypeBO {

	private static final String SUCC = "SUCC";

	private static final String PROP_NAME = "emptypeName";

	/**
	 * 排序号属性：Emptype 的映射中还没有它，saveEmpTypeIdByBatch 要等映射加上这一属性后才能用
	 */
	private static final String PROP_SORT_ID = "emptypeSortId";

	private IEmpTypeDAO empTypeDAO;

	@SuppressWarnings("rawtypes")
	public List findAllEmpType() {
		// Delegates, so both lookups return the same list.
		return findEnabledEmpType();
	}

	/**
	 * fields is passed through to loadObject unchanged.
	 */
	public Emptype loadEmpTypById(String id, String[] fields) {
		return empTypeDAO.loadObject(Emptype.class, id, fields);
	}

	@SuppressWarnings("unchecked")
	public List<Emptype> findEnabledEmpType() {
		DetachedCriteria dc = DetachedCriteria.forClass(Emptype.class);
		dc.addOrder(Order.asc(PROP_NAME));
		return empTypeDAO.findByCriteria(dc);
	}

	public boolean addEmptype(Emptype emptype) {
		empTypeDAO.saveObject(emptype);
		return true;
	}

	public boolean delEmptype(Class<Emptype> entityClazz, String id) {
		empTypeDAO.deleteObject(entityClazz, id);
		return true;
	}

	/**
	 * @return 成功时为 "SUCC"
	 */
	public String updateEmptype(Emptype emptype) {
		empTypeDAO.updateObject(emptype);
		return SUCC;
	}

	/**
	 * 第 i 个 id 的排序号设为 i+1
	 */
	public void saveEmpTypeIdByBatch(String[] sortIds) {
		// A null array does nothing. A missing id is skipped but keeps its slot, so each id that
		// is found gets its own index plus one.
		for (int i = 0; sortIds != null && i < sortIds.length; i++) {
			Emptype emptype = empTypeDAO.loadObject(Emptype.class, sortIds[i], null);
			if (emptype == null) {
				continue;
			}
			try {
				// The property is set by name, so this compiles without a setter. If it can't be
				// reached, the exception is wrapped as IllegalStateException, and ids before it
				// have already been updated.
				PropertyUtils.setProperty(emptype, PROP_SORT_ID, Integer.valueOf(i + 1));
			} catch (Exception e) {
				throw new IllegalStateException("Emptype has no property " + PROP_SORT_ID, e);
			}
			empTypeDAO.updateObject(emptype);
		}
	}

	public IEmpTypeDAO getEmpTypeDAO() {
		return empTypeDAO;
	}

	public void setEmpTypeDAO(IEmpTypeDAO empTypeDAO) {
		this.empTypeDAO = empTypeDAO;
	}
}
