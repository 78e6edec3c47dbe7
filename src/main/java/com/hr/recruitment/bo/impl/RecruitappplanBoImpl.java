/*
 * Business operations over Recruitappplan records, each of which ties an applier (reapReca) to a
 * recruitment plan (reapRecp). Most reads start from search_dc, which joins the related entities
 * under fixed aliases. Callers then add filters through BaseCrit.addDC and run the query through
 * appplanDAO, sometimes paged by a Pager. Writes either go through the DAOs' saveOrupdate or run
 * bulk HQL built from quoted id lists. The three DAOs are injected through the setters and must
 * all be set before any business method runs.
 */
package com.hr.recruitment.bo.impl;

import com.hr.recruitment.bo.IRecruitappplanBo;
import com.hr.recruitment.dao.IRecruitappcontactDAO;
import com.hr.recruitment.dao.IRecruitapplierDAO;
import com.hr.recruitment.dao.IRecruitappplanDAO;
import com.hr.recruitment.domain.Recruitappcontact;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitappplan;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class RecruitappplanBoImpl implements IRecruitappplanBo {
	private IRecruitappplanDAO appplanDAO;
	private IRecruitappcontactDAO appcontactDAO;
	private IRecruitapplierDAO applierDAO;

	/**
	 * @return  the appplanDAO
	 */
	public IRecruitappplanDAO getAppplanDAO() {
		return appplanDAO;
	}

	/**
	 * @param appplanDAO the appplanDAO to set
	 */
	public void setAppplanDAO(IRecruitappplanDAO appplanDAO) {
		this.appplanDAO = appplanDAO;
	}

	/**
	 * @return  the appcontactDAO
	 */
	public IRecruitappcontactDAO getAppcontactDAO() {
		return appcontactDAO;
	}

	/**
	 * @param appcontactDAO the appcontactDAO to set
	 */
	public void setAppcontactDAO(IRecruitappcontactDAO appcontactDAO) {
		this.appcontactDAO = appcontactDAO;
	}

	/**
	 * @return  the applierDAO
	 */
	public IRecruitapplierDAO getApplierDAO() {
		return applierDAO;
	}

	/**
	 * @param applierDAO the applierDAO to set
	 */
	public void setApplierDAO(IRecruitapplierDAO applierDAO) {
		this.applierDAO = applierDAO;
	}

	@Override
	public void saveObjectList(List<Recruitapplier> applierList, List<Recruitappplan> appplanList, List<Recruitappcontact> contactList) {
		applierDAO.saveOrupdate(applierList);
		appplanDAO.saveOrupdate(appplanList);
		appcontactDAO.saveOrupdate(contactList);
	}

	@Override
	public List<Recruitappplan> searchAppplanByDc(DetachedCriteria dc, Pager page, String searchOrExport) {
		// A null page or searchOrExport equal to "export" returns every match unpaged. For
		// example, an export call gets all rows even when a Pager is passed.
		if(page != null && !"export".equals(searchOrExport)){
			// splitPage receives the criteria before the paged query runs, so the page size and
			// current page it exposes apply to this query.
			page.splitPage(dc);
			return appplanDAO.findByCriteria(dc,page.getPageSize(), page.getCurrentPage());
		}else{
			return appplanDAO.findByCriteria(dc);
		}
	}

	@Override
	public List<Recruitappplan> searchAppplanByAppId(String appId, Pager page,
			Integer status) {
		// An empty or null appId returns null, not an empty list.
		if(StringUtils.isEmpty(appId)){
    		return null;
    	}
		DetachedCriteria dc = search_dc();
		// This matches on the id of the linked recruitment plan, not on the Recruitappplan's own
		// id.
		BaseCrit.addDC(dc, Recruitappplan.PROP_REAP_RECP + "." + Recruitplan.PROP_ID, "eq", new String[]{appId});
		if(status != null){
			BaseCrit.addDC(dc, Recruitappplan.PROP_REAP_PHASE, "eq", new Integer[]{status});
		}
		dc.addOrder(Order.desc(Recruitappplan.PROP_REAP_WORK_TIME));
		// Unlike searchAppplanByDc, page is used without a null check, so callers must supply a
		// Pager here.
		page.splitPage(dc);
		return appplanDAO.findByCriteria(dc, page.getPageSize(), page.getCurrentPage());
	}
	
	@Override
	public List<Recruitappplan> searchAppplanByIds(String[] reapId){
		// A null or empty id array returns null, which spares the query an empty "in" clause.
		if(null == reapId || reapId.length == 0){
    		return null;
    	}
		DetachedCriteria dc = search_dc();
		BaseCrit.addDC(dc, Recruitappplan.PROP_REAP_ID, "in", reapId);
		dc.addOrder(Order.desc(Recruitappplan.PROP_REAP_LAST_CHANGE_TIEM));
		return appplanDAO.findByCriteria(dc);
	}

	@Override
	public List<Recruitappplan> searchAppplanByRecpId(String recpId) {
		if(StringUtils.isEmpty(recpId)){
    		return null;
    	}
		DetachedCriteria dc = search_dc();
		BaseCrit.addDC(dc, Recruitappplan.PROP_REAP_RECP + ".id", "eq", new String[]{recpId});
		// This excludes rows whose phase is 300.
		dc.add(Restrictions.not(Restrictions.eq(Recruitappplan.PROP_REAP_PHASE, 300)));
		// This also excludes rows whose applier has recaStatus 16. The "reapReca" alias must come
		// from search_dc, or the path would not resolve.
		dc.add(Restrictions.not(Restrictions.eq("reapReca.recaStatus", 16)));
		return appplanDAO.findByCriteria(dc);
	}

	@Override
	public Recruitappplan searchAppplanById(String reapId) {
		if(StringUtils.isEmpty(reapId)){
    		return null;
    	}
		DetachedCriteria dc = search_dc();
		BaseCrit.addDC(dc, Recruitappplan.PROP_REAP_ID, "eq", new String[]{reapId});
		List<Recruitappplan> list =  appplanDAO.findByCriteria(dc);
		// Returns the first match or null. Other matches, if the query returns several, are
		// ignored.
		if(null == list || 0 == list.size()){
			return null;
		}
		return list.get(0);
	}

	@Override
	public Recruitappplan searchAppplanByAppIdAndApplierId(String appId,
			String applierId) {
		if(StringUtils.isEmpty(appId)){
    		return null;
    	}
		DetachedCriteria dc = search_dc();
		BaseCrit.addDC(dc, Recruitappplan.PROP_REAP_RECP + ".id", "eq", new String[]{appId});
		BaseCrit.addDC(dc, Recruitappplan.PROP_REAP_RECA + "." + Recruitapplier.PROP_ID, "eq", new String[]{applierId});
		List<Recruitappplan> list =  appplanDAO.findByCriteria(dc);
		if(null == list || 0 == list.size()){
			return null;
		}
		return list.get(0);
	}

	@Override
	public void deleteAppplan(String id) {
		// id is a comma-separated list of plan ids. Contacts that point at these plans through
		// recacReap are deleted before the plans themselves, so no contact is left pointing at a
		// deleted plan.
		String idList = quoteIdList(id);
		String halAppcontact = "delete from Recruitappcontact where recacReap.reapId in (" + idList + ")";
		String hqlApplan =  "delete from Recruitappplan where reapId in (" + idList + ")";
		appcontactDAO.updateHqlQuery(halAppcontact);
		appplanDAO.updateHqlQuery(hqlApplan);
	}

	@Override
	public List<Recruitappplan> searchAppplanByRecaId(String applierId) {
		if(StringUtils.isEmpty(applierId)){
    		return null;
    	}
		DetachedCriteria dc = search_dc();
		BaseCrit.addDC(dc, Recruitappplan.PROP_REAP_RECA + "." + Recruitapplier.PROP_ID, "eq", new String[]{applierId});
		// Newest plans for the applier come first, by creation time.
		dc.addOrder(Order.desc(Recruitappplan.PROP_REAP_CREATE_TIME));
		return appplanDAO.findByCriteria(dc);
	}

	@Override
	public List<Recruitappplan> searchAppplanByRecaId(String[] applierId) {
		if(null == applierId || applierId.length == 0){
			return null;
		}
		DetachedCriteria dc = search_dc();
		BaseCrit.addDC(dc, Recruitappplan.PROP_REAP_RECA + "." + Recruitapplier.PROP_ID, "in", applierId);
		return appplanDAO.findByCriteria(dc);
	}

	/**
	 * Turns a comma-separated id string into a quoted HQL list. Each part is trimmed and one pair
	 * of surrounding single quotes is stripped before the part is quoted again. For example, "a,
	 * 'b'" becomes 'a','b'. A null input becomes "null" via String.valueOf and yields 'null'.
	 */
	private String quoteIdList(String ids) {
		StringBuffer sb = new StringBuffer();
		for (String part : String.valueOf(ids).split(",")) {
			String value = part.trim();
			if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
				value = value.substring(1, value.length() - 1);
			}
			// quotes are doubled so an id cannot break out of the string literal
			sb.append("'").append(value.replace("'", "''")).append("',");
		}
		// Drops the comma appended after the last id.
		sb.deleteCharAt(sb.length() - 1);
		return sb.toString();
	}

	/**
	 * Each call builds a fresh criteria, because callers add their own filters and orders to it.
	 * Every join is a LEFT_JOIN, so a plan is still returned when an optional association such as
	 * the recommender or the next interviewer is absent. The aliases given here are the names
	 * later filters use, such as "reapReca.recaChannelNo.id".
	 */
	private DetachedCriteria search_dc(){
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitappplan.class);
		dc.createAlias(Recruitappplan.PROP_REAP_RECA, "reapReca", Criteria.LEFT_JOIN);
		dc.createAlias(Recruitappplan.PROP_REAP_RECP, "reapRecp", Criteria.LEFT_JOIN);
		// Nested aliases depend on the "reapRecp" and "reapReca" aliases being created first.
		dc.createAlias("reapRecp." + Recruitplan.PROP_RECP_PB_NO, "pbNo", Criteria.LEFT_JOIN);
		dc.createAlias("reapRecp." + Recruitplan.PROP_RECP_DEPARTMENT_NO, "recpDepartmentNo", Criteria.LEFT_JOIN);
		dc.createAlias("reapRecp." + Recruitplan.PROP_RECP_WORK_LOCATION, "recpWorkLocation", Criteria.LEFT_JOIN);
		dc.createAlias("reapRecp." + Recruitplan.PROP_RECP_TYPE, "recpType", Criteria.LEFT_JOIN);

		dc.createAlias("reapReca." + Recruitapplier.PROP_RECA_CHANNEL_NO, "recaChannelNo", Criteria.LEFT_JOIN);
		dc.createAlias("reapReca." + Recruitapplier.PROP_RECA_LABEL_ID, "recaLabel", Criteria.LEFT_JOIN);
		dc.createAlias(Recruitappplan.PROP_REAP_CREATE_BY, "reapCreateBy", Criteria.LEFT_JOIN);
		dc.createAlias(Recruitappplan.PROP_REAP_LAST_CHANGE_BY, "reapLastChangeBy", Criteria.LEFT_JOIN);
		dc.createAlias(Recruitappplan.PROP_REAP_NEXT_INTEVIEWER, "reapNextInterviewer", Criteria.LEFT_JOIN);
		
		dc.createAlias(Recruitappplan.PROP_REAP_RECOMMEND, "reapRecommend", Criteria.LEFT_JOIN);
		return dc;
	}
	
	@Override
	public void addOrUpdate(Recruitappplan appplan) {
		appplanDAO.saveOrupdate(appplan);
	}

	@Override
	public void updateListAppplan(List<Recruitappplan> appplanList) {
		appplanDAO.saveOrupdate(appplanList);
	}

	@Override
	public void updateStatus(Integer status, List<String> ids) {
		// A null or empty id list makes this a no-op rather than running HQL with an empty "in"
		// clause.
		if(ids != null && ids.size() > 0){
			StringBuffer sb = new StringBuffer();
			for(int i=0; i<ids.size(); i++)
			{
				// quotes are doubled so an id cannot break out of the string literal
				sb.append("'").append(String.valueOf(ids.get(i)).replace("'", "''")).append("',");
			}
			sb.deleteCharAt(sb.length() - 1);
			// Ids are applier ids, so every plan row of each listed applier gets the new
			// reapStatus. For example, ids [x] with status 2 updates all of applier x's plans to
			// 2.
			String hql = "update Recruitappplan set reapStatus = " + status + " where reapReca.id in (" + sb.toString() + ")";
			appplanDAO.exeHql(hql);
		}
	}

	@Override
	public List<Recruitapplier> loadByPlanIds(String[] planIds, String channelId, Integer status) {
		DetachedCriteria dc = search_dc();
		if(status != null){			
			BaseCrit.addDC(dc, Recruitappplan.PROP_REAP_RECA + "." + Recruitapplier.PROP_RECA_STATUS, "eq", new Integer[]{status});
		}
		if(planIds != null && planIds.length > 0){
			BaseCrit.addDC(dc, Recruitappplan.PROP_REAP_RECP + "." + Recruitplan.PROP_ID, "in", planIds);
		}
		if(StringUtils.isNotEmpty(channelId)){
			BaseCrit.addDC(dc, "reapReca.recaChannelNo.id", "eq", new String[]{channelId});
		}
		List<Recruitappplan> appplanList = appplanDAO.findByCriteria(dc);
		// No matching plans returns null rather than an empty list.
		if(null == appplanList || 0 == appplanList.size()){
			return null;
		}
		List<Recruitapplier> applierList = new ArrayList<Recruitapplier>();
		// One applier is added per matching plan row. An applier linked to several matching plans
		// therefore appears once for each of them.
		for(Recruitappplan appplan : appplanList){
			applierList.add(appplan.getReapReca());
		}
		return applierList;
	}
}
