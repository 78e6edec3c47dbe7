/*
 * Contract for Emprelations records: insert returning the id, search by employee id or by example,
 * load with optional fetches, update, delete taking the entity, and criteria queries with a Pager.
 */
package com.hr.profile.bo;

import com.hr.profile.domain.Emprelations;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 个人家庭关系BO
 */
public interface IEmpRelationsBo {

	/**
	 * 保存个人家庭关系
	 * 
	 * @param relations
	 * @return
	 */
	String insert(final Emprelations relations);

	public List<Emprelations> search(String employeeId);

	public void delete(Emprelations eduhis);

	public Emprelations load(String id, String... fetches);

	public void update(Emprelations relations);

	public List<Emprelations> search(Emprelations empEducation);

	public List<Emprelations> findByCriteria(DetachedCriteria dc, Pager p);
}
