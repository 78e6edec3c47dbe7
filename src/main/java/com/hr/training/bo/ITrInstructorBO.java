/*
 * Declares TrInstructor operations: save, update, delete by object or id, load by id, list all, a
 * related-record count, a search by category and org id, and running a caller-built
 * DetachedCriteria.
 */
package com.hr.training.bo;

import com.hr.training.domain.TrInstructor;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

public interface ITrInstructorBO {

	void save(TrInstructor trins);
	
	int getRelateTrcpCount(String trinsId);
	
	void delete(TrInstructor trins);
	
	void delete(String trinsId);
	
	TrInstructor load(String trinsId);
	
	void update(TrInstructor trins);
	
	List<TrInstructor> loadAll();

	public List<TrInstructor> searchByOrgId(Integer trIns_cat,String orgId);
	List findByCriteria(DetachedCriteria detachedCriteria);
}
