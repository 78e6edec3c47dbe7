/*
 * Declares the operations on an employee's prize records: insert returning an id, lookups by
 * employee, id or criteria with an optional pager, update, delete, and attachment removal.
 */
package com.hr.profile.bo;

import com.hr.profile.domain.Empprize;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

public interface EmpprizeBo {
	public String insert(Empprize empprize);

	public List<Empprize> search(String employeeId);
	
	public void delete(String empprizeId);
	
	public void update(Empprize empprize);
	
	public boolean deleteAttach(String empprizeId, String attachFile);
	
	public Empprize load(String empprizeId,String ...fetches);
	
	public List<Empprize> findByCriteria(DetachedCriteria dc,Pager page);
}
