/*
 * Declares Trclass operations: save, update, delete by object or id, load by id, list all, and a
 * related-record count by id.
 */
package com.hr.training.bo;

import com.hr.training.domain.Trclass;

import java.util.List;

public interface ITrClassBO {

	void save(Trclass trcl);

	int getRelateTrcCount(String trclId);

	void delete(Trclass trcl);

	void delete(String trclId);

	Trclass load(String trclId);

	void update(Trclass trcl);

	List<Trclass> loadAll();

}
