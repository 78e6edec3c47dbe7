/*
 * Provides business operations on interview-notice records (Recruitappcontact): loading by id,
 * listing by applicant, by interview plan or by applicant and interviewer, counting by plan, a
 * paged search with a criteria built by the caller, and single or batch saves and deletes. Most
 * queries left-join the related applier, plan or employee so that conditions can use the joined
 * alias, and they sort by last-change or create time. loadAppcontactByIds gets the plan business
 * object from SpringBeanFactory and uses it to turn applicant ids into plan ids before it queries.
 * Two list methods return null instead of an empty list when nothing matches. The boolean write
 * methods print the stack trace and return false on failure.
 */
package com.hr.recruitment.bo.impl;

import com.hr.recruitment.bo.IRecruitappcontactBo;
import com.hr.recruitment.bo.IRecruitappplanBo;
import com.hr.recruitment.dao.IRecruitappcontactDAO;
import com.hr.recruitment.domain.Recruitappcontact;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitappplan;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.Collection;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class RecruitappcontactBoImpl implements IRecruitappcontactBo {
	private IRecruitappcontactDAO appcontactDAO;
	
	/** 
	* <p>Description: 根据ID获取通知面试记录表信息</p> 
	* @param id
	* @param fetch
	* @return 
	* @see com.hr.recruitment.bo.IRecruitappcontactBo#loadAppContact(java.lang.Object, java.lang.String[]) 
	*/
	public Recruitappcontact loadAppContact(Object id, String[] fetch) {
		return appcontactDAO.loadObject(Recruitappcontact.class, id, fetch);
	}

	/** 
	* <p>Description: 根据申请者获取通知面试记录信息</p>
	* @param applierId
	* @param catNo
	* @return 
	* @see com.hr.recruitment.bo.IRecruitappcontactBo#getContactListByApp(java.lang.String, java.lang.String) 
	*/
	public List<Recruitappcontact> getContactListByApp(String applierId,
			String catNo) {
		// Returns the applicant's notices, most recently changed first.
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitappcontact.class);
		dc.createAlias("recacReca", "recacReca", DetachedCriteria.LEFT_JOIN);
		dc.add(Restrictions.eq("recacReca."+Recruitapplier.PROP_ID, applierId));
		
		
		dc.addOrder(Order.desc(Recruitappcontact.PROP_RECAC_LAST_CHANGE_TIEM));
		return appcontactDAO.findByCriteria(dc);
	}

	/** 
	* <p>Description: 新增面试通知</p> 
	* @param contact
	* @return 
	* @see com.hr.recruitment.bo.IRecruitappcontactBo#addAppcontact(com.hr.recruitment.domain.Recruitappcontact) 
	*/
	public boolean addAppcontact(Recruitappcontact contact) {
		// Uses saveObject, while updateAppcontact uses saveOrupdate; in both, any exception is
		// printed and turned into false.
		try {
			appcontactDAO.saveObject(contact);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/** 
	* <p>Description: 更新面试通知</p> 
	* @param contact
	* @return 
	* @see com.hr.recruitment.bo.IRecruitappcontactBo#updateAppcontact(com.hr.recruitment.domain.Recruitappcontact) 
	*/
	public boolean updateAppcontact(Recruitappcontact contact){
		try {
			appcontactDAO.saveOrupdate(contact);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/** 
	* <p>Description: 删除面试通知</p> 
	* @param id 面试通知记录ID
	* @return 
	* @see com.hr.recruitment.bo.IRecruitappcontactBo#deleteAppcontact(java.lang.String) 
	*/
	public boolean deleteAppcontact(String id){
		try {
			// Single quotes in the id are doubled so the value stays inside one HQL string
			// literal.
			String hql = "delete from Recruitappcontact where id = '" + id.replace("'", "''") + "'";
			appcontactDAO.exeHql(hql);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/** 
	* <p>Description: 根据申请人ID加载面试通知信息</p> 
	* @param ids
	* @return 
	* @see com.hr.recruitment.bo.IRecruitappcontactBo#loadAppcontactByIds(java.lang.String[]) 
	*/
	public List<Recruitappcontact> loadAppcontactByIds(String[] ids) {
		// The ids are applicant ids. They are mapped to their interview plans, and the notices of
		// those plans are returned with the oldest change first. The method returns null, not an
		// empty list, when ids is null or empty, when no plan is found, or when no notice matches.
		if(ids == null || ids.length == 0){
			return null;
		} 
		// The plan business object is looked up by the bean name "appplanBo" on every call instead
		// of being injected.
		IRecruitappplanBo appPlanBo = (IRecruitappplanBo) SpringBeanFactory.getBean("appplanBo");
		List<Recruitappplan> appplanList = appPlanBo.searchAppplanByRecaId(ids);
		if(null == appplanList || 0 == appplanList.size()){
			return null;
		}
		// For example, two applicant ids that have three plans between them produce a
		// three-element array of plan ids for the in-condition.
		String[] appplanIds = new String[appplanList.size()];
		for(int i = 0; i < appplanList.size(); i++){
			appplanIds[i] = appplanList.get(i).getReapId();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitappcontact.class);
		dc.createAlias(Recruitappcontact.PROP_RECAC_REAP, "recacReap", DetachedCriteria.LEFT_JOIN);
		BaseCrit.addDC(dc, Recruitappcontact.PROP_RECAC_REAP + "." + Recruitappplan.PROP_REAP_ID, "in", appplanIds);
		
		dc.addOrder(Order.asc(Recruitappcontact.PROP_RECAC_LAST_CHANGE_TIEM));
		List<Recruitappcontact> result = appcontactDAO.findByCriteria(dc);
		if(result.isEmpty()){
			return null;
		}
		return result;
	}

	public List<Recruitappcontact> loadAppcontactRecords(String applierId,
			String interviewerName) {
		
		// Finds notices with category number 0 for one applicant whose employee name exactly
		// equals interviewerName, oldest change first. Returns null when none match.
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitappcontact.class);
		dc.createAlias(Recruitappcontact.PROP_RECAC_RECA_ID, "recacRecaId", DetachedCriteria.LEFT_JOIN);
		dc.createAlias("recacRecaId.recaChannelNo", "recaChannelNo", DetachedCriteria.LEFT_JOIN);
    		BaseCrit.addDC(dc, Recruitappcontact.PROP_RECAC_CAT_NO, "eq", new Integer[]{0});
		dc.add(Restrictions.eq(Recruitappcontact.PROP_RECAC_RECA_ID + "." + Recruitapplier.PROP_ID, applierId));
		dc.add(Restrictions.eq(Recruitappcontact.PROP_RECAC_EMP_NAME, interviewerName));
		dc.addOrder(Order.asc(Recruitappcontact.PROP_RECAC_LAST_CHANGE_TIEM));
		List<Recruitappcontact> result = appcontactDAO.findByCriteria(dc);
		if(result.isEmpty()){
			return null;
		}
		return result;
	}

	/** 
	* <p>Description: 根据ID数组批量删除记录</p> 
	* @param ids 
	* @see com.hr.recruitment.bo.IRecruitappcontactBo#deleteAppcontact(java.lang.String[]) 
	*/
	public void deleteAppcontact(String[] ids) {
		// Loads the matching entities first and then deletes them as a collection, so ids with no
		// record are skipped. Failures are not caught.
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitappcontact.class);
		dc.add(Restrictions.in(Recruitappcontact.PROP_ID, ids));
		List<Recruitappcontact> result = appcontactDAO.findByCriteria(dc);
		appcontactDAO.deleteCollection(result);
	}

	/**
	 * Returns the notices of one plan, oldest created first. Unlike loadAppcontactByIds, it
	 * returns an empty list, not null, when nothing matches.
	 */
	public List<Recruitappcontact> loadAppcontactByPlanId(String appId) {
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitappcontact.class);
		dc.createAlias(Recruitappcontact.PROP_RECAC_REAP, "recacReap", DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Recruitappcontact.PROP_RECAC_EMP, "recacEmp", DetachedCriteria.LEFT_JOIN);
		BaseCrit.addDC(dc,Recruitappcontact.PROP_RECAC_REAP+"."+"reapId","eq",new String[]{appId});
		dc.addOrder(Order.asc(Recruitappcontact.PROP_RECAC_CREATE_TIME));
		return appcontactDAO.findByCriteria(dc);
	}

	/**
	 * Uses the same joins and plan condition as loadAppcontactByPlanId, without ordering, so the
	 * count equals that list's size. Keep the two methods in step when changing either one.
	 */
	public int loadbyPlanIdCount(String appId) {
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitappcontact.class);
		dc.createAlias(Recruitappcontact.PROP_RECAC_REAP, "recacReap", DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Recruitappcontact.PROP_RECAC_EMP, "recacEmp", DetachedCriteria.LEFT_JOIN);
		BaseCrit.addDC(dc,Recruitappcontact.PROP_RECAC_REAP+"."+"reapId","eq",new String[]{appId});
		return appcontactDAO.findRowCountByCriteria(dc);
	}

	/** 
	* @param objs
	* @return 
	* @see com.hr.recruitment.bo.IRecruitappcontactBo#saveOrupdate(java.util.Collection) 
	*/
	public <T> boolean saveOrupdate(Collection<T> objs) {
		// If the DAO throws, the stack trace is printed and false is returned.
		try{
			appcontactDAO.saveOrupdate(objs);
			return true;
		}catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** 
	* <p>Description: 查询申请人的面试通知</p> 
	* @param dc
	* @param page
	* @return 
	* @see com.hr.recruitment.bo.IRecruitappcontactBo#searchAppcontact(org.hibernate.criterion.DetachedCriteria, com.hr.util.Pager) 
	*/
	public List<Recruitappcontact> searchAppcontact(DetachedCriteria dc,
			Pager page) {
		// With no pager, every matching row is returned. With a pager, splitPage runs on the
		// criteria before the fetch limited by page size and current page.
		if(page == null)
			return appcontactDAO.findByCriteria(dc);
		else{
			page.splitPage(dc);
			return appcontactDAO.findByCriteria(dc, page.getPageSize(), page.getCurrentPage());
			}
	}
	
	/** @return the appcontactDAO */
	public IRecruitappcontactDAO getAppcontactDAO() {
		return appcontactDAO;
	}

	/** @param appcontactDAO the appcontactDAO to set */
	public void setAppcontactDAO(IRecruitappcontactDAO appcontactDAO) {
		this.appcontactDAO = appcontactDAO;
	}

}
