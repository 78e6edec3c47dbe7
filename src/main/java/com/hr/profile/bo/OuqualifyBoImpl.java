/*
 * Qualification-condition service. Add, update and delete each delegate to the injected DAO, log
 * any exception and return false instead of throwing. Lookup by position throws at once.
 * Reordering loads each record by id and rewrites its sort number. The DAO must be injected before
 * any of these are called.
 */
package com.hr.profile.bo;

import com.hr.profile.dao.IOuqualifyDao;
import com.hr.profile.domain.Ouqualify;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 岗位资格条件。注意：Ouqualify 的映射只有名称和排序号，没有岗位字段，所以按岗位查询无法完成，
 * 会抛出 UnsupportedOperationException。
 */
public class OuqualifyBoImpl implements IOuqualifyBo {
	private static final Logger log = LoggerFactory.getLogger(OuqualifyBoImpl.class);

	private IOuqualifyDao ouqualifyDao;

	public List<Ouqualify> getpbQualifyByPbId(String pbId) {
		throw new UnsupportedOperationException("Ouqualify 没有映射岗位字段，不能按岗位查询");
	}

	public boolean addPbQualify(Ouqualify qualify) {
		try {
			// The exception is caught here, so a failed save shows up only as false plus a log
			// entry.
			ouqualifyDao.saveObject(qualify);
			return true;
		} catch (Exception e) {
			log.error("岗位资格条件保存失败！", e);
			return false;
		}
	}

	public boolean updatePbQualify(Ouqualify qualify) {
		try {
			ouqualifyDao.saveOrupdate(qualify);
			return true;
		} catch (Exception e) {
			log.error("岗位资格条件更新失败！", e);
			return false;
		}
	}

	public boolean delPbQualify(String id) {
		try {
			ouqualifyDao.deleteObject(Ouqualify.class, id);
			return true;
		} catch (Exception e) {
			log.error("岗位资格条件删除失败！", e);
			return false;
		}
	}

	/**
	 * 按 ids 的顺序重排：第 i 个（从 0 起）的排序号设为 i+1；不存在的 id 跳过。
	 */
	public void savePbQualifyOrder(String[] ids) {
		// A null array is a no-op. Unlike add, update and delete, any exception thrown inside the
		// loop is not caught and reaches the caller.
		if (ids == null) {
			return;
		}
		for (int i = 0; i < ids.length; i++) {
			// Makes one load and one save per id, so n ids cost 2n DAO calls.
			Ouqualify qualify = ouqualifyDao.loadObject(Ouqualify.class, ids[i], null);
			if (qualify == null) {
				continue;
			}
			// Example: ids {"b","a"} gives b sort number 1 and a sort number 2. A skipped id still
			// uses up its index, so with {"x","a"} where x is missing, a gets 2.
			qualify.setOuqSortId(i + 1);
			ouqualifyDao.saveOrupdate(qualify);
		}
	}

	/*******************getter and setter*****************/
	public IOuqualifyDao getOuqualifyDao() {
		return ouqualifyDao;
	}

	public void setOuqualifyDao(IOuqualifyDao ouqualifyDao) {
		this.ouqualifyDao = ouqualifyDao;
	}
}
