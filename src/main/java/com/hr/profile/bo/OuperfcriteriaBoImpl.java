/*
 * Performance-criteria service in which only add, update and delete reach the injected DAO. Each
 * of those makes one DAO call and turns any exception into a logged error and a false return.
 * Lookups by position or department and order saving throw as soon as they are called. The DAO
 * must be set through its setter before any write method is used.
 */
package com.hr.profile.bo;

import com.hr.profile.dao.IOuperfcriteriaDao;
import com.hr.profile.domain.Ouperfcriteria;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 团队绩效考评标准。注意：Ouperfcriteria 的映射只有 id，没有岗位、部门和排序字段，所以按岗位/部门查询
 * 及保存排序无法完成，会抛出 UnsupportedOperationException。
 */
public class OuperfcriteriaBoImpl implements IOuperfcriteriaBo {
	private static final Logger log = LoggerFactory.getLogger(OuperfcriteriaBoImpl.class);

	private IOuperfcriteriaDao ouperfcriteriaDao;

	public List<Ouperfcriteria> getPbPerfcriteria(String pbId) {
		throw new UnsupportedOperationException("Ouperfcriteria 没有映射岗位字段，不能按岗位查询");
	}

	public List<Ouperfcriteria> getDeptPerfcriteria(String deptId) {
		throw new UnsupportedOperationException("Ouperfcriteria 没有映射部门字段，不能按部门查询");
	}

	/**
	 * Returns true only after saveObject returns normally. Any exception, including one caused by
	 * a DAO that was never injected, is logged with its stack trace and reported as false, so
	 * callers must check the result.
	 */
	public boolean addPbPerfcr(Ouperfcriteria perfcriteria) {
		try {
			ouperfcriteriaDao.saveObject(perfcriteria);
			return true;
		} catch (Exception e) {
			log.error("绩效准则条目保存失败！", e);
			return false;
		}
	}

	/**
	 * Follows the same true or false contract as addPbPerfcr, but goes through saveOrupdate
	 * instead of saveObject.
	 */
	public boolean updatePbPerfcr(Ouperfcriteria perfcriteria) {
		try {
			ouperfcriteriaDao.saveOrupdate(perfcriteria);
			return true;
		} catch (Exception e) {
			log.error("绩效准则条目更新失败！", e);
			return false;
		}
	}

	public boolean delPbPerfcr(String id) {
		try {
			// Deletes by entity class and id. If the DAO throws for any reason, the caller sees
			// only false and the cause is in the log.
			ouperfcriteriaDao.deleteObject(Ouperfcriteria.class, id);
			return true;
		} catch (Exception e) {
			log.error("绩效准则条目删除失败！", e);
			return false;
		}
	}

	public void savePbPerfcrOrder(String[] ids) {
		throw new UnsupportedOperationException("Ouperfcriteria 没有映射排序字段，不能保存排序");
	}

	/*******************getter and setter*****************/
	public IOuperfcriteriaDao getOuperfcriteriaDao() {
		return ouperfcriteriaDao;
	}

	public void setOuperfcriteriaDao(IOuperfcriteriaDao ouperfcriteriaDao) {
		this.ouperfcriteriaDao = ouperfcriteriaDao;
	}
}
