/*
 * Implements ITrInstructorBO over an ITrInstructorDAO set through setTrInstructorDAO before use.
 * save first clears empty employee and org references and then saves or updates, while update
 * saves the object as given. The list queries share one pattern: left-join the org and the
 * employee, filter when asked, and sort ascending by sort id.
 */
package com.hr.training.bo;

import com.hr.training.dao.ITrInstructorDAO;
import com.hr.training.domain.TrInstructor;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class TrInstructorBOImpl implements ITrInstructorBO{
	private ITrInstructorDAO trInstructorDAO;

	/**
	 * StringUtils.isEmpty is true for null or "", so an employee reference whose id is missing is
	 * replaced by null, and the instructor is saved with no employee. The org check below works
	 * the same way.
	 */
	public void save(TrInstructor trins) {
		if(trins.getTrinsEmpId()!=null && StringUtils.isEmpty(trins.getTrinsEmpId().getId())){
			trins.setTrinsEmpId(null);
		}
		if(trins.getTrinsTroId()!=null && StringUtils.isEmpty(trins.getTrinsTroId().getTroId())){
			trins.setTrinsTroId(null);
		}
		trInstructorDAO.saveOrupdate(trins);
	}

	public int getRelateTrcpCount(String trinsId) {
		// quotes are doubled so the id stays inside the HQL string literal
		String hql="select count(*) from Trcourseplan trcp where trcp.trcpTrinsId.trinsId='"+StringUtils.replace(trinsId, "'", "''")+"'";
		List list=trInstructorDAO.exeHqlList(hql);
		if(list!=null && list.size()>0){
			return ((Long)list.get(0)).intValue();
		}
		return 0;
	}

	public void delete(TrInstructor trins) {
		trInstructorDAO.deleteObject(trins);
	}
	
	public void delete(String trinsId) {
		trInstructorDAO.deleteObject(TrInstructor.class,trinsId);
	}

	public TrInstructor load(String trinsId) {
		return (TrInstructor)trInstructorDAO.loadObject(TrInstructor.class, trinsId,null);
	}

	public void update(TrInstructor trins){
		trInstructorDAO.saveOrupdate(trins);
	}

	public List<TrInstructor> loadAll() {
		DetachedCriteria dc = DetachedCriteria.forClass(TrInstructor.class);
		// Left joins keep instructors with no org or no employee in the result, where an inner
		// join would drop them.
		dc.createAlias(TrInstructor.PROP_TRINS_TRO_ID, "trinsTroId", DetachedCriteria.LEFT_JOIN);
		dc.createAlias(TrInstructor.PROP_TRINS_EMPID, "trinsEmpId", DetachedCriteria.LEFT_JOIN);
		dc.addOrder(Order.asc(TrInstructor.PROP_TRINS_SORT_ID));
		return trInstructorDAO.findByCriteria(dc);
	}

	public List<TrInstructor> searchByOrgId(Integer trIns_cat,String orgId){
		DetachedCriteria dc = DetachedCriteria.forClass(TrInstructor.class);
		dc.createAlias(TrInstructor.PROP_TRINS_TRO_ID, "trinsTroId", DetachedCriteria.LEFT_JOIN);
		dc.createAlias(TrInstructor.PROP_TRINS_EMPID, "trinsEmpId", DetachedCriteria.LEFT_JOIN);
		// The category filter is always added, whatever orgId holds.
		dc.add(Restrictions.eq(TrInstructor.PROP_TRINS_CAT,trIns_cat));
		// A null or empty orgId adds no org filter, so every instructor in the category comes
		// back, ordered by sort id.
		if(StringUtils.isNotEmpty(orgId)){
			dc.add(Restrictions.eq(TrInstructor.PROP_TRINS_TRO_ID+".troId", orgId));
		}
		dc.addOrder(Order.asc(TrInstructor.PROP_TRINS_SORT_ID));
		return trInstructorDAO.findByCriteria(dc);
	}
	
	/**
	 * Runs the caller's criteria as given, adding no joins, filters or order.
	 */
	public List findByCriteria(DetachedCriteria detachedCriteria) {
		return trInstructorDAO.findByCriteria(detachedCriteria);
	}

	public ITrInstructorDAO getTrInstructorDAO() {
		return trInstructorDAO;
	}

	public void setTrInstructorDAO(ITrInstructorDAO trInstructorDAO) {
		this.trInstructorDAO = trInstructorDAO;
	}
}
