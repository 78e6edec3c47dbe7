/*
 * Implements ITrOrgBO over an ITrOrgDAO set through setTrOrgDAO before use. The two count methods
 * run HQL counts of course plans and of instructors tied to an org id, and return 0 when the query
 * yields nothing. loadAll sorts by sort id. getTroByName is not part of the interface and looks up
 * an org by exact name.
 */
package com.hr.training.bo;

import com.hr.training.dao.ITrOrgDAO;
import com.hr.training.domain.TrOrg;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class TrOrgBOImpl implements ITrOrgBO{
	private ITrOrgDAO trOrgDAO;
	
	public void save(TrOrg tro) {
		trOrgDAO.saveOrupdate(tro); 
	}
	
	public int getRelateTrcpCount(String troId) {
		// quotes are doubled so the id stays inside the HQL string literal
		String hql="select count(*) from Trcourseplan trcp where trcp.trcpTroId.troId='"+StringUtils.replace(troId, "'", "''")+"'";
		List list=trOrgDAO.exeHqlList(hql);
		if(list!=null && list.size()>0){
			return ((Long)list.get(0)).intValue();
		}
		return 0;
	}

	public int getRelateTrinsCount(String troId) {
		// Quotes are doubled here as in getRelateTrcpCount: the id a'b is sent as 'a''b', so the
		// count still matches a'b.
		String hql="select count(*) from TrInstructor trins where trins.trinsTroId.troId='"+StringUtils.replace(troId, "'", "''")+"'";
		List list=trOrgDAO.exeHqlList(hql);
		if(list!=null && list.size()>0){
			return ((Long)list.get(0)).intValue();
		}
		return 0;
	}

	public void delete(TrOrg tro) {
		trOrgDAO.deleteObject(tro); 
	}
	
	public void delete(String troId) {
		trOrgDAO.deleteObject(TrOrg.class,troId); 
	}

	public TrOrg load(String troId) {
		return (TrOrg)trOrgDAO.loadObject(TrOrg.class, troId,null);
	}

	public void update(TrOrg tro){
		trOrgDAO.saveOrupdate(tro);
	}

	public List<TrOrg> loadAll() {
		DetachedCriteria dc=DetachedCriteria.forClass(TrOrg.class);
		dc.addOrder(Order.asc(TrOrg.PROP_TRO_SORT_ID));
		return trOrgDAO.findByCriteria(dc);
	}

	/**
	 * Trims the given name, so " Sales " finds an org stored as Sales, and the stored name must
	 * match exactly. A null name throws NullPointerException from trim. No order is added, so when
	 * several orgs share a name the DAO's first row is returned; no match gives null.
	 */
	public TrOrg getTroByName(String troName) {
		DetachedCriteria dc=DetachedCriteria.forClass(TrOrg.class);
		dc.add(Restrictions.eq(TrOrg.PROP_TRO_NAME, troName.trim()));
		@SuppressWarnings("unchecked")
		List<TrOrg> troList=trOrgDAO.findByCriteria(dc);
		if(troList!=null && troList.size()>0){
			return (TrOrg)troList.get(0);
		}
		return null;
	}

	public ITrOrgDAO getTrOrgDAO() {
		return trOrgDAO;
	}

	public void setTrOrgDAO(ITrOrgDAO trOrgDAO) {
		this.trOrgDAO = trOrgDAO;
	}
}
