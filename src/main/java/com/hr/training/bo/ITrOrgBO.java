/*
 * Declares TrOrg operations: save, update, delete by object or id, load by id, list all, and two
 * related-record counts by id.
 */
package com.hr.training.bo;

import com.hr.training.domain.TrOrg;

import java.util.List;

public interface ITrOrgBO {
	
	void save(TrOrg tro);
	
	int getRelateTrcpCount(String troId);
	
	int getRelateTrinsCount(String troId);

	void delete(TrOrg tro);
	
	void delete(String troId);
	
	TrOrg load(String troId);
	
	void update(TrOrg tro);
	
	List<TrOrg> loadAll();
	
}
