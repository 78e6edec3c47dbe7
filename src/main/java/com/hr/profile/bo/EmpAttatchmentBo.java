/*
 * Declares the operations on an employee's attachment records: insert returning an id, lookups by
 * employee, id or criteria with an optional pager, update, delete, and removal of the attached
 * file.
 */
package com.hr.profile.bo;

import com.hr.profile.domain.Empattatchment;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

public interface EmpAttatchmentBo {
	public String insert(Empattatchment empattatchment);

	public List<Empattatchment> search(String employeeId);
	
	public void delete(String empattmId);
	
	public void update(Empattatchment empattatchment);
	
	public boolean deleteAttach(String empattmId, String attachFile);
	
	public Empattatchment load(String empattmId,String ...fetches);
	
	public List<Empattatchment> findByCriteria(DetachedCriteria dc,Pager page);
}
