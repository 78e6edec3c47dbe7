/*
 * Finds, saves, updates and deletes Userexit records through an injected IUserexitDAO, which must
 * be set with setUserexitDAO before any other call. Both lookups build the same Hibernate
 * criteria: the class and id must match and the enabled flag must equal 1. They differ only in
 * result: one returns the first matching record and the other reports whether any record matched.
 */
package com.hr.configuration.bo;

import com.hr.configuration.dao.IUserexitDAO;
import com.hr.configuration.domain.Userexit;
import com.hr.util.BaseCrit;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

public class UserexitBoImpl implements IUserexitBo {

	private IUserexitDAO userexitDAO;
	
	public Userexit loadUserExit(Userexit ue){
		DetachedCriteria dc = DetachedCriteria.forClass(Userexit.class);
		BaseCrit.addDC(dc, Userexit.PROP_USEREXIT_CLASS, "eq", new String[]{ue.getUserexitClass()});
		BaseCrit.addDC(dc, Userexit.PROP_ID, "eq", new String[]{ue.getId()});
		BaseCrit.addDC(dc, Userexit.PROP_USEREXIT_ENABLE, "eq", new Integer[]{ 1});
		// If several enabled rows match, the first in the DAO's result order wins; if none match,
		// null is returned.
		List<Userexit> result = this.userexitDAO.findByCriteria(dc);
		if(result.size()>0){
			return result.get(0);
		}
		return null;		
	}
	public boolean checkUserExit(String ueMethod, String ueClass){
		DetachedCriteria dc = DetachedCriteria.forClass(Userexit.class);
		BaseCrit.addDC(dc, Userexit.PROP_USEREXIT_CLASS, "eq", new String[]{ueClass});
		// The ueMethod argument is matched against the id property, so a method name acts as the
		// record id.
		BaseCrit.addDC(dc, Userexit.PROP_ID, "eq", new String[]{ueMethod});
		BaseCrit.addDC(dc, Userexit.PROP_USEREXIT_ENABLE, "eq", new Integer[]{ 1});
		List<Userexit> result = this.userexitDAO.findByCriteria(dc);
		if(result.size()>0){
			return true;
		}
		return false;	
	}
	public Userexit loadUserexitById(String id) {
		return this.userexitDAO.loadObject(Userexit.class, id, null, true);
	}
	public void saveUserexit(Userexit userexit) {
		this.userexitDAO.saveOrupdate(userexit);
	}
	public void updateUserexit(Userexit userexit) {
		this.userexitDAO.updateObject(userexit);

	}
	public void deleteUserexit(String id) {
		// escape quotes so the id cannot break out of the HQL string literal
		String safeId = id == null ? null : id.replace("'", "''");
		// The id is placed inside single quotes as an HQL string literal and run through exeHql,
		// not loaded and removed as an entity.
		String sql = "delete from Userexit where id = '"+safeId+"'";
		this.userexitDAO.exeHql(sql);

	}
	public IUserexitDAO getUserexitDAO() {
		return userexitDAO;
	}
	public void setUserexitDAO(IUserexitDAO userexitDAO) {
		this.userexitDAO = userexitDAO;
	}

}
