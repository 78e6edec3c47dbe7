/*
 * Declares Trtype operations: save, delete by object or id, load by id, list all, and a
 * related-record count.
 */
package com.hr.training.bo;

import com.hr.training.domain.Trtype;

import java.util.List;

public interface ITrTypeBO {

	void save(Trtype trt);

	void delete(Trtype trt);

	int getRelateTrcCount(String trtId);

	void delete(String trtId);

	Trtype load(String trtId);

	List<Trtype> loadAll();

}
