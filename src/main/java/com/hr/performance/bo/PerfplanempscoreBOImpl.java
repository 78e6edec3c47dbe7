/*
 * Queries the score records (Perfplanempscore) that tie a plan participant to a plan score item,
 * and saves lists of them through the injected IPerfplanempscoreDAO. Each search builds a
 * Hibernate DetachedCriteria and left-joins the participant, adding the score item where the query
 * needs it. The criteria then go to findByCriteria. The DAO must be set through
 * setPerfplanempscoreDAO before any query or save.
 */
package com.hr.performance.bo;

import com.hr.performance.dao.IPerfplanempscoreDAO;
import com.hr.performance.domain.Perfplanemp;
import com.hr.performance.domain.Perfplanempscore;
import com.hr.performance.domain.Perfplanscore;
import com.hr.profile.domain.Employee;
import com.hr.util.BaseCrit;

import java.util.List;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class PerfplanempscoreBOImpl implements IPerfplanempscoreBO{
	private IPerfplanempscoreDAO perfplanempscoreDAO;

	public void save(Perfplanempscore perfplanempscore) {
		
	}

	public Perfplanempscore loadPerfplanempscoreById(String id) {
		return null;
	}

	public void delete(Perfplanempscore perfplanempscore) {
		
	}

	public void delete(String id) {
		
	}

	public void update(Perfplanempscore perfplanempscore) {
		
	}

	public List<Perfplanempscore> loadAll() {
		return null;
	}
	public void saveOrUpdate(List<Perfplanempscore> tempList){
		// The whole list is saved or updated in a single DAO call.
		perfplanempscoreDAO.saveOrupdate(tempList);
	}
	/**
	 * 根据PPID来查找相应参与者的相关分值信息
	 */
	public List<Perfplanempscore> loadByPpid(String ppId){
		DetachedCriteria dc = DetachedCriteria.forClass(Perfplanempscore.class);
		dc.createAlias(Perfplanempscore.PROP_PPES_PPE_ID, "ppesPpeId",DetachedCriteria.LEFT_JOIN);
		// The nested aliases are built along the participant path, so one query reaches the plan,
		// the employee and the employee's empPbNo association.
		dc.createAlias(Perfplanempscore.PROP_PPES_PPE_ID+"."+Perfplanemp.PROP_PPE_PP_ID, "ppePpId",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanempscore.PROP_PPES_PPE_ID+"."+Perfplanemp.PROP_PPE_EMP_ID, "ppeEmpId",DetachedCriteria.LEFT_JOIN);
		dc.createAlias("ppeEmpId"+"."+Employee.PROP_EMP_PB_NO, "empPbNo",DetachedCriteria.LEFT_JOIN);

		dc.createAlias(Perfplanempscore.PROP_PPES_PPS_ID, "ppesPpsId",DetachedCriteria.LEFT_JOIN);
		// This alias is built on ppesPpsId, so it must come after that alias; it joins the score
		// item's pcId association.
		dc.createAlias("ppesPpsId"+"."+Perfplanscore.PROP_PPS_PC_ID, "ppsPcId",DetachedCriteria.LEFT_JOIN);
		
		BaseCrit.addDC(dc, Perfplanempscore.PROP_PPES_PPE_ID+"."+Perfplanemp.PROP_PPE_PP_ID+".ppId", "eq", new String[]{ppId});
		List<Perfplanempscore> tempList = perfplanempscoreDAO.findByCriteria(dc);
		// An empty result becomes null, so callers get null rather than an empty list when the
		// plan has no scores.
		if(tempList!=null && tempList.size()!=0){
			return tempList;
		}else{
			return null;
		}
	}
	public  List<Perfplanempscore> searchByEmpAndIds(String empNo,String[] ids){
		DetachedCriteria dc = DetachedCriteria.forClass(Perfplanempscore.class);
		dc.createAlias(Perfplanempscore.PROP_PPES_PPE_ID, "ppesPpeId",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanempscore.PROP_PPES_PPS_ID, "ppesPpsId",DetachedCriteria.LEFT_JOIN);
		// Restrictions.in keeps scores whose score item id is any of ids; the empNo argument is
		// then compared with the employee's id property.
		Criterion tempc = Restrictions.in(Perfplanempscore.PROP_PPES_PPS_ID+"."+Perfplanscore.PROP_PPS_ID, ids);
		dc.add(tempc);
		BaseCrit.addDC(dc, Perfplanempscore.PROP_PPES_PPE_ID+"."+Perfplanemp.PROP_PPE_EMP_ID+".id", "eq", new String[]{empNo});
		return perfplanempscoreDAO.findByCriteria(dc);
	}
	
	public  List<Perfplanempscore> searchByPpsIds(String[] ids){
		DetachedCriteria dc = DetachedCriteria.forClass(Perfplanempscore.class);
		dc.createAlias(Perfplanempscore.PROP_PPES_PPE_ID, "ppesPpeId",DetachedCriteria.LEFT_JOIN);
		// Only the participant is aliased; the in filter reaches the score item id through the
		// association path.
		Criterion tempc = Restrictions.in(Perfplanempscore.PROP_PPES_PPS_ID+"."+Perfplanscore.PROP_PPS_ID, ids);
		dc.add(tempc);
		return perfplanempscoreDAO.findByCriteria(dc);
	}


	public IPerfplanempscoreDAO getPerfplanempscoreDAO() {
		return perfplanempscoreDAO;
	}

	public void setPerfplanempscoreDAO(IPerfplanempscoreDAO perfplanempscoreDAO) {
		this.perfplanempscoreDAO = perfplanempscoreDAO;
	}

	
	
}
