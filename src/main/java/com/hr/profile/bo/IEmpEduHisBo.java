/*
 * Contract for Emphistoryedu records: insert returning the id, search by employee id or by
 * example, load with optional fetches, delete by id, update, attachment removal reporting success
 * as a boolean, and criteria queries with a Pager.
 */
package com.hr.profile.bo;

import com.hr.profile.domain.Emphistoryedu;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

public interface IEmpEduHisBo {
	public String insert(Emphistoryedu eduhis);

	public List<Emphistoryedu> search(String employeeId);

	public Emphistoryedu load(String ehsId, String... fetches);

	public void delete(String eduhis);

	public void update(Emphistoryedu eduhis);

	public List<Emphistoryedu> search(Emphistoryedu empEducation);
	
	public boolean deleteAttach(String eduId, String fileName);
    public List<Emphistoryedu> findByCriteria(DetachedCriteria dc, Pager p);
}
