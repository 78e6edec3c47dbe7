/*
 * Contract for Empregistry records: load by id with fetch names, list by employee, insert
 * returning the id, delete and update taking the entity, attachment removal reporting success as a
 * boolean, and criteria queries with a Pager. EmpregistryBOImpl returns null rather than an empty
 * list from loadByEmp.
 */
package com.hr.profile.bo;

import com.hr.profile.domain.Empregistry;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

public interface IEmpregistryBO {

	public Empregistry loadById(String id,String[] fetch);
	
	/**
	 * @param empId  员工编号
	 * @return  员工档案实体集合
	 */
	public List<Empregistry> loadByEmp(String empId);
    public String insert(Empregistry empRegistry);
	public void delete(Empregistry empRegistry);
	public void update(Empregistry empRegistry);
    /**
     * 删除附件
     * 
     * @param contractId
     * @param fileName
     * @return
     */
    boolean deleteAttach(String contractId, String fileName);
    public List<Empregistry> findByCriteria(DetachedCriteria dc, Pager p);
}
