/*
 * Contract for Emphistorytrain records: insert returning the id, search by employee id or by
 * example, load with optional fetches, delete by id, update, attachment removal reporting success
 * as a boolean, and criteria queries with a Pager.
 */
package com.hr.profile.bo;

import com.hr.profile.domain.Emphistorytrain;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

public interface IEmpTrainHisBo {
	public String insert(Emphistorytrain trainhis);

	public List<Emphistorytrain> search(String employeeId);

	public void delete(String id);

	public Emphistorytrain load(String ehtId, String... fetches);

	public void update(Emphistorytrain trainhis);

	public List<Emphistorytrain> search(Emphistorytrain empEducation);

	public boolean deleteAttach(String traId, String fileName);

	public List<Emphistorytrain> findByCriteria(DetachedCriteria dc, Pager p);
}
