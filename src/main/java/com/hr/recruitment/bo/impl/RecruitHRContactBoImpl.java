/*
 * Handles the business operations for HR contact records with applicants: saving one record or a
 * list, a filtered and paged search, a lookup by applicant, a bulk delete from an id string, and a
 * load by id. The searches build a Hibernate DetachedCriteria that left-joins the record's
 * applicant under the alias "reca", so filters can use the applicant's name, channel, phone and
 * email. Every query and write goes through the injected DAO, so the setter must be called before
 * any method.
 */
package com.hr.recruitment.bo.impl;

import com.hr.base.BaseAction;
import com.hr.recruitment.bo.IRecruitHRContactBo;
import com.hr.recruitment.dao.IRecruitHRContactDAO;
import com.hr.recruitment.domain.RecruitHRContact;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.util.Pager;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class RecruitHRContactBoImpl implements IRecruitHRContactBo {

	private IRecruitHRContactDAO hrContactDAO;
	
	/**
	 * 保存或更新一条HR沟通信息
	 */
	public Boolean addOrUpdRecruitHRContact(RecruitHRContact rehc) {
		// Any exception from the DAO is swallowed and reported only as false, so the caller never
		// sees the cause.
		try {
			hrContactDAO.saveOrupdate(rehc);
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	/** 
	 * 保存HR沟通信息列表
	 * @param hrList 
	 * @see com.hr.recruitment.bo.IRecruitHRContactBo#saveRecruitHRContactList(java.util.List) 
	 */
	public void saveRecruitHRContactList(List<RecruitHRContact> hrList) {
		// Unlike the single-record save, failures here are not caught and reach the caller.
		hrContactDAO.saveOrupdate(hrList);
	}
	
	/**
	 * 多条件查询沟通记录
	 */
     public List<RecruitHRContact> searchRehcList(RecruitHRContact rehcBean, Pager page) {
   		// addConditions refers to the "reca" alias, so the join must be created before the
   		// conditions are added.
   		DetachedCriteria dc = DetachedCriteria.forClass(RecruitHRContact.class);
		dc.createAlias(RecruitHRContact.PROP_REHC_RECA, "reca", DetachedCriteria.LEFT_JOIN);
		addConditions(rehcBean, dc);
		// The last argument is the default sort, newest contact time first, which is handed to
		// BaseAction together with the pager.
		BaseAction.addOrders(dc, page, RecruitHRContact.PROP_REHC_CONTACT_TIME + "-down");
		page.splitPage(dc);
		return hrContactDAO.findByCriteria(dc, page.getPageSize(), page.getCurrentPage());
	}
    
    /**
     * A filter is added only when its bean field is non-empty or non-null, so an empty bean
     * matches every record. The ilike filters add no wildcards, so a value matches
     * case-insensitively as given, unless it contains its own % signs. The start and end dates are
     * inclusive bounds. The communication value must exactly equal either the applicant's phone or
     * email.
     */
    private void addConditions(RecruitHRContact rehcBean, DetachedCriteria dc) {
    		if(StringUtils.isNotEmpty(rehcBean.getEmpName()))
			dc.add(Restrictions.ilike("reca."+Recruitapplier.PROP_RECA_NAME, rehcBean.getEmpName()));
    		
    		if(StringUtils.isNotEmpty(rehcBean.getRehcContent()))
			dc.add(Restrictions.ilike(RecruitHRContact.PROP_REHC_CONTENT, rehcBean.getRehcContent()));
    		
    		if(rehcBean.getStartDate() != null)
			dc.add(Restrictions.ge(RecruitHRContact.PROP_REHC_CONTACT_TIME, rehcBean.getStartDate()));
    		
    		if(rehcBean.getEndDate() != null)
			dc.add(Restrictions.le(RecruitHRContact.PROP_REHC_CONTACT_TIME, rehcBean.getEndDate()));
    		
    		if(StringUtils.isNotEmpty(rehcBean.getRehcContactType()))
			dc.add(Restrictions.ilike(RecruitHRContact.PROP_REHC_CONTACT_TYPE, rehcBean.getRehcContactType()));
    		
    		if(StringUtils.isNotEmpty(rehcBean.getApplierChannelId()))
			dc.add(Restrictions.ilike("reca."+Recruitapplier.PROP_RECA_CHANNEL_ID, rehcBean.getApplierChannelId()));
    		
    		if(StringUtils.isNotEmpty(rehcBean.getCommunication())){
			dc.add(Restrictions.or(Restrictions.eq("reca."+Recruitapplier.PROP_RECA_PHONE, rehcBean.getCommunication()), 
			Restrictions.eq("reca."+Recruitapplier.PROP_RECA_EMAIL, rehcBean.getCommunication())));
    		}
	}

	/**
	 * 根据申请者Id查询沟通记录信息
	 */
	public List<RecruitHRContact> searchRehcByRecaId(String recaId) {
		// Returns all of one applicant's records, newest first and without paging, with the
		// creator left-joined as "rehcCreateBy".
		DetachedCriteria dc = DetachedCriteria.forClass(RecruitHRContact.class);
		dc.createAlias(RecruitHRContact.PROP_REHC_RECA, "reca", DetachedCriteria.LEFT_JOIN);
		dc.createAlias(RecruitHRContact.PROP_REHC_CREATE_BY, "rehcCreateBy", DetachedCriteria.LEFT_JOIN);
		dc.add(Restrictions.eq("reca.id", recaId));
		dc.addOrder(Order.desc(RecruitHRContact.PROP_REHC_CONTACT_TIME));
		return hrContactDAO.findByCriteria(dc);
	}

	/**
	 * 删除RehcObj
	 */
	public Boolean deleteRecruitHRContact(String rehcIds){
		// Only a RuntimeException is turned into false; rehcIds is a comma-separated list, quoted
		// or not.
		try {
			String hql = "delete from RecruitHRContact where rehcId in("+ quoteIdList(rehcIds) +")";
			hrContactDAO.exeHql(hql);
		} catch (RuntimeException e) {
			return false;
		}
		return true;
	}

	/**
	 * Builds the body of the HQL in-list. Each part is trimmed, one pair of surrounding single
	 * quotes is removed, any embedded quotes are doubled, and the part is wrapped in quotes. For
	 * example, "'a1', b'2" becomes 'a1','b''2'. An empty input still gives one literal ''.
	 */
	private static String quoteIdList(String ids) {
		StringBuilder sb = new StringBuilder();
		for (String part : ids.split(",")) {
			String id = part.trim();
			if (id.length() >= 2 && id.startsWith("'") && id.endsWith("'")) {
				id = id.substring(1, id.length() - 1);
			}
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append('\'').append(id.replace("'", "''")).append('\'');
		}
		return sb.toString();
	}

	/**
	 * 根据id加载对象信息
	 */
	public RecruitHRContact loadRecruitHRContact(String id) {
		RecruitHRContact rehcObj = hrContactDAO.loadObject(RecruitHRContact.class, id, null);
		return rehcObj;
	}
	
	/** @return the hrContactDAO */
	public IRecruitHRContactDAO getHrContactDAO() {
		return hrContactDAO;
	}

	/** @param hrContactDAO the hrContactDAO to set */
	public void setHrContactDAO(IRecruitHRContactDAO hrContactDAO) {
		this.hrContactDAO = hrContactDAO;
	}

}
