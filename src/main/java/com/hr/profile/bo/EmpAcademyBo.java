/*
 * Declares the operations on an employee's academic records: insert returning an id, lookups by
 * employee, id or criteria with an optional pager, update, delete, and removal of an attached
 * file.
 */
package com.hr.profile.bo;

import com.hr.profile.domain.Empacademy;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

public interface EmpAcademyBo {
	public String insert(Empacademy emphea);

	public List<Empacademy> search(String employeeId);
	
	public void delete(String empAcaId);
	
	public void update(Empacademy emphea);
	
	public boolean deleteAttach(String empAcaId, String attachFile);
	
	public Empacademy load(String empAcaId,String ...fetches);
	
	public List<Empacademy> findByCriteria(DetachedCriteria dc,Pager page);
}
