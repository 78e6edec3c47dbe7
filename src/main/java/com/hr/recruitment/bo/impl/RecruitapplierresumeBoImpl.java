/*
 * Business layer for the records linking applicants to resumes, and every call goes to the
 * injected DAO. Reads build Hibernate criteria: a count of all rows, or an applicant's resumes
 * with the newest first. Saves go in one batch. Deletes run as HQL statements built as strings,
 * either for one applicant and one resume or for a list of resume ids.
 */
package com.hr.recruitment.bo.impl;

import com.hr.base.Status;
import com.hr.recruitment.bo.IRecruitapplierresumeBo;
import com.hr.recruitment.dao.IRecruitapplierresumeDAO;
import com.hr.recruitment.domain.Recruitapplierresume;
import com.hr.util.BaseCrit;
import com.hr.util.StringUtil;

import java.util.List;

import org.apache.axis.utils.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

public class RecruitapplierresumeBoImpl implements
		IRecruitapplierresumeBo, Status {
	/**
	 * Set through the setter; every method uses it, so it must be injected before any call.
	 */
	private IRecruitapplierresumeDAO recarDao;

	public IRecruitapplierresumeDAO getRecarDao() {
		return recarDao;
	}

	public void setRecarDao(IRecruitapplierresumeDAO recarDao) {
		this.recarDao = recarDao;
	}

	/**
	 * A criteria with no restrictions, so the count covers the whole table.
	 */
	public Integer searchAll() {
		DetachedCriteria dc = DetachedCriteria
				.forClass(Recruitapplierresume.class);
		return recarDao.findRowCountByCriteria(dc);
	}

	public List<Recruitapplierresume> searchByApplierId(String applierId) {
		DetachedCriteria dc = DetachedCriteria
				.forClass(Recruitapplierresume.class);
		// 条件：申请人id
		BaseCrit.addDC(dc, Recruitapplierresume.PROP_RECAR_RECA_ID, "eq",
				new String[] { applierId });
		// 条件：降序
		dc.addOrder(Order.desc(Recruitapplierresume.PROP_RECAR_CREATE_TIME));
		List<Recruitapplierresume> resumeList = recarDao.findByCriteria(dc);
		return resumeList;
	}

	public void insertApplirresume(List<Recruitapplierresume> resumeList) {
		// A null or empty list returns without touching the DAO.
		if (null == resumeList || 0 == resumeList.size()) {
			return;
		}

		recarDao.saveOrupdate(resumeList);
	}

	/**
	 * 根据申请人id 以及 简历ID 删除申请人对应的简历
	 * 
	 * @param applierId
	 * @param recarResumeId
	 */
	public void deleteApplirresume(String applierId,String recarResumeId) {
		// Only the resume id is checked here; applierId goes into the query as given.
		if(StringUtils.isEmpty(recarResumeId)){
			return;
		}
		// Values are quoted after doubling any single quote, so an id like a'b becomes 'a''b' and
		// stays one literal.
		String hql="delete from Recruitapplierresume where recarRecaId='"+escapeHql(applierId)+"' and recarResumeId='"+escapeHql(recarResumeId)+"'";
		recarDao.updateHqlQuery(hql);
		
	}

	/**
	 * 转义HQL字符串字面量中的单引号
	 */
	private static String escapeHql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 根据申请人i集合，查找简历
	 * 
	 * @param applierIds
	 * @return
	 */
	public List<Recruitapplierresume> findByAppIds(List<String> applierIds) {
		DetachedCriteria dc = DetachedCriteria
				.forClass(Recruitapplierresume.class);
		// 条件：申请人id
		BaseCrit.addDC(dc, Recruitapplierresume.PROP_RECAR_RECA_ID, "in",
				applierIds.toArray(new String[applierIds.size()]));
		// 条件：降序
		dc.addOrder(Order.desc(Recruitapplierresume.PROP_RECAR_CREATE_TIME));
		List<Recruitapplierresume> resumeList = recarDao.findByCriteria(dc);
		return resumeList;
	}

	public void deleteByIds(List<String> reumneIds) {
		// Returning early on an empty list means the IN clause below is never built empty.
		if(null==reumneIds || 0 == reumneIds.size()){
			return;
		}
		
		String hql="delete from Recruitapplierresume where recarResumeId in ("+StringUtil.splitForIn(reumneIds)+")";
		recarDao.updateHqlQuery(hql);
	}

}
