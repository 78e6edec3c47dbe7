/*
 * Implements ITrClassBO by forwarding each call to the ITrClassDAO given through setTrClassDAO,
 * which must be set before any other method runs. save and update both call saveOrupdate, so
 * either one inserts or updates. loadAll returns every Trclass sorted ascending by its sort id.
 */
package com.hr.training.bo;

import com.hr.training.dao.ITrClassDAO;
import com.hr.training.domain.Trclass;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

public class TrClassBOImpl implements ITrClassBO{
	private ITrClassDAO trClassDAO;

	public void save(Trclass trcl) {
		trClassDAO.saveOrupdate(trcl);
	}

	public int getRelateTrcCount(String trclId) {
		// quotes are doubled so the id stays inside the HQL string literal
		String hql="select count(*) from Trcourseplan trcp where trcp.trcpTrclId.trclId='"+StringUtils.replace(trclId, "'", "''")+"'";
		List list=trClassDAO.exeHqlList(hql);
		if(list!=null && list.size()>0){
			// count(*) yields one Long row: three Trcourseplan rows referencing the id give [3L],
			// and the method returns 3. A null or empty result returns 0.
			return ((Long)list.get(0)).intValue();
		}
		return 0;
	}

	public void delete(Trclass trcl) {
		trClassDAO.deleteObject(trcl);
	}
	
	public void delete(String trclId) {
		trClassDAO.deleteObject(Trclass.class,trclId);
	}

	public Trclass load(String trclId) {
		return (Trclass)trClassDAO.loadObject(Trclass.class, trclId,null);
	}

	public void update(Trclass trcl){
		trClassDAO.saveOrupdate(trcl);
	}

	public List<Trclass> loadAll() {
		DetachedCriteria dc = DetachedCriteria.forClass(Trclass.class);
		dc.addOrder(Order.asc(Trclass.PROP_TRCL_SORT_ID));
		return trClassDAO.findByCriteria(dc);
	}

	public ITrClassDAO getTrClassDAO() {
		return trClassDAO;
	}

	public void setTrClassDAO(ITrClassDAO trClassDAO) {
		this.trClassDAO = trClassDAO;
	}
}
