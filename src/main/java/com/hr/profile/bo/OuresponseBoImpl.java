/*
 * Role service in which only add, update, delete and saveDeptRes reach the injected DAO. Every
 * query by position, department or name, and both sort-saving methods, throw as soon as they are
 * called. The boolean methods log any exception and return false. saveDeptRes lets exceptions
 * propagate and hands back the object it was given. delPbResp and deleteDeptResById share one
 * delete path, so both entry points behave the same.
 */
package com.hr.profile.bo;

import com.hr.profile.dao.IOuresponseDao;
import com.hr.profile.domain.Ouresponse;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 团队/部门岗位角色。注意：Ouresponse 的映射只有 id，没有岗位、部门、名称和排序字段，所以按这些字段的
 * 查询和保存排序无法完成，会抛出 UnsupportedOperationException；增、改、删照常进行。
 */
public class OuresponseBoImpl implements IOuresponseBo {
	private static final Logger log = LoggerFactory.getLogger(OuresponseBoImpl.class);

	private IOuresponseDao ouresponseDao;

	public List<Ouresponse> getPbRespByPbId(String pbId) {
		throw new UnsupportedOperationException("Ouresponse 没有映射岗位字段，不能按岗位查询");
	}

	public boolean addPbResp(Ouresponse response) {
		try {
			ouresponseDao.saveObject(response);
			return true;
		} catch (Exception e) {
			log.error("岗位角色保存失败！", e);
			return false;
		}
	}

	public boolean updatePbResp(Ouresponse response) {
		try {
			ouresponseDao.saveOrupdate(response);
			return true;
		} catch (Exception e) {
			log.error("岗位角色更新失败！", e);
			return false;
		}
	}

	public boolean delPbResp(String id) {
		// Delegates to deleteDeptResById, so both delete entry points share the same logging and
		// the same false-on-failure result.
		return deleteDeptResById(id);
	}

	public void savePbRespOrder(String[] ids) {
		throw new UnsupportedOperationException("Ouresponse 没有映射排序字段，不能保存排序");
	}

	/**
	 * 保存（新建或修改）部门岗位角色，返回保存后的记录。
	 */
	public Ouresponse saveDeptRes(Ouresponse response) {
		// Not wrapped in try/catch, so a DAO exception reaches the caller instead of becoming a
		// boolean.
		ouresponseDao.saveOrupdate(response);
		// Returns the same instance that was passed in, not a copy reloaded from the DAO.
		return response;
	}

	public boolean deleteDeptResById(String oprId) {
		try {
			ouresponseDao.deleteObject(Ouresponse.class, oprId);
			return true;
		} catch (Exception e) {
			log.error("岗位角色删除失败！", e);
			return false;
		}
	}

	/**
	 * Declared to return a boolean, but it never completes. A caller expecting false on failure
	 * gets an exception instead.
	 */
	public boolean saveSortIdBatch(String[] ids) {
		throw new UnsupportedOperationException("Ouresponse 没有映射排序字段，不能保存排序");
	}

	public Ouresponse getDeptRespByName(Ouresponse response) {
		throw new UnsupportedOperationException("Ouresponse 没有映射名称和部门字段，不能按名称查询");
	}

	public List<Ouresponse> getDeptRespLisByDept(String deptId) {
		throw new UnsupportedOperationException("Ouresponse 没有映射部门字段，不能按部门查询");
	}

	/*******************getter and setter*****************/
	public IOuresponseDao getOuresponseDao() {
		return ouresponseDao;
	}

	public void setOuresponseDao(IOuresponseDao ouresponseDao) {
		this.ouresponseDao = ouresponseDao;
	}
}
