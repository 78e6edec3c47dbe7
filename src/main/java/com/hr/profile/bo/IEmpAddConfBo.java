/*
 * Contract for Empaddconf entries: listing all or by table, single-entry insert, load, delete and
 * update, active field numbers overall or by table and flag, and lookups by name, example or
 * table.
 */
package com.hr.profile.bo;

import com.hr.profile.domain.Empaddconf;

import java.util.List;

public interface IEmpAddConfBo {
	public List<Empaddconf> listAll();

	public List<Empaddconf> listByTable(String tableName);

	public void insertEmpaddconf(Empaddconf conf);

	public Empaddconf loadEmpaddconf(String id);

	public void deleteEmpaddconf(String idcode);

	public void updateEmpaddconf(Empaddconf conf);

	public List<Integer> listAllActiveFields();
	
	public List<Integer> listAllActiveFieldsByTable(String tabName,Integer flag);
	
	public List findByName(String name);
	
	public List findByConf(Empaddconf conf);
	
	public List findByTableName(String tabName);
}
