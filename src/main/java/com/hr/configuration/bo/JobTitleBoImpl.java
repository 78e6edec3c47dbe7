/*
 * Manages job titles (JobTitle) through the injected IJobTitleDao, where a title's number is its
 * id. Lists are ordered by the sort-number property. Lookups by number go through
 * loadJobTitleByNo, which returns null for an empty number without touching the DAO;
 * getJobTitleName and the batch reorder build on it. getJobTitlesByNos cleans the numbers and runs
 * one IN query. loadObjects loads one id at a time so that the result keeps the caller's order.
 */
package com.hr.configuration.bo;

import com.hr.configuration.dao.IJobTitleDao;
import com.hr.configuration.domain.JobTitle;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * 职级。职级编号就是它的 id；JobTitle 的映射中没有状态属性，所以每个职级都是启用的。
 */
public class JobTitleBoImpl implements IJobTitleBo {

	private static final String SUCC = "SUCC";

	private IJobTitleDao jobTitleDao;

	@SuppressWarnings("rawtypes")
	public List findAllJobTitle() {
		// Same list as findEnabledJobTitle, ordered by sort number.
		return findEnabledJobTitle();
	}

	@SuppressWarnings("unchecked")
	public List<JobTitle> findEnabledJobTitle() {
		DetachedCriteria dc = DetachedCriteria.forClass(JobTitle.class);
		dc.addOrder(Order.asc(JobTitle.PROP_JOBTITLE_SORT_ID));
		return jobTitleDao.findByCriteria(dc);
	}

	public boolean addJobTitle(JobTitle jobTitle) {
		jobTitleDao.saveObject(jobTitle);
		return true;
	}

	public boolean delJobTitle(Class<JobTitle> entityClazz, String id) {
		jobTitleDao.deleteObject(entityClazz, id);
		return true;
	}

	/**
	 * @return 成功时为 "SUCC"
	 */
	public String updateJobTitle(JobTitle jobTitle) {
		jobTitleDao.updateObject(jobTitle);
		return SUCC;
	}

	/**
	 * 职级名称，没有该职级时为 null
	 */
	public String getJobTitleName(String no) {
		JobTitle jobTitle = loadJobTitleByNo(no);
		return jobTitle == null ? null : jobTitle.getJobtitleName();
	}

	/**
	 * 编号在 nos 中的职级，按排序号
	 */
	@SuppressWarnings("rawtypes")
	public List getJobTitlesByNos(String[] nos) {
		List<String> ids = new ArrayList<String>();
		// Null and empty entries are dropped and the rest trimmed. An entry of only spaces passes
		// isNotEmpty and stays as an empty id.
		for (int i = 0; nos != null && i < nos.length; i++) {
			if (StringUtils.isNotEmpty(nos[i])) {
				ids.add(nos[i].trim());
			}
		}
		// Returns early so no IN query is built from an empty list. For example, {null, ""} gives
		// an empty list with no DAO call.
		if (ids.isEmpty()) {
			return new ArrayList<JobTitle>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(JobTitle.class);
		dc.add(Restrictions.in(JobTitle.PROP_ID, ids));
		dc.addOrder(Order.asc(JobTitle.PROP_JOBTITLE_SORT_ID));
		// The result follows sort number, not the order of nos. A number repeated in nos still
		// yields that title once.
		return jobTitleDao.findByCriteria(dc);
	}

	public JobTitle loadJobTitleByNo(String no) {
		if (StringUtils.isEmpty(no)) {
			return null;
		}
		return jobTitleDao.loadObject(JobTitle.class, no, null);
	}

	/**
	 * 第 i 个 id 的排序号设为 i+1
	 */
	public void saveJobTitleSortIdByBatch(String[] sortIds) {
		// Goes through loadJobTitleByNo, so null or empty ids are skipped too. Each title found
		// gets its array index plus one.
		for (int i = 0; sortIds != null && i < sortIds.length; i++) {
			JobTitle jobTitle = loadJobTitleByNo(sortIds[i]);
			if (jobTitle != null) {
				jobTitle.setJobtitleSortId(Integer.valueOf(i + 1));
				jobTitleDao.updateObject(jobTitle);
			}
		}
	}

	/**
	 * 按 sortNos 中 id 的顺序读取 obj 类的对象，不存在的 id 跳过
	 */
	@SuppressWarnings("rawtypes")
	public <T> List loadObjects(Class<T> obj, String[] sortNos) {
		List<T> result = new ArrayList<T>();
		// One DAO load per id keeps the result in sortNos order. Empty entries and ids with no row
		// are left out, so the result can be shorter than the array.
		for (int i = 0; sortNos != null && i < sortNos.length; i++) {
			if (StringUtils.isEmpty(sortNos[i])) {
				continue;
			}
			T loaded = jobTitleDao.loadObject(obj, sortNos[i].trim(), null);
			if (loaded != null) {
				result.add(loaded);
			}
		}
		return result;
	}

	public IJobTitleDao getJobTitleDao() {
		return jobTitleDao;
	}

	public void setJobTitleDao(IJobTitleDao jobTitleDao) {
		this.jobTitleDao = jobTitleDao;
	}
}
