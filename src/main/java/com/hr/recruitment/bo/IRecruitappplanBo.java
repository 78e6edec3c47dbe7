/*
 * Declares the operations on Recruitappplan records: deleting, paged searches by DetachedCriteria
 * or by appId, lookups by id, by array of ids, by recaId and by recpId, single and bulk updates,
 * and setting one recaStatus on a list of ids. loadByPlanIds returns Recruitapplier objects rather
 * than plans, and saveObjectList takes appliers, plans and contacts together in one call.
 */
package com.hr.recruitment.bo;

import com.hr.recruitment.domain.Recruitappcontact;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitappplan;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

public interface IRecruitappplanBo {
	public void deleteAppplan(String id);
	
	public List<Recruitappplan> searchAppplanByDc(DetachedCriteria dc,Pager pager,String paramStr);
	
	public List<Recruitappplan> searchAppplanByAppId(String appId, Pager pager,Integer union);
	
	public Recruitappplan searchAppplanById(final String id);
	
	public Recruitappplan searchAppplanByAppIdAndApplierId(String appId, String applierId);
	
	public void addOrUpdate(Recruitappplan appplan);
	
	public List<Recruitappplan> searchAppplanByIds(String[] ids);
	
	public void updateListAppplan(List<Recruitappplan> appplans);
	
	public List<Recruitappplan> searchAppplanByRecaId(String recaId);//根据resumeId加载recruitappplan
	
	/**
	 * Array form of the lookup above, taking several recaIds at once.
	 */
	public List<Recruitappplan> searchAppplanByRecaId(String[] recaIds);//根据resumeId加载recruitappplan
	
	public void updateStatus(Integer recaStatus,List<String> ids);

	public List<Recruitappplan> searchAppplanByRecpId(String string);
	
	public List<Recruitapplier> loadByPlanIds(String[] planIds,String unionStr, Integer union);

	public void saveObjectList(List<Recruitapplier> recruitappliers,
			List<Recruitappplan> recruitappplans,
			List<Recruitappcontact> recruitappcontacts);

}
