/*
 * Wraps the reward DAO so actions can write records and query them with their own criteria, paged
 * through a Pager when one is given. Filters based on an employee stop at the start with the
 * shared message.
 */
package com.hr.profile.bo;

import com.hr.profile.dao.IEmpRewardDao;
import com.hr.profile.domain.Empreward;
import com.hr.util.Pager;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 员工奖惩记录。注意：奖惩记录（Empreward）的映射只有 id，没有指向员工的字段，所以按员工查询的操作
 * 无法完成，会抛出 UnsupportedOperationException。
 */
public class EmpRewardBoImpl implements IEmpRewardBo {
	private static final Logger log = LoggerFactory.getLogger(EmpRewardBoImpl.class);
	/**
	 * Shared by both methods that take an employee, so the two throw the same text.
	 */
	private static final String MSG_NO_EMP = "Empreward 没有映射员工字段，不能按员工查询奖惩记录";

	private IEmpRewardDao empRewardDao;

	public List<Empreward> findRewardByEmpNo(String id) {
		throw new UnsupportedOperationException(MSG_NO_EMP);
	}

	/**
	 * dc 为奖惩记录的条件；page 为 null 时返回全部。empNo 不为空时无法按员工过滤，抛出 UnsupportedOperationException。
	 */
	@SuppressWarnings("unchecked")
	public List<Empreward> findReward(DetachedCriteria dc, Pager page, String empNo) {
		// Checked before the pager or DAO is touched, so a call with an employee number never runs
		// a query; a null or empty empNo goes on.
		if (StringUtils.isNotEmpty(empNo)) {
			throw new UnsupportedOperationException(MSG_NO_EMP);
		}
		if (page == null) {
			return empRewardDao.findByCriteria(dc);
		}
		page.splitPage(dc);
		return empRewardDao.findByCriteria(dc, page.getPageSize(), page.getCurrentPage());
	}

	/**
	 * 保存失败时记日志并返回 false。
	 */
	public boolean insertEmp(Empreward reward) {
		// Failures are caught here, so callers get false instead of the exception, which is logged
		// with its stack trace.
		try {
			empRewardDao.saveObject(reward);
			return true;
		} catch (Exception e) {
			log.error("奖惩记录保存失败！", e);
			return false;
		}
	}

	public String insert(Empreward reward) {
		// Unlike insertEmp, a failed save here propagates to the caller.
		empRewardDao.saveObject(reward);
		return reward.getId();
	}

	/**
	 * 保存修改。empno 无处可存（记录没有员工字段），不使用。
	 */
	public void update(Empreward reward, String empno) {
		empRewardDao.saveOrupdate(reward);
	}

	public void delete(String id) {
		empRewardDao.deleteObject(Empreward.class, id);
	}

	public Empreward getById(String id) {
		return empRewardDao.loadObject(Empreward.class, id, null);
	}

	/*******************getter and setter*****************/
	public IEmpRewardDao getEmpRewardDao() {
		return empRewardDao;
	}

	public void setEmpRewardDao(IEmpRewardDao empRewardDao) {
		this.empRewardDao = empRewardDao;
	}
}
